package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one onboarding record. Every field is a wrapper or reference type, so null means not set.
 * Unboxing a null Integer or Long into a primitive throws NullPointerException.
 */
public class CandidateOnboarding_benefit implements Serializable {

	private Long id;
	private Long teamid;
	private Long candidateid;
	private Long interviewid;
	private Long recruiterid;
    private String description;
    /**
     * Date is mutable, and the accessors store and return the same instance. Changing a returned
     * Date therefore changes this record.
     */
    private Date datecreated;
    /**
     * Exposed as getTemplateId and setTemplateId, so bean-style mapping by property name sees
     * templateId, not templateid.
     */
    private Integer templateid;
    private Integer onboardingstatus;
    private String jobnum;
    private String jobtitle;
    private Date startdate;
    private Date statuschangedon;
    private Long changedbyid;
    private String changedby;
    /**
     * Exposed as getExpireddate and setExpireddate, so the property name is expireddate, without
     * the underscore.
     */
    private Date expired_date;
    private Integer onboardingtype;
    private String comments;
    private String docname;
    private Integer showOnPortal;
    /**
     * Exposed as getDocumentType and setDocumentType, so the property name is documentType.
     */
    private Integer document_type;
    /**
     * Exposed as getFileName and setFileName, so the property name is fileName.
     */
    private String filename;

    public CandidateOnboarding_benefit() {
		initialize();
	}

	/**
	 * The three ids are set before initialize() runs, so an override of initialize() can read
	 * them. A subclass's own field initializers have not run yet at that point, because Java runs
	 * them only after this constructor returns.
	 */
	public CandidateOnboarding_benefit(Long id, Long teamid, Long candidateid) {
		
		this.setId(id);
		this.setTeamid(teamid);
		this.setCandidateid(candidateid);
		initialize();
	}

	/**
	 * this method will be called at the end in the constructor
	 * do necessary initialzation related thing here like instantiating collections
	 */
	protected void initialize() {
		
	}

	/**
	 * @return the id
	 */
	public Long getId() {

		return this.id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {

		this.id = id;
	}

	/**
	 * @return the teamid
	 */
	public Long getTeamid() {

		return this.teamid;
	}

	/**
	 * @param teamid the teamid to set
	 */
	public void setTeamid(Long teamid) {

		this.teamid = teamid;
	}

	/**
	 * @return the candidateid
	 */
	public Long getCandidateid() {

		return this.candidateid;
	}

	/**
	 * @param candidateid the candidateid to set
	 */
	public void setCandidateid(Long candidateid) {

		this.candidateid = candidateid;
	}

	/**
	 * @return the interviewid
	 */
	public Long getInterviewid() {

		return this.interviewid;
	}

	/**
	 * @param interviewid the interviewid to set
	 */
	public void setInterviewid(Long interviewid) {

		this.interviewid = interviewid;
	}

	/**
	 * @return the recruiterid
	 */
	public Long getRecruiterid() {

		return this.recruiterid;
	}

    /**
     * @param recruiterid the recruiterid to set
     */
    public void setRecruiterid(Long recruiterid) {

        this.recruiterid = recruiterid;
    }

    /**
     * @return the description
     */
    public String getDescription() {

        return this.description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {

        this.description = description;
    }

    /**
     * @return the datecreated
     */
    public Date getDatecreated() {

        return this.datecreated;
    }

    /**
     * @param datecreated the datecreated to set
     */
    public void setDatecreated(Date datecreated) {

        this.datecreated = datecreated;
    }
    
    /**
     * @return the onboardingstatus
     */
    public Integer getOnboardingstatus() {

        return this.onboardingstatus;
    }

    /**
     * @param onboardingstatus the onboardingstatus to set
     */
    public void setOnboardingstatus(Integer onboardingstatus) {

        this.onboardingstatus = onboardingstatus;
    }
    
   /**
    * @return the templateid
    */
    public Integer getTemplateId() {

        return this.templateid;
    }

    /**
     * @param templateid the templateid to set
     */
    public void setTemplateId(Integer templateid) {

       this.templateid = templateid;
    }

    /**
     * @return the startdate
     */
    public Date getStartdate() {

        return this.startdate;
    }

    /**
     * @param startdate the startdate to set
     */
    public void setStartdate(Date startdate) {

        this.startdate = startdate;
    }
    
    /**
     * @return the jobnum
     */
    public String getJobnum() {

        return this.jobnum;
    }

    /**
     * @param jobnum the jobnum to set
     */
    public void setJobnum(String jobnum) {

        this.jobnum = jobnum;
    }

    /**
     * @return the jobtitle
     */
    public String getJobtitle() {

        return this.jobtitle;
    }

    /**
     * @param jobtitle the jobtitle to set
     */
    public void setJobtitle(String jobtitle) {

        this.jobtitle = jobtitle;
    }

    /**
     * @return the statuschangedon
     */
    public Date getStatuschangedon() {

        return this.statuschangedon;
    }

    /**
     * @param statuschangedon the statuschangedon to set
     */
    public void setStatuschangedon(Date statuschangedon) {

        this.statuschangedon = statuschangedon;
    }

    /**
     * @return the changedbyid
     */
    public Long getChangedbyid() {

        return this.changedbyid;
    }

    /**
     * @param changedbyid the changedbyid to set
     */
    public void setChangedbyid(Long changedbyid) {

        this.changedbyid = changedbyid;
    }

    /**
     * @return the changedby
     */
    public String getChangedby() {

        return this.changedby;
    }

    /**
     * @param changedby the changedby to set
     */
    public void setChangedby(String changedby) {

        this.changedby = changedby;
    }

    /**
     * @return the expireddate
     */
    public Date getExpireddate() {

        return this.expired_date;
    }

    /**
     * @param expired_date the expireddate to set
     */
    public void setExpireddate(Date expired_date) {

        this.expired_date = expired_date;
    }

    /**
     * @return the onboardingtype
     */
    public Integer getOnboardingtype() {

        return this.onboardingtype;
    }

    /**
     * @param onboardingtype the onboardingtype to set
     */
    public void setOnboardingtype(Integer onboardingtype) {

        this.onboardingtype = onboardingtype;
    }

    /**
     * @return the comments
     */
    public String getComments() {

        return this.comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {

        this.comments = comments;
    }
    
    /**
     * @return the showOnPortal
     */
    public Integer getShowOnPortal() {

        return this.showOnPortal;
    }

    /**
     * @param showOnPortal the showOnPortal to set
     */
    public void setShowOnPortal(Integer showOnPortal) {

        this.showOnPortal = showOnPortal;
    }
    
    /**
     * @return the docname
     */
    public String getDocname() {

        return this.docname;
    }

    /**
     * @param docname the docname to set
     */
    public void setDocname(String docname) {

        this.docname = docname;
    }
    
    /**
     * @return the document_type
     */
    public Integer getDocumentType() {

        return this.document_type;
    }

    /**
     * @param document_type the document_type to set
     */
    public void setDocumentType(Integer document_type) {

        this.document_type = document_type;
    }
    
    /**
     * @return the filename
     */
    public String getFileName() {

        return this.filename;
    }

    /**
     * @param filename the filename to set
     */
    public void setFileName(String filename) {

        this.filename = filename;
    }

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		// Gives Object's class name and hash code form. No field values appear in the output.
		return super.toString();
	}
}
