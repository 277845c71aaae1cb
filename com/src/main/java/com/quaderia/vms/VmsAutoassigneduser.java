/*
 * Serializable bean pairing an assigned id with a manager id, plus a team id, both names and a
 * remark. The two-argument constructor fills only the two ids and leaves the rest null.
 */
package com.quaderia.vms;

import java.io.Serializable;

public class VmsAutoassigneduser implements Serializable {
	/**
	 * REF holds the simple class name. The PROP_ values start with a capital letter, unlike those
	 * in VmsAssignment, and teamid has no constant.
	 */
	public static String REF = "VmsAutoassigneduser";
	public static String PROP_ASSIGNEDID = "Assignedid";
	public static String PROP_MANAGERID = "Managerid";
	public static String PROP_REMARK = "Remark";
	public static String PROP_ASSIGNEDNAME = "Assignedname";
	public static String PROP_MANAGERNAME = "Managername";

	private Long assignedid;
	private Long managerid;
	private Long teamid;
	private String assignedname;
	private String managername;
	private String remark;

	/* Constructor */
	public VmsAutoassigneduser() {
		initialize();
	}

	public VmsAutoassigneduser(Long assignedid, Long managerid) {
		setAssignedid(assignedid);
		setManagerid(managerid);
		// initialize runs after the setters, so an override already sees both ids set.
		initialize();
	}

	protected void initialize() {}

	/* getters/setters */
	public Long getAssignedid() {
		return assignedid;
	}

	public void setAssignedid(Long assignedid) {
		this.assignedid = assignedid;
	}

	public Long getManagerid() {
		return managerid;
	}

	public void setManagerid(Long managerid) {
		this.managerid = managerid;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	public String getAssignedname() {
		return assignedname;
	}

	public void setAssignedname(String assignedname) {
		this.assignedname = assignedname;
	}

	public String getManagername() {
		return managername;
	}

	public void setManagername(String managername) {
		this.managername = managername;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String toString() {
		return super.toString();
	}
}
