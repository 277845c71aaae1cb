/*
 * Serializable carrier of a candidate name, candidateid, ponumber and a raw timesheetweeks Vector.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.util.Vector;

public class profit_candidate implements Serializable
{
	public String candidatename;
	public long candidateid;
	public String ponumber;
	public Vector timesheetweeks;
}
