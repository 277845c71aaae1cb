/*
 * Serializable record whose team id is fixed at construction and read-only afterwards; action_code
 * starts at 0.
 */
package com.quaderia.rfq;

import java.io.Serializable;

public class presentedemailcontent implements Serializable {
	private long pTeamid;
	public int action_code = 0;
	public int docid;
	public String emailcontent;
	public String description;

	public presentedemailcontent(long Teamid){
		pTeamid = Teamid;
	}
	public long getTeamID(){
		return pTeamid;
	}
}
