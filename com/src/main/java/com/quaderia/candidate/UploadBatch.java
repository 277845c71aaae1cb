/*
 * A serializable record of one upload batch, with id, recruiter, team, hotlist, resume source,
 * file name, creation date and remark, each nullable and reached through plain accessors.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class UploadBatch  implements Serializable{
	
	private Long id;
	private Long recruiterid;
	private Long teamid;
	private Long hotlistid;
	private Long resumesourceid; 
	private String filename;	
	private Date datecreated;
	private String remark;

	public UploadBatch() {
		initialize();
	}

	/**
	 * Sets only the id, recruiter, team and file name, through their setters; the other fields
	 * stay null. initialize runs last, after these values are in place.
	 */
	public UploadBatch(Long id, Long recruiterid, Long teamid, String filename) {
		
		this.setId(id);
		this.setRecruiterid(recruiterid);
		this.setTeamid(teamid);
		this.setFilename(filename);
		initialize();
	}

	/**
	 * An empty hook that both constructors call; subclasses can override it.
	 */
	protected void initialize () {}

	
	public Long getId() {
		return this.id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getRecruiterid() {
		return this.recruiterid;
	}
	
	public void setRecruiterid(Long recruiterid) {
		this.recruiterid = recruiterid;
	}
	
	public Long getTeamid() {
		return this.teamid;
	}
	
	public void setTeamid(Long teamid) {
		this.teamid = teamid;
	}
	
	public String getFilename() {
		return this.filename;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	public Date getDatecreated() {
		return this.datecreated;
	}
	
	public void setDatecreated(Date datecreated) {
		this.datecreated = datecreated;
	}
	
	public String getRemark() {
		return this.remark;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns Object's default class-name-and-hash text.
	 */
	public String toString() {
		return super.toString();
	}

	public Long getHotlistid() {
		return hotlistid;
	}

	public void setHotlistid(Long hotlistid) {
		this.hotlistid = hotlistid;
	}

	public Long getResumesourceid() {
		return resumesourceid;
	}

	public void setResumesourceid(Long resumesourceid) {
		this.resumesourceid = resumesourceid;
	}
	
	
}
