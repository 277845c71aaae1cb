/*
 * Serializable bean holding an assignment record: its id, team id, manager id and name, assigned
 * id, type and name, a user id, an Integer closed marker and a remark. It has only the implicit
 * no-argument constructor, so every field starts null.
 */
package com.quaderia.vms;

import java.io.Serializable;

public class VmsAssignment implements Serializable {
	/**
	 * Each PROP_ constant spells the matching field name in lower case; assignedtype, userid and
	 * closed have none. They are static but not final, so assigning one changes the name seen by
	 * every user of the class.
	 */
	public static String PROP_TEAMID = "teamid";
	public static String PROP_REMARK = "remark";
	public static String PROP_ASSIGNEDNAME = "assignedname";
	public static String PROP_ASSIGNEDID = "assignedid";
	public static String PROP_MANAGERNAME = "managername";
	public static String PROP_MANAGERID = "managerid";
	public static String PROP_ID = "id";

	private Long id;
	private Long teamid;
	private Long managerid;
	private String managername;
	private Long assignedid;
	private Integer assignedtype;
	private String assignedname;
	private Long userid;
	private Integer closed;
	private String remark;

	/* getters/setters */
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	public Long getManagerid() {
		return managerid;
	}

	public void setManagerid(Long managerid) {
		this.managerid = managerid;
	}

	public String getManagername() {
		return managername;
	}

	public void setManagername(String managername) {
		this.managername = managername;
	}

	public Long getAssignedid() {
		return assignedid;
	}

	public void setAssignedid(Long assignedid) {
		this.assignedid = assignedid;
	}

	public Long getUserid() {
		return userid;
	}

	public void setUserid(Long userid) {
		this.userid = userid;
	}

	public Integer getAssignedtype() {
		return assignedtype;
	}

	public void setAssignedtype(Integer assignedtype) {
		this.assignedtype = assignedtype;
	}

	public String getAssignedname() {
		return assignedname;
	}

	public void setAssignedname(String assignedname) {
		this.assignedname = assignedname;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer getClosed() {
		return closed;
	}

	public void setClosed(Integer closed) {
		this.closed = closed;
	}

	/**
	 * Delegates to Object, giving the class name and identity hash, not field values.
	 */
	public String toString() {
		return super.toString();
	}
}
