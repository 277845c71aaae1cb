/*
 * Serializable holder for candidate, team, interview and package ids plus a document list and a
 * remark, all reached through getters and setters. Both constructors call initialize(), an empty
 * protected hook that a subclass can override. The four-argument constructor sets the ids before
 * that call, so an override already sees them. toString falls back to Object's class-name-and-hash
 * form.
 */
package com.quaderia.rfq;

import java.io.Serializable;

public class SupplementalPackage implements Serializable {


	/**
	 * The ids are boxed Long values, so an unset id is null rather than 0.
	 */
	private Long candidateid;
	private Long teamid;
	private Long interviewid;
	private Long packageid;
	private String doclist;
	private String remark;

	/*==============[ Constructors ]======== */

	public SupplementalPackage() {
		initialize();
	}

	public SupplementalPackage(Long candidateid, Long teamid, Long interviewid, Long packageid) {
		this.setCandidateid(candidateid);
		this.setTeamid(teamid);
		this.setInterviewid(interviewid);
		this.setPackageid(packageid);

		initialize();
	}


	/*==============[ Protected Methods ]======== */

	protected void initialize() {

	}

	/*==============[ Getter/Setter ]======== */

	public Long getCandidateid() {
		return candidateid;
	} 

	public void setCandidateid(Long newVal) {
		this.candidateid = newVal;
	} 


	public Long getTeamid() {
		return teamid;
	} 

	public void setTeamid(Long newVal) {
		this.teamid = newVal;
	} 


	public Long getInterviewid() {
		return interviewid;
	} 

	public void setInterviewid(Long newVal) {
		this.interviewid = newVal;
	} 


	public Long getPackageid() {
		return packageid;
	} 

	public void setPackageid(Long newVal) {
		this.packageid = newVal;
	} 


	public String getDoclist() {
		return doclist;
	} 

	public void setDoclist(String newVal) {
		this.doclist = newVal;
	} 


	public String getRemark() {
		return remark;
	} 

	public void setRemark(String newVal) {
		this.remark = newVal;
	} 



	/*==============[  toString ]======== */  
	public String toString() {
		return super.toString();
	} 

}
