/*
 * Describes one uploaded file that belongs to an onboarding record. It holds the bytes in thefile
 * and links to the record through onboardingid and teamid. It also records who uploaded it and
 * when, a deletion flag, e-signature details, the interview, job number and start date, and a
 * document type. The no-argument constructor leaves every field null except signed. The
 * two-argument constructor sets id and onboarding id through the setters before calling
 * initialize. All accessors pass values through without checks or copies.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class CandidateOnboardingDocs  implements Serializable {

	private java.lang.Long id;	
	private java.lang.Long teamid;	
	private java.lang.Long onboardingid;	
	
	private java.lang.String filename;
	/**
	 * Included when this object is serialized, so the serialized size grows with the file.
	 */
	private byte[] thefile;
	private java.util.Date uploadedon;
	private java.lang.Integer uploadedby;
	private java.lang.Long uploadedbyid;
	private java.lang.String uploadedname;
	private java.lang.Integer deleted;
	private java.lang.String remark;
	
	/**
	 * Unlike the other fields, this is a primitive, so it reads 0 rather than null until setSigned
	 * is called.
	 */
	private int signed;
	private java.util.Date sign_date;
	private java.lang.String sign_ip;
	private java.lang.String sign_fullname;
	
	private java.lang.Long interviewid;	
	private java.util.Date startdate;
	private java.lang.String jobnumber;
	private java.lang.Integer document_type;
	
	
	// constructors
	public CandidateOnboardingDocs () {
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public CandidateOnboardingDocs (
			java.lang.Long id,
			java.lang.Long onboardingid) {

		// Only the id and the onboarding link are required here. teamid and every other field stay
		// null until set.
		this.setId(id);
		this.setOnboardingid(onboardingid);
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

	public java.lang.Long getOnboardingid() {
		return onboardingid;
	}
	public void setOnboardingid(java.lang.Long onboardingid) {
		this.onboardingid = onboardingid;
	}
 
	public java.lang.String getFilename() {
		return filename;
	}
	public void setFilename(java.lang.String filename) {
		this.filename = filename;
	}
 
	/**
	 * Returns the stored array itself, so writing into it changes this document's content.
	 */
	public byte[] getThefile() {
		return thefile;
	}
	/**
	 * Keeps the caller's array reference rather than copying it.
	 */
	public void setThefile(byte[] thefile) {
		this.thefile = thefile;
	}

	public java.util.Date getUploadedon() {
		return uploadedon;
	}
	public void setUploadedon(java.util.Date uploadedon) {
		this.uploadedon = uploadedon;
	}

	public java.lang.Integer getUploadedby() {
		return uploadedby;
	}
	public void setUploadedby(java.lang.Integer uploadedby) {
		this.uploadedby = uploadedby;
	}
	public java.lang.Long getUploadedbyid() {
		return uploadedbyid;
	}
	public void setUploadedbyid(java.lang.Long uploadedbyid) {
		this.uploadedbyid = uploadedbyid;
	}

	public java.lang.Long getInterviewid() {
		return interviewid;
	}
	public void setInterviewid(java.lang.Long interviewid) {
		this.interviewid = interviewid;
	}
	
	public java.util.Date getStartdate() {
		return startdate;
	}
	public void setStartdate(java.util.Date startdate) {
		this.startdate = startdate;
	}
	
	public java.lang.String getJobnumber() {
		return jobnumber;
	}
	public void setJobnumber(java.lang.String jobnumber) {
		this.jobnumber = jobnumber;
	}
	

	public java.lang.Integer getDeleted() {
		return deleted;
	}
	public void setDeleted(java.lang.Integer deleted) {
		this.deleted = deleted;
	}
	
	public java.lang.String getRemark() {
		return remark;
	}
	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public java.lang.String getUploadedname() {
		return uploadedname;
	}
	public void setUploadedname(java.lang.String uploadedname) {
		this.uploadedname = uploadedname;
	}
	
	// esignature
	public void setSigned(int signed) {
		this.signed = signed;
	}
	public void setSignDate(java.util.Date sign_date) {
		this.sign_date = sign_date;
	}
	public void setSignIP(java.lang.String sign_ip) {
		this.sign_ip = sign_ip;
	}
	public void setSignFullName(java.lang.String sign_fullname) {
		this.sign_fullname = sign_fullname;
	}
	
	public int getSigned() {
		return signed;
	}
	public java.util.Date getSignDate() {
		return sign_date;
	}
	public java.lang.String getSignIP() {
		return sign_ip;
	}
	public java.lang.String getSignFullName() {
		return sign_fullname;
	}
	
	/**
	 * Exposes document_type as the bean property documentType, while the getter and setter stay
	 * named in camel case.
	 */
	public java.lang.Integer getDocumentType() {
		return document_type;
	}

	public void setDocumentType(java.lang.Integer document_type) {
		this.document_type = document_type;
	}
	
	
	
	/**
	 * Returns Object's default text, with neither file bytes nor metadata.
	 */
	public String toString() {
		return super.toString();
	}

}
