/*
 * Serializable holder of extra candidate settings and social-profile text fields, all public and
 * starting at zero or null; only id goes through the constructor and the getID/setID pair.
 */
package com.zalrevo.candidate;

import java.io.Serializable;

public class CandidateDataExtra implements Serializable{
	 /**
	  * Package-private, so code outside this package reaches it only through getID and setID.
	  */
	 long id = 0;
	 
	 
	 public int jobanza_optout_email = 0;
	 public String jobanza_default_location = null;
	 public String jobanza_default_jobtype = null;
	 public String jobanza_shownotinterested_alert = null;
	 public int account_type = 0;
	 public String facebook_email = null;
	 public String facebook_firstname = null;
	 public String facebook_lastname = null;
	 public String facebook_gender = null;
	 public String facebook_city = null;
	 public String facebook_state = null;
	 public String facebook_work_history = null;
	 public String facebook_education = null;
	 public String facebook_number_of_friends = null;
	 
	 public String googleplus_email = null;
	 public String googleplus_firstname = null;
	 public String googleplus_lastname = null;
	 
	public CandidateDataExtra(long id){
		this.id = id;
	}
	public long getID() {
		return id;
	}
	public void setID(long id) {
		this.id = id;
	}
	
}
