/*
 * Holds one adjustment transaction as a serializable bean of plain fields. It stores an amount,
 * work hours and two overtime quantities, and pay, bill and two overtime rates, each rate paired
 * with a string unit field. It also stores the employee, team, cost center and network ids,
 * creation, approval and batch stamps, and a parallel set of fields prefixed orig for a
 * transaction id, batch id and approval stamp. Every field is a boxed or reference type, so each
 * starts as null and stays null until its setter is called. No setter checks or converts its
 * argument, so keeping the fields consistent is left to callers.
 */
package com.quaderia.vms;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VmsAdjustmentTransactions implements Serializable {
	/**
	 * BigDecimal keeps the exact scale the caller gives, so equals on amounts such as 1.0 and 1.00
	 * is false while compareTo returns zero; the same applies to every rate and hour field here.
	 */
	private BigDecimal amount;
	/**
	 * Stored as an Integer rather than a boolean, so this class does not limit which values count
	 * as approved; null means it was never set.
	 */
	private Integer approved;
	private Long approvedby;
	private Date approvedon;
    private Long batchBy;
    private Date batchDate;
	private Long batchid;
	private BigDecimal billrate;
	/**
	 * Each rate has a String companion with the Per suffix, stored independently, so setting a
	 * rate neither touches nor validates its unit.
	 */
	private String billratePer;
	private String comments;
	private Long costcenterid;
	private Long createdby;
	private Date createdon;
	private Long employeeid;
	private Long networkid;
	/**
	 * The orig fields are separate storage from approvedby, approvedon, batchid and transactionid;
	 * nothing here copies one set into the other.
	 */
	private Long origApprovedby;
	private Date origApprovedon;
	private Long origBatchid;
	private Long origTransactionid;
	private BigDecimal ot2rate;
	private String ot2ratePer;
	private BigDecimal otrate;
	private String otratePer;
	private BigDecimal overtime;
	private BigDecimal overtime2;
	private BigDecimal payrate;
	private String payratePer;
	private Long teamid;
	private Long transactionid;
	private Integer type;
	private Date weekending;
	private BigDecimal workhours;
    private String remark;

    /* Constructor */
	public VmsAdjustmentTransactions() {
		// Called last in the constructor; a subclass override of initialize runs before that
		// subclass's own field initializers, so fields it sets there can be overwritten
		// afterwards.
		initialize();
	}

	/**
	 * Empty hook; the only caller shown is the no-argument constructor.
	 */
	protected void initialize() {}

	/*
	* getters/setters
	*/
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public Integer getApproved() {
		return approved;
	}

	public void setApproved(Integer approved) {
		this.approved = approved;
	}

	public Long getApprovedby() {
		return approvedby;
	}

	public void setApprovedby(Long approvedby) {
		this.approvedby = approvedby;
	}

	public Date getApprovedon() {
		// Returns the stored Date reference itself, so a caller that mutates it changes this
		// record; the same holds for every Date getter and setter here.
		return approvedon;
	}

	public void setApprovedon(Date approvedon) {
		this.approvedon = approvedon;
	}

    public Long getBatchBy() {
		return batchBy;
	}

	public void setBatchBy(Long batchBy) {
		this.batchBy = batchBy;
	}

    public Date getBatchDate() {
		return batchDate;
	}

	public void setBatchDate(Date batchDate) {
		this.batchDate = batchDate;
	}

	public Long getBatchid() {
		return batchid;
	}

	public void setBatchid(Long batchid) {
		this.batchid = batchid;
	}

	public BigDecimal getBillrate() {
		return billrate;
	}

	public void setBillrate(BigDecimal billrate) {
		this.billrate = billrate;
	}

	public String getBillratePer() {
		return billratePer;
	}

	public void setBillratePer(String billratePer) {
		this.billratePer = billratePer;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Long getCostcenterid() {
		return costcenterid;
	}

	public void setCostcenterid(Long costcenterid) {
		this.costcenterid = costcenterid;
	}

	public Long getCreatedby() {
		return createdby;
	}

	public void setCreatedby(Long createdby) {
		this.createdby = createdby;
	}

	public Date getCreatedon() {
		return createdon;
	}

	public void setCreatedon(Date createdon) {
		this.createdon = createdon;
	}

	public Long getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}

	public Long getNetworkid() {
		return networkid;
	}

	public void setNetworkid(Long networkid) {
		this.networkid = networkid;
	}

	public Long getOrigApprovedby() {
		return origApprovedby;
	}

	public void setOrigApprovedby(Long origApprovedby) {
		this.origApprovedby = origApprovedby;
	}

	public Date getOrigApprovedon() {
		return origApprovedon;
	}

	public void setOrigApprovedon(Date origApprovedon) {
		this.origApprovedon = origApprovedon;
	}

	public Long getOrigBatchid() {
		return origBatchid;
	}

	public void setOrigBatchid(Long origBatchid) {
		this.origBatchid = origBatchid;
	}

    public Long getOrigTransactionid() {
		return origTransactionid;
	}

	public void setOrigTransactionid(Long origTransactionid) {
		this.origTransactionid = origTransactionid;
	}

    public BigDecimal getOt2rate() {
		return ot2rate;
	}

	public void setOt2rate(BigDecimal ot2rate) {
		this.ot2rate = ot2rate;
	}

	public String getOt2ratePer() {
		return ot2ratePer;
	}

	public void setOt2ratePer(String ot2ratePer) {
		this.ot2ratePer = ot2ratePer;
	}

	public BigDecimal getOtrate() {
		return otrate;
	}

	public void setOtrate(BigDecimal otrate) {
		this.otrate = otrate;
	}

	public String getOtratePer() {
		return otratePer;
	}

	public void setOtratePer(String otratePer) {
		this.otratePer = otratePer;
	}

	public BigDecimal getOvertime() {
		return overtime;
	}

	public void setOvertime(BigDecimal overtime) {
		this.overtime = overtime;
	}

	public BigDecimal getOvertime2() {
		return overtime2;
	}

	public void setOvertime2(BigDecimal overtime2) {
		this.overtime2 = overtime2;
	}

	public BigDecimal getPayrate() {
		return payrate;
	}

	public void setPayrate(BigDecimal payrate) {
		this.payrate = payrate;
	}

	public String getPayratePer() {
		return payratePer;
	}

	public void setPayratePer(String payratePer) {
		this.payratePer = payratePer;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	public Long getTransactionid() {
		return transactionid;
	}

	public void setTransactionid(Long transactionid) {
		this.transactionid = transactionid;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Date getWeekending() {
		return weekending;
	}

	public void setWeekending(Date weekending) {
		this.weekending = weekending;
	}

	public BigDecimal getWorkhours() {
		return workhours;
	}

	public void setWorkhours(BigDecimal workhours) {
		this.workhours = workhours;
	}

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * super here is Object, so the result is the class name and identity hash code, with no field
     * values.
     */
    public String toString() {
		return super.toString();
	}
}
