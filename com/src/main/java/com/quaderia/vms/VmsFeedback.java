/*
 * Serializable bean holding one Long id, read and set through getId and setId.
 */
package com.quaderia.vms;

import java.io.Serializable;

public class VmsFeedback implements Serializable {
	private Long feedbackid;

    /* Getters/Setters */
	public Long getId() {
		return feedbackid;
	}

	public void setId(Long feedbackid) {
		this.feedbackid = feedbackid;
	}

}
