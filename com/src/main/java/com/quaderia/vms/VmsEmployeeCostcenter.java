/*
 * Serializable bean linking a cost center, employee and team by id, with an Integer deleted
 * marker. The three-argument constructor takes the cost center first, then the employee, then the
 * team.
 */
package com.quaderia.vms;

import java.io.Serializable;

public class VmsEmployeeCostcenter implements Serializable {
	private Long costcenterid;
	/**
	 * Both constructors leave deleted null, and no value range is enforced here.
	 */
	private Integer deleted;
	private Long employeeid;
	private Long teamid;

    /* Constructor */
	public VmsEmployeeCostcenter() {
		initialize();
	}

	public VmsEmployeeCostcenter(Long costcenterid, Long employeeid, Long teamid) {
		setCostcenterid(costcenterid);
		setEmployeeid(employeeid);
		setTeamid(teamid);
		initialize();
	}

	protected void initialize() {}

	/* getters/setters */
	public Long getCostcenterid() {
		return costcenterid;
	}

	public void setCostcenterid(Long costcenterid) {
		this.costcenterid = costcenterid;
	}

	public Integer getDeleted() {
		return deleted;
	}

	public void setDeleted(Integer deleted) {
		this.deleted = deleted;
	}

	public Long getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	/**
	 * Delegates to Object, so field values are not shown.
	 */
	public String toString() {
		return super.toString();
	}
}
