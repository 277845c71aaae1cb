/*
 * Serializable holder tying a team id and websitename to a profit_candidate.
 */
package com.quaderia.profit;

import java.io.Serializable;

public class profit_timesheet implements Serializable
{
	public long teamid;
	public String websitename;
	public profit_candidate candidate;
}
