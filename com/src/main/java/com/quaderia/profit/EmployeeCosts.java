/*
 * Serializable bean for one cost entry tied to an employee. It holds ids for the employee,
 * request, recruiter team and interview, a date, payee, double amount, description, check number
 * and billing effective date. It also keeps an employee name, payable flag and recurrence
 * settings. It has only getters and setters and the implicit no-argument constructor.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.util.Date;

public class EmployeeCosts implements Serializable {
	/**
	 * Fixed stream version, so serialized instances stay readable after compatible edits to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only id is a boxed Long and can be null; the other ids are primitives that read 0 when
	 * unset.
	 */
	private Long id;
	private long employeeid;
	private long rfqid;
	private long recruiter_teamid;
	private Date cdate;
	private String payee;
	/**
	 * A binary double, so amounts such as 0.1 are held approximately, unlike the BigDecimal
	 * amounts in the billing beans.
	 */
	private double amount;
	private String description;
	private String check_no;
	private Date billingeffdate;
	
	private String employeename;
	private int payable;
	private int recurrent; // Off: 0, On: 1
	private Date recurrence_startdate; //included
	private Date recurrence_enddate; //included
	private String recurrence_interval; //require 3 digits: week (1:enabled;0:disabled) month year
	private long interviewid;
	
	public void setId(Long id) {
		this.id = id;
	}
	public void setEmployeeid(long employeeid) {
		this.employeeid = employeeid;
	}
	public void setRfqid(long rfqid) {
		this.rfqid = rfqid;
	}
	public void setRecruiter_teamid(long recruiter_teamid) {
		this.recruiter_teamid = recruiter_teamid;
	}
	public void setCdate(Date cdate) {
		this.cdate = cdate;
	}
	public void setPayee(String payee) {
		this.payee = payee;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setCheck_no(String check_no) {
		this.check_no = check_no;
	}
	public void setBillingeffdate(Date billingeffdate) {
		this.billingeffdate = billingeffdate;
	}
	
	
	public void setEmployeename(String employeename) {
		this.employeename = employeename;	
	}
	public void setPayable(int payable) {
		this.payable = payable;	
	}
	
	public void setRecurrent(int recurrent) {
		this.recurrent = recurrent;	
		
	}
	
	/**
	 * Writes recurrence_startdate; this accessor pair is named Startdate, not after the field.
	 */
	public void setStartdate(Date startdate) {
		this.recurrence_startdate = startdate;	
		
	}
	
	/**
	 * Stores recurrence_enddate, which the field note marks as inclusive.
	 */
	public void setEnddate(Date enddate) {
		this.recurrence_enddate = enddate;	
		
	}
	
	/**
	 * Stored unchecked; under the layout noted on the field, "010" means week off, month on and
	 * year off.
	 */
	public void setRecurrenceInterval(String recurrence_interval) {
		this.recurrence_interval = recurrence_interval;
		
	}
	public void setInterviewid(long interviewid) {
		this.interviewid = interviewid;
		
	}
	public long getEmployeeid() {
		return employeeid;
	}
	public long getRfqid() {
		return rfqid;
	}
	public long getRecruiter_teamid() {
		return recruiter_teamid;
	}
	public Date getCdate() {
		return cdate;
	}
	public String getPayee() {
		return payee;
	}
	public double getAmount() {
		return amount;
	}
	public String getDescription() {
		return description;
	}
	public String getCheck_no() {
		return check_no;
	}
	public Date getBillingeffdate() {
		return billingeffdate;
	}
	/**
	 * Returns null before setId is called, since id is the only boxed identifier.
	 */
	public Long getId() {
		return id;
	}
	
	public String getEmployeename() {
		return this.employeename;	
	}
	public int getPayable() {
		return this.payable;	
	}
	
	public int getRecurrent() {
		return this.recurrent;	
		
	}
	
	public Date getStartdate() {
		return this.recurrence_startdate;	
		
	}
	
	public Date getEnddate() {
		return this.recurrence_enddate;	
		
	}
	
	public String getRecurrenceInterval() {
		return this.recurrence_interval;
		
	}
	public long getInterviewid() {
		return this.interviewid;
		
	}
	
	
}
