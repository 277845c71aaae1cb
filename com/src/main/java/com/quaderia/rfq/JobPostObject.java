/*
 * Describes one posting of a requirement to a web site as public fields, using -1 for unset site
 * ids, rfqid and action_code, 0 for flags and counters, and null or empty text otherwise.
 */
package com.quaderia.rfq;

public class JobPostObject implements java.io.Serializable {

    public int webSiteId = -1;
    public int postedWebSiteId = -1;
    public String webSiteName;
    public String username;
    public int postingLimit;
    public long rfqid = -1;
    public long teamid;
    public long dateposted;
    public String postingError;
	public int action_code = -1;
    public String rfqno_team = null;
    public String title = "";
	public String description = "";
    public String city = "";
	public String state = "";
	public String zipcode = "";
	public String country_id = null;

	public int deleted = 0;
	public int status = 0;
	public int totalposted = 0;
	public int postedByRecruiter = 0;
}
