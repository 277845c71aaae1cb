/*
 * Holds one invoice as a serializable bean of nullable fields with plain getters and setters, plus
 * an identity built from its id. Each of the three constructors sets a subset of fields through
 * the setters and then calls the empty initialize hook. Beyond the fields, the only shared state
 * is the cached hash: setId clears it and hashCode fills it lazily from the class name and id. No
 * setter validates or derives anything, so totals, flags and dates hold exactly what callers
 * store.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * This class is for Invoice.
 * 
 */
public class EmployeeInvoice
implements Serializable {
    /**
     * Fixed serial version. Streams written with a different value fail to deserialize, so change
     * it only when old serialized invoices no longer need to load.
     */
    private static final long serialVersionUID = 51966L;

    /**
     * Leaves every field null and the hash cache at its sentinel, then runs the initialize hook.
     */
    public EmployeeInvoice() {
        initialize();
    }

    /**
     * Goes through setId rather than assigning the field, so the hash cache is reset the same way
     * as any later id change.
     */
    public EmployeeInvoice(Long id) {
        this.setId(id);
        initialize();
    }

    /**
     * Sets only these four fields and leaves the rest null. initialize runs after the setters, so
     * an override can see these values.
     */
    public EmployeeInvoice(Long id,
                           Long employeeid,
                           Integer recruiterTeamid,
                           BigDecimal hoursworked) {

        this.setId(id);
        this.setEmployeeid(employeeid);
        this.setRecruiterTeamid(recruiterTeamid);
        this.setHoursworked(hoursworked);
        initialize();
    }

    /**
     * Empty hook that runs at the end of each constructor. A subclass override runs before that
     * subclass's own field initializers and constructor body.
     */
    protected void initialize() {
    }

    /**
     * Cache for hashCode, where Integer.MIN_VALUE means not yet computed. The field is not
     * transient, so a computed value travels with the serialized object.
     */
    private int hashCode = Integer.MIN_VALUE;

    // primary key
    private Long id;

    /**
     * Every field uses a wrapper or reference type, so an unset value reads as null rather than 0
     * and must be null-checked before unboxing. Nothing checks that fromdate falls before todate.
     */
    private Date fromdate;
    private Date todate;
    private Long employeeid;
    private Integer recruiterTeamid;
    private Date rateeffectivedate;
    private Date invoicedate;
    private Long billingContact;
    private String customerRefno;
    /**
     * BigDecimal keeps hours and money exact. Nothing here multiplies hours by a rate, so amount
     * is whatever the caller sets.
     */
    private BigDecimal hoursworked;
    private String itemdescription;
    private BigDecimal amount;
    private String comments;
    private String feedback;
    private BigDecimal amountpaid;
    private BigDecimal fee;
    private BigDecimal salary;
    private Date datepaid;
    private String customerCheckno;
    /**
     * Status and flag fields accept any Integer, including null, because the class enforces no
     * range.
     */
    private Integer printedStatus;
    private Integer scheduleid;
    private Integer remittanceid;
    private Integer creditid;
    /**
     * Read and written only through getVoid and setVoid.
     */
    private Integer m_void;
    private Integer closed;
    private Integer invoicetype;
    private Integer approved;
    private Long approverid;
    private Long recruiterid;
    private Long primarysalesid;
    private Date approveddate;
    private Date submittaldate;
    private Date weekending;

    /**
     * Display names are stored apart from the ids. Nothing keeps employeename in step with
     * employeefirstname and employeelastname, or ties the remark names to remark.
     */
    private String employeename;
    private String employeefirstname;
    private String employeelastname;
    private String customername;
    private String remark;
    private String remarkfirstname;
    private String remarklastname;
    private String debugInfo;
    /**
     * discount, subtotal and amount are independent fields. No total is computed from them
     * anywhere in this class.
     */
    private BigDecimal discount;
    private BigDecimal subtotal;
    private Integer partialPayment;
    private Integer billingrecordid;
    private Integer expenseenabled;
    private Long rfqid;
    private Long interviewid;
    private Integer placementtype;
    private String customerRefnoSub;
    private String voidedby;
    private Date voidedon;
    private Long divisionid;
    /**
     * Kept separately from divisionid, and written through setDivisions rather than a setter named
     * after the field.
     */
    private String divisionids;

    public Long getId() {
        return id;
    }

    /**
     * Resets the cached hash so the next hashCode call rebuilds it from the new id. No other
     * setter does this, because the hash depends only on id.
     */
    public void setId(Long id) {
        this.id = id;
        this.hashCode = Integer.MIN_VALUE;
    }

    public Date getFromdate() {
        return fromdate;
    }

    /**
     * Stores the caller's Date object itself, with no copy. Later changes to that object show
     * through getFromdate, and the same holds for every Date setter here.
     */
    public void setFromdate(Date fromdate) {
        this.fromdate = fromdate;
    }

    public Date getTodate() {
        return todate;
    }

    public void setTodate(Date todate) {
        this.todate = todate;
    }

    public Long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(Long employeeid) {
        this.employeeid = employeeid;
    }

    public Integer getRecruiterTeamid() {
        return recruiterTeamid;
    }

    public void setRecruiterTeamid(Integer recruiterTeamid) {
        this.recruiterTeamid = recruiterTeamid;
    }

    public Date getRateeffectivedate() {
        return rateeffectivedate;
    }

    public void setRateeffectivedate(Date rateeffectivedate) {
        this.rateeffectivedate = rateeffectivedate;
    }

    public Date getInvoicedate() {
        return invoicedate;
    }

    public void setInvoicedate(Date invoicedate) {
        this.invoicedate = invoicedate;
    }

    public Long getBillingContact() {
        return billingContact;
    }

    public void setBillingContact(Long billingContact) {
        this.billingContact = billingContact;
    }

    public String getCustomerRefno() {
        return customerRefno;
    }

    public void setCustomerRefno(String customerRefno) {
        this.customerRefno = customerRefno;
    }

    public BigDecimal getHoursworked() {
        return hoursworked;
    }

    public void setHoursworked(BigDecimal hoursworked) {
        this.hoursworked = hoursworked;
    }

    public String getItemdescription() {
        return itemdescription;
    }

    public void setItemdescription(String itemdescription) {
        this.itemdescription = itemdescription;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public BigDecimal getSalary() {
        return salary;
    }

    public void setSalary(BigDecimal salary) {
        this.salary = salary;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public BigDecimal getAmountpaid() {
        return amountpaid;
    }

    public void setAmountpaid(BigDecimal amountpaid) {
        this.amountpaid = amountpaid;
    }

    public Date getDatepaid() {
        return datepaid;
    }

    public void setDatepaid(Date datepaid) {
        this.datepaid = datepaid;
    }

    public String getCustomerCheckno() {
        return customerCheckno;
    }

    public void setCustomerCheckno(String customerCheckno) {
        this.customerCheckno = customerCheckno;
    }

    public Integer getPrintedStatus() {
        return printedStatus;
    }

    public void setPrintedStatus(Integer printedStatus) {
        this.printedStatus = printedStatus;
    }

    public Integer getScheduleid() {
        return scheduleid;
    }

    public void setScheduleid(Integer scheduleid) {
        this.scheduleid = scheduleid;
    }

    public Integer getRemittanceid() {
        return remittanceid;
    }

    public void setRemittanceid(Integer remittanceid) {
        this.remittanceid = remittanceid;
    }

    public Integer getCreditid() {
        return creditid;
    }

    public void setCreditid(Integer creditid) {
        this.creditid = creditid;
    }

    public Integer getVoid() {
        return m_void;
    }

    /**
     * The field is m_void, but the accessor pair is named getVoid and setVoid.
     */
    public void setVoid(Integer m_void) {
        this.m_void = m_void;
    }

    public Integer getClosed() {
        return closed;
    }

    public void setClosed(Integer closed) {
        this.closed = closed;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    /**
     * Accessors spell the property EmployeeFirstname although the field is employeefirstname. The
     * last-name and remark-name accessors follow the same pattern.
     */
    public String getEmployeeFirstname() {
        return employeefirstname;
    }

    public void setEmployeeFirstname(String employeefirstname) {
        this.employeefirstname = employeefirstname;
    }

    public String getEmployeeLastname() {
        return employeelastname;
    }

    public void setEmployeeLastname(String employeelastname) {
        this.employeelastname = employeelastname;
    }

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkFirstname() {
        return remarkfirstname;
    }

    public void setRemarkFirstname(String remarkfirstname) {
        this.remarkfirstname = remarkfirstname;
    }

    public String getRemarkLastname() {
        return remarklastname;
    }

    public void setRemarkLastname(String remarklastname) {
        this.remarklastname = remarklastname;
    }

    public Integer getInvoicetype() {
        return invoicetype;
    }

    public void setInvoicetype(Integer invoicetype) {
        this.invoicetype = invoicetype;
    }

    public Integer getApproved() {
        return approved;
    }

    public void setApproved(Integer approved) {
        this.approved = approved;
    }

    public Long getApproverid() {
        return approverid;
    }

    public void setApproverid(Long approverid) {
        this.approverid = approverid;
    }

    public Date getApproveddate() {
        return approveddate;
    }

    public void setApproveddate(Date approveddate) {
        this.approveddate = approveddate;
    }

    public Long getRecruiterid() {
        return recruiterid;
    }

    public void setRecruiterid(Long recruiterid) {
        this.recruiterid = recruiterid;
    }

    public Long getPrimarysalesid() {
        return primarysalesid;
    }

    public void setPrimarysalesid(Long primarysalesid) {
        this.primarysalesid = primarysalesid;
    }

    public Date getSubmittaldate() {
        return submittaldate;
    }

    public void setSubmittaldate(Date submittaldate) {
        this.submittaldate = submittaldate;
    }

    public Date getWeekending() {
        return weekending;
    }

    public void setWeekending(Date weekending) {
        this.weekending = weekending;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getDiscount() {
        return discount;
    }


    public void setSubtotal(BigDecimal subtotal) {
        this.subtotal = subtotal;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public void setPartialPayment(Integer partialPayment) {
        this.partialPayment = partialPayment;
    }

    public Integer getPartialPayment() {
        return partialPayment;
    }

    public String getDebugInfo() {
        return debugInfo;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    /**
     * Computes the hash lazily and caches it. With a null id it falls back to Object's identity
     * hash and caches nothing, so assigning an id later changes the result. Set the id before
     * putting the object into a hash-based collection, and do not change it while it is there. If
     * the computed string hash happens to equal Integer.MIN_VALUE, the cache looks empty and the
     * same value is recomputed on each call.
     */
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCode) {
            if (null == this.getId())
                return super.hashCode();
            else {
                // For id 42 the string is the class name followed by ":42", because
                // Long.hashCode(42) is 42. The result is that string's hashCode.
                String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
                this.hashCode = hashStr.hashCode();
            }
        }
        return this.hashCode;
    }

    /**
     * Accessor names use BillingRecordid, while the field is billingrecordid.
     */
    public void setBillingRecordid(Integer billingrecordid) {
        this.billingrecordid= billingrecordid;
    }

    public Integer getBillingRecordid() {
        return billingrecordid;
    }

    public void setExpenseEnabled(Integer expenseenabled) {
        this.expenseenabled = expenseenabled;
    }

    public Integer getExpenseEnabled() {
        return expenseenabled;
    }

    /**
     * The setRFQId and getRFQId pair backs the field rfqid.
     */
    public void setRFQId(Long rfqid){
        this.rfqid=rfqid;
    }

    public Long getRFQId(){
        return rfqid;
    }

    public void setInterviewid(Long interviewid) {
        this.interviewid=interviewid;
    }

    public Long getInterviewid() {
        return interviewid;
    }

    /**
     * The PlacementType accessors back the field placementtype.
     */
    public void setPlacementType(Integer placementtype) {
        this.placementtype = placementtype;
    }

    public Integer getPlacementType() {
        return placementtype;
    }
    /**
     * Object.toString prints the class name, "@", and the hex form of hashCode(). Once an id is
     * set, the output therefore comes from the id-based hash.
     */
    public String toString() {
        return super.toString();
    }

	public String getCustomerRefnoSub() {
		return customerRefnoSub;
	}

	public void setCustomerRefnoSub(String customerRefnoSub) {
		this.customerRefnoSub = customerRefnoSub;
	}
        
    public String getVoidedby() {
        return voidedby;
    }

    public void setVoidedby(String voidedby) {
        this.voidedby = voidedby;
    }

    /**
     * The accessors name the property voideddate, but the value is stored in voidedon.
     */
    public Date getVoideddate() {
        return voidedon;
    }

    public void setVoideddate(Date voidedon) {
        this.voidedon = voidedon;
    }

	/**
	 * The getter is getDivisionids but the setter is setDivisions, so code that pairs accessors by
	 * property name sees them as two different properties.
	 */
	public String getDivisionids() {
		return this.divisionids;
	}

	public void setDivisions(String divisionids) {
		this.divisionids = divisionids;
	}
	
	public Long getDivisionid() {
		return this.divisionid;
	}

	/**
	 * The setter is setDivision while the getter is getDivisionid, so the two do not share a
	 * property name.
	 */
	public void setDivision(Long divisionid) {
		this.divisionid = divisionid;
	}
}
