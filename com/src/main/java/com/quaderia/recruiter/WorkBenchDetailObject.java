/*
 * Serializable link between a workbench id and a candidate id. Both are fixed at construction and
 * read through getters, and there is also a public action_code.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class WorkBenchDetailObject implements Serializable
{
	private long pWorkBenchID;
	private long pCandidateID;
	public int action_code;
	
	public WorkBenchDetailObject(long pWorkBenchID,long pCandidateID)
	{
		this.pWorkBenchID = pWorkBenchID;
		this.pCandidateID = pCandidateID;
	}
	
	/**
	 * Returns the workbench id, because there is no separate detail id.
	 */
	public long getID()
	{
			return pWorkBenchID;
	}
	
	public long getCandidateID()
	{
		return pCandidateID;
	}
}
