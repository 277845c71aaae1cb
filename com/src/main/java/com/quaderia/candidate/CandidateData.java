/*
 * Aggregates a candidate's profile into one serializable object, including names, addresses,
 * phones, privacy flags, salary, consent, filter text and arrays of related modules. Callers fill
 * most of it through public fields. Only the id is package-private, set by a constructor or setID.
 * getDisplayName builds a "first last -- city, state" label. compareTo orders candidates by that
 * label, which is how SortableList sorting ranks them.
 */
package com.quaderia.candidate;

import com.quaderia.category.CandidateCategories;
import com.quaderia.category.CandidateLicences;
import com.quaderia.shared.SortableList;
import com.quaderia.shared.ZipCodes;

import java.io.Serializable;

public class CandidateData implements Serializable,SortableList {
private static final long serialVersionUID = 1L;
/**
 * Stays 0 when the no-argument constructor is used, until setID is called.
 */
long id = 0;
	public String first_name;
	public String last_name;
	public String mid_name;

	public String legal_firstname;
	public String legal_midname;
	public String legal_lastname;

	public String address1			= null;
	public String address2			= null;
	public String city				= null;
	public String state				= null;
	public String zipcode			= null;
	public String province			= null;
	public String country_id;
	public String country_full;
	
	public String generationSuffix = "";
	public String legalGenerationSuffix = "";
	
	public String phone_types = "0123";		// work, home, cell, fax
	public String work_phone		= null;
	public String work_phone_ext	= null;
	public String home_phone		= null;
	public String home_phone_ext	= null;
	public String cell_phone		= null;
	public String cell_phone_ext	= null;
	public String fax				= null;
	public String fax_ext			= null;

	public String extra1_phone			= null;
	public String extra1_phone_ext		= null;
	public String extra2_phone			= null;
	public String extra2_phone_ext		= null;

	public String email;
	public String sys_email			= null;

	public int private_name;
	public int private_address;
	public int private_phone;
	public int private_email;

	public long date_received;
	public long date_updated;

	public int available;
	public long date_available;
	/**
	 * The char period fields default to the zero character until assigned, so unset ones never
	 * equal any letter code.
	 */
	public float current_salary;				// 65000.00
	public char current_salary_per;				// Y M W D H 
	public float preferred_salary_min;
	public float preferred_salary_max;
	public char preferred_salary_per;

	public String password;
	public String middle_initial		= null;
	public int private_salary;

	public long teamid = 0;
	public int action_code = 0;

	public int znoletter = 0; 
	
	// Modules
	public WorkExperience[] work_experience = null;
	/**
	 * Every module array starts null rather than empty, so readers must null-check before
	 * iterating.
	 */
	public Education[] education = null;
	public SocialNetwork[] socialnetwork = null;
	public CandidateNotes[] notes = null;
	public DocumentObjectResume resume = null;
	public DocumentObject[] doc_list = null;
	public long owner_teamid = 0;
	public int owner_docid = 0;
	public int from_dbid = 0;
	
	public int target_dbid = 0;
	
	// export
	public String exp_tag;

	public CandidateCategories[] categories = null;
	public CandidateCategories[] categories_tosave = null;
	
	public CandidateLicences[] licences = null;
	public CandidateLicences[] certificates = null;

	public CandidateAttribute[] attributes = null;

	public ZipCodes zipcodes = null;
	public int previous_docid_with_recent_workexp = 0;
	public CandidateAddress[] candidate_addresses = null;

	public int confidential = 0;

	public int eeo = 0;

//	Filter info

	public String v_firstname	= null;
	public String v_lastname	= null;
	public String v_state		= null;
	public String v_homephone	= null;
	public String v_notes		= null;
	public String v_presented	= null;
	public String v_rating		= null;
	public String v_datereceived_original = null;
	
	public String v_licences	= null;
	public String v_certificates	= null;

	public String rfqno = null;
	public long rfqid = 0;

	public int emailmerge_flag = 0;
	
	public int consentFlag = 0;
	public int consentSource = 0;
	public long consentDate;
	public long privacyApplied = 0;
	public long privacyAppliedDate=0;
	
	// for company candidate
	public long dateuntil_recruiter = 0;
	public long dateuntil_candidate = 0;
	public long recruiterid = 0;
	public String recruiter_firstname = null;
	public String recruiter_lastname = null;
	
	// for staffing
	public int employee_status = 0;
	
	public long newMail=0;
	public long customerId=0;
	
	// constructors //////////////////////////////////////////////
	public CandidateData(long id) {
		this.id = id;
	}

	// constructors //////////////////////////////////////////////
	public CandidateData() {
	}

	public long getID() {
		return id;
	}
	
	public void setID(long id) {
		this.id = id;
	}
	
	/**
	 * Appends " -- " followed by city and/or state only when they are non-null and not blank after
	 * trimming, and appends " *" only when employee_status is 1. For example, Ann, Lee, city " ",
	 * state "TX" and status 1 give "Ann Lee -- TX *". A null first or last name prints as "null",
	 * because string concatenation is used.
	 */
	public String getDisplayName() {
		String emp_st = "";
		if (employee_status==1) emp_st = " *";
		if (this.city!=null && city.trim().length()>0) {
			if (this.state!=null && state.trim().length()>0) {
				return ""+first_name+" "+last_name+" -- "+city+", "+state+emp_st;
			} else {
				return ""+first_name+" "+last_name+" -- "+city+emp_st;
			}
		} else {
			if (this.state!=null && state.trim().length()>0) {
				return ""+first_name+" "+last_name+" -- "+state+emp_st;
			} else {
				return ""+first_name+" "+last_name+emp_st;
			}
		}
	}
		/**
		 * Casts the argument, so a non-CandidateData object throws ClassCastException and null
		 * throws NullPointerException. String.compareTo is case-sensitive, so "Zed" sorts before
		 * "ann". Two candidates with identical labels compare as 0 even when their ids differ.
		 */
		public int compareTo(Object o) {
		CandidateData c = (CandidateData)o;
		String name = c.getDisplayName();
		return this.getDisplayName().compareTo(name);
	}

}
