/*
 * Serializable bundle of workbench request parameters. Several fields start at -1 rather than 0:
 * active, reqCode, to, from, sessionID and rfqid.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class WorkBenchRequestObject implements Serializable
{
	public long recruiter_id;
	public long workbenchid;
	public long teamid;
	public String WorkBenchName = null;
	public int active = -1;
	
	public long reqCode = -1;
	/**
	 * new String() yields an empty string, so RSetName starts non-null while WorkBenchName starts
	 * null.
	 */
	public String RSetName = new String();
	
	public int to = -1;
	public int from = -1;
	public int action_code;
	public long sessionID = -1;
	public long fromDate,toDate;
	public int myself = 0;
	
	public String fDate = "";
	public String tDate = "";
	public String rfqrefno_team;
	public long rfqid = -1;
	public long candidateid = 0;
	public String notes = null;
	
	/**
	 * Sets teamid to 0, the same value its default would give.
	 */
	public WorkBenchRequestObject()
	{
		teamid = 0;
	}
}
