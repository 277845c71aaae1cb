/*
 * Serializable bean for one expense line tied to an invoice and a recruiter team, with plain
 * getters and setters and no validation. The public PROP_ strings hold the property names of
 * selected fields, for code that refers to them by name.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** This class is for Invoice expenses
 */
public class InvoiceExpense implements Serializable {
    
	/**
	 * Fixed serial version. Streams written with a different value will not deserialize.
	 */
	private static final long serialVersionUID = -962070809874804021L;
	/**
	 * These are public static but not final, so any code can reassign them. Each PROP_ value
	 * matches its field's name exactly, so rename both together.
	 */
	public static String REF = "TinvoiceExpense";
    public static String PROP_RECRUITER_TEAMID = "recruiterTeamid";
    public static String PROP_INVOICEID = "invoiceid";
    public static String PROP_EXPENSE = "expense";
    public static String PROP_ITEM = "item";
    public static String PROP_EXPENSEID = "expenseid";
    
	/** default constructor */
    public InvoiceExpense(){
        initialize();
    }
    
    /**
     * Empty hook called by the only constructor, so a new instance starts with every field null.
     */
    protected void initialize () {}
    
    private Integer recruiterTeamid;
    private Integer expenseid;
    private Integer invoiceid;
    private String item;
    /**
     * expense and quantity are independent. Nothing multiplies them, so any total must be computed
     * by the caller.
     */
    private BigDecimal expense;
    /**
     * The setter stores the caller's Date object without copying it.
     */
    private Date dateoccur;
    private String comments;
    private String remark;
    /**
     * temporaryid is a Long, while the other ids here are Integers.
     */
    private Long temporaryid;
    /**
     * payertype and billable are unconstrained Integers, and null is allowed.
     */
    private Integer payertype;
    private Integer billable;
    private BigDecimal quantity;
    
    /**
     * @return the recruiterTeamid
     */
    public Integer getRecruiterTeamid() {
        return recruiterTeamid;
    }
    
    /**
     * @param recruiterTeamid the recruiterTeamid to set
     */
    public void setRecruiterTeamid(Integer recruiterTeamid) {
        this.recruiterTeamid = recruiterTeamid;
    }
    
    /**
     * @return the expenseid
     */
    public Integer getExpenseid() {
        return expenseid;
    }
    
    /**
     * @param expenseid the expenseid to set
     */
    public void setExpenseid(Integer expenseid) {
        this.expenseid = expenseid;
    }
    
    /**
     * @return the item
     */
    public String getItem() {
        return item;
    }
    
    /**
     * @param item the item to set
     */
    public void setItem(String item) {
        this.item = item;
    }
    
    /**
     * @return the dateoccur
     */
    public Date getDateoccur() {
        return dateoccur;
    }
    
    /**
     * @param dateoccur the dateoccur to set
     */
    public void setDateoccur(Date dateoccur) {
        this.dateoccur = dateoccur;
    }
    
	/**
	 * @return the invoiceid
	 */
	public Integer getInvoiceid() {
		return invoiceid;
	}
    
	/**
	 * @param invoiceid the invoiceid to set
	 */
	public void setInvoiceid(Integer invoiceid) {
		this.invoiceid = invoiceid;
	}
    
    
	public Long getTemporaryid() {
		return temporaryid;
	}
    
    
	public void setTemporaryid(Long temporaryid) {
		this.temporaryid = temporaryid;
	}
    
    public BigDecimal getExpense() {
        return expense;
    }
    
    public void setExpense(BigDecimal expense) {
        this.expense = expense;
    }
    
    public BigDecimal getQuantity() {
        return quantity;
    }
    
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
   
    public String getComments() {
        return comments;
    }
    
    
    public void setComments(String comments) {
        this.comments = comments;
    }
   
    public String getRemark() {
        return remark;
    }
    
    
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getPayertype() {
        return payertype;
    }
    
    
    public void setPayertype(Integer payertype) {
        this.payertype = payertype;
    }
    
    public Integer getBillable() {
        return billable;
    }
        
    public void setBillable(Integer billable) {
        this.billable = billable;
    }
    
    
	/**
	 * hashCode is not overridden, so this prints the class name and identity hash.
	 */
	public String toString() {
        return super.toString();
    }
    
}
