/*
 * Serializable bean for one candidate that a supplier submits against an RFQ for a team. It holds
 * name and email, city and state, a bill rate with its unit and currency, a text and a binary
 * resume, notes, a submission date, a status, a user id and an attachment list. Apart from
 * getLocation, which builds a display string from city and state, each accessor only reads or
 * writes its own field. The four-argument constructor sets the ids through the setters before
 * initialize runs, so a subclass hook sees them. The no-argument form leaves all fields null.
 */
package com.quaderia.supplier;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

public class SupplierrfqSubmittal implements Serializable{

	public SupplierrfqSubmittal () {
		initialize();
	}

	/**
	 * Only the id, RFQ, supplier and team are set here; everything else stays null until its
	 * setter is called.
	 */
	public SupplierrfqSubmittal (Integer id,Long rfqid,Long supplierid,Long teamid) {

		this.setId(id);
		this.setRfqid(rfqid);
		this.setSupplierid(supplierid);
		this.setTeamid(teamid);

		initialize();
	}

	/**
	 * Empty hook run last by both constructors, after any ids are in place; subclasses may
	 * override it.
	 */
	protected void initialize () {}

	private Integer id;

	// fields
	private Long rfqid;
    private Long supplierid;
    private Long candidateid;
    private Long teamid;
    private String candidateFirstname;
    private String candidateLastname;
    private String location;
    private String city;
    private String state;
    /**
     * BigDecimal keeps the rate exact as a money amount; the per-unit and currency strings below
     * qualify it and are stored separately.
     */
    private BigDecimal candidateBillrate;

	private String candidateBillrateper;
    private String candidateBillrateCurrency;
    private String candidateTxtresume;
    private String candidateEmail;
    private String ufileName;
    /**
     * Getter and setter pass this array reference through directly, so a caller that changes the
     * array changes this object's resume too.
     */
    private byte[] candidateBinresume;
    private String notes;
    private Date dateSubmittal;
    private Integer forward;
    private String remark;
    private String status;
    private Long userid;
    /**
     * Raw Vector with no declared element type; callers must agree on what they store and cast it
     * on read.
     */
    private Vector attachments;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Long getRfqid() {
		return rfqid;
	}

	public void setRfqid(Long rfqid) {
		this.rfqid = rfqid;
	}

	public Long getCandidateid() {
		return candidateid;
	}

	public void setCandidateid(Long candidateid) {
		this.candidateid = candidateid;
	}

	public Long getSupplierid() {
		return supplierid;
	}

	public void setSupplierid(Long supplierid) {
		this.supplierid = supplierid;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	public String getCandidateFirstname() {
		return candidateFirstname;
	}

	public void setCandidateFirstname(String candidateFirstname) {
		this.candidateFirstname = candidateFirstname;
	}

	public String getCandidateLastname() {
		return candidateLastname;
	}

	public void setCandidateLastname(String candidateLastname) {
		this.candidateLastname = candidateLastname;
	}

	/**
	 * Joins city and state with a comma, for example city Boston and state MA give "Boston, MA".
	 * With a null state, only the city is returned.
	 */
	public String getLocation() {

		if(this.state != null) return (this.city + ", " + this.state);
		else return (this.city);
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public BigDecimal getCandidateBillrate() {
		return candidateBillrate;
	}

	public void setCandidateBillrate(BigDecimal candidateBillrate) {
		this.candidateBillrate = candidateBillrate;
	}

	public String getCandidateBillrateper() {
		return candidateBillrateper;
	}

	public void setCandidateBillrateper(String candidateBillrateper) {
		this.candidateBillrateper = candidateBillrateper;
	}

	public String getCandidateBillrateCurrency() {
		return candidateBillrateCurrency;
	}

	public void setCandidateBillrateCurrency(String candidateBillrateCurrency) {
		this.candidateBillrateCurrency = candidateBillrateCurrency;
	}

	public String getCandidateTxtresume() {
		return candidateTxtresume;
	}

	public void setCandidateTxtresume(String candidateTxtresume) {
		this.candidateTxtresume = candidateTxtresume;
	}

	public String getCandidateEmail() {
		return candidateEmail;
	}

	public void setCandidateEmail(String candidateEmail) {
		this.candidateEmail = candidateEmail;
	}

	public String getUfileName() {
		return ufileName;
	}

	public void setUfileName(String ufileName) {
		this.ufileName = ufileName;
	}

	public byte[] getCandidateBinresume() {
		return candidateBinresume;
	}

	public void setCandidateBinresume(byte[] candidateBinresume) {
		this.candidateBinresume = candidateBinresume;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Date getDateSubmittal() {
		return dateSubmittal;
	}

	public void setDateSubmittal(Date dateSubmittal) {
		this.dateSubmittal = dateSubmittal;
	}

	public Integer getForward() {
		return forward;
	}

	public void setForward(Integer forward) {
		this.forward = forward;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	/**
	 * Returns the stored Vector itself, so items a caller adds or removes show up in this object.
	 */
	public Vector getAttachments() {
		return attachments;
	}

	public void setAttachments(Vector attachments) {
		this.attachments = attachments;
	}

	@Override
	public String toString() {
		return super.toString();
	}
	
}
