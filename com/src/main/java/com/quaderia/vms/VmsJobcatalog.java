/*
 * Serializable bean for one job catalog entry. It holds a title, description, refno, notes and
 * remark; a bill rate with a high bound and a pay rate low and high, each with a unit string; two
 * Integer prevent fields; effective and expiration dates; and ids for company, catalog group, user
 * and team. It has only the implicit constructor, so every field starts null, and no setter
 * compares rates, dates or flags with one another.
 */
package com.quaderia.vms;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VmsJobcatalog implements Serializable {
	private Integer active;
	private BigDecimal billrate;
	/**
	 * billrate and billrateHigh are independent fields; nothing here keeps billrate at or below
	 * billrateHigh, and there is no separate low bill rate field.
	 */
	private BigDecimal billrateHigh;
	private String billratePer;
	private Long cataloggroupid;
	private Long companyid;
	private Date datemodified;
	private String description;
	/**
	 * This class does not check that effectiveDate comes before expirationDate; both are stored as
	 * given.
	 */
	private Date effectiveDate;
	private Date expirationDate;
	private Long id;
	private String notes;
	/**
	 * payrateLow and payrateHigh are set separately, so a range with low above high is stored as
	 * given.
	 */
	private BigDecimal payrateHigh;
	private BigDecimal payrateLow;
	private String payratePer;
	/**
	 * Both prevent fields are plain Integers; this class only stores them and applies no rate
	 * check itself.
	 */
	private Integer preventhigherbill;
	private Integer preventlowerpay;
	private Long userid;
	private String refno;
    private Long teamid;
	private String title;
    private String remark;

	/* getters/setters */
	public Integer getActive() {
		return active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}

	public BigDecimal getBillrate() {
		return billrate;
	}

	public void setBillrate(BigDecimal billrate) {
		this.billrate = billrate;
	}

	public BigDecimal getBillrateHigh() {
		return billrateHigh;
	}

	public void setBillrateHigh(BigDecimal billrateHigh) {
		this.billrateHigh = billrateHigh;
	}

	public String getBillratePer() {
		return billratePer;
	}

	public void setBillratePer(String billratePer) {
		this.billratePer = billratePer;
	}

	public Long getCataloggroupid() {
		return cataloggroupid;
	}

	public void setCataloggroupid(Long cataloggroupid) {
		this.cataloggroupid = cataloggroupid;
	}

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	/**
	 * Changes only when setDatemodified is called; no other setter updates it.
	 */
	public Date getDatemodified() {
		return datemodified;
	}

	public void setDatemodified(Date datemodified) {
		this.datemodified = datemodified;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public BigDecimal getPayrateHigh() {
		return payrateHigh;
	}

	public void setPayrateHigh(BigDecimal payrateHigh) {
		this.payrateHigh = payrateHigh;
	}

	public BigDecimal getPayrateLow() {
		return payrateLow;
	}

	public void setPayrateLow(BigDecimal payrateLow) {
		this.payrateLow = payrateLow;
	}

	public String getPayratePer() {
		return payratePer;
	}

	public void setPayratePer(String payratePer) {
		this.payratePer = payratePer;
	}

	public Integer getPreventhigherbill() {
		return preventhigherbill;
	}

	public void setPreventhigherbill(Integer preventhigherbill) {
		this.preventhigherbill = preventhigherbill;
	}

	public Integer getPreventlowerpay() {
		return preventlowerpay;
	}

	public void setPreventlowerpay(Integer preventlowerpay) {
		this.preventlowerpay = preventlowerpay;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public String getRefno() {
		return refno;
	}

	public void setRefno(String refno) {
		this.refno = refno;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Delegates to Object, so the text holds no catalog fields.
	 */
	public String toString() {
		return super.toString();
	}
}
