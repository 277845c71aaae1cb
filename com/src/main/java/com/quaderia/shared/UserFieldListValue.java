/*
 * Serializable choice for a list-type user field: an id, display text and a default-checked flag,
 * plus an active flag reached only through accessors.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class UserFieldListValue implements Serializable {
	public int id;
	public String value;
	public int defaultchecked;
	/**
	 * An Integer, so it stays null until setActive is called; toString does not include it.
	 */
	private Integer active;
	
	public UserFieldListValue(){}
	
	public UserFieldListValue(int id, String value){
		this.id = id;
		this.value = value;
	}

	public UserFieldListValue(int id, String value, int defaultchecked){
		this.id = id;
		this.value = value;
		this.defaultchecked = defaultchecked;
		
	}
	
	public void setActive(Integer active)
	{
		this.active = active;
	}
	
	public Integer getActive()
	{
		return active; 
	}
	
	public String toString(){
		String r = "<UserFieldListValue>";
		r += "id=" + id + ", ";
		r += "value=" + value;
		r += "defaultchecked=" + defaultchecked;
		r += "</UserFieldListValue>";
		return r;
	}
}
