/*
 * Serializable talent cluster. Cluster and team ids are set at construction, and it also holds
 * recruiter id and name, creation date, deleted flag, cluster and candidate names and a public
 * CandidateData list. The private fields are reached through matching get/set methods, while
 * candidates is read and written directly.
 */
package com.quaderia.recruiter;

import com.quaderia.candidate.CandidateData;

import java.io.Serializable;
import java.util.ArrayList;

public class TalentClusterObject  implements Serializable  {

	private long cluster_id;
	private long team_id;
	private long recruiter_id;
	private long candidate_id;
	/**
	 * Starts at 0 until setDateCreated is called.
	 */
	private long datecreated = 0;
	/**
	 * No initializer, so it starts at 0 until setDeleted is called.
	 */
	private int deleted;
	
	private String cluster_name = null;
	private String recruiter_name = null;
	private String candidate_name = null;
	
	/**
	 * Public and null until a caller fills it; no method in this class adds to it.
	 */
	public ArrayList<CandidateData> candidates = null;
	
	/**
	 * This form leaves cluster_name null, so getClusterName returns null until setClusterName is
	 * called.
	 */
	public TalentClusterObject(long cluster_id,long team_id)
	{
		this.cluster_id= cluster_id;
		this.team_id = team_id;		
	}
	public TalentClusterObject(long cluster_id,long team_id, String cluster_name)
	{
		this.cluster_id = cluster_id;
		this.team_id = team_id;
		this.cluster_name= cluster_name;		
	}
	
	
	/**
	 * Replaces the cluster id given to the constructor; getID returns whatever was set last.
	 */
	public void setID(long cluster_id)
	{
		this.cluster_id = cluster_id;
	}
	
	public long getID()
	{
			return cluster_id;
	}
	
	public void setTeamID(long team_id)
	{
		this.team_id = team_id;
	}
	
	public long getTeamID()
	{
			return team_id;
	}
	
	public void setClusterName(String cluster_name)
	{
		this.cluster_name = cluster_name;
	}
	
	public String getClusterName()
	{
		return cluster_name;
	}
	
	public void setRecruiterID(long recruiter_id)
	{
		this.recruiter_id = recruiter_id;
	}
	
	public long getRecruiterID()
	{
		return recruiter_id;
	}
	
	public void setRecruiterName(String recruiter_name)
	{
		this.recruiter_name = recruiter_name;
	}
	
	public String getRecruiterName()
	{
		return recruiter_name;
	}
	public void setDateCreated(long datecreated)
	{
		this.datecreated = datecreated;
	}
	
	public long getDateCreated()
	{
		return datecreated;
	}
	
	public void setDeleted(int deleted)
	{
		this.deleted = deleted;
	}
	
	public int getDeleted()
	{
		return deleted;
	}
	
	public void setCandidateName(String candidate_name)
	{
		this.candidate_name = candidate_name;
	}
	
	public String getCandidateName()
	{
		return candidate_name;
	}
}
