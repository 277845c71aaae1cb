/*
 * Serializable phone entry whose team id is set once in the constructor and read back through
 * getTeamID.
 */
package com.quaderia.robotadmin;

import java.io.Serializable;

public class ignoredPhones implements Serializable {
	private long pTeamid;
	public String phone = null;
	public int action_code = 0;

	public ignoredPhones(long Teamid){
		pTeamid = Teamid;
	}
	public long getTeamID(){
		return pTeamid;
	}
}
