/*
 * Serializable bean tying an employee, cost center, network and team together by id, with a
 * display name for each of the first three and a remark. The four-argument constructor sets only
 * the ids and leaves the names and remark null.
 */
package com.quaderia.vms;

import java.io.Serializable;

public class VmsCostcenterNetwork implements Serializable {
	private Long employeeid;
    /**
     * Names are stored independently of the ids; nothing here keeps a name in step with its id.
     */
    private String employeename;
	private Long costcenterid;
    private String costcentername;
	private Long networkid;
    private String networkname;
	private Long teamid;
    private String remark;

    /* Constructor */
	public VmsCostcenterNetwork() {
		initialize();
	}

	/**
	 * Argument order is employee, cost center, network, team; the values go through the setters
	 * before initialize runs, so a subclass override of initialize sees them.
	 */
	public VmsCostcenterNetwork(Long employeeid, Long costcenterid, Long networkid, Long teamid) {
		setEmployeeid(employeeid);
		setCostcenterid(costcenterid);
		setNetworkid(networkid);
		setTeamid(teamid);
		initialize();
	}

	protected void initialize() {}

	/* getters/setters */
	public Long getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(Long employeeid) {
		this.employeeid = employeeid;
	}

	public Long getCostcenterid() {
		return costcenterid;
	}

	public void setCostcenterid(Long costcenterid) {
		this.costcenterid = costcenterid;
	}

	public Long getNetworkid() {
		return networkid;
	}

	public void setNetworkid(Long networkid) {
		this.networkid = networkid;
	}

	public Long getTeamid() {
		return teamid;
	}

	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getCostcentername() {
        return costcentername;
    }

    public void setCostcentername(String costcentername) {
        this.costcentername = costcentername;
    }

    public String getNetworkname() {
        return networkname;
    }

    public void setNetworkname(String networkname) {
        this.networkname = networkname;
    }

    /**
     * Delegates to Object, so no ids or names appear in the text.
     */
    public String toString() {
		return super.toString();
	}
}
