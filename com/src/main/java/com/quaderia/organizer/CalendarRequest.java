/*
 * Serializable request describing one calendar entry through public fields: action code, id, start
 * and end times as longs, subject, description, location, repeat settings and an attendee array.
 */
package com.quaderia.organizer;

import java.io.Serializable;

public class CalendarRequest  implements Serializable{
  public int Action = 0;
  /**
   * Starts null, so a new request carries no identifier until a caller assigns one.
   */
  public String id = null;

  public long StartDate = 0;
  public long EndDate = 0;

  public String Subject = "";
  public String Description = "";
  public String Location = "";

  //repeat
  public long  RepeatStartDate = 0;
  public long  RepeatEndDate = 0;
  public int RepeatType = 0;
  public int RepeatTimes = 0;
  public boolean WeekdayOnly = true;

  //attendees
  public Attendee[] Attendees = null;

  
  
  public CalendarRequest() {
	  
  }
  
}
