/*
 * Serializable field type with an id, a name and an alignment string, printed as a tag-wrapped
 * summary.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class UserFieldType implements Serializable {
	public int id;
	public String name;
	public String align;
	
	/**
	 * Leaves all three fields at their defaults (0 and null).
	 */
	public UserFieldType(){}

	public UserFieldType(int id, String name, String align){
		this.id = id;
		this.name = name;
		this.align = align;
		
	}
	
	public String toString(){
		String r = "<UserFieldType>";
		r += "id=" + id + ", ";
		r += "name=" + name + ", ";
		r += "align=" + align;
		r += "</UserFieldType>";
		return r;
	}
}
