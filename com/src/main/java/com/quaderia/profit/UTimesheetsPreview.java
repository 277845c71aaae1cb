package com.quaderia.profit;

/**
 * No serialVersionUID is declared, so any field change alters the computed one and breaks
 * deserialization of stored instances.
 */
public class UTimesheetsPreview implements java.io.Serializable {
	public UTimesheetsPreview() {
		initialize();
	}

	
	private java.lang.Long  id;
	
	private java.lang.Integer rows;
	private boolean hastitle;
	private java.lang.String remark;
	/**
	 * The accessors use Integer over a primitive int, so getType never returns null and
	 * setType(null) throws NullPointerException when unboxing.
	 */
	private int type;
	private java.util.Vector vHeader;
	private java.util.Vector vLine;
	private java.util.HashMap<String,Integer> vColname;
	private java.util.HashMap<String,Integer> vColtype;
	
	
	protected void initialize() {
	}

	
	public java.lang.Long getId() {
		return id;
	}

	/**
	 * Set the value related to the column: id
	 * @param id the id value
	 */
	public void setId(java.lang.Long id) {
		this.id = id;
	}

	
	/**
	 * return total rows of  data
	 */
	public Integer getRows() {
		return rows;
	}

	
	
	public void setRows(Integer r) {
		rows = r;
	}

	/**
	 * This name is overloaded: the no-argument form reads the flag and the boolean form sets it.
	 */
	public boolean hasTitle()
	{
		return hastitle;
	}
	
	public void hasTitle(boolean h)
	{
		hastitle = h;
	}
	
	/**
	 * return  header data
	 */
	public java.util.Vector getHeader() {
		// Returns the stored Vector itself, so changes made by the caller show up in this object.
		return vHeader;
	}

	
	
	public void setHeader(java.util.Vector data) {
		vHeader = data;
	}
	
	/**
	 * return  line data
	 */
	public java.util.Vector getLine() {
		return vLine;
	}
	
	/**
	 * return  mapping of line column names
	 */
	public java.util.HashMap<String,Integer> getColname()
	{
		return vColname;
		
	}

	public void setColname(java.util.HashMap<String,Integer> colname)
	{
		vColname = colname;
	}

	/**
	 * return  mapping of line column data types
	 */
	public java.util.HashMap<String,Integer> getColtype()
	{
		return vColtype;
		
	}
	
	public void setColtype(java.util.HashMap<String,Integer> coltype)
	{
		vColtype = coltype;
	}
	
	public void  setLine(java.util.Vector data) {
		vLine = data;
	}

	public String getRemark() {
		return remark;
	}

	
	
	public void setRemark(String r) {
		remark = r;
	}
	
	public Integer getType() {
		return type;
	}

	
	
	public void setType(Integer t) {
		type = t;
	}
	
	public String toString() {
		
		
		return super.toString();
	}

	
	
	
}
