/*
 * Serializable bean that ties a supplier to an RFQ for a recruiter team, with a source type,
 * manager, forward value, update count and remark. The five-argument constructor sets the key
 * fields through the setters and only then calls initialize, so a subclass override of initialize
 * already sees those values. The no-argument constructor leaves every field null.
 */
package com.quaderia.supplier;

import java.io.Serializable;

public class SupplierRfq implements Serializable{

	/**
	 * Each PROP_ string below spells its field name exactly, so renaming a field means updating
	 * its constant too.
	 */
	public static String REF = "Tsupplierrfq";
	public static String PROP_RECRUITER_TEAMID = "recruiterTeamid";
	public static String PROP_REMARK = "remark";
	public static String PROP_RFQID = "rfqid";                     
	public static String PROP_SOURCE_TYPE = "sourceType";         
	public static String PROP_SUPPLIERID = "supplierid";
	public static String PROP_ID = "id";

	private Integer id;

	// fields
	private Long recruiterTeamid;
	private Long rfqid;
	private Long supplierid;
	private Long managerid;
	private Integer sourceType;
	private Integer forward;
	private Integer uptcnt;   
	private String remark;

	// constructors
	public SupplierRfq () {
		initialize();
	}

	public SupplierRfq (
			Integer id,
			Long recruiterTeamid,
			Long rfqid,
			Long supplierid,
			Integer sourceType) {

		this.setId(id);
		this.setRecruiterTeamid(recruiterTeamid);
		this.setRfqid(rfqid);
		this.setSupplierid(supplierid);
		this.setSourceType(sourceType);
		initialize();
	}

	/**
	 * Empty hook that both constructors run last; a subclass can override it for extra setup.
	 */
	protected void initialize () {}


	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Long getRecruiterTeamid() {
		return recruiterTeamid;
	}

	public void setRecruiterTeamid(Long recruiterTeamid) {
		this.recruiterTeamid = recruiterTeamid;
	}

	public Long getRfqid() {
		return rfqid;
	}

	public void setRfqid(Long rfqid) {
		this.rfqid = rfqid;
	}

	public Long getSupplierid() {
		return supplierid;
	}

	public void setSupplierid(Long supplierid) {
		this.supplierid = supplierid;
	}

	public Long getManagerid() {
		return managerid;
	}

	public void setManagerid(Long managerid) {
		this.managerid = managerid;
	}

	public Integer getSourceType() {
		return sourceType;
	}

	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public Integer getForward() {
		return forward;
	}

	public void setForward(Integer forward) {
		this.forward = forward;
	}

	public Integer getUptcnt() {
		return uptcnt;
	}

	public void setUptcnt(Integer uptcnt) {
		this.uptcnt = uptcnt;
	}

	public String getRemark () {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Delegates to Object.toString, so the result is the class name and hash code, not the field
	 * values.
	 */
	public String toString() {
		return super.toString();
	}
}
