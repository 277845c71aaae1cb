/*
 * Holds an interview record as a subclass of VmsFeedback: its date, address, phone, an interview
 * type code and a supplier action code, with getId and setId overridden to the interview's own id
 * and the inherited id reached through getFeedbackid and setFeedbackid.
 */
package com.quaderia.vms;

import java.util.Date;

public class VmsInterview extends VmsFeedback {
	private Long interviewid;
	private Date dateInterview;
	private String address;
	private String phone;
	/**
	 * Both int codes read 0 until their setters are called.
	 */
	private int interviewtype;
	private int supplieraction;
	  
	/**
	 * Bypasses the getId override below to reach the VmsFeedback id.
	 */
	public Long getFeedbackid() { 
		return super.getId();
	}
	public void setFeedbackid(Long feedbackid) {
		super.setId(feedbackid);
	}

	public Long getId() {
		return interviewid;
	}
	public void setId(Long interviewid) {
		this.interviewid = interviewid;
	}
	
	public Date getDateInterview() {
		return dateInterview;
	}
	public void setDateInterview(Date dateInterview) {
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

	public int getInterviewType() {
		return interviewtype;
	}
	public void setInterviewType(int interviewtype) {
		this.interviewtype = interviewtype;
	}

	public int getSupplierAction() {
		return supplieraction;
	}
	public void setSupplierAction(int supplieraction) {
		this.supplieraction = supplieraction;
	}

}
