/*
 * Serializable bean linking an employee to a billing discount. It holds its own id, employee, team
 * and discount ids, a recid, a BigDecimal amount with unit, an optional description, an
 * apply-to-invoice flag and a remark. Three constructors set no fields, id only, or id with
 * employee, team, amount and unit. Each then calls initialize.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;

public class EmployeeBillingdiscount  implements Serializable {
	
	/** identifier field */
	private Long id;
	
	/** persistent field */
	private Long employeeid;
	
	/** persistent field */
	private Long teamid;
	
	/** persistent field */
	private Long discountid;
	
	/** persistent field */
	private Integer recid;
	
	/** persistent field */
	private BigDecimal discount;
	
	/** persistent field */
	private String discountUnit;
	
  /** nullable persistent field */
	private String discountDescription;
	
  /** nullable persistent field 0: no apply to invoice
	 *                            1: apply to invoice
	 */
	private Integer applyToInvoice;
	
	/** nullable persistent field */
	private String remark;

	public EmployeeBillingdiscount() {
		initialize();
	}
	
	 /**
	  * For a reference by id alone; all other fields stay null.
	  */
	 public EmployeeBillingdiscount(Long id) {
			this.setId(id);
			initialize();
	  }

	  /** full constructor */
	  public EmployeeBillingdiscount(Long id,Long employeeid,Long teamid,BigDecimal discount,String discountUnit) {
		// discountid and recid are not parameters, so they remain null until their setters run;
		// description, applyToInvoice and remark do too.
		this.setId(id);
		this.setEmployeeid(employeeid);
		this.setTeamid(teamid);
		this.setDiscount(discount);
		this.setDiscountUnit(discountUnit);
		initialize();
	}

	/**
	 * Empty hook run last by every constructor; override it to add defaults.
	 */
	protected void initialize() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getEmployeeid() {
		return this.employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}
	
	public Long getTeamid() {
		return this.teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}
	
	public Long getDiscountid() {
		return this.discountid;
	}

	public void setDiscountid(Long discountid) {
		this.discountid = discountid;
	}
	
	public Integer getRecid() {
		return this.recid;
	}

	public void setRecid(Integer recid) {
		this.recid = recid;
	}
	
	public BigDecimal getDiscount() {
		return this.discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getDiscountUnit() {
		return this.discountUnit;
	}

	public void setDiscountUnit(String discountUnit) {
		this.discountUnit = discountUnit;
	}

	public String getDiscountDescription() {
		return discountDescription;
	}


	public void setDiscountDescription(String discountDescription) {
		this.discountDescription = discountDescription;
	}

	/**
	 * Returns the boxed flag, which is null until set; unboxing it to int before then throws
	 * NullPointerException.
	 */
	public Integer getApplyToInvoice() {
		return applyToInvoice;
	}


	public void setApplyToInvoice(Integer applyToInvoice) {
		this.applyToInvoice = applyToInvoice;
	}

	

	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Uses Object.toString, so the output is class name and hash code only.
	 */
	public String toString() {
		return super.toString();
	}

}
