package com.quaderia.shared;

import java.io.Serializable;
import java.util.Date;

/** This is a TimeSheet week
 * Used in the time Sheet Management capability
 */
public class TimeSheetWeek implements Serializable {
	public long candidateID;
	public long teamID;
	public int projectID;
	public String projectName;
	public int billable;
	public Date weekending;
	public int bill_recid;
	/**
	 * Holds one entry per day; toString calls toString on every element, so no element may be null
	 * while the array is set.
	 */
	public TimeSheetDay[] dates;
	/** date record is created */
	public Date dateCreated;
	
	/** Recruiter who created this */
	public long createdByID;
	public String createdByName;
	
	public String toString(){
		String mystr = "CandidateID:" + candidateID + "\n";
		mystr += "TeamID:" + teamID + "\n";
		mystr += "Project:" + projectID + " - " + this.projectName + "\n";
		
		// A null dates array prints only the three header lines, with no DATES block.
		if(dates != null ){
			mystr += "DATES\n";
			mystr += "------------------------------------------------------\n";
			for(int i=0; i < dates.length; i++){
				mystr += dates[i].toString() + "\n";
			}
		}
		
		return mystr;
	}
	
}
