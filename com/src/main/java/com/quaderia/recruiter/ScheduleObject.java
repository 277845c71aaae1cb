/*
 * Serializable calendar entry with start and end dates, a whole-day flag, recurrence-rule parts
 * kept as separate fields, alarms, exceptions and ids for the linked assignment, candidate, team,
 * rfq and company.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ScheduleObject implements Serializable {
/**
 * Leaves id at 0 and every reference field null.
 */
public ScheduleObject(){
	
}
public ScheduleObject(long id){
	this.id=id;
}
public long id;
public Date start;
public Date end;
public String summary;
public String where;
public String description;
public boolean wholeDay;
public int rule;
public Date rule_dtstart;
public Date rule_until;
public String rule_freq;
public String rule_interval;
public String rule_byday;
public String rule_bymonthday;
public String alarmStart;
public String alarmEnd;
/**
 * Raw ArrayList, so element types go unchecked at compile time; exceptions below is raw too.
 */
public ArrayList alarms;
public String AsgTitle; 
public long AsgId; 
public long candidateId; 
public String candidate_name; 
public int scheduleType; 
public long teamid;
public long rfqid;
public long companyId;
public ArrayList exceptions;
public long exceptionId;
}
