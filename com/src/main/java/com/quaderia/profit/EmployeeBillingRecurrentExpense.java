/*
 * Serializable bean linking an employee to a recurrent expense. It holds its own id, employee,
 * team and expense ids, a recid, a BigDecimal amount with unit, an optional description, an
 * apply-to-invoice flag and a remark. Three constructors cover no fields, id only, and id with
 * employee, team, amount and unit. Each ends by calling initialize.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;

public class EmployeeBillingRecurrentExpense  implements Serializable {
	
	/** identifier field */
	private Long id;
	
	/** persistent field */
	private Long employeeid;
	
	/** persistent field */
	private Long teamid;
	
	/** persistent field */
	private Long expenseid;
	
	/** persistent field */
	private Integer recid;
	
	/** persistent field */
	private BigDecimal expense;
	
	/** persistent field */
	private String expenseUnit;
	
  /** nullable persistent field */
	private String expenseDescription;
	
  /** nullable persistent field 0: no apply to invoice
	 *                            1: apply to invoice
	 */
	private Integer applyToInvoice;

	
	/** nullable persistent field */
	private String remark;
	
	

	public EmployeeBillingRecurrentExpense() {
		initialize();
	}
	
	  /**
	   * For a reference by id alone; every other field stays null.
	   */
	  public EmployeeBillingRecurrentExpense(Long id) {
			this.setId(id);
			initialize();
	  }

	  /** full constructor */
	  public EmployeeBillingRecurrentExpense(Long id,Long employeeid,Long teamid,BigDecimal expense,String expenseUnit) {
		// expenseid and recid are not parameters, so they stay null until set, as do description,
		// applyToInvoice and remark.
		this.setId(id);
		this.setEmployeeid(employeeid);
		this.setTeamid(teamid);
		this.setExpense(expense);
		this.setExpenseUnit(expenseUnit);
		initialize();
	}

	/**
	 * Empty hook; a subclass may override it to set defaults after the constructor's fields are
	 * stored.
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
	
	public Long getExpenseid() {
		return this.expenseid;
	}

	public void setExpenseid(Long expenseid) {
		this.expenseid = expenseid;
	}
	
	public Integer getRecid() {
		return this.recid;
	}

	public void setRecid(Integer recid) {
		this.recid = recid;
	}
	
	public BigDecimal getExpense() {
		return this.expense;
	}

	public void setExpense(BigDecimal expense) {
		this.expense = expense;
	}

	public String getExpenseUnit() {
		return this.expenseUnit;
	}

	public void setExpenseUnit(String expenseUnit) {
		this.expenseUnit = expenseUnit;
	}

	public String getExpenseDescription() {
		return expenseDescription;
	}


	public void setExpenseDescription(String expenseDescription) {
		this.expenseDescription = expenseDescription;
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
	 * Uses Object.toString, so no field values appear in the output.
	 */
	public String toString() {
		return super.toString();
	}

}
