/*
 * Serializable record of one posting, with public fields and no defaults except a null date.
 */
package com.quaderia.socialnetwork;

import java.io.Serializable;
import java.util.Date;

public class PostSocialData implements Serializable {
	public long pid;
	public long sid;
	public String name;
	public String socialpostid;
	public Date postdate = null;
	public String title;
	public String comment;
	public String description;
	public String location;
	public String url;
	public int status;

}
