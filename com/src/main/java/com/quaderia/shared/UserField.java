/*
 * Serializable description of one user-defined field: its type, size, value, validation and
 * display settings, list choices for list boxes, and visibility flags for several audiences. The
 * constructors fill progressively more of the leading fields and leave the rest at their defaults.
 * The two toString variants render a tag-wrapped summary.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.HashMap;

public class UserField implements Serializable {
	public int id;
	public String name;
	public UserFieldType fieldType;
	public int fieldSize;
	public int fieldFor;
	public String value;
	public int mandatory;
	public int linkTo;
	/**
	 * Starts at 0 explicitly, and no constructor changes it.
	 */
	public int enforcelink=0;
	public int display_order;
	public int mask;
	public int lastCharCount;
	// For ListBox
	public UserFieldListValue[] list_values;
	public long tabid;
	public String tabname;
	/**
	 * Starts at 1 rather than Java's default of 0, and no constructor changes it.
	 */
	public long nextval=1;
	public int include_in_url;
	public int showtohiringmanager;
	public int showtosupplier;
	public int showtocandidate;
	public int showtocoddlers;
	public int mandatory_oncand;
	public int mandatory_in_url;
	public int defaultto_id;
	public int defaultto_type;
	public UserFieldListValue[][] Children_list_values;
	/**
	 * Left null by every constructor until it is assigned.
	 */
	public HashMap<Long,Integer> client_portal_list;
	
	/**
	 * Leaves fieldType null, so it must be assigned before toString or toString1 is called.
	 */
	public UserField(){}
	
	public UserField(int id, String name, UserFieldType fieldType,
			int fieldSize, int fieldFor) {
		this.id = id;
		this.name = name;
		this.fieldType = fieldType;
		this.fieldSize = fieldSize;
		this.fieldFor = fieldFor;
	}// constructors

	public UserField(int id, String name, UserFieldType fieldType,
			int fieldSize, int fieldFor, String value) {
		this.id = id;
		this.name = name;
		this.fieldType = fieldType;
		this.fieldSize = fieldSize;
		this.fieldFor = fieldFor;
		this.value = value;
	}// constructors

	public UserField(int id, String name, UserFieldType fieldType,
			int fieldSize, int fieldFor, String value, int mandatory) {
		this.id = id;
		this.name = name;
		this.fieldType = fieldType;
		this.fieldSize = fieldSize;
		this.fieldFor = fieldFor;
		this.value = value;
		this.mandatory = mandatory;
	}// constructors

	/**
	 * The widest constructor; the list values, tab and visibility fields still need direct
	 * assignment.
	 */
	public UserField(int id, String name, UserFieldType fieldType,
			int fieldSize, int fieldFor, String value, int mandatory, int mask) {
		this.id = id;
		this.name = name;
		this.fieldType = fieldType;
		this.fieldSize = fieldSize;
		this.fieldFor = fieldFor;
		this.value = value;
		this.mandatory = mandatory;
		this.mask = mask;
	}// constructors

	public String toString() {
		String r = "<UserField>";

		r += "id=" + id + ", ";
		r += "name=" + name + ", ";
		// Calls fieldType.toString() directly, which throws NullPointerException when fieldType is
		// unset.
		r += "fieldType=" + fieldType.toString() + ",";
		r += "fieldSize=" + fieldSize + ",";
		r += "fieldFor=" + fieldFor + ",";
		r += "value=" + value;

		r += "</UserField>";
		return r;
	}

	public String toString1() {
		String r = "<UserField>";

		r += "id=" + id + ", ";
		r += "name=" + name + ", ";
		r += "fieldType=" + fieldType.toString() + ",";
		r += "fieldSize=" + fieldSize + ",";
		r += "fieldFor=" + fieldFor + ",";
		r += "value=" + value + ",";
		// Adds mandatory and mask to the fields that toString prints.
		r += "mandatory=" + mandatory;
		r += "mask=" + mask;

		r += "</UserField>";
		return r;
	}
	
	
}
