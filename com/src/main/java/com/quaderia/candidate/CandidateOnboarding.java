/*
 * Describes one onboarding item for a candidate as a serializable bean. It links ids for team,
 * candidate, interview, recruiter and document, and carries a status with audit fields for who
 * changed it and when. It also holds job number, title and start date, e-signature and expiry
 * settings, portal and medical flags, and two untyped Vectors, doclist and licenceinfo. There are
 * two constructors. The no-argument one leaves everything null. The three-argument one sets id,
 * team id and candidate id through the setters and then calls initialize. Every accessor passes
 * its value through unchanged, so wrapper fields stay null until set and the Vectors are shared by
 * reference.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

public class CandidateOnboarding  implements Serializable {

	private java.lang.Long id;	
	private java.lang.Long teamid;	
	private java.lang.Long candidateid;	
	private java.lang.Long interviewid;	
	private java.lang.Long recruiterid;
	
	private java.lang.String description;
	private java.util.Date datecreated;
	private java.lang.Long docid;
	private java.lang.Integer attType;
	private java.lang.Integer onboardingstatus;
	private java.util.Date lastAlertsent;
	private java.lang.String remark;
	private java.lang.Integer require_return;
	
	private java.lang.String jobnum;
	private java.lang.String jobtitle;
	private java.util.Date startdate;
	
	/**
	 * A raw Vector with no element type, so callers must cast its elements. Serializing this
	 * object throws NotSerializableException if any element is not Serializable.
	 */
	private Vector doclist; 
	private java.util.Date statuschangedon;
	private java.lang.Long changedbyid;
	private java.lang.String changedby;
	/**
	 * Like the other Integer flags, this is null until set, so unboxing it into an int before
	 * assignment throws NullPointerException.
	 */
	private java.lang.Integer i9doc;	
	private java.lang.Integer esignature_type;
	private java.util.Date expired_date;
	private java.lang.Integer groupid;	
	private java.lang.Integer onboardingtype;
	private java.lang.String comments;
	private java.lang.String docname;
	private java.lang.Integer showOnPortal;
	private java.lang.Integer ismedical;
	/**
	 * Shares doclist's rules: it is untyped, returned by reference, and its elements must be
	 * Serializable for the object to serialize.
	 */
	private java.util.Vector licenceinfo;
	private java.lang.Integer document_type;
	
	private java.lang.String filename; 

	// constructors
	public CandidateOnboarding () {
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public CandidateOnboarding (
			java.lang.Long id,
			java.lang.Long teamid,
			java.lang.Long candidateid) {

		// Fills the three required ids in this order and only then runs initialize. An override
		// therefore sees these ids set and everything else null.
		this.setId(id);
		this.setTeamid(teamid);
		this.setCandidateid(candidateid);
		initialize();
	}

	/**
	 * Initialize this object as needed.  This method gets called from the
	 * constructors of this object. The implementing class may customize
	 * its initialization here for its purpose.
	 */
	protected void initialize () {}
	public java.lang.Long getId() {
		return id;
	}
	public void setId(java.lang.Long id) {
		this.id = id;
	}

	public java.lang.Long getTeamid() {
		return teamid;
	}
	public void setTeamid(java.lang.Long teamid) {
		this.teamid = teamid;
	}

	public java.lang.Long getCandidateid() {
		return candidateid;
	}
	public void setCandidateid(java.lang.Long candidateid) {
		this.candidateid = candidateid;
	}

	public java.lang.Long getInterviewid() {
		return interviewid;
	}
	public void setInterviewid(java.lang.Long interviewid) {
		this.interviewid = interviewid;
	}
	
	public java.lang.Long getRecruiterid() {
		return recruiterid;
	}
	public void setRecruiterid(java.lang.Long recruiterid) {
		this.recruiterid = recruiterid;
	}
	
	public java.lang.String getDescription() {
		return description;
	}
	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	public java.util.Date getDatecreated() {
		return datecreated;
	}
	public void setDatecreated(java.util.Date datecreated) {
		this.datecreated = datecreated;
	}

	public java.lang.Integer getAttType() {
		return attType;
	}
	public void setAttType(java.lang.Integer attType) {
		this.attType = attType;
	}

	public java.lang.Long getDocid() {
		return docid;
	}
	public void setDocid(java.lang.Long docid) {
		this.docid = docid;
	}

	public java.lang.Integer getOnboardingstatus() {
		return onboardingstatus;
	}
	public void setOnboardingstatus(java.lang.Integer onboardingstatus) {
		this.onboardingstatus = onboardingstatus;
	}

	public java.util.Date getLastAlertsent() {
		return lastAlertsent;
	}
	public void setLastAlertsent(java.util.Date lastAlertsent) {
		this.lastAlertsent = lastAlertsent;
	}

	public java.lang.String getRemark() {
		return remark;
	}
	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public java.lang.Integer getRequire_return() {
		return require_return;
	}
	public void setRequire_return(java.lang.Integer require_return) {
		this.require_return = require_return;
	}

	public java.util.Date getStartdate() {
		return startdate;
	}
	public void setStartdate(java.util.Date startdate) {
		this.startdate = startdate;
	}
	
	public java.lang.String getJobnum() {
		return jobnum;
	}
	public void setJobnum(java.lang.String jobnum) {
		this.jobnum = jobnum;
	}
	
	public java.lang.String getJobtitle() {
		return jobtitle;
	}
	public void setJobtitle(java.lang.String jobtitle) {
		this.jobtitle = jobtitle;
	}
	
	/**
	 * Returns the stored Vector itself, so adding or removing through the result changes this
	 * onboarding record.
	 */
	public java.util.Vector getDoclist() {
		return doclist;
	}
	/**
	 * Keeps the caller's Vector, so the caller and this object then share one list.
	 */
	public void setDoclist(java.util.Vector doclist) {
		this.doclist = doclist;
	}
	
	public java.util.Date getStatuschangedon() {
		return statuschangedon;
	}
	public void setStatuschangedon(java.util.Date statuschangedon) {
		this.statuschangedon = statuschangedon;
	}
	
	public java.lang.Long getChangedbyid() {
		return changedbyid;
	}
	public void setChangedbyid(java.lang.Long changedbyid) {
		this.changedbyid = changedbyid;
	}
	
	public java.lang.String getChangedby() {
		return changedby;
	}
	public void setChangedby(java.lang.String changedby) {
		this.changedby = changedby;
	}
	
	public java.lang.Integer getI9doc() {
		return i9doc;
	}
	public void setI9doc(java.lang.Integer i9doc) {
		this.i9doc = i9doc;
	}
	
	/**
	 * JavaBeans introspection names this property ESignaturetype, because two leading capitals are
	 * kept as is. It does not use the field name esignature_type, which matters for anything that
	 * binds by property name.
	 */
	public java.lang.Integer getESignaturetype() {
		return esignature_type;
	}
	public void setESignaturetype(java.lang.Integer esignature_type) {
		this.esignature_type = esignature_type;
	}
	
	/**
	 * The property name derived here is expireddate, while the field is expired_date.
	 */
	public java.util.Date getExpireddate() {
		return expired_date;
	}
	public void setExpireddate(java.util.Date expired_date) {
		this.expired_date = expired_date;
	}
	
	public java.lang.Integer getGroupid() {
		return groupid;
	}
	public void setGroupid(java.lang.Integer groupid) {
			this.groupid = groupid;
	}
	
	public java.lang.Integer getOnboardingtype() {
		return onboardingtype;
	}
	public void setOnboardingtype(java.lang.Integer onboardingtype) {
		this.onboardingtype = onboardingtype;
	}
	
	public java.lang.String getComments() {
		return comments;
	}
	public void setComments(java.lang.String comments) {
		this.comments = comments;
	}
	
	/**
	 * These flags are Integer, not int, so a missing value reads as null rather than 0.
	 */
	public Integer getShowOnPortal() {
		return showOnPortal;
	}
	public void setShowOnPortal(Integer showonportal) {
		this.showOnPortal = showonportal;
	}
	
	public Integer getIsmedical() {
		return ismedical;
	}
	public void setIsmedical(Integer ismedical) {
		this.ismedical = ismedical;
	}
	
	public java.lang.String getDocname() {
		return docname;
	}
	public void setDocname(java.lang.String docname) {
		this.docname = docname;
	}

	public java.util.Vector getLicenceinfo() {
		return licenceinfo;
	}
	public void setLicenceinfo(java.util.Vector licenceinfo) {
		this.licenceinfo = licenceinfo;
	}
	
	/**
	 * Exposes document_type as the bean property documentType.
	 */
	public java.lang.Integer getDocumentType() {
		return document_type;
	}

	public void setDocumentType(java.lang.Integer document_type) {
		this.document_type = document_type;
	}
	
	/**
	 * The bean property is fileName, with a capital N, while the backing field is filename.
	 */
	public java.lang.String getFileName() {
		return filename;
	}
	public void setFileName(java.lang.String filename) {
		this.filename = filename;
	}
	/**
	 * Uses Object's default text, with no field values.
	 */
	public String toString() {
		return super.toString();
	}

}
