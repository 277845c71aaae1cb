/*
 * Serializable record of one attendee in public fields: an action code, display name, email and
 * attend-type code.
 */
package com.quaderia.organizer;

import java.io.Serializable;

public class Attendee implements Serializable {
  public int    Action = 0;
  public String DisplayName = "";
  public String Email = "";
  public int    AttendType = 0;
  public Attendee() {
	super();
  }
}
