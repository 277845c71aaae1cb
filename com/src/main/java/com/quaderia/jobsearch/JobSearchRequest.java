/*
 * Serializable set of search parameters with public fields and no constructor, so numbers start at
 * 0 and strings and data start at null. Callers set only the fields a search uses, and whatever
 * data holds must itself be Serializable for the request to serialize.
 */
package com.quaderia.jobsearch;

import java.io.Serializable;

public class JobSearchRequest implements Serializable {
	public int reqCode;
	public int searchMode;
	public long teamID;
	public long rfqID;
	public long candidateID;
	public String positionType;
	public String division;
	public long dateIssued = 0, dateIssued_low = 0;
	public String location;
    public String location_city;
    public String location_state;
	public String zipcode;
	public double zip_longitude; 
	public double zip_latitude;
	public int zip_miles;
	public long compantID;
	public String xml;
    public int rows;
    public int from;
    public int to;
    public String location_countryid;
    public String portal_jobcatids;
    public Object data;
    public int flags;
}
