/*
 * Serializable holder for a color's numeric ID, name and value; the empty constructor leaves ID at
 * 0 and the strings null, and toString wraps the fields in Color tags.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class Color implements Serializable{

	public int ID = 0;
	public String Name;
	public String Value;

	public Color(){
	}

	public Color(int cID, String cName, String cValue){
		this.ID = cID;
		this.Name = cName;
		this.Value = cValue;
	}

	public String toString(){
		String str = "";
		str = "\n<Color>";
		str = str + "ID=" + this.ID;
		str = str + ", Name=" + this.Name;
		str = str + ", Value=" + this.Value;
		str = str + "</Color>";
		return str;
	}

}
