/*
 * Represents one note recorded against a candidate. The core fields, which are candidate, note id,
 * text, visibility type, recruiter, rfq and creation time, are package-private. They are set only
 * through the single constructor, and read through getters. Visibility can later be switched with
 * the three changeType methods, which assign the TYPE_ constants. The remaining public fields,
 * such as names, references and flags, are filled directly by callers.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class CandidateNotes  implements Serializable {
	public static final int TYPE_PUBLIC = 0;
	public static final int TYPE_TEAM = 1;
	public static final int TYPE_PRIVATE = 2;

	long candidate_id;
	long noteid;
	String note;
	/**
	 * The constructor accepts any int here, so a value outside 0 to 2 is stored unchecked. Only
	 * the changeType methods are limited to the three constants.
	 */
	int type;				// 0 - public, 1 - team, 2 - private

	long date_created;
	/**
	 * Stays null until setDateAction is called, because the constructor never sets it.
	 */
	java.util.Date date_action;
	long recruiter_id;
	long rfq_id;
	public int action_code;
	public String recruiter_name;
	public long candidate_teamid;
	public long recruiter_teamid;
	public int auto = 0;
	public String rfq_refno = null;
	public String jobdiva_refno = null;
	public int deleted = 0;
	public int shared = 0;
	
	public int FeedbackType = 0;
	
	public String candidate_name = null;

	public long contactid = 0;
	public String contactname = "";
	public long companyid = 0;
	public String companyname = "";
	public int email_merge_type = 0;

	// constructors //////////////////////////////////////////////
	public CandidateNotes(long candidate_id, long noteid, String note, int type, long recruiter_id, long rfq_id, long date_created) {
		this.candidate_id = candidate_id; 
		this.noteid = noteid; 
		this.note = note; 
		this.type = type;

		this.date_created = date_created;
		this.recruiter_id = recruiter_id; 
		this.rfq_id = rfq_id; 
		this.action_code = 0;
	}

	public int getType() {
		return type;
	}

	public String getNote() {
		return note;
	}

	public long getRecruiterID() {
		return recruiter_id;
	}

	public long getRfqID() {
		return rfq_id;
	}

	public long getCandidateID() {
		return candidate_id;
	}

	public long getDateCreated() {
		return date_created;
	}
	public long getID() {
		return noteid;
	}

	public void setRecruiterID(long recruiter_id) {
		this.recruiter_id = recruiter_id;
	}

	/**
	 * Changes only the visibility type and leaves every other field as it was.
	 */
	public void changeTypePublic() {
		type = TYPE_PUBLIC;
	}

	public void changeTypeTeam() {
		type = TYPE_TEAM;
	}

	public void changeTypePrivate() {
		type = TYPE_PRIVATE;
	}

	public java.util.Date getDateAction() {
		return this.date_action;
	}

	public void setDateAction(java.util.Date date_action) {
		this.date_action = date_action;
	}

}
