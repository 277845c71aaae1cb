/*
 * Serializable email entry bound to a team id fixed by the constructor, with action_code
 * defaulting to 0.
 */
package com.quaderia.robotadmin;

import java.io.Serializable;

public class ignoredEmails implements Serializable {
	private long pTeamid;
	public int action_code = 0;
	public String email = null;

	public ignoredEmails(long Teamid){
		pTeamid = Teamid;
	}
	public long getTeamID(){
		return pTeamid;
	}
}
