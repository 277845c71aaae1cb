/*
 * Serializable bean for one team-level billing discount: id, team id, BigDecimal amount, unit
 * string, and optional description and remark. Static strings name the entity and each property.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillingDiscount  implements Serializable {
	/**
	 * Each PROP_ value is the capitalized property name that matches the getter and setter suffix;
	 * for example, PROP_DISCOUNT_UNIT is DiscountUnit for getDiscountUnit.
	 */
	public static String REF = "TbillingDiscount";
    public static String PROP_DISCOUNT_UNIT = "DiscountUnit";
    public static String PROP_DISCOUNT_DESCRIPTION = "DiscountDescription";
    public static String PROP_DISCOUNT = "Discount";
    public static String PROP_DISCOUNTID = "Discountid";
    public static String PROP_REMARK = "Remark";
    public static String PROP_TEAMID = "Teamid";
	
	/** identifier field */
	private Long discountid;
	
	/** persistent field */
	private Long teamid;
	
	/** persistent field */
	private BigDecimal discount;
	
	/** persistent field */
	private String discountUnit;
	
  /** nullable persistent field */
	private String discountDescription;
	
	/** nullable persistent field */
	private String remark;
	
	

	public BillingDiscount() {
		initialize();
	}


	  /** full constructor */
	  public BillingDiscount(Long discountid,Long teamid,BigDecimal discount,String discountUnit) {
		// Sets the four fields the constructor takes through the setters; description and remark
		// stay null.
		this.setDiscountid(discountid);
		this.setTeamid(teamid);
		this.setDiscount(discount);
		this.setDiscountUnit(discountUnit);
		// initialize runs last, after the fields are assigned, so an override can see them.
		initialize();
	}

	/**
	 * Empty hook called by both constructors; override it to add defaults.
	 */
	protected void initialize() {
	}

	public Long getDiscountid() {
		return this.discountid;
	}

	public void setDiscountid(Long discountid) {
		this.discountid = discountid;
	}
	
	public BigDecimal getDiscount() {
		return this.discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public Long getTeamid() {
		return this.teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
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

	

	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Prints the class name and hash code via Object.toString, not the discount values.
	 */
	public String toString() {
		return super.toString();
	}

}
