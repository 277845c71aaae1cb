/*
 * Serializable wrapper whose only content is the public raw Vector timesheetrecords.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.util.Vector;

public class profit_timesheetrecords implements Serializable
{
	public Vector timesheetrecords;
}
