/*
 * Serializable record of a post, with public fields set directly; numbers start at 0, strings at
 * empty text and the date at null.
 */
package com.quaderia.socialnetwork;

import java.io.Serializable;
import java.util.Date;

public class PostData implements Serializable {
	
	public long postid=0;
	public long userid=0;
	public PostSocialData ps[] = null;
	public long rfqid = 0;
	public long recruiterid = 0;
	public long teamid = 0;
	public String rfqtitle = "";
	public String rfqurl = "";
	public String comment = "";
	public String description = "";
	public String companylogo = "";
	public String email = "";
	public String state = "";
	public int frequency = 0;
	public String location = "";
	public Date postdate = null;
	
	public int status = 0;
	
	

}
