/*
 * Serializable week holder with billrecid, weekendingdate and imagestream strings, and a
 * timesheetrecords Vector.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.util.Vector;

public class profit_timesheetweek implements Serializable
{
	public long billrecid;
	public String weekendingdate;
	public String imagestream;
	public Vector timesheetrecords;
}
