/*
 * Pairs one bill rate with one pay rate for an employee, team and interview over a start and end
 * date, in a serializable bean. The full constructor fills the bill-side fields, then the pay-side
 * fields, through setters, and finally calls the empty initialize hook. Each side has its own
 * record id, parent record id, rate, unit and name. Overtime rates and the other extra values are
 * public fields that bypass the setters and the constructor.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * changing members makes previously serialized instances fail to load.
 */
public class EmployeeMultipleRate
        implements Serializable
{
    /**
     * Public mutable fields with no accessors. The primitives start at 0 and the Strings at null
     * until code assigns them directly. The overtime rates are binary double values, unlike the
     * exact BigDecimal base rates.
     */
    public double bill_overtimeRate1, bill_overtimeRate2, pay_overtimeRate1, pay_overtimeRate2;
    public String bill_overtimeRate1Per, bill_overtimeRate2Per, pay_overtimeRate1Per, pay_overtimeRate2Per, s0, s1, s2, s3, s4, s5;
    public int n0, n1, n2, n3, n4, n5;
    public long m0, m1, m2, m3, m4, m5;

    /**
     * Leaves every private field null and runs the initialize hook.
     */
    public EmployeeMultipleRate()
    {
        initialize();
    }

    // fields

    private Long employeeid;
    /**
     * teamid is a Long here.
     */
    private Long teamid;
    /**
     * Exposed as getInterviewid and setInterviewid despite the field's capitalization.
     */
    private Long interviewID;

    private Integer billrecID;
    /**
     * Each side keeps its own parent record id. The class does not check that a parent id differs
     * from its record id, or that it is set at all.
     */
    private Integer parentbillrecID;
    /**
     * Nothing checks that startDate precedes endDate, and either may be null.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Rates are stored exactly as passed. Units and names are free strings, with no check against
     * each other.
     */
    private BigDecimal bill_rate;
    private String bill_unit;
    private String bill_name;

    private Integer payrecID;
    private Integer parentpayrecID;
    private BigDecimal pay_rate;
    private String pay_unit;
    private String pay_name;

    protected void initialize()
    {
    }


    // constructors

    public EmployeeMultipleRate(Long employeeid, Long teamid, Long interviewid,
            Integer billrecid, Integer parentbillrecid, Date startdate, Date enddate,
            BigDecimal billRate, String billUnit, String billName,
            Integer payrecid, Integer parentpayrecid, BigDecimal payRate, String payUnit, String payName)
    {
        // Assigns through the setters in the same order as the parameters, bill side first. A null
        // argument simply leaves that field null.
        this.setEmployeeid(employeeid);
        this.setTeamid(teamid);
        this.setInterviewid(interviewid);
        this.setBillrecid(billrecid);
        this.setParentbillrecid(parentbillrecid);
        this.setStartdate(startdate);
        this.setEnddate(enddate);
        this.setBill_rate(billRate);
        this.setBill_unit(billUnit);
        this.setBill_name(billName);

        this.setPayrecid(payrecid);
        this.setParentpayrecid(parentpayrecid);
        this.setPay_rate(payRate);
        this.setPay_unit(payUnit);
        this.setPay_name(payName);

        // Runs last, so an override sees every value passed to this constructor.
        initialize();
    }

    /**
     * Return the value associated with the column: interviewid
     */
    public Long getInterviewid() {
        return interviewID;
    }

    /**
     * Set the value related to the column: interviewid
     * @param interviewID
     */
    public void setInterviewid(Long interviewID) {
        this.interviewID = interviewID;
    }

    /**
     * Return the value associated with the column: employeeid
     */
    public Long getEmployeeid() {
        return employeeid;
    }

    /**
     * Set the value related to the column: employeeid
     * @param employeeid
     */
    public void setEmployeeid(Long employeeid) {
        this.employeeid = employeeid;
    }

/**
     * Return the value associated with the column: teamid
     */
    public Long getTeamid() {
        return teamid;
    }

    /**
     * Set the value related to the column: teamid
     * @param teamid
     */
    public void setTeamid(Long teamid) {
        this.teamid = teamid;
    }

     /**
     * Return the value associated with the column: billrecid
     */
    public Integer getBillrecid() {
        return billrecID;
    }

    /**
     * Set the value related to the column: billrecid
     * @param billrecid
     */
    public void setBillrecid(Integer billrecid) {
        this.billrecID = billrecid;
    }

    public Integer getParentbillrecid() {
        return parentbillrecID;
    }

    public void setParentbillrecid(Integer parentbillrecid) {
        this.parentbillrecID = parentbillrecid;
    }

    /**
     * Return the value associated with the column: payrecid
     */
    public Integer getPayrecid() {
        return payrecID;
    }

    /**
     * Set the value related to the column: payrecid
     * @param payrecid
     */
    public void setPayrecid(Integer payrecid) {
        this.payrecID = payrecid;
    }

    public Integer getParentpayrecid() {
        return parentpayrecID;
    }

    public void setParentpayrecid(Integer parentpayrecid) {
        this.parentpayrecID = parentpayrecid;
    }

  /**
   * The getter is getStartDate but the setter is setStartdate. Bean introspection therefore
   * reports startDate as read-only and startdate as write-only, and getEndDate and setEnddate
   * split the same way.
   */
  public Date getStartDate() {
        return startDate;
    }

    public void setStartdate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEnddate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getBill_rate() {
        return bill_rate;
    }

    public void setBill_rate(BigDecimal bill_rate) {
        this.bill_rate = bill_rate;
    }

    public String getBill_unit() {
        return bill_unit;
    }

    public void setBill_unit(String bill_unit) {
        this.bill_unit = bill_unit;
    }

    public String getBill_name() {
        return bill_name;
    }

    public void setBill_name(String bill_name) {
        this.bill_name= bill_name;
    }

   public BigDecimal getPay_rate() {
        return pay_rate;
    }

    public void setPay_rate(BigDecimal pay_rate) {
        this.pay_rate = pay_rate;
    }

    public String getPay_unit() {
        return pay_unit;
    }

    public void setPay_unit(String pay_unit) {
        this.pay_unit = pay_unit;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name= pay_name;
    }

    /**
     * hashCode is not overridden, so this prints the class name with the identity hash.
     */
    public String toString() {
        return super.toString();
    }

}
