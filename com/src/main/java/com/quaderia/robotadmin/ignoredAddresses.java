/*
 * Serializable address and zip entry bound to a team id set once by the constructor; action_code
 * starts at 0 and the strings start as null.
 */
package com.quaderia.robotadmin;

import java.io.Serializable;

public class ignoredAddresses implements Serializable {
	private long pTeamid;
	public int action_code = 0;
	public String address = null;
	public String zipCode = null;

	public ignoredAddresses(long Teamid){
		pTeamid = Teamid;
	}
	public long getTeamID(){
		return pTeamid;
	}
}
