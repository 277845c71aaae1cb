/*
 * Holds one billing hour type as a serializable bean. Its fields are a name, two integer flags
 * read through getBillable and getPTO, a remark, an owning recruiter team id, and a company id and
 * name. Every accessor passes its value through unchanged. None of the REF or PROP_ strings is
 * read anywhere inside this class.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class BillingHourtypes  implements Serializable {

	public static String REF = "TbillingHourtypes";
	public static String PROP_NAME = "Name";
	public static String PROP_BILLABLE = "Billable";
	/**
	 * The value "PTO" matches the getPTO/setPTO accessor pair, not the lower-case field name pto.
	 */
	public static String PROP_PTO = "PTO";
	public static String PROP_ID = "Id";
	public static String PROP_RECRUITER_TEAMID = "RecruiterTeamid";


	// constructors
	public BillingHourtypes () {
		// initialize is the constructor's only step, so a subclass override runs while every field
		// is still null.
		initialize();
	}

	/**
	 * Initialize this object as needed.  This method gets called from the
	 * constructors of this object. The implementing class may customize
	 * its initialization here for its purpose.
	 */
	protected void initialize () {}


	/**
	 * All fields are wrapper types that start null, so unboxing getBillable() or getPTO() into an
	 * int before a value is set throws NullPointerException.
	 */
	private java.lang.Long recruiterTeamid;
	private java.lang.Long id;
	private java.lang.String name;
	private java.lang.Integer billable;
	private java.lang.Integer pto;
	private java.lang.String remark;
	private java.lang.String companyname;
	private java.lang.Long companyid;

	public java.lang.Long getRecruiterTeamid() {
		return recruiterTeamid;
	}

	public void setRecruiterTeamid(java.lang.Long recruiterTeamid) {
		this.recruiterTeamid = recruiterTeamid;
	}


	public java.lang.Long getId() {
		return id;
	}


	public void setId(java.lang.Long id) {
		this.id = id;
	}


	public java.lang.String getName() {
		return name;
	}


	public void setName(java.lang.String name) {
		this.name = name;
	}


	public java.lang.String getRemark() {
		return remark;
	}


	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}


	public java.lang.Integer getBillable() {
		return billable;
	}


	public java.lang.Integer getPTO() {
		return pto;
	}


	public void setBillable(java.lang.Integer billable) {
		this.billable = billable;
	}


	public void setPTO(java.lang.Integer pto) {
		this.pto = pto;
	}


	
	
	public java.lang.String getCompanyName() {
		return companyname;
	}

	public void setCompanyName(java.lang.String companyname) {
		this.companyname = companyname;
	}
	
	public java.lang.Long getCompanyId() {
		return companyid;
	}

	public void setCompanyId(java.lang.Long companyid) {
		this.companyid = companyid;
	}
	
	
	
	/**
	 * Returns Object's default class-name-and-hash text, with no field values in it.
	 */
	public String toString() {
		return super.toString();
	}


}
