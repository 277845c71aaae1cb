/*
 * Serializable description of one search: an array of criteria sets with team, recruiter, date
 * range, record count and session, plus the servlet and server locations to use.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class LuceneSearchRequest implements Serializable {

	public  LuceneSearchCriteria[] 	criterias;
	public  long 	teamID;
	public long		rfqID;
	public long 	recruiterID;
	public long		dateLow;
	public long 	dateHigh;
	public int 	expand;
	public long 	appletdate;
	public String 	RSetName;
	public int		records;
	public long		sessionID;
	
	public  boolean removeUnreachables;
	public  String team_region;
	public	long 	searchStamp;
	public  long searchID;
	public LuceneSearchCriteria filter_criteria_HL;
	public  String skills_searched = "";
	public int calculate_score = 0;
	public String luceneServletLocation;
	public String searchServerLocation;
	
}
