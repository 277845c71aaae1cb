package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

/**
 * Clock times for one employee on one day. Nothing here checks that time_in, lunch_out, lunch_in
 * and time_out are in order, or that they fall on tdate.
 */
public class EmployeeTimesheetTimeInOut  implements Serializable {

    //fields
    
	private Long billrecordid;
    
    private Long employeeid;

    private Long teamid;
    
    /**
     * All Date fields are stored and returned as the same instance. A caller changing a returned
     * Date changes this record.
     */
    private Date weekending;
    private Date billingeffdate;
    private Date salaryeffdate;

    private Date tdate;
    
    /**
     * The accessors drop the underscore: getTimein, getLunchout, getLunchin and getTimeout, with
     * matching setters.
     */
    private Date time_in;
    private Date lunch_out;
    private Date lunch_in;
    private Date time_out;
    private String remark;
    
    /** default constructor */
	public EmployeeTimesheetTimeInOut() {
		initialize();
	}

	/** constructor with required fields */
	public EmployeeTimesheetTimeInOut(Long employeeid, Long teamid, Date weekending) {

		// Only employee, team and week are set here. tdate, billrecordid, both effective dates and
		// all four times stay null until their setters run.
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

        this.billrecordid = billrecordid;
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
     * @return the billingeffdate
     */
    public Date getBillingeffdate() {

        return this.billingeffdate;
    }

    /**
     * @param billingeffdate the billingeffdate to set
     */
    public void setBillingeffdate(Date billingeffdate) {

        this.billingeffdate = billingeffdate;
    }

    /**
     * @return the salaryeffdate
     */
    public Date getSalaryeffdate() {

        return this.salaryeffdate;
    }

    /**
     * @param salaryeffdate the salaryeffdate to set
     */
    public void setSalaryeffdate(Date salaryeffdate) {

        this.salaryeffdate = salaryeffdate;
    }
    
    /**
     * @return the tdate
     */
    public Date getTdate() {

        return this.tdate;
    }

    /**
     * @param tdate the tdate to set
     */
    public void setTdate(Date tdate) {

        this.tdate = tdate;
    }

    /**
     * @return the time in
     */
    public Date getTimein() {

        return this.time_in;
    }

    /**
     * @param time_in the time_in to set
     */
    public void setTimein(Date time_in) {

        this.time_in = time_in;
    }
	
    /**
     * @return the time out
     */
    public Date getTimeout() {

        return this.time_out;
    }

    /**
     * @param time_out the time_out to set
     */
    public void setTimeout(Date time_out) {

        this.time_out = time_out;
    }

    /**
     * @return the lunch out
     */
    public Date getLunchout() {

        return this.lunch_out;
    }

    /**
     * @param lunch_out the lunch_out to set
     */
    public void setLunchout(Date lunch_out) {

        this.lunch_out = lunch_out;
    }
    
    /**
     * @return the lunch in
     */
    public Date getLunchin() {

        return this.lunch_in;
    }

    /**
     * @param lunch_in the lunch_in to set
     */
    public void setLunchin(Date lunch_in) {

        this.lunch_in = lunch_in;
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
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		return super.toString();
	}
}
