/*
 * Serializable record of one timesheet day's hours and flags, with a one-line text form for
 * logging.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSheetDay implements Serializable{

	public Date tDate; 
	public double hoursWorked;
	public double reghours;
	public double othours;
	public double dthours;
	public int holiday;
	public String holidayName;
	public int weekend;
	public int enabled; 

	public String toString(){
		// The pattern gives an abbreviated weekday followed by month/day, and tDate must be set
		// for it to format.
		SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEE MM/dd");
		return (dateTimeFormat.format(tDate) + " - Hours:" + hoursWorked + " Holiday:" + holiday + "(" + holidayName +") WeekEnd:" + weekend + " Enabled:" + enabled);
	
	}
	
}
