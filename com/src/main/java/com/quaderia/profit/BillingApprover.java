/*
 * Serializable bean for one approver entry on a billing record: ids for the record, employee,
 * approver and team, type and status codes, creation date, approver name and remark. All state is
 * private and reached only through plain getters and setters. Both constructors end by calling the
 * overridable initialize hook.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.util.Date;

public class BillingApprover  implements Serializable {
	
	/** identifier field */
	private Long id;
	
	/** identifier field */
	private Long billingid;
	
	
  /** nullable persistent field 1; 2; 3 */
	private Integer type;
	
	/** nullable persistent field */
	private Long employeeid;
	
	/** nullable persistent field */
	private Long approverid;
	
	/** nullable persistent field */
	private Long teamid;
	
	/** nullable persistent field; 0: New
	 * 1: Approved
	 * 2: Declined 
	 */
	private Integer status;
	
	
	/** nullable persistent field */
	private Date datecreated;
	
	private String approvername;
	
	private String remark;
	
	/** full constructor */
	public BillingApprover(Long id,Integer type,Long billingid,Long employeeid,Long approverid,Long teamid) {
		// Fields are assigned through the setters rather than directly, so a subclass that
		// overrides a setter also sees the constructor values.
		setId(id);
		setType(type);
		setBillingid(billingid);
		setEmployeeid(employeeid);
		setApproverid(approverid);
		setTeamid(teamid);
		// Runs after every constructor argument is stored, so an overriding initialize can read
		// them; status, datecreated, approvername and remark are still null at this point.
		initialize();
	}


	/** default constructor */
	public BillingApprover() {
		// Leaves every field null; callers fill them through the setters.
		initialize();
	}


	/**
	 * Empty hook called at the end of each constructor; a subclass may override it to set
	 * defaults.
	 */
	protected void initialize() {
	}

	public Long getApproverid() {
		return this.approverid;
	}

	public void setApproverid(Long approverid) {
		this.approverid = approverid;
	}

	public Long getBillingid() {
		return this.billingid;
	}

	public void setBillingid(Long billingid) {
		this.billingid = billingid;
	}

	public Long getEmployeeid() {
		return this.employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}
	
	public Date getDatecreated() {
		return this.datecreated;
	}

	public void setDatecreated(Date datecreated) {
		this.datecreated = datecreated;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	public Integer getStatus() {
		return this.status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getTeamid() {
		return this.teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}


	public Integer getType() {
		return this.type;
	}

	public void setType(Integer type) {
		this.type = type;
	}


	public String getApprovername() {
		return approvername;
	}


	public void setApprovername(String approvername) {
		this.approvername = approvername;
	}


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	/**
	 * Delegates to Object.toString, so the output is the class name and hash code, not field
	 * values.
	 */
	public String toString() {
		return super.toString();
	}
}
