/*
 * Holds one RFQ: its location, dates, positions, pay and bill rate ranges, screening criteria and
 * their negations, privacy flags and posting text. It also links to customers, recruiters,
 * interviews, notes and attachments. The id, recruiter, issue date and status are set by a
 * constructor and read through getters, while most other fields are public and set directly.
 * Status is a plain int that the changeStatus methods overwrite with one of the STATUS constants,
 * or with any int through changeStatusExtra. The posting fields are private and reached through
 * their getters and setters.
 */
package com.quaderia.rfq;

import com.quaderia.recruiter.CustomerData;
import com.quaderia.recruiter.JDCurrency;
import com.quaderia.shared.ListEntry;
import com.quaderia.superfinder.RSet;

import java.io.Serializable;
import java.util.Vector;

/**
 * RFQ Data Class.
 *
 * Holds the basic RFQ data.
 */

public class RFQData implements Serializable
{				
	// RFQ status
	public static final int STATUS_OPEN = 0;
	/**
	 * The codes run from 0 (open) to 6 (ignored); job_status usually holds one of them, though
	 * nothing stops another value being stored.
	 */
	public static final int STATUS_ONHOLD = 1;
	public static final int STATUS_FILLED = 2;
	public static final int STATUS_CANCELLED = 3;
	public static final int STATUS_CLOSED = 4;
	public static final int STATUS_EXPIRED = 5;
	public static final int STATUS_IGNORED = 6;
	public int LC_type = 0;
	public long LC_id;
	/**
	 * id, recruiter_id, date_issued and job_status are package-private. In this class they are set
	 * only by the constructors and the status methods, and with the one-argument constructor id
	 * and date_issued stay 0.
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
	public long start_date;
	public long end_date;
	public int positions;
	public int fills;
	public int max_subs;
	public int cur_subs;
	public int travel;
	public int overtime;
	public int refcheck;
	public int drugtest;
	public int backcheck;
	public int secclearance;
	/**
	 * Each min and max range comes with a char unit field; a char left unset holds the zero
	 * character, not a letter.
	 */
	public float rate_min;
	public float rate_max;
	public char rate_per;
	public String rfq_title;
	public int experience;

	public int    working_remotely = 0;
	public String working_remotely_text = "";

	public String job_description;
	int job_status;
	public String url;
	public RFQNotes notes[];
	public String RFQRefNo;
	public String RFQSkill;
	public String RFQSkillScores;
	public int PrivateAddress;
	public int PrivateCompanyName;
	public int PrivateExpiryDate;
	public int PrivateJobStartDate;
	public int PrivateJobEndDate;
	public int PrivateSalary;
	public RFQListObject rfqListObj;
	public long CustomerId;
	public String firstname;
	public String lastname;
	public String rfqno_team;
	public long teamid;
	/**
	 * Starts as an empty array rather than null, so its length can be read at once; its elements
	 * are boxed Long values and may be null.
	 */
	public Long RFQOwnersList [] = {};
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
	public String priority =null;
	public long cost_center =0;
	/**
	 * jobdivapost and harvest_enable start at 1, while most other int flags here start at 0.
	 */
	public int jobdivapost =1;
	public int harvest_enable =1;
	public int jobpriority = 0;
	public float billrate_min;
	public float billrate_max;
	public char billrate_per;
	  
	public float  salarymin;
	public float salarymax;
	public float fee ;
	public int fee_type = 0; // default to zero   
	int isattachment =0;
	int durationmo =0;
	
	public long datelastupdated = 0;			// job ad last update date

	/**
	 * These links have no initializer and stay null until a caller fills them.
	 */
	public ListEntry []customers;
	public CustomerData chosenCustomer;
	public RSet recruiters;
	public InterviewSchedule interviews [];
	public InterviewScheduleRequest iReq = null;
	
	public String Criteria_Categories = null;
	public String notCriteria_Categories = null;
	public String Criteria_Attributes = null;
	public String Criteria_Titles = null;
	public boolean workBenchExist = false;
	public int receiveEmails = 0;
	public int PrivateMyCompanyName = 0;
	public String externalJobId = null;
	public long datepriorityupdated = 0L;
	public int no_of_resumes = 0;
	public int max_no_of_resumes = 0;
	
	public int actioncode = 0;
	/**
	 * numAttachments is a separate count, and this class does not derive it from the attachments
	 * array.
	 */
	public rfqAttachment[] attachments = null;
	public long divisionid = 0;
	
	public String instruction = null; 		//instructions for interviewing
	public Vector userFields = null;
	
	public long jobcatalogid = 0L;
	public float catalog_billrate_min;
	public float catalog_billrate_max;
	public char catalog_billrate_per;
	public float catalog_rate_min;
	public float catalog_rate_max;
	public char catalog_rate_per;
	public int isvmsdisabled = 0;
	public int preventlowerpay = 0;
	public int preventhigherpay = 0;
	public int preventlowerbill = 0;
	public int preventhigherbill = 0;
	
	public String submittalinstructions = null;		/* Customized Submittal Instructions */
	public int numAttachments;
	public int approverlistid = 0;
	
	public String country_id = null;
	
	public long companyid = 0;
	
	/**
	 * Both currency objects are created with each RFQData, so they are non-null unless a caller
	 * replaces them.
	 */
	public JDCurrency billCurrency = new JDCurrency();
	public JDCurrency payCurrency = new JDCurrency();
	
	
	public int harvest_criteria_updated = 0;
	
	/**
	 * The posting fields have no initializer and start null; their setters store whatever they are
	 * given, null included.
	 */
	private String posting_title;
    private String posting_description;
    private String posting_city;
    private String posting_state;
    private String posting_zipcode;
    private String posting_country;
    public void setPostingCity(String posting_city) {
        this.posting_city = posting_city;
    }
    
    public String getPostingCity() {
        return posting_city;
    }
    public void setPostingState(String posting_state) {
        this.posting_state = posting_state;
    }
    
    public String getPostingState() {
        return posting_state;
    }
    public void setPostingZipcode(String posting_zipcode) {
        this.posting_zipcode = posting_zipcode;
    }
    
    public String getPostingZipcode() {
        return posting_zipcode;
    }
    public void setPostingCountry(String posting_country) {
        this.posting_country = posting_country;
    }
    
    public String getPostingCountry() {
        return posting_country;
    }
    
	/**
	 * Starts a new RFQ as open for the given recruiter; id and date_issued remain 0.
	 */
	public RFQData(long recruiterid)
	{
		this.recruiter_id = recruiterid;
		this.job_status = RFQData.STATUS_OPEN;
	}
	
	/**
	 * Takes the status as given without checking it against the STATUS constants, so a value such
	 * as 9 is stored as is.
	 */
	public RFQData(long rfqid, long recruiterid, long dateissued, int status)
	{
		this.id = rfqid;
		this.recruiter_id = recruiterid;
		this.date_issued = dateissued;
		this.job_status = status;
	}
	
	public int getJobStatus()
	{
		return job_status;
	}

	public long getDateIssued()
	{
		return date_issued;
	}

	public long getID()
	{
		return id;
	}

	public long getRecruiterID()
	{
		return recruiter_id;
	}

/*************************************************
 *** RELATED JOB STATUS OPERATIONS
 *************************************************/
	public void changeStatusOpen()
	{
		// Each status method overwrites job_status without looking at the current value, so any
		// change is allowed, such as closed (4) back to open (0).
		job_status = RFQData.STATUS_OPEN;
	}
	
	public void changeStatusOnHold()
	{
		job_status = RFQData.STATUS_ONHOLD;
	}

	public void changeStatusFilled()
	{
		job_status = RFQData.STATUS_FILLED;
	}

	public void changeStatusCancelled()
	{
		job_status = RFQData.STATUS_CANCELLED;
	}
	
	public void changeStatusClosed()
	{
		job_status = RFQData.STATUS_CLOSED;
	}
	
	public void changeStatusExpired()
	{
		job_status = RFQData.STATUS_EXPIRED;
	}
	
	public void changeStatusIgnored()
	{
		job_status = RFQData.STATUS_IGNORED;
	}

	/**
	 * Stores any int, for example -1 or 7, and getJobStatus then returns it unchanged.
	 */
	public void changeStatusExtra(int status){
		job_status = status;
	}

	public void setPostingTitle(String posting_title) {
        this.posting_title = posting_title;
    }
    
    public String getPostingTitle() {
        return posting_title;
    }
    
    public void setPostingDescription(String posting_description) {
        this.posting_description = posting_description;
    }
    
    public String getPostingDescription() {
        return posting_description;
    }
}
