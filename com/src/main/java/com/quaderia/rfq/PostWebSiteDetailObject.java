/*
 * Describes one team's account on a posting web site: the constructor sets the site and team ids
 * that the two getters return, and the other public fields start as null, -1 or 0 until a caller
 * sets them.
 */
package com.quaderia.rfq;

import java.io.Serializable;

public class PostWebSiteDetailObject implements Serializable {

	public long pWebSiteId = -1;
	public long pTeamId = -1;
	public PostWebSiteDetailObject(long pw,long pt) {
		pWebSiteId = pw;
		pTeamId = pt;
	}
	public String WebSiteName = null;
	public String loginName = null;
	public String loginID = null;
	public String loginURL = null;
	public String password = null;
	public int post = -1;
	public int mine = -1;
	public int postingLimit = 0;
	public String browseURL = null;
	public String insertURL = null;
	public String mineURL = null;
	public int action_code = -1;
	public int active = 0;
	
	public long getWebSiteID(){
		return pWebSiteId;
	}
	
	public long getTeamID(){
		return pTeamId;
	}
}
