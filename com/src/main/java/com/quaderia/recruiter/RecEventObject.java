/*
 * One calendar event or task for a recruiter, linked to customers, companies, a candidate and an
 * activity, with timing, reminder, attendee and calendar-sync fields. id is package-private and
 * reached through getID and setID. The constructor's argument replaces the field's initializer of
 * 0.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class RecEventObject implements Serializable
{
 public RecEventObject(long Id)
 {
  super();
  id = Id;
 }
 long id = 0;
 public long recruiter_id;
 public String recruiter_name;
 public String recruiterids;
 public int[] joinType = null;
 public long teamid;
 public long customer_id;
 public String customer_name;
 public String customerIds;
 public String opportunityIds;
 public String companyIds;
 public String customerNames;
 public String customer_email;
 public String customer_company;
 public long customer_company_id;
 public long event_date;
 public long completed_date;
 public long lastmodified;
 public int event_type;
 public String event_type_name;
 public long candidateid;
 public long activityid;
 public String notes = null;
 public int priority;
 public int duration;
 public int reminder;
 public int reminder_frequency;
 public int status;
 public int action_code;
 public String result = null;
 public String title = null;
 public String datatype = null;
 public int optional = 0;
 public int privateEvent = 0;
 public int blocking = 0;
 public int leadtime = 0;
 public int lagtime = 0;
 /**
  * nt starts as a twelve-slot int array filled with zeros.
  */
 public int[] nt = new int[12];
 /**
  * Attendees is a raw ArrayList, so the types of its elements are not checked at compile time.
  */
 public ArrayList Attendees = new ArrayList();
 public String location;
 public String exchangeId;
 public String globalId;
 public String dateType;
 public String timezoneid;
 public int allDay = 0;
 public long creatorid;
 public String creatorName = "";
 public boolean manualExport = false;
	public int task_type;
	public int source=0;
	public int sync_defaultOwner = 0;
 public int task_completed = 0;
 /**
  * The task dates are Date objects, while event_date, completed_date and lastmodified are long
  * values.
  */
 public Date task_startDate = null;
 public Date task_assignedTime = null;
 public long getID()
  {
   return id;
  }
  public void setID(long id)
  {
   this.id = id;
  }
 };
