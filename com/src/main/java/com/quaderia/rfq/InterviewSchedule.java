/*
 * Holds one record linking recruiter, candidate, supplier and requirement ids with interview,
 * presented, hired, rejection and termination details, plus email, calendar, attachment, rate and
 * onboarding values, in a single Serializable object. Core ids, notes and three dates are
 * package-private and reached through getters and setters, termination details are private with
 * accessors, and everything else is public and used directly. Timestamps are long values that
 * start at zero, while reference fields such as Vectors, Strings and the event array start as null
 * unless initialized here.
 */
package com.quaderia.rfq;

import com.quaderia.candidate.CandidateData;
import com.quaderia.recruiter.JDCurrency;
import com.quaderia.recruiter.RecEventObject;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public class InterviewSchedule implements Serializable
{
    /**
     * Of id, recruiter_id, candidate_id and rfq_id, only id has a public setter; the other three
     * can be set only through a constructor or by code in this package.
     */
    long id = 0;
    long rfq_id = 0;
    long recruiter_id = 0;
    long candidate_id = 0;
    long supplier_id = 0;
    String notes;
    long date_interview = 0;
    public long contactID = 0;
    long date_presented = 0;
    long date_hired = 0;
    /**
     * These three mail timestamps are public longs starting at 0, outside the accessor pattern
     * used for the dates above.
     */
    public long date_mail2manager_submit = 0;
    public long date_mail2manager_interview = 0;
    public long date_mail2manager_hire = 0;
    public long date_ended = 0;
    public String rfq_refno;
    public String rfq_title;
    public String rfq_jobdiva_refno;
    public String recruiter_name;
    public String recruiterEmail;
    public String candidate_name;
    public String supplier_name;
    public String manager_firstname;
    public String manager_lastname;
    public int manager_roleid;
    public int action_code;
    public int SendEmail = 0;
    public int checkCal;
    public int checkcandcal = 0;
    public int checkclientcal = 0;
    public int InterviewDateChanged = 0;
    public String EmailStr = null;
    public String manager_phone;
    /**
     * Declared as Object, so serializing an instance needs whatever is stored here to be
     * Serializable at run time.
     */
    public Object Obj;
    public CandidateData cObj;
    public long candidate_teamid = 0;
    public int emailhiringmanager = 0;
    public long customerid = 0;
    public RFQData rfqObj;
    public String ManagerEmailStr = null;
    public String Subject = null;
    public String ManagerSubject = null;
    public int RecordType;
    public long DateRejected = 0;
    public long RejectedByID = 0;
    public String RejectedByName;
    public long DateExtRejected = 0;
    public long ExtRejectedByID = 0;
    public String ExtRejectedByName;
    public long DateOfSale = 0;
    public Vector filenames = null;
    public Vector filecontents = null;
    public Vector CandDocsIds = null;
    public Vector rfqAttachIds = null;
    public Vector ContAttachIds = null;
    public Vector CompAttachIds = null;
    /**
     * These five arrays each have three slots fixed at construction, so writing at index 3 or
     * above throws ArrayIndexOutOfBoundsException.
     */
    public double[] dollars = new double[3];
    public long[] times = new long[3];
    public String[] recruiters = new String[3];
    public int[] corporate_flag = new int[3];
    public byte[] payrates = new byte[3];
    public long ExtDateRejected = 0;
    public long ExtRejectID = 0;
    public String ExtRejectByName;
    public long ExtRejectReasonID = 0;
    public String ExtRejectReason;
    public long calendarId = 0;
    public long eventId = 0;
    public int stopAssignment = 0; 
	public int HiredDateChanged = 0;
	public long oldInterviewDate = 0;
	public long oldHiredDate = 0;
    /**
     * Null until assigned, so code reading events must check before iterating.
     */
    public RecEventObject[] recEvents = null;	
	
	public int numAttachments;
    public String interview_timezoneid;
    public String presented_timezoneid;
    public String hired_end_timezoneid;
    
    
    /**
     * used for emailing termination
     */
    private Date dateterminated;
    
    /*
     * special notes 
     */
    
    private String remark;
    /**
     * Boxed Integer and Long types let these termination fields hold null, which a primitive could
     * not, so unboxing them without a check throws NullPointerException.
     */
    private Integer reasonterminated;
    private Integer performancecode;
    private Long terminatorid;
    private String terminatorName;
    private String noteterminated;
    public long primarysalesid = 0;
    public String primarysalesName;
    public int templateId = 0;
    
    
    /*
     * Multi-Currency support
     */
    public JDCurrency payCurrency[] = new JDCurrency[4];
    
    public byte finalbillrateunit;
    
    /* onboarding */
    public int employ_type = 0;
	public int onboardingassigned = 0;
	public String onboardingassignedby = "";
	public java.util.Date onboardingassignedon;
	public int activitytype = 0; 
	public int obassign_permission = 0;
	/**
	 * Created empty for each instance, unlike the attachment Vectors above, which start null.
	 */
	public Vector supplementalpackages = new Vector();
	public int contract = 0;
	public int benefit_template_id = 0;
	public String benefit = "";
        public long submittalStatus = 0;
		public String submittalStatusText = "";

		public String location = "";


    /**
     * Leaves every field at its declared default.
     */
    public InterviewSchedule() { }

    /**
     * Sets only the four ids; notes stays null and date_interview stays 0 until set.
     */
    public InterviewSchedule(long id,
                             long recruiter_id, 
                             long candidate_id,
                             long rfq_id)
    {
        this.id = id;
        this.recruiter_id = recruiter_id;
        this.candidate_id = candidate_id;
        this.rfq_id = rfq_id;
    }

    /**
     * Same as the four-id form, but also stores the note and the interview time.
     */
    public InterviewSchedule(long id,
                             long recruiter_id, 
                             long candidate_id,
                             long rfq_id,
                             String note,
                             long date_interview)
    {
        this.id = id;
        this.recruiter_id = recruiter_id;
        this.candidate_id = candidate_id;
        this.rfq_id = rfq_id;
        this.notes = note;
        this.date_interview = date_interview;
    }

    public long getId()
    {
        return id;
    }

    public long getRecruiterId()
    {
        return recruiter_id;
    }

    public long getCandidateId()
    {
        return candidate_id;
    }

    /**
     * The supplier id has no constructor parameter, so this setter is the public way to give it a
     * value.
     */
    public long getSupplier_id()
    {
        return supplier_id;
    }

    public void setSupplier_id(long supplier_id)
    {
        this.supplier_id = supplier_id;
    }

    public long getRfqId()
    {
        return rfq_id;
    }

    public String getNotes()
    {
        return notes;
    }

    /**
     * Returns 0 when no interview time was given.
     */
    public long getDateInterview()
    {
        return date_interview;
    }

    public long getDatePresented()
    {
        return date_presented;
    }

    public long getDateHired()
    {
        return date_hired;
    }

    public void setDateHired(long date_hired)
    {
        this.date_hired = date_hired;
    }

    public void setDatePresented(long date_presented)
    {
        this.date_presented = date_presented;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public void setDateInterview(long date_interview)
    {
        this.date_interview = date_interview;
    }

    public void setId(long id)
    {
        this.id = id;
    }

	public void setDateterminated(Date dateterminated) {
		this.dateterminated = dateterminated;
	}

	/**
	 * Returns the same Date instance that was stored, so changing it through the result also
	 * changes this object.
	 */
	public Date getDateterminated() {
		return dateterminated;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setReasonterminated(Integer reason) {
		reasonterminated = reason;
	}

	/**
	 * Returns null when no reason was set.
	 */
	public Integer getReasonterminated() {
		return reasonterminated;
	}

	public void setPerformanceCode(Integer code) {
		performancecode = code;
	}

	public Integer getPerformanceCode() {
		return performancecode;
	}

	public void setTerminatorName(String name) {
		terminatorName = name;
	}

	public String getTerminatorName() {
		return terminatorName;
	}

	public void setTerminatorid(Long terminator) {
		terminatorid = terminator;
	}

	public Long getTerminatorid() {
		return terminatorid;
	}

	public void setNoteterminated(String note) {
		noteterminated = note;
	}

	public String getNoteterminated() {
		return noteterminated;
	}

}
