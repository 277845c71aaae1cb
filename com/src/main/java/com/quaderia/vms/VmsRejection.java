/*
 * Extends VmsFeedback with a reason text and reason id. getId and setId are overridden to use
 * rejectionid, while getFeedbackid and setFeedbackid reach the inherited id.
 */
package com.quaderia.vms;

public class VmsRejection extends VmsFeedback {
	private Long rejectionid;
	private String reason;
	/**
	 * Starts at zero rather than null, but setReasonId(null) can still make it null.
	 */
	private Long reasonid = new Long(0);

    /* Getters/Setters */
	public Long getFeedbackid() {
		return super.getId();
	}

	public void setFeedbackid(Long feedbackid) {
		super.setId(feedbackid);
	}

    public Long getId() {
		return rejectionid;
	}

	public void setId(Long rejectionid) {
		this.rejectionid = rejectionid;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public Long getReasonId() {
		return reasonid;
	}

	public void setReasonId(Long reasonid) {
		this.reasonid = reasonid;
	}

}
