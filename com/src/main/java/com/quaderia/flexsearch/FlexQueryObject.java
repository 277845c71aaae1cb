package com.quaderia.flexsearch;

import java.io.Serializable;
import java.util.Date;

import org.apache.lucene.search.Query;

//------------------------------------------
// Used for storing in the Search List and recording the
// results of searches done from F2F Flex-Standby functionality.
//------------------------------------------

public class FlexQueryObject implements Serializable
{
	public long   teamID;
	public long   rfqID;
	public long   scheduleID;
	public String cr_schedule;
	public String cr_qualifications;
	public String queryString;
	/**
	 * Both Query fields start as null, and this class never builds them, so readers must handle
	 * either one being unset.
	 */
	public Query  reversematch_query;
	public Query  reversematch_query_withlocation;
	public int    included;
	public String  jobTitle;
	public String clientCompany;
	public String scheduleInfo;
	/**
	 * Held as a Date object rather than a long number, and null until assigned.
	 */
	public Date    dateIssued;
	public String rfqno_team;   // '1010-3 (Placement)'

	// used for display purposes, formatted address values
	public String rfqrefno;
	public String city;
	public String state;
	public String country;

}
