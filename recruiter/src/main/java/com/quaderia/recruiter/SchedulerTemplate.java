/*
 * Serializable data holder with no methods for a scheduler rule. It holds condition and action ids
 * with their names, team and division, the recruiters to assign, a history record, sub-condition
 * and company-filter arrays, and a status. The remaining fields are numbered general-purpose slots
 * (int1 to int5, long1 to long10, String1 to String10, clob1 to clob5, boolean1 to boolean10,
 * Date1 to Date5), whose meaning comes from the code that fills them.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

public class SchedulerTemplate
implements Serializable
{
	public long							id 					= 0;
	public String						name 			= "";
	public int 							conditionid 				= 0;
	public int 							actionid 				= 0;
	public long 						teamid 				= 0;
	public long 						divisionid 				= 0;
	public String						divisionname;
	public String						conditionname;
	public String						actionname;
	/**
	 * Assigned recruiters are held twice, as a raw Hashtable that starts null and as a string;
	 * nothing in this class keeps the two in step.
	 */
	public Hashtable					assignToRecruiters_ht = null;
	public String						assignToRecruiters_str;
	public SchedulerHistory				schedulerHistory=null;
	/**
	 * Both arrays start null rather than empty, so readers must check for null before iterating.
	 */
	public SchedulerSubCondition[]		schedulerSubCondition=null;
	public SchedulerSubCondition[]		companyFilter=null;
	public int status=0;
	
	public int int1 				= 0;
	public int int2 				= 0;
	public int int3 				= 0;
	public int int4 				= 0;
	public int int5 				= 0;
	
	public long long1 				= 0;
	public long long2 				= 0;
	public long long3 				= 0;
	public long long4 				= 0;
	public long long5 				= 0;
	public long long6 				= 0;
	public long long7 				= 0;
	public long long8 				= 0;
	public long long9 				= 0;
	public long long10 				= 0;
	
	public String String1 	= null;
	public String String2 	= null;
	public String String3 	= null;
	public String String4 	= null;
	public String String5 	= null;
	public String String6 	= null;
	public String String7 	= null;
	public String String8 	= null;
	public String String9 	= null;
	public String String10 	= null;
	
	public String clob1;// for condition
	public String clob2;
	public String clob3;	
	public String clob4;
	public String clob5;//for action	
    
	public boolean boolean1;
	public boolean boolean2;
	public boolean boolean3;
	public boolean boolean4;
	public boolean boolean5;
	public boolean boolean6;
	public boolean boolean7;
	public boolean boolean8;
	public boolean boolean9;
	public boolean boolean10;
	
	public Date Date1 ;
	public Date Date2 ;
	public Date Date3 ;
	public Date Date4 ;
	public Date Date5 ;
	
}
