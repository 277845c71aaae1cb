/*
 * Parameters for listing calendar events: an action, an event id, a team, one or several
 * recruiters and a from/to date range.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class EventListObject implements Serializable
{
 public int viewAction;
 public long EventId; 
 public long teamid;
 public long recruiterid;
 public String recruiterids;
 public long fromDate;
 public long toDate;
}
