/*
 * Serializable record of a team's login and contact settings for one web site; ids and reqcode
 * default to -1. toString gives an XML-style dump for logs.
 */
package com.quaderia.minerinfo;

import java.io.Serializable;

public class WebMinerSetup implements Serializable {

	public long teamid = -1;
	public long webid = -1;
	public String websitename = "";
	public String loginname = "";
	public String loginid = "";
	public String password = "";
	public boolean active = false;
	public int resumelimit = 0;
	public String email = "";
	public String url = "";
	public int reqcode = -1;

	public Object data = null;
	public int duplicatewebid = -1;


	public String toString() {
		String out = "<WebMinerSetup>\n";
		out = out + "<teamid>" + teamid + "</teamid>\n";
		out = out + "<websitename>" + websitename + "</websitename>\n";
		out = out + "<webid>" + webid+ "</webid>\n";
		out = out + "<loginname>" + loginname + "</loginname>\n";
		out = out + "<loginid>" + loginid + "</loginid>\n";
		// The password text is never printed. A null or empty value shows as an empty tag, and any
		// other value as a fixed mask, which also hides its length.
		out = out + "<password>" + (password == null || password.length() == 0 ? "" : "********") + "</password>\n";
		out = out + "<active>" + active + "</active>\n";
		out = out + "<resumelimit>" + resumelimit + "</resumelimit>\n";
		out = out + "<email>" + email + "</email>\n";
		out = out + "<url>" + url + "</url>\n";
		out = out + "<reqcode>" + reqcode + "</reqcode>\n";
		out = out + "</WebMinerSetup>\n";
		return (out);
	}
}
