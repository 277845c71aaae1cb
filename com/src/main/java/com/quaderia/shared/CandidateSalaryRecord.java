/*
 * Holds the pay setup for one candidate's placement as a serializable value object. It covers
 * effective and end dates, salary and overtime rates each paired with a unit string, per diem,
 * other expenses, outside commission, overhead settings, tax and personal details, and creation
 * audit fields. Nearly all data is public fields read and written directly. Only the two
 * payable-rate Vectors are private, each with a getter and setter that store and return the
 * caller's own Vector.
 */
package com.quaderia.shared;

import com.quaderia.superfinder.RSet;

import java.io.Serializable;
import java.util.Vector;

public class CandidateSalaryRecord implements Serializable 
{
	public long candidateID;
	public long teamID;
	public long rfqID;
	public int recID;
	public java.util.Date effectiveDate;
	public java.util.Date endDate;
	/**
	 * Each amount here is paired with a unit string (salaryPer, overtimeRate1Per and so on) that
	 * is stored separately and never checked against it.
	 */
	public double salary;
	public String salaryPer;
	public double overtimeRate1;	
	public String overtimeRate1Per;	
	public double overtimeRate2;
	public String overtimeRate2Per;
	public int status;
	public long companyID;
	public String companyName;
	public int payOnRemittance;
	public double per_diem;
	public String per_diemPer;
	public double other_expenses;
	public String other_expensesPer;
	public double outsideCommission;
	public String outsideCommissionPer;
	/**
	 * The oh_ values are plain ints kept beside the overheads RSet; nothing in this class links
	 * the two.
	 */
	public int oh_w2;
	public int oh_insurance;
	public int oh_vacation;
	public int oh_corp_insurance;
	public int oh_401k;
	public int oh_perdiem;
	public int oh_c2c;
	public String taxID;
	public String paymentTerms;
	/**
	 * Java serialization of this record also serializes this RSet, so it must be Serializable or
	 * null when the record is written.
	 */
	public RSet overheads;
	public int approved;
	public int mark;
	public int otExempt;
	
	public String s0;
	public String s1;
	public String s2;
	public String s3;
	public String s4;
	public String s5;
	public String s6;
	public String s7;
	public String s8;
	public String s9;
	public String s10;
	public String s11;
	public String s12;
	public String s13;
	public String s14;
	public String s15;
	public String s16;
	public String s17;
	public String s18;
	public String s19;
	public String s20;
	
	public int n0;
	public int n1;
	public int n2;
	public int n3;
	public int n4;
	public int n5;
	public int n6;
	public int n7;
	public int n8;
	public int n9;
	public int n10;
	public int n11;
	public int n12;
	public int n13;
	public int n14;
	public int n15;
	public int n16;
	public int n17;
	public int n18;
	public int n19;
	public int n20;
	
	public long m0;
	public long m1;
	public long m2;
	public long m3;
	public long m4;
	public long m5;
	public long m6;
	public long m7;
	public long m8;
	public long m9;
	public long m10;
	public long m11;
	public long m12;
	public long m13;
	public long m14;
	public long m15;
	public long m16;
	public long m17;
	public long m18;
	public long m19;
	public long m20;	

	public java.util.Date birthday;
	public String visa_status;
	public String ssn;
	public String vacation;
	public String comments;
	public java.util.Date dateCreated;
	public long createdByID;
	public String createdByName;	
	/**
	 * The two payable-rate Vectors are set independently and stored without copying, so the caller
	 * and this record share each list.
	 */
	private Vector vEmployeePayablerate;
	private Vector vDisplayedPayablerate;

	public void setEmployeePayablerate(Vector vEmployeePayablerate) {
		this.vEmployeePayablerate = vEmployeePayablerate;
	}

	public Vector getEmployeePayablerate() {
		return this.vEmployeePayablerate;
	}

	public void setDisplayedPayablerate(Vector vDisplayedPayablerate) {
		this.vDisplayedPayablerate = vDisplayedPayablerate;
	}

	public Vector getDisplayedPayablerate() {
		return this.vDisplayedPayablerate;
	}
}
