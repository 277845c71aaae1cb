/*
 * Serializable bundle of search parameters, among them a request code, a payload, date ranges,
 * session, team and recruiter ids, a database id, a result set name and a zip radius, with a
 * toString for logging.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class SearchRequest implements Serializable 
{
	public int reqCode;
	public Object data;
	public int records;
	public long stDate, edDate;
	public long dbStartDate, dbEndDate;
	public boolean isSF;
	public long sessionID;
	public long teamID;
	public long rfqID;
	public long recruiterID;
	public boolean useDateTags;
	public int dbID; 
	public String RSetName;
	public String zipcode; 
	public int zip_miles;
	public long searchID;
	public long searchStamp;
	
	/**
	 * Defaults are reqCode -1 and dbID 0; the other numeric fields start at zero and the booleans
	 * at false.
	 */
	public SearchRequest()
	{
		reqCode = -1;
		data = null;
		dbID = 0;
	}
	
	/**
	 * Prints most fields one per line; data appears only when it is non-null, and dbID, the zip
	 * fields and the search id and stamp are left out.
	 */
	public String toString()
    {
        String tmp = new String();
        
        tmp = "\n<SearchRequest>";
        tmp += "\nreqCode="+reqCode;
        
        if (data != null)
        	tmp += "\ndata="+data.toString();
        
        tmp += "\nrecords="+records;
        tmp += "\nstDate="+stDate;
        tmp += "\nedDate="+edDate;
        tmp += "\ndbStartDate="+dbStartDate;
        tmp += "\ndbEndDate="+dbEndDate;
        
        tmp += "\nisSF="+isSF;
        tmp += "\nsessionID="+sessionID;
        tmp += "\nteamID="+teamID;
        tmp += "\nrfqID="+rfqID;
        tmp += "\nrecruiterID="+recruiterID;
        
        tmp += "\nuseDateTags="+useDateTags;
        tmp += "\nRSetName="+RSetName;
        tmp += "\n<SearchRequest>";
        
        return tmp;
    }

}
