/*
 * Serializable workbench. Its id and recruiter id are fixed at construction and its team id is set
 * later through setTeamID. It also has public name, note, date, status, type, criteria, contact,
 * rfq and note-list fields.
 */
package com.quaderia.recruiter;

import com.quaderia.rfq.RFQNotes;

import java.io.Serializable;

public class WorkBenchObject implements Serializable
{
	private long pWorkBenchID;
	private long pTeamid;
	private long pRecruiterID;
	
	public String WorkBenchName;
	public String Note;
	public long datecreated = 0;
	public int Active;
	public int action_code;
	/**
	 * Starts as an empty Long array rather than null.
	 */
	public Long recruilerList[] = new Long[0];
	public Object data;
	public long rfqid;
	public RFQNotes hotlist_notes[] = null;
	public long contactid;
	public String contact_name;
	public int type = 0;
	public String criteria;
	public Object criteria_data[];
	public int privateList = 0;
	/**
	 * Starts at -1, while the other numeric fields start at 0.
	 */
	public long contacts_included = -1;
	
	/**
	 * pTeamid stays 0 until setTeamID is called.
	 */
	public WorkBenchObject(long pWorkBenchID,long pRecruiterID)
	{
		this.pRecruiterID = pRecruiterID;
		this.pWorkBenchID = pWorkBenchID;
	}
	
	public long getID()
	{
			return pWorkBenchID;
	}
	
	public long getTeamID()
	{
		return pTeamid;
	}
	
	  
	public long getRecruiterID()
	{
			return pRecruiterID;
	}
	
	public void setTeamID(long pTeamid)
	{
		this.pTeamid = pTeamid;
	}
}
