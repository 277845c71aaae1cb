/*
 * Serializable record of one account link, keeping its token, secret and raw response text;
 * strings start empty and status at 0.
 */
package com.quaderia.socialnetwork;

import java.io.Serializable;

public class RelationshipData implements Serializable {
	
	public long sid;
	public String socialnetwork = "";
	public long recruiterid;
	public String accesstoken = "";
	public String secret = "";
	public String rawresponse = "";
	public String namefromsocial = "";
	public String imageurl = "";
	public String pictureurl = "";
	public String profileurl = "";
	public long teamid;
	public int status = 0;
	
	

}
