/*
 * Serializable SMTP account settings holding recruiter and team ids. The port defaults to 587, and
 * the domain include and exclude lists stay null until assigned.
 */
package com.quaderia.mail;

import java.io.Serializable;

public class TeamSMTP implements Serializable  {
	public TeamSMTP() {

	}

	/**
	 * Field initializers run before this body, so serverId ends up as the argument even though its
	 * default of 0 is declared below.
	 */
	public TeamSMTP(long serverId) {
		this.serverId = serverId;
	}

	public long action = 0;
	public long serverId = 0;
	public long recruiterId = 0;
	public long teamId = 0;
	public String url = "";
	public String username = "";
	public String password = "";
	public int port = 587;
	public int sendToCandidateContacts = 0;
	public int emailMerge = 0;
	public int useSSL = 0;
	public int useTLS = 0;
	public int doNotAuth = 0;
	public boolean enabled = false;
	public String [] includeDomains = null;
	public String [] excludeDomains = null;
	public int authType = 0;
}
