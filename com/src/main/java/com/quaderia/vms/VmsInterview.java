/*
 * Extends VmsFeedback with an interview date, address and phone. Like VmsHire, it overrides getId
 * and setId to use interviewid and reaches the inherited id through getFeedbackid and
 * setFeedbackid.
 */
package com.quaderia.vms;

public class VmsInterview extends VmsFeedback {
	private Long interviewid;
	private java.util.Date dateInterview;
	private String address;
	private String phone;

    /* Getters/Setters */
	public Long getFeedbackid() {
		return super.getId();
	}

	public void setFeedbackid(Long feedbackid) {
		super.setId(feedbackid);
	}

    public Long getId() {
		return interviewid;
	}

	/**
	 * Changes only interviewid; setFeedbackid is the way to change the inherited id.
	 */
	public void setId(Long interviewid) {
		this.interviewid = interviewid;
	}

	public java.util.Date getDateInterview() {
		return dateInterview;
	}

	public void setDateInterview(java.util.Date dateInterview) {
		this.dateInterview = dateInterview;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
