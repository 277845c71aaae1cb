/*
 * Holds the billing setup for one candidate's placement as a serializable value object. It covers
 * work and purchase-order dates and amount, the billing contact, salespeople and recruiters with
 * their commission shares, the customer, rates with their unit strings, the work address, and
 * child collections for expenses, discounts, recurrent expenses, billable rates and OT1 entries.
 * Public primitive fields sit beside a bean-style accessor layer whose names often differ from the
 * fields. That layer boxes values on read, unboxes them on write, and converts double rates to
 * BigDecimal. Some values exist only as private fields behind accessors, and no method checks one
 * field against another.
 */
package com.quaderia.shared;

import com.quaderia.profit.EmployeeInvoiceOt1;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class CandidateBillingRecord implements Serializable 
{
	/**
	 * Read and written through getEmployeeid/setEmployeeid, so code using either the field or the
	 * accessor sees the same value.
	 */
	public long candidateID;
	/**
	 * Exposed through getRecruiterTeamid/setRecruiterTeamid.
	 */
	public long teamID;
	public long rfqID;
	/**
	 * Stored as an int even though its accessors use Long, so the accessor range is wider than
	 * what this field can hold.
	 */
	public int recID;
	public java.util.Date startDate;
	public java.util.Date endDate;
	public java.util.Date POStartDate;
	public java.util.Date POEndDate;
	/**
	 * POAmount has no accessor, so it is only reachable as a public field.
	 */
	public double POAmount;
	public long billingContactID;
	/**
	 * Only the contact's ID has accessors; the name strings for contacts, salespeople, recruiters
	 * and the hiring manager are set and read only as public fields.
	 */
	public String billingContactName;
	public long primarySalesPersonID;
	public String primarySalesPersonName;
	public long secondarySalesPersonID;
	public String secondarySalesPersonName;
	public long primaryRecruiterID;
	public String primaryRecruiterName;
	public long secondaryRecruiterID;
	public String secondaryRecruiterName;
	/**
	 * The four commission values have no accessors and default to 0.0 until assigned directly.
	 */
	public double primarySalesComm;
	public double secondarySalesComm;
	public double primaryRecruiterComm;
	public double secondaryRecruiterComm;
	public long hiringManagerID;
	public String hiringManagerName;
	public String jobdivaRefNo;
	public String customerRefNo;
	public String companyName;
	public long companyID;
	/**
	 * frequency and weekEnding hold int codes; their accessors box them as Integer, and passing
	 * null to a setter throws NullPointerException on unboxing.
	 */
	public int frequency;
	public int weekEnding;
	public double billRate;
	/**
	 * The unit string that goes with billRate; overtimeRate1Per and overtimeRate2Per do the same
	 * for their rates.
	 */
	public String billRatePer;
	public double overtimeRate1;
	public String overtimeRate1Per;
	public double overtimeRate2;
	public String overtimeRate2Per;
	public double hoursPerDay;
	public String workingState;
	public int passDiscount;
	public int billingUnit;
	/**
	 * passThrough, approved and mark have no accessors here and default to 0.
	 */
	public int passThrough;
	public int approved;
	public int mark;
	/**
	 * The work address fields are public only and start as null.
	 */
	public String work_address1;
	public String work_address2;
	public String work_city;
	public String work_state;
	public String work_zip;
	public String vmsWebsite;
	public double hoursPerHalfDay;
	/**
	 * Read and written through getDiscountPercent/setDiscountPercent, whose name differs from the
	 * field.
	 */
	public double discountPercentage;
	public java.util.Date dateCreated;
	public long createdByID;
	public String createdByName;
	
	//a shortcut to check if the billing record is closed or not
	private Integer closed;

	/**
	 * A single OT1 entry kept separately from the vEmployeeInvoiceOt1 Vector; the two are set
	 * independently and nothing keeps them in sync.
	 */
	private EmployeeInvoiceOt1 ot1;
	/**
	 * Raw Vectors whose element types are not fixed here; each setter stores the caller's Vector
	 * itself, so later changes to it show through the getter.
	 */
	private Vector vExpense;
	private Vector vEmployeeBillingdiscount;
	private Vector vEmployeeBillingRecurrentexpense;
	private Vector vEmployeeBillingBillablerate;
	private Vector vEmployeeInvoiceOt1;
	/**
	 * Boxed so it stays null until setEmployeePaymentTerms is called; approverid, approvername and
	 * remark are likewise null until set.
	 */
	private Long PaymentTerms;
	private Long approverid;
	private String approvername;
	private String remark;
	
	/**
	 * actualStart, actualEnd, expenseenabled and otExempt have no accessors and default to 0.
	 */
	public int actualStart;
	public int actualEnd;
	
	public int expenseenabled;
	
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
	public String s21;
	public String s22;
	public String s23;
	public String s24;
	public String s25;
	public String s26;
	public String s27;
	public String s28;
	public String s29;
	public String s30;
	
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
	public int n21;
	public int n22;
	public int n23;
	public int n24;
	public int n25;
	public int n26;
	public int n27;
	public int n28;
	public int n29;
	public int n30;
	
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
	public long m21;
	public long m22;
	public long m23;
	public long m24;
	public long m25;
	public long m26;
	public long m27;
	public long m28;
	public long m29;
	public long m30;
	
	/**
	 * Public only, with no accessor, defaulting to 0.
	 */
	public int invoice_group;
	
	/**
	 * Creates a new Long from candidateID on every call, so callers should compare results with
	 * equals rather than ==.
	 */
	public Long getEmployeeid() {
		return new Long(candidateID);
	}

	/**
	 * Unboxes the argument, so a null employeeid throws NullPointerException and leaves
	 * candidateID unchanged.
	 */
	public void setEmployeeid(Long employeeid) {
		this.candidateID = employeeid.longValue();
	}

	public Long getRecruiterTeamid() {
		return new Long(teamID);
	}

	public void setRecruiterTeamid(Long recruiterTeamid) {
		this.teamID = recruiterTeamid.longValue();
	}

	public Long getRfqid() {
		return new Long(rfqID);
	}

	public void setRfqid(Long rfqid) {
		this.rfqID = rfqid.longValue();
	}

	/**
	 * Widens the int recID to Long, so the result always lies within int range.
	 */
	public Long getRecid() {
		return new Long(recID);
	}

	/**
	 * Keeps only intValue of the argument, so out-of-range values wrap: 4294967297L (2^32 + 1) is
	 * stored as 1 and read back as 1.
	 */
	public void setRecid(Long recid) {
		this.recID = recid.intValue();
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	/**
	 * Stores the caller's Date object itself, so mutating that Date later also changes this
	 * record; the other Date setters behave the same.
	 */
	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Maps to the POStartDate field despite the different capitalization; getPoEndDate maps to
	 * POEndDate the same way.
	 */
	public java.util.Date getPoStartDate() {
		return POStartDate;
	}

	public void setPoStartDate(java.util.Date poStartDate) {
		POStartDate = poStartDate;
	}

	public java.util.Date getPoEndDate() {
		return POEndDate;
	}
	
	public void setPoEndDate(java.util.Date poEndDate) {
		POEndDate = poEndDate;
	}
    
	public Long getPrimarySalesperson() {
		return new Long(primarySalesPersonID);
	}

	public void setPrimarySalesperson(Long primarysalesperson) {
		this.primarySalesPersonID = primarysalesperson.longValue();
	}

	public Long getSecondarySalesperson() {
		return new Long(secondarySalesPersonID);
	}

	public void setSecondarySalesperson(Long secondarysalesperson) {
		this.secondarySalesPersonID = secondarysalesperson.longValue();
	}

	public Long getPrimaryRecruiter() {
		return new Long(primaryRecruiterID);
	}

	public void setPrimaryRecruiter(Long prirecruiter) {
		this.primaryRecruiterID = prirecruiter.longValue();
	}

	public Long getSecondaryRecruiter() {
		return new Long(secondaryRecruiterID);
	}

	public void setSecondaryRecruiter(Long secrecruiter) {
		this.secondaryRecruiterID = secrecruiter.longValue();
	}

	public Long getBillingContact() {
		return new Long(billingContactID);
	}

	public void setBillingContact(Long billingcontact) {
		this.billingContactID = billingcontact.longValue();
	}

	public Long getHiringManager() {
		return new Long(hiringManagerID);
	}

	public void setHiringManager(Long hiringmanager) {
		this.hiringManagerID = hiringmanager.longValue();
	}

	public String getCustomerRefno() {
		return customerRefNo;
	}

	public void setCustomerRefno(String customerRefno) {
		this.customerRefNo = customerRefno;
	}

	public String getJobdivaRefno() {
		return jobdivaRefNo;
	}

	public void setJobdivaRefno(String jobdivaRefno) {
		this.jobdivaRefNo = jobdivaRefno;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String compname) {
		this.companyName = compname;
	}

	/**
	 * Boxes the public companyID field; setCompanyID unboxes and throws NullPointerException on
	 * null.
	 */
	public Long getCompanyID() {
		return new Long(companyID);
	}

	public void setCompanyID(Long compid) {
		companyID = compid.longValue();
	}

	public Integer getFrequency() {
		return new Integer(frequency);
	}

	public void setFrequency(Integer frequency) {
		this.frequency = frequency.intValue();
	}

	public Integer getWeekEnding() {
		return new Integer(weekEnding);
	}

	public void setWeekEnding(Integer weekEnding) {
		this.weekEnding = weekEnding.intValue();
	}

	/**
	 * BigDecimal(double) keeps the exact binary value of the double, so a billRate of 0.1 comes
	 * back as 0.1000000000000000055511151231257827021181583404541015625 rather than 0.1.
	 */
	public BigDecimal getBillRate() {
		return new BigDecimal(billRate);
	}

	/**
	 * Converts to double, so digits beyond double precision are dropped. A value read from
	 * getBillRate and passed back here gives the same double, because the BigDecimal holds that
	 * double's exact value.
	 */
	public void setBillRate(BigDecimal billrate) {
		billRate = billrate.doubleValue();
	}

	public String getBillRatePer() {
		return billRatePer;
	}

	public void setBillRatePer(String billRatePer) {
		this.billRatePer = billRatePer;
	}

	public BigDecimal getOvertimeRate1() {
		return new BigDecimal(overtimeRate1);
	}

	public void setOvertimeRate1(BigDecimal overtimerate1) {
		overtimeRate1 = overtimerate1.doubleValue();
	}

	public String getOvertimeRate1Per() {
		return overtimeRate1Per;
	}

	public void setOvertimeRate1Per(String overtimeRate1Per) {
		this.overtimeRate1Per = overtimeRate1Per;
	}

	public BigDecimal getOvertimeRate2() {
		return new BigDecimal(overtimeRate2);
	}

	public void setOvertimeRate2(BigDecimal overtimerate2) {
		overtimeRate2 = overtimerate2.doubleValue();
	}

	public String getOvertimeRate2Per() {
		return overtimeRate2Per;
	}

	public void setOvertimeRate2Per(String overtimeRate2Per) {
		this.overtimeRate2Per = overtimeRate2Per;
	}

	/**
	 * Follows the same double-to-BigDecimal conversion as getBillRate, as do the overtime,
	 * half-day and discount getters.
	 */
	public BigDecimal getHoursPerDay() {
		return new BigDecimal(hoursPerDay);
	}

	public void setHoursPerDay(BigDecimal hoursperday) {
		hoursPerDay = hoursperday.doubleValue();
	}

	public String getWorkingState() {
		return workingState;
	}

	public void setWorkingState(String workingstate) {
		this.workingState = workingstate;
	}

	public Integer getPassDiscount() {
		return new Integer(passDiscount);
	}

	public void setPassDiscount(Integer passDiscount) {
		this.passDiscount = passDiscount.intValue();
	}

	public Integer getBillingUnit() {
		return new Integer(billingUnit);
	}

	public void setBillingUnit(Integer billingUnit) {
		this.billingUnit = billingUnit.intValue();
	}

	public BigDecimal getHoursPerHalfDay() {
		return new BigDecimal(hoursPerHalfDay);
	}

	public void setHoursPerHalfDay(BigDecimal hoursperhalfday) {
		hoursPerHalfDay = hoursperhalfday.doubleValue();
	}

	public BigDecimal getDiscountPercent() {
		return new BigDecimal(discountPercentage);
	}

	public void setDiscountPercent(BigDecimal discountPercent) {
		discountPercentage = discountPercent.doubleValue();
	}

	public java.util.Date getDatecreated() {
		return dateCreated;
	}

	public void setDatecreated(java.util.Date datecreated) {
		this.dateCreated = datecreated;
	}

	public Long getCreatedBy() {
		return new Long(createdByID);
	}

	public void setCreatedBy(Long createdby) {
		this.createdByID = createdby.longValue();
	}

	/**
	 * Returns null until setClosed is called, so callers unboxing the result must check for null
	 * first.
	 */
	public Integer getClosed() {
		return closed;
	}

	public void setClosed(Integer closed) {
		this.closed = closed;
	}

	public void setEmployeeInvoiceOt1(EmployeeInvoiceOt1 ot1) {
		this.ot1 = ot1;
	}

	public EmployeeInvoiceOt1 getEmployeeInvoiceOt1() {
		return this.ot1;
	}

	/**
	 * The expense list is stored as given, with no copy and no null check.
	 */
	public void setInvoiceExpenses(Vector vExpense) {
		this.vExpense = vExpense;
	}

	public Vector getInvoiceExpenses() {
		return this.vExpense;
	}

	public void setEmployeeBillingdiscount(Vector vEmployeeBillingdiscount) {
		this.vEmployeeBillingdiscount = vEmployeeBillingdiscount;
	}

	public Vector getEmployeeBillingdiscount() {
		return this.vEmployeeBillingdiscount;
	}

	public void setEmployeeBillingRecurrentexpense(Vector vEmployeeBillingRecurrentexpense) {
		this.vEmployeeBillingRecurrentexpense = vEmployeeBillingRecurrentexpense;
	}

	public Vector getEmployeeBillingRecurrentexpense() {
		return this.vEmployeeBillingRecurrentexpense;
	}

	public void setEmployeeBillingBillablerate(Vector vEmployeeBillingBillablerate) {
		this.vEmployeeBillingBillablerate = vEmployeeBillingBillablerate;
	}

	public Vector getEmployeeBillingBillablerate() {
		return this.vEmployeeBillingBillablerate;
	}

	/**
	 * Reads the private PaymentTerms field, which no other member of this class uses.
	 */
	public Long getEmployeePaymentTerms() {
		return this.PaymentTerms;
	}

	public void setEmployeePaymentTerms(Long paymentTerms) {
		this.PaymentTerms = paymentTerms;
	}

	public Long getApproverid() {
		return approverid;
	}

	public void setApproverid(Long approverid) {
		this.approverid = approverid;
	}

	public void setApprovername(String approvername) {
		this.approvername = approvername;
	}

	public String getApprovername() {
		return approvername;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}
	
	/**
	 * Delegates to Object.toString, so the result shows the class name and hash code rather than
	 * any field values.
	 */
	public String toString()
	{
		return super.toString();
	}
	
	/**
	 * Sets only the Vector of OT1 entries and leaves the single ot1 field untouched.
	 */
	public void setEmployeeInvoiceOt1Vector(Vector vEmployeeInvoiceOt1) {
		this.vEmployeeInvoiceOt1 = vEmployeeInvoiceOt1;
	}

	public Vector getEmployeeInvoiceOt1Vector() {
		return vEmployeeInvoiceOt1;
	}
	
}
