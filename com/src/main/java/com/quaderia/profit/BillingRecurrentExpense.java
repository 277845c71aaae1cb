/*
 * Serializable bean for one team-level recurrent expense: id, team id, BigDecimal amount, unit
 * string, and optional description and remark, reached through getters and setters.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillingRecurrentExpense  implements Serializable {
	
	/** identifier field */
	private Long expenseid;
	
	/** persistent field */
	private Long teamid;
	
	/** persistent field */
	private BigDecimal expense;
	
	/** persistent field */
	private String expenseUnit;
	
  /** nullable persistent field */
	private String expenseDescription;

	
	/** nullable persistent field */
	private String remark;
	
	

	public BillingRecurrentExpense() {
		initialize();
	}


	  /** full constructor */
	  public BillingRecurrentExpense(Long expenseid,Long teamid,BigDecimal expense,String expenseUnit) {
		// Only id, team, amount and unit are set here; description and remark stay null.
		this.setExpenseid(expenseid);
		this.setTeamid(teamid);
		this.setExpense(expense);
		this.setExpenseUnit(expenseUnit);
		initialize();
	}

	/**
	 * Empty hook invoked last by both constructors, after any field values are assigned.
	 */
	protected void initialize() {
	}

	public Long getExpenseid() {
		return this.expenseid;
	}

	public void setExpenseid(Long expenseid) {
		this.expenseid = expenseid;
	}
	
	public BigDecimal getExpense() {
		return this.expense;
	}

	public void setExpense(BigDecimal expense) {
		this.expense = expense;
	}

	public Long getTeamid() {
		return this.teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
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

	

	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns Object.toString output (class name and hash code), not the expense fields.
	 */
	public String toString() {
		return super.toString();
	}

}
