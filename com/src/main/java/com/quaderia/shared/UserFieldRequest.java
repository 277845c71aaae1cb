/*
 * Serializable request with an operation code, an ID, a field group and an untyped payload.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class UserFieldRequest implements Serializable {
	public int reqCode;
	public long ID;
	public int fieldsFor;
	public Object data;
	public UserFieldRequest(){
		// All three numbers start at -1, so a value that was never assigned differs from a real 0.
		this.reqCode = -1;
		this.ID = -1;
		this.fieldsFor = -1;
	}
	
	public String toString() {
		String r = new String();

		r = "\n<UserFieldRequest>";
		r += "\nreqCode=" + reqCode;
		r += "\nID=" + ID;
		r += "\nfieldsFor=" + fieldsFor;
		r += "\n</UserFieldRequest>";

		return r;
	}

}
