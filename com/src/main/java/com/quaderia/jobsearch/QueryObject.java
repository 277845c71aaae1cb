/*
 * Carries one job's prepared search data: the job's text and identifiers, skill arrays with
 * matching year and score arrays, locations as SpatialLocation points with a radius, several
 * prebuilt Lucene Query objects, and the runMatching and runIdeal flags. Fields are public and the
 * class has no logic. Only cs_portals is initialized; every other field starts as null, 0 or
 * false.
 */
package com.quaderia.jobsearch;

import com.carbonfive.gis.SpatialLocation;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.lucene.search.Query;

public class QueryObject implements Serializable {
	public long teamID;
	public long rfqID;
	public String queryString;
	public Query ideal_query_with_location;
	public Query ideal_query;
	public Query ideal_query_zalrevo;
	public Query jobanza_ideal_jobs_query;
	public Query jobanza_desired_skills_query;
	public int jobdivaPost;
	/**
	 * Hashtable throws on a null key or value, so each entry needs a real Long and Integer.
	 */
	public Hashtable<Long, Integer> cs_portals = new Hashtable<Long,Integer>();
	public Vector<Query> jobanza_ideal_jobs_queries;
	public boolean runMatching;
	public boolean runIdeal;
	public SpatialLocation jobLocation;
	public SpatialLocation criteriaLocation;
	public double criteriaLocationRadius;
	public int country_code;
	public int position_type;
	public String jobTitle;
	public String jobDescription;
	public String company;
	public String clientCompany;
	public String jobPriority;
	public Date dateIssued;
	public int privateCompany;
	public int privateLocation;
	public String recruiterNames;
	public String recruiterPhones;
    public String rfqno_team;
	public String rfqrefno;
	public boolean skillsHaveYears;
	public String city;
	public String state;
	public String country;
	public String Location;
	public long companyID;
	public String[] skills;
	public String[] desiredSkills;
	public float[] skillYears;
	public String[] skillScores;
	public String[] desiredSkillScores;
	public float[] desiredSkillYears;
	public float score;
	public int show_whole_description;
	public String criteria_degree;
	public Query olyvrRequiredSkillsQuery;
	public Query olyvrDesiredSkillsQuery;
	public String criteria_title;
}
