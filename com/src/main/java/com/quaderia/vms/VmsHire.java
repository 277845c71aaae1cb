/*
 * Extends VmsFeedback with hire details: start and end dates, final bill and pay rates with unit
 * strings, a poid string with a poamount, and an overtime rate with its unit. getId and setId are
 * overridden to work on this class's own hireid. The inherited id is reached through getFeedbackid
 * and setFeedbackid, which keeps the two ids apart.
 */
package com.quaderia.vms;

import java.math.BigDecimal;

public class VmsHire extends VmsFeedback {
	private Long hireid;
	private java.util.Date startDate;
	private java.util.Date endDate;
	private BigDecimal finalBillrate;
	private BigDecimal finalPayrate;
	private String finalBillrateper;
	private String finalPayrateper;
	private String poid;
	private BigDecimal poamount;
	private BigDecimal otrate;
	private String otrateper;

    /* Getters/Setters */
	public Long getFeedbackid() {
		// super.getId bypasses the override below, so this returns the superclass's id rather than
		// hireid. Any VmsFeedback code that calls getId on this object gets hireid instead.
		return super.getId();
	}

	public void setFeedbackid(Long feedbackid) {
		super.setId(feedbackid);
	}

    public Long getId() {
		return hireid;
	}

	public void setId(Long hireid) {
		this.hireid = hireid;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getFinalBillrate() {
		return finalBillrate;
	}

	public void setFinalBillrate(BigDecimal finalBillrate) {
		this.finalBillrate = finalBillrate;
	}

	public BigDecimal getFinalPayrate() {
		return finalPayrate;
	}

	public void setFinalPayrate(BigDecimal finalPayrate) {
		this.finalPayrate = finalPayrate;
	}

	public String getFinalBillrateper() {
		return finalBillrateper;
	}

	public void setFinalBillrateper(String finalBillrateper) {
		this.finalBillrateper = finalBillrateper;
	}

	public String getFinalPayrateper() {
		return finalPayrateper;
	}

	public void setFinalPayrateper(String finalPayrateper) {
		this.finalPayrateper = finalPayrateper;
	}

	public String getPoid() {
		return poid;
	}

	public void setPoid(String poid) {
		this.poid = poid;
	}

	public BigDecimal getPoamount() {
		return poamount;
	}

	public void setPoamount(BigDecimal poamount) {
		this.poamount = poamount;
	}

	public BigDecimal getOtrate() {
		return otrate;
	}

	public void setOtrate(BigDecimal otrate) {
		this.otrate = otrate;
	}

	public String getOtrateper() {
		return otrateper;
	}

	public void setOtrateper(String otrateper) {
		this.otrateper = otrateper;
	}
}
