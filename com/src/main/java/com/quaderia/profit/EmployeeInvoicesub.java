package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 
 * This class is for Invoice sub.
 * 
 */
public class EmployeeInvoicesub implements Serializable {

	/**
	 * Serializable sub-record keyed by invoiceid and recruiterTeamid. The PROP_ constants spell
	 * the names of the fields below, so renaming a field means updating its constant.
	 */
	private static final long serialVersionUID = 1L;
	public static String REF = "TemployeeInvoicesub";
	public static String PROP_AMOUNT = "amount";
	public static String PROP_RECRUITER_TEAMID = "recruiterTeamid";
	public static String PROP_INVOICEID = "invoiceid";
	private Integer invoiceid;

    /** default constructor */
    public EmployeeInvoicesub() {
		initialize();
	}

	/** constructor with id */
	public EmployeeInvoicesub (Integer invoiceid, Integer recruiterTeamid) {
		this.setInvoiceid(invoiceid);
		this.setRecruiterTeamid(recruiterTeamid);
        initialize();
	}

    protected void initialize () {}

    private Integer recruiterTeamid;
    private BigDecimal amount;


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
	 * @return the amount
	 */
	public BigDecimal getAmount() {
		return amount;
	}


   /**
	 * @param amount the amount to set
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * Uses Object's toString; no equals or hashCode is overridden, so instances compare by
	 * identity.
	 */
	public String toString() {
        return super.toString();
    }
}
