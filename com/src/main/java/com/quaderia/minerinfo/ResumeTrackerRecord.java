/*
 * Serializable record of one tracked resume request. String fields default to empty and numbers to
 * 0, except teamid, which starts at -1. toString writes each field as an XML-style tag without
 * escaping, so values containing < or & pass through as written.
 */
package com.quaderia.minerinfo;

import java.io.Serializable;
import java.util.Date;

public class ResumeTrackerRecord implements Serializable {
	public String key = "";
	public String email = "";
	public String desc1 = "";
	public String desc2 = "";
	public String location = "";
	public String error = "";
	public int type = 0;
	public int status = 0;
	public int docid = 0;
	public int reqCode = 0;
	public long teamid = -1;
	public long time = 0;
	public long candidateid = 0;

	public String toString () {
		String output = "<ResumeTracker>\n";
		output = output + "<key>" + key + "</key>\n";
		output = output + "<reqCode>" + reqCode + "</reqCode>\n";
		output = output + "<type>" + type + "</type>\n";
		output = output + "<status>" + status + "</status>\n";
		output = output + "<email>" + email + "</email>\n";
		output = output + "<teamid>" + teamid + "</teamid>\n";
		output = output + "<candidateid>" + candidateid + "</candidateid>\n";
		output = output + "<docid>" + docid + "</docid>\n";
		output = output + "<desc1>" + desc1 + "</desc1>\n";
		output = output + "<desc2>" + desc2 + "</desc2>\n";
		output = output + "<location>" + location + "</location>\n";
		output = output + "<error>" + error + "</error>\n";
		output = output + "<time_long>" + time + "</time_long>\n";
		// The same time value is repeated here as a Date, read as milliseconds since the epoch;
		// the 0 default prints as the epoch itself.
		output = output + "<time>" + new Date(time) + "</time>\n";
		output = output + "</ResumeTracker>\n";
		return (output);
	}

}
