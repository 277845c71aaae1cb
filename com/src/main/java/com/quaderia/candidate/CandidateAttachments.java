/*
 * Carries one candidate attachment, holding the file content in thefile along with who it belongs
 * to, when it was created, alert time, pending flag, source and type. There are two constructors.
 * The no-argument one leaves every field null. The five-argument one fills candidate id,
 * description, id, team id and file through the setters and then calls initialize. All accessors
 * store or return values as given, with no checks and no copying.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class CandidateAttachments  implements Serializable {

	private java.lang.Integer attType;
	private java.lang.Long candidateid;
	private java.util.Date datecreated;
	private java.lang.String description;
	private java.lang.String filename;
	private java.lang.String remark;
	private java.lang.Long id;
	private java.util.Date lastAlertsent;
	private java.lang.Long lcId;
	private java.lang.Integer pending;
	private java.lang.Long rfqid;
	private java.lang.Integer source;
	private java.lang.Long teamid;
	/**
	 * Being a field of a Serializable class, the raw file bytes travel with the object when it is
	 * serialized, so the serialized size grows with the attachment.
	 */
	private byte[] thefile;

	// constructors
	public CandidateAttachments () {
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public CandidateAttachments (
			java.lang.Long candidateid,
			java.lang.String description,
		java.lang.Long id,
		java.lang.Long teamid,
		byte[] thefile) {

		// These go through the public setters, so a subclass that overrides a setter takes part
		// here too. initialize runs last, after the required fields are already set.
		this.setCandidateid(candidateid);
		this.setDescription(description);
		this.setId(id);
		this.setTeamid(teamid);
		// A null description or file is accepted as is, since no setter validates its argument.
		this.setThefile(thefile);
		initialize();
	}

	/**
	 * Initialize this object as needed.  This method gets called from the
	 * constructors of this object. The implementing class may customize
	 * its initialization here for its purpose.
	 */
	protected void initialize () {}

	public java.lang.Integer getAttType() {
		return attType;
	}
	public void setAttType(java.lang.Integer attType) {
		this.attType = attType;
	}

	public java.lang.Long getCandidateid() {
		return candidateid;
	}
	public void setCandidateid(java.lang.Long candidateid) {
		this.candidateid = candidateid;
	}

	public java.util.Date getDatecreated() {
		return datecreated;
	}
	public void setDatecreated(java.util.Date datecreated) {
		this.datecreated = datecreated;
	}

	public java.lang.String getDescription() {
		return description;
	}
	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public java.lang.String getFilename() {
		return filename;
	}
	public void setFilename(java.lang.String filename) {
		this.filename = filename;
	}

	public java.lang.String getRemark() {
		return remark;
	}
	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public java.lang.Long getId() {
		return id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}

	public java.util.Date getLastAlertsent() {
		return lastAlertsent;
	}
	public void setLastAlertsent(java.util.Date lastAlertsent) {
		this.lastAlertsent = lastAlertsent;
	}

	public java.lang.Long getLcId() {
		return lcId;
	}
	public void setLcId(java.lang.Long lcId) {
		this.lcId = lcId;
	}

	public java.lang.Integer getPending() {
		return pending;
	}
	public void setPending(java.lang.Integer pending) {
		this.pending = pending;
	}

	public java.lang.Long getRfqid() {
		return rfqid;
	}
	public void setRfqid(java.lang.Long rfqid) {
		this.rfqid = rfqid;
	}

	public java.lang.Integer getSource() {
		return source;
	}
	public void setSource(java.lang.Integer source) {
		this.source = source;
	}

	public java.lang.Long getTeamid() {
		return teamid;
	}
	public void setTeamid(java.lang.Long teamid) {
		this.teamid = teamid;
	}

	/**
	 * Returns the stored array itself, so writing into the result changes this attachment's
	 * content.
	 */
	public byte[] getThefile() {
		return thefile;
	}
	/**
	 * Keeps the caller's array reference, so later changes the caller makes to that array show up
	 * here.
	 */
	public void setThefile(byte[] thefile) {
		this.thefile = thefile;
	}

	/**
	 * Uses Object's default text and does not include the file or its metadata.
	 */
	public String toString() {
		return super.toString();
	}

}
