/*
 * Carries a posting web site's id, name, URLs and error texts, with room for one
 * PostWebSiteDetailObject or an array of them, both null at first.
 */
package com.quaderia.rfq;

import java.io.Serializable;

public class PostWebSiteObject implements Serializable {

	public long pWebSiteId = -1;
	public PostWebSiteObject(long pId) {
		pWebSiteId = pId;
	}
	public String webSiteName;
	public String webSiteUrl;
	public String email;
	public String loginErr = null;
	public String insertURL = null;
	public String insertErr = null;
	public int action_code = -1;
    public PostWebSiteDetailObject postObjDetail = null;
	public PostWebSiteDetailObject []postObjDetailLst = null;
	
	public long getWebSiteID(){
		return pWebSiteId;
	}
}
