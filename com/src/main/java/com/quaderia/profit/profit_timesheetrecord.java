/*
 * Holds one dated timesheet entry (hoursworked, othoursworked and dthoursworked totals, status,
 * project and a Vector of hour-type records) and orders entries by date.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;

public class profit_timesheetrecord implements Serializable, Comparable<profit_timesheetrecord>
{
	public int project;
	public String date;
	public float hoursworked;
	public float othoursworked;
	public float dthoursworked;
	public int status;
	public Vector hourtyperecords;
	
	public profit_timesheetrecord()
	{
		hoursworked = 0;
		othoursworked = 0;
	}
	/**
	 * Every field is copied, but hourtyperecords ends up as the same Vector object, so changes to
	 * it show in both records.
	 */
	public profit_timesheetrecord(profit_timesheetrecord p)
	{
		date = p.date;
		hoursworked = p.hoursworked;
		othoursworked = p.othoursworked;
		dthoursworked = p.dthoursworked;
		status = p.status;
		hourtyperecords = p.hourtyperecords;
		project = p.project;
	}
	public int compareTo(profit_timesheetrecord otherSTimesheet)
    {
    	// Both strings are parsed as MM/dd/yyyy so order follows the calendar rather than the
    	// text; if either fails to parse, the trace is printed and 0 is returned, treating the
    	// pair as equal.
    	SimpleDateFormat dateformatter = new SimpleDateFormat ("MM/dd/yyyy");
    	int i = 0;
		try 
		{
			i = dateformatter.parse(date).compareTo(dateformatter.parse(otherSTimesheet.date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
        return i;
    }
}
