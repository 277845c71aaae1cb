package com.quaderia.recruiter;

/**
 * Column definition holder. Every field is a wrapper or a String and stays null until set, so
 * unboxing an unset getter into a primitive throws NullPointerException.
 */
public class Converter implements java.io.Serializable {
	public Converter() {
		initialize();
	}

	/**
	 * The values are set before initialize() runs, so an override of the hook already sees id,
	 * columnid and label while the other fields are still null.
	 */
	public Converter(
		java.lang.Integer id,
		java.lang.String columnid,
		java.lang.String label) {

		this.setId(id);
		this.setColumnid(columnid);
		this.setLabel(label);
		initialize();
	}

	/**
	 * Empty hook that both constructors call last. A subclass override runs before that subclass's
	 * own field initializers.
	 */
	protected void initialize() {}

	private java.lang.Integer id;
	private java.lang.Long teamid;
	private java.lang.String columnid;
	private java.lang.String columntype;
	private java.lang.Integer columnseq;
	private java.lang.String label;
	private java.lang.String dvalue;
	private java.lang.String dataformat;
	private java.lang.String remark;
	private java.lang.Integer permission;

	public java.lang.Integer getId() {
		return id;
	}

	/**
	 * Set the value related to the column: id
	 * @param id the id value
	 */
	public void setId(java.lang.Integer id) {
		this.id = id;
	}

	public java.lang.Long getTeamid() {
		return teamid;
	}

	/**
	 * Set the value related to the column: teamid
	 * @param teamid the teamid value
	 */
	public void setTeamid(java.lang.Long teamid) {
		this.teamid = teamid;
	}

	public java.lang.String getColumnid() {
		return columnid;
	}

	/**
	 * Set the value related to the column: columnid
	 * @param columnid the columnid value
	 */
	public void setColumnid(java.lang.String columnid) {
		this.columnid = columnid;
	}

	public java.lang.String getColumntype() {
		return columntype;
	}

	/**
	 * Set the value related to the column: columntype
	 * @param columntype the columntype value
	 */
	public void setColumntype(java.lang.String columntype) {
		this.columntype = columntype;
	}

	public java.lang.Integer getColumnseq() {
		return columnseq;
	}

	/**
	 * Set the value related to the column: columnseq
	 * @param columnseq the columnseq value
	 */
	public void setColumnseq(java.lang.Integer columnseq) {
		this.columnseq = columnseq;
	}

	public java.lang.String getLabel() {
		return label;
	}

	/**
	 * Set the value related to the column: label
	 * @param label the label value
	 */
	public void setLabel(java.lang.String label) {
		this.label = label;
	}

	public java.lang.String getDvalue() {
		return dvalue;
	}

	/**
	 * Set the value related to the column: dvalue
	 * @param dvalue the dvalue value
	 */
	public void setDvalue(java.lang.String dvalue) {
		this.dvalue = dvalue;
	}

	public java.lang.String getDataformat() {
		return dataformat;
	}

	/**
	 * Set the value related to the column: dataformat
	 * @param dataformat the dataformat value
	 */
	public void setDataformat(java.lang.String dataformat) {
		this.dataformat = dataformat;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	/**
	 * Set the value related to the column: remark
	 * @param remark the remark value
	 */
	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}
	
	
	
	public java.lang.Integer getPermission() {
		return permission;
	}

	/**
	 * Set the value related to the column: permission
	 * @param permission the permission value
	 */
	public void setPermission(java.lang.Integer permission) {
		this.permission = permission;
	}
	
	
	/**
	 * Returns the Object default of class name and hash code, without field values.
	 */
	public String toString() {
		return super.toString();
	}

}
