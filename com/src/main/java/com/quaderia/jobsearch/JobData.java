/*
 * Holds one job's data as a serializable bean: where the job is, its dates, pay and bill rates,
 * the crt and notcrt criteria fields, privacy flags, and portal, note and attachment data. Most
 * fields are public and are set directly. id, recruiter_id, date_issued and job_status are
 * package-private and go through the getters and setters. The status is one of seven int codes,
 * and both setJobStatus and the changeStatus helpers simply overwrite it. Default Java
 * serialization writes every field, public or not, so any object a field holds must itself be
 * Serializable.
 */
package com.quaderia.jobsearch;

import com.quaderia.recruiter.CustomerData;
import com.quaderia.recruiter.JDCurrency;
import com.quaderia.rfq.JobPostObject;
import com.quaderia.rfq.RFQNotes;
import com.quaderia.rfq.rfqAttachment;
import com.quaderia.shared.ListEntry;
import com.quaderia.superfinder.RSet;

import java.io.Serializable;
import java.util.Vector;

public class JobData  implements Serializable{
	/**
	 * The codes run 0 through 6 and job_status holds one of them. setJobStatus and the
	 * four-argument constructor store any int as given, so callers must pass one of these.
	 */
	public static final int STATUS_OPEN = 0;
	public static final int STATUS_ONHOLD = 1;
	public static final int STATUS_FILLED = 2;
	public static final int STATUS_CANCELLED = 3;
	public static final int STATUS_CLOSED = 4;
	public static final int STATUS_EXPIRED = 5;
	public static final int STATUS_IGNORED = 6;

	public int LC_type = 0;
	public long LC_id;
	/**
	 * Stays 0 unless the four-argument constructor or setID assigns it. Because it is
	 * package-private, code outside com.quaderia.jobsearch reads it only through getID.
	 */
	long id = 0;          
    long recruiter_id;
	public String department;
	public String address1;
	public String address2;
	public String city;
	public String state;
	public String zipcode;
	public String province; 
	long date_issued;
	public long deadline;
	public long start_date, end_date; 
	public int positions; 
	public int fills; 
	public int max_subs, cur_subs; 
	public int travel, overtime; 
	public int refcheck; 
	public int drugtest; 
	public int backcheck; 
	public int secclearance;
	public float rate_min, rate_max; 
	public char rate_per; 
	public String rfq_title;
	public int experience;
	public String job_description;
	int job_status; 
	public String url;
	public String RFQRefNo;
	public String RFQSkill;
	public int PrivateAddress;
	public int PrivateCompanyName;
	public int PrivateExpiryDate;
	public int PrivateJobStartDate;
	public int PrivateJobEndDate;
	public int PrivateSalary;
	public long CustomerId;
	public String firstname;
	public String lastname;
    public String rfqno_team;
	public long teamid;
	

	/**
	 * Starts as an empty array rather than null, so a loop over it runs zero times on a fresh
	 * object.
	 */
	public Long[] RFQOwnersList = new Long[0];
	public long crtAvailableOn;
	public String crtStates;
	public String crtCountries;
	public String crtDegree;
	public String crtMajor;
	public String crtLocation;
	public String crtAreaCodes;
	public float crtMinSalary;
	public float crtMaxSalary;
	public char crtSalaryPer;
	public String crtZipcode;
	public int crtMiles;
	public String notRFQSkill;
	public String notcrtStates;
	public String notcrtCountries;
	public String notcrtDegree;
	public String notcrtMajor;
	public String notcrtLocation;
	public String notcrtAreaCodes;
	public float notcrtMinSalary;
	public float notcrtMaxSalary;
	public char notcrtSalaryPer;
	public int bypassCityStateZip;
	public long datestatusupdated = 0;
	public int contract = 0;
	public int criteria_changed = 0;
	public String priority = null;
	public int jobdivapost = 1;
	public Vector<JobPostObject> cs_portals = null;
	public int harvest_enable = 1;
	public int jobpriority = 0;
	public float billrate_min;
	public float billrate_max;
	public char billrate_per;
	/**
	 * These two are package-private and have no accessor here, so only classes in
	 * com.quaderia.jobsearch can read or change them.
	 */
	int isattachment = 0;
	int durationmo = 0;
	public long datelastupdated = 0;
	public ListEntry[] customers;
	public CustomerData chosenCustomer;
	public RSet recruiters;
	public String Criteria_Categories = null;
	public String notCriteria_Categories = null;
	public String Criteria_Attributes = null;
	public String Criteria_Titles = null;
    public boolean workBenchExist = false;
    public int receiveEmails = 0;
    public int PrivateMyCompanyName = 0;
    public String externalJobId = null;
    public long datepriorityupdated = 0;
    public int no_of_resumes = 0;
    public int max_no_of_resumes = 0;
    public int actioncode = 0;
    public long divisionid = 0;
    public String instruction = null;
    public long jobcatalogid = 0;
    public float catalog_billrate_min; 
	public float catalog_billrate_max; 
	public char catalog_billrate_per;  
	public float catalog_rate_min, catalog_rate_max; 
	public char catalog_rate_per; 
	
	public int isvmsdisabled = 0;
    public int preventlowerpay = 0;
    public int preventhigherpay = 0;
    public int preventlowerbill = 0;
    public int preventhigherbill = 0;
    public String submittalinstructions = null;
	/**
	 * Each JobData gets its own pair of JDCurrency objects when it is built; two instances share
	 * one only if one of these fields is reassigned.
	 */
	public JDCurrency billCurrency = new JDCurrency();
	public JDCurrency payCurrency = new JDCurrency();
    /**
     * Set separately from attachments, which starts null; nothing in this class keeps this count
     * equal to the array length.
     */
    public int numAttachments;
    public RFQNotes[] notes;
    public int approverlistid = 0;
    public rfqAttachment[] attachments = null;
    public String country_id=null;
    public long companyid = 0;
    public long portal_jobcatid;
    public String portal_jobcatname;
    public int show_whole_description;
    public String JobanzaSkill;
    public String JobanzaSkillScores;
    public String JobanzaDesiredSkill;
    public String JobanzaDesiredSkillScores;
    public String JobanzaDegree;


	/**
	 * Used for a job not yet stored. It sets the recruiter and STATUS_OPEN, while id and
	 * date_issued stay 0 until setID and setDateIssued are called; for example, new JobData(7)
	 * gives getID() 0 and getJobStatus() 0.
	 */
	public JobData(long recruiter_id) {
		this.recruiter_id = recruiter_id;
		job_status = JobData.STATUS_OPEN;
	}

	/**
	 * Builds a job whose identity and state are already known, copying all four values without
	 * checks.
	 */
	public JobData(long id, long recruiter_id, long date_issued, int job_status) {
		this.id = id;
		this.recruiter_id = recruiter_id;
		this.date_issued = date_issued;
		this.job_status = job_status;
	}

	public int getJobStatus() {
		return job_status;
	}

	public long getDateIssued() {
		return date_issued;
	}

	public long getID() {
		return id;
	}

	public long getRecruiterID() {
		return recruiter_id;
	}

	public void setJobStatus(int job_status) {
		this.job_status = job_status;
	}

	public void setDateIssued(long date_issued) {
		this.date_issued = date_issued;
	}

	public void setID(long id) {
		this.id = id;
	}

	public void setRecruiterID(long recruiter_id) {
		this.recruiter_id = recruiter_id;
	}
	
	/**
	 * Each changeStatus method writes one constant into job_status and enforces no order, so
	 * changeStatusFilled followed by changeStatusOpen takes the code from 2 back to 0.
	 */
	public void changeStatusOpen() {
		this.job_status = JobData.STATUS_OPEN;
	}
	
	public void changeStatusOnHold() {
		this.job_status = JobData.STATUS_ONHOLD;
	}
	
	public void changeStatusFilled() {
		this.job_status = JobData.STATUS_FILLED;
	}

	public void changeStatusCancelled() {
		this.job_status = JobData.STATUS_CANCELLED;
	}
	
	public void changeStatusClosed() {
		this.job_status = JobData.STATUS_CLOSED;
	}
	
	public void changeStatusExpired() {
		this.job_status = JobData.STATUS_EXPIRED;		
	}
	
	public void changeStatusIgnored() {
		this.job_status = JobData.STATUS_IGNORED;
	}

}
