package com.quaderia.candidate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Approval state for one employee's week. approved, ignored and overtimeexempt are Integer and may
 * be null; unboxing a null one throws NullPointerException.
 */
public class EmployeeTimesheetApproval implements Serializable {

    //fields
    
    private Long employeeid;
    
    /**
     * employeename is stored separately from employeefirstname and employeelastname. Nothing here
     * builds one from the others, so each must be set on its own.
     */
    private String employeename;
    
    private String employeefirstname;
    private String employeelastname;

    private Long teamid;

    private Date weekending;
    
    private Integer approved;
    
    private Long approvedBy;
    /**
     * The Date is stored and returned as the same instance, so changing it outside changes this
     * record.
     */
    private Date approvedOn;
    private String comments;
    private String remark;
    private String employeefeedback;
    
    /**
     * Compare with compareTo rather than equals, since equals also checks scale; 40.0 and 40.00
     * are not equal.
     */
    private BigDecimal hoursworked;
    
    private Integer ignored;
    
    /**
     * The accessors are getOTExempt and setOTExempt, so the bean property is OTExempt, not
     * overtimeexempt.
     */
    private Integer overtimeexempt;
    
    private Long billrecordid;
    private String workingstate;
    private Integer entryformat;
    private String billrateper;
    
    /**
     * divisionids is a String and divisionid a Long. They are set independently, and nothing here
     * keeps one in step with the other.
     */
    private String divisionids;
    private Long divisionid;
    
    /** default constructor */
	public EmployeeTimesheetApproval() {
		initialize();
	}

	/** constructor with required fields */
	public EmployeeTimesheetApproval(Long employeeid, Long teamid, Date weekending) {

		// Setters run before initialize(), so an override sees employee, team and week. Every
		// other field is still null.
		this.setEmployeeid(employeeid);
        this.setTeamid(teamid);
        this.setWeekending(weekending);
		initialize();
	}

	/**
	 * this method will be called at the end in the constructor
	 * do necessary initialzation related thing here like instantiating collections
	 */
	protected void initialize() {
		
	}

    /**
     * @return the billrecordid
     */
    public Long getBillrecordid() {

        return this.billrecordid;
    }

    /**
     * @param billrecordid the billrecordid to set
     */
    public void setBillrecordid(Long billrecordid) {

        this.billrecordid= billrecordid;
    }
    
    /**
     * @return the employeeid
     */
    public Long getEmployeeid() {

        return this.employeeid;
    }

    /**
     * @param employeeid the employeeid to set
     */
    public void setEmployeeid(Long employeeid) {

        this.employeeid = employeeid;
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
     * @return the weekending
     */
    public Date getWeekending() {

        return this.weekending;
    }

    /**
     * @param weekending the weekending to set
     */
    public void setWeekending(Date weekending) {

        this.weekending = weekending;
    }
    
    /**
     * @return the approved
     */
    public Integer getApproved() {

        return this.approved;
    }

    /**
     * @param approved the approved to set
     */
    public void setApproved(Integer approved) {

        this.approved = approved;
    }
    
    /**
     * @return the ignored
     */
    public Integer getIgnored() {

        return this.ignored;
    }

    /**
     * @param ignored the ignored to set
     */
    public void setIgnored(Integer ignored) {

        this.ignored = ignored;
    }
    
    /**
     * @return the approvedBy
     */
    public Long getApprovedBy() {

        return this.approvedBy;
    }

    /**
     * @param approvedBy the approvedBy to set
     */
    public void setApprovedBy(Long approvedBy) {

        this.approvedBy = approvedBy;
    }
    
    /**
     * @return the approvedOn
     */
    public Date getApprovedOn() {

        return this.approvedOn;
    }
    
    /**
     * @param approvedOn the approvedOn to set
     */
    public void setApprovedOn(Date approvedOn) {

        this.approvedOn = approvedOn;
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
     * @return the remark
     */
    public String getRemark() {

        return this.remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {

        this.remark = remark;
    }
    
    /**
     * @return the employeename
     */
    public String getEmployeename() {

        return this.employeename;
    }

    /**
     * @param employeename the employeename to set
     */
    public void setEmployeename(String employeename) {

        this.employeename = employeename;
    }
    
    /**
     * @return the employeefirstname
     */
    public String getEmployeeFirstname() {

        return this.employeefirstname;
    }

    /**
     * @param employeefirstname the employeefirstname to set
     */
    public void setEmployeeFirstname(String employeefirstname) {

        this.employeefirstname = employeefirstname;
    }
    
    /**
     * @return the employeelastname
     */
    public String getEmployeeLastname() {

        return this.employeelastname;
    }

    /**
     * @param employeelastname the employeelastname to set
     */
    public void setEmployeeLastname(String employeelastname) {

        this.employeelastname = employeelastname;
    }

    /**
     * @return the employeefeedback
     */
    public String getEmployeefeedback() {

        return this.employeefeedback;
    }

    /**
     * @param employeefeedback the employeefeedback to set
     */
    public void setEmployeefeedback(String employeefeedback) {

        this.employeefeedback = employeefeedback;
    }
    
    /**
     * @return the hoursworked
     */
    public BigDecimal getHoursworked() {

        return this.hoursworked;
    }

    /**
     * @param hoursworked the hoursworked to set
     */
    public void setHoursworked(BigDecimal hoursworked) {

        this.hoursworked = hoursworked;
    }
    
    /**
     * @return the overtimeexempt
     */
    public Integer getOTExempt() {

        return this.overtimeexempt;
    }

    /**
     * @param overtimeexempt the overtimeexempt to set
     */
    public void setOTExempt(Integer overtimeexempt) {

        this.overtimeexempt = overtimeexempt;
    }

    /**
     * @return the workingstate
     */
    public String getWorkingstate() {

        return this.workingstate;
    }

    /**
     * @param workingstate the workingstate to set
     */
    public void setWorkingstate(String workingstate) {

        this.workingstate = workingstate;
    }
    
    /**
     * @return the entryformat
     */
    public Integer getEntryformat() {

        return this.entryformat;
    }

    /**
     * @param entryformat the entryformat to set
     */
    public void setEntryformat(Integer entryformat) {

        this.entryformat = entryformat;
    }
    
    /**
     * @return the billrateper
     */
    public String getBillrateper() {

        return this.billrateper;
    }

    /**
     * @param billrateper the billrateper to set
     */
    public void setBillrateper(String billrateper) {

        this.billrateper = billrateper;
    }

    /**
     * @return the divisionids
     */
    public String getDivisionids() {

        return this.divisionids;
    }

    /**
     * @param divisionids the divisionids to set
     */
    public void setDivisions(String divisionids) {

        // The setter is named setDivisions while the getter is getDivisionids. JavaBeans
        // introspection therefore sees a write-only divisions property and a read-only divisionids
        // property.
        this.divisionids = divisionids;
    }
    
    /**
     * @return the divisionid
     */
    public Long getDivisionid() {

        return this.divisionid;
    }

    /**
     * @param divisionid the divisionid to set
     */
    public void setDivision(Long divisionid) {

        // The setter is named setDivision while the getter is getDivisionid, so introspection
        // treats them as two separate properties.
        this.divisionid = divisionid;
    }
    
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		return super.toString();
	}
}
