/*
 * A serializable holder for a preview of candidate rows: header and line vectors,
 * String-to-Integer column name and type maps, row count, hotlist id, title flag, remark and type.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class UCandidatesPreview  implements Serializable{
	/** identifier field */
	private Long id;	

	private Long hotlist_id;			

	private boolean hastitle;			 
	
	private String remark;	
	
	private Integer rows;	
	
	private Vector vHeader;
	
	private Vector vLine;
	
	private HashMap<String,Integer> vColname;
	
	private HashMap<String,Integer> vColtype;
	
	private int type;
	
	/**
	 * initialize is an empty hook that subclasses may override; it runs at the end of
	 * construction.
	 */
	public UCandidatesPreview() {
		initialize();
	}

	protected void initialize () {}

	public Long getId() {
		return this.id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}		
	
	public Integer getRows() {
		return rows;
	}

	public void setRows(Integer rows) {
		this.rows = rows;
	}

	public Long getHotlistId() {
		return hotlist_id;
	}

	public void setHotlistId(Long hotlist_id) {
		this.hotlist_id = hotlist_id;
	}
	
	/**
	 * hasTitle is overloaded: with no argument it reads the flag, and with a boolean it sets it.
	 */
	public boolean hasTitle() {
		return hastitle;
	}

	public void hasTitle(boolean hastitle) {
		this.hastitle = hastitle;
	}
	
	public Vector getHeader() {
		return vHeader;
	}

	public void setHeader(Vector vHeader) {
		this.vHeader = vHeader;
	}
	
	
	public Vector getLine() {
		return vLine;
	}

	public void setLine(Vector vLine) {
		this.vLine = vLine;
	}

	
	public HashMap<String, Integer> getColname() {
		return vColname;
	}

	public void setColname(HashMap<String, Integer> vColname) {
		this.vColname = vColname;
	}

	public HashMap<String, Integer> getColtype() {
		return vColtype;
	}

	public void setColtype(HashMap<String, Integer> vColtype) {
		this.vColtype = vColtype;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * type is a primitive int, so getType boxes it and setType unboxes its argument; passing null
	 * throws NullPointerException.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * Returns Object's default class-name-and-hash text.
	 */
	public String toString() {
		return super.toString();
	}

	



}
