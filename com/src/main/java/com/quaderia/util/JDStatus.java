package com.quaderia.util;

import java.io.Serializable;

/**
 * Status with an id, a name, a flag and an open flag
 */
public class JDStatus implements Serializable {
	
	/** status id */
	private String _id = "";

	/**
	 * Setter Function for _id
	 */
	public void setId(String val) {
		_id = val;
	}
	
	/**
	 * This method gets the _id
	 */
	public String getId() {
		return _id;
	}
	
	/** status name */
	private String _name = "";

	/**
	 * Setter Function for _name
	 */
	public void setName(String val) {
		_name = val;
	}
	
	/**
	 * This method gets the _name
	 */
	public String getName() {
		return _name;
	}
	
	/** status flag */
	private String _flag = "";

	/**
	 * Setter Function for _flag
	 */
	public void setFlag(String val) {
		_flag = val;
	}
	
	/**
	 * This method gets the _flag
	 */
	public String getFlag() {
		return _flag;
	}
	
	/** status open flag */
	private String _openflag = "";

	/**
	 * Fields start as "", so getters return null only after a setter or constructor has been given
	 * null.
	 */
	public JDStatus() {
		}

	
	public JDStatus( String id, String name, String flag ) {
		_id = id;
		_name = name;
		_flag = flag;
		}

	public JDStatus( String id, String name, String flag, String openflag ) {
		_id = id;
		_name = name;
		_flag = flag;
		_openflag = openflag;
		}

	
	/**
	 * Setter Function for _openflag
	 */
	public void setopenFlag(String val) {
		_openflag = val;
	}
	
	/**
	 * This method gets the _openflag
	 */
	public String getopenFlag() {
		return _openflag;
	}
	
	/**
	 * Parses a record of the form id~name~flag
	 */
	public JDStatus(String val)
	{
		// Limit -1 keeps trailing empty fields, so "5~Open~" gives id "5", name "Open" and flag
		// "". Missing fields default to "", and a null record throws.
		String[] parts = val.split("~", -1);

		this._id		= parts[0];
		this._name		= parts.length > 1 ? parts[1] : "";
		// The open flag is not part of the record and keeps its "" default.
		this._flag		= parts.length > 2 ? parts[2] : "";

	}
	
}
