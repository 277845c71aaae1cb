/*
 * Serializable tab record; tabid starts at zero and fieldfor at minus one.
 */
package com.quaderia.userfields;

import java.io.Serializable;

public class UserFieldsTabObject implements Serializable {

	public long tabid = 0;
	public long teamid;
	public int fieldfor = -1;
	public String tabname;
	public int action_code;
	
}
