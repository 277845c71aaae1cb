/*
 * A serializable record of one uploaded file, with the batch id that links it to an upload batch.
 * It also holds the recruiter, team, hotlist and resume-source ids, the file name, two dates, the
 * raw bytes, a remark and a status, all nullable and reached through plain accessors.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class UploadFile implements Serializable {

	private Long id;
	
	private Long batchid;
	
	private Long recruiterid;
	
	private Long teamid;
	
	private Long hotlistid;
	
	private Long resumesourceid;
        
	private String filename;
        
	private Date datecreated;
	
	private Date filedate;

	/**
	 * setFiledata stores the caller's array reference and getFiledata returns that same reference.
	 * Changes made to the array on either side are therefore seen by both.
	 */
	private byte[] filedata;
	
	private String remark;
        
        /**
         * An Integer rather than an int, so it stays null until set.
         */
        private Integer status;
        
	public UploadFile() {
		initialize();
	}

	/**
	 * Sets only the ids, batch and file name; the dates, data, status and remark stay null.
	 * initialize runs after these are assigned.
	 */
	public UploadFile(Long id, Long batchid, Long recruiterid, Long teamid, String filename) {
		
		this.setId(id);
		this.setBatchid(batchid);
		this.setRecruiterid(recruiterid);
		this.setTeamid(teamid);
		this.setFilename(filename);
		initialize();
	}

	protected void initialize () {}

	
	public Long getId() {
		return this.id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getBatchid() {
		return this.batchid;
	}
	
	public void setBatchid(Long batchid) {
		this.batchid = batchid;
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
	
    public Date getFiledate() {
        return this.filedate;
    }
    
    public void setFiledate(Date filedate) {
        this.filedate = filedate;
    }
	
	
	public byte[] getFiledata() {
		return this.filedata;
	}
	
	public void setFiledata(byte[] filedata) {
		this.filedata = filedata;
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

    public Integer getStatus() {
        return this.status;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }
	
}
