/*
 * Serializable holder that carries the session server's start and running times and its login and
 * session success and failure counts as one object, so a single remote call can return them all;
 * the constructor copies its six arguments into package-private fields that the getters read back
 * unchanged.
 */
package com.quaderia.shared;

import java.io.Serializable;

/**
 * Used to transmit statistics for the Session Server in one class.
 */
public class SessionServerStatistics
	implements Serializable
{
	long		start_time;
	long		running_time;
	int		login_success;
	int		login_failure;
	int		session_success;
	int		session_failure;
	/**
	 * Constructor.
	 */
	public SessionServerStatistics(long start_time, long running_time, int login_success, int login_failure, int session_success, int session_failure)
	{
		this.start_time = start_time;
		this.running_time = running_time;
		this.login_success = login_success;
		this.login_failure = login_failure;
		this.session_success = session_success;
		this.session_failure = session_failure;
	}
	public long getStartTime() { return start_time; }
	public long getRunningTime() { return running_time; }
	public int getLoginFailure() { return login_failure; }
	public int getLoginSuccess() { return login_success; }
	public int getSessionSuccess() { return session_success; }
	public int getSessionFailure() { return session_failure; }
}
