/*
 * Serializable data holder with no methods. It combines a campaign template's settings (name, two
 * template ids, action, stage, delay after the stage and status) with per-recipient send details
 * (path, campaign and reach ids, sender, recipient address and send times). The remaining fields
 * are numbered general-purpose slots of each type, and this class does not fix their meaning.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

public class EmailCampaignTemplate
implements Serializable
{
	public long							id 					= 0;
	public String						name 			= "";
	public String						description 			= null;
	public long 						recruiterid 				= 0;
	public int 							templateid 				= 0;
	public int 							templateid2 			= 0;
	public int 							action_id 			= 0;
	public long 						teamid 				= 0;
	public int 						time_after_stage 				= 0;
	public String actionname;
	public String template_description;
	public String stage;
	public String action;
	public int status 				= 0;
	
	//detail
	public int path_id 				= 0;
	public Date path_at ;
	public Date acted_on ;
	
	public int campaignid 		= 0;
	public int parent_reachid 		= 0;
	
	public long recipient_id 		= 0;
	public long sender_id 			= 0;//can be recruiter_id, candidate_id, company_id, contact_id
	public String recipient_address;
	public Date sent_on ;
	public int reach_id 			= 0;
	public int flag_email 			= 0;//only needed for candidate. 0-email 1-do not email
	public int flag_candidate 			= 0;//only needed for candidate. 0-candidate 1-contact 
	
	public Date created_on ;
	
	/**
	 * Generic slots int1 to int6, Date1 to Date6, String1 to String6, long1 to long7, clob1 to
	 * clob6 and boolean1 to boolean5; any meaning comes from the code that fills them.
	 */
	public int int1 			= 0;
	public int int2 			= 0;
	public int int3 			= 0;
	public int int4 			= 0;
	public int int5 			= 0;
	public int int6 			= 0;
	
	public Date Date1 ;
	public Date Date2 ;
	public Date Date3 ;
	public Date Date4 ;
	public Date Date5 ;
	public Date Date6 ;
	
	public String String1 	= null;
	public String String2 	= null;
	public String String3 	= null;
	public String String4 	= null;
	public String String5 	= null;
	public String String6 	= null;
	
	public long long1 			= 0;
	public long long2 			= 0;
	public long long3 			= 0;
	public long long4 			= 0;
	public long long5 			= 0;
	public long long6 			= 0;
	public long long7 			= 0;
	
	/**
	 * Raw Hashtable with no key or value types; it is null until assigned, so readers must check
	 * for null.
	 */
	public Hashtable Hash = null;
	
	public String clob1;
	public String clob2;
	public String clob3;
	public String clob4;
	public String clob5;
	public String clob6;
	
	public boolean boolean1;
	public boolean boolean2;
	public boolean boolean3;
	public boolean boolean4;
	public boolean boolean5;
	
}
