package com.quaderia.candidate;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds hours for one employee and team. No field is derived from another: hoursworked, ot,
 * reghours, othours and dthours are each set on their own.
 */
public class EmployeeTimesheet implements Serializable {

    //fields
    
    private Long employeeid;

    private Long teamid;
    
    private Long billrecordid;

    private Date weekending;
    
    private Date tdate;
    
    /**
     * Compare these BigDecimal values with compareTo, not equals. equals also checks scale, so 8.0
     * and 8.00 are not equal.
     */
    private BigDecimal hoursworked;
    private BigDecimal ot;

    private Long invoiceid;
    private String checkid;
    private Date datecreated;
    private String remark;
    
    private Long hourtypeid;
    private Integer billable;
    /**
     * Exposed as getPerDiem and setPerDiem, so the property name is perDiem.
     */
    private Integer per_diem;
    
    private BigDecimal reghours;
    /**
     * The accessors are getOThours and getDThours. JavaBeans introspection keeps a name whose
     * first two letters are capitals as it is, so the properties are OThours and DThours.
     */
    private BigDecimal othours;
    private BigDecimal dthours;
    
    /** default constructor */
	public EmployeeTimesheet() {
		initialize();
	}

	/** constructor with required fields */
	public EmployeeTimesheet(Long employeeid, Long teamid, Date weekending, Date tdate) {

		// Setters run before initialize(), so an override sees these four values. billrecordid and
		// all hour fields are still null at that point.
		this.setEmployeeid(employeeid);
        this.setTeamid(teamid);
        this.setWeekending(weekending);
        this.setTdate(tdate);
		initialize();
	}

	/**
	 * this method will be called at the end in the constructor
	 * do necessary initialzation related thing here like instantiating collections
	 */
	protected void initialize() {
		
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
     * @return the ot
     */
    public BigDecimal getOt() {

        return this.ot;
    }

    /**
     * @param ot the ot to set
     */
    public void setOt(BigDecimal ot) {

        this.ot = ot;
    }
    
    /**
     * @return the invoiceid
     */
    public Long getInvoiceid() {

        return this.invoiceid;
    }

    /**
     * @param invoiceid the invoiceid to set
     */
    public void setInvoiceid(Long invoiceid) {

        this.invoiceid = invoiceid;
    }
    
    /**
     * @return the checkid
     */
    public String getCheckid() {

        return this.checkid;
    }

    /**
     * @param checkid the checkid to set
     */
    public void setCheckid(String checkid) {

        this.checkid = checkid;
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
     * @return the hourtypeid
     */
    public Long getHourtypeid() {

        return this.hourtypeid;
    }

    /**
     * @param hourtypeid the hourtypeid to set
     */
    public void setHourtypeid(Long hourtypeid) {

        this.hourtypeid = hourtypeid;
    }

    /**
     * @return the billable
     */
    public Integer getBillable() {

        return this.billable;
    }

    /**
     * @param billable the billable to set
     */
    public void setBillable(Integer billable) {

        this.billable = billable;
    }
    
    /**
     * @return the perdiem
     */
    public Integer getPerDiem() {

        return this.per_diem;
    }

    /**
     * @param per_diem the perdiem to set
     */
    public void setPerDiem(Integer per_diem) {

        this.per_diem = per_diem;
    }
    
    /**
     * @return the reghours
     */
    public BigDecimal getReghours() {

        return this.reghours;
    }

    /**
     * @param reghours the reghours to set
     */
    public void setReghours(BigDecimal reghours) {

        this.reghours = reghours;
    }

    /**
     * @return the othours
     */
    public BigDecimal getOThours() {

        return this.othours;
    }

    /**
     * @param othours the othours to set
     */
    public void setOThours(BigDecimal othours) {

        this.othours = othours;
    }

    /**
     * @return the dthours
     */
    public BigDecimal getDThours() {

        return this.dthours;
    }

    /**
     * @param dthours the dthours to set
     */
    public void setDThours(BigDecimal dthours) {

        this.dthours = dthours;
    }

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {

		// Gives Object's class name and hash code form, with no field values.
		return super.toString();
	}

	/**
	 * Unlike the wrapper fields above, commenttype_id is a primitive, so it reads 0, never null,
	 * when unset.
	 */
	private long commenttype_id = 0;
	private String commenttype_value = null;
    public long getCommentTypeId() {
        return commenttype_id;
    }
    public void setCommentTypeId(long commenttype_id) {
        this.commenttype_id = commenttype_id;
    }
    public String getCommentTypeValue() {
        return commenttype_value;
    }
    public void setCommentTypeValue(String commenttype_value) {
        this.commenttype_value = commenttype_value;
    }
}
