/*
 * Serializable search request with public fields: a start and end time, and a rule with its own
 * time range and by-day string. It also gives a readable toString.
 */
package com.quaderia.organizer;

import java.io.Serializable;
import java.util.Date;

public class FSSearchReq implements Serializable {
  public long dtstart = 0;
  public long dtend = 0;
  public int rule = 0;
  public long rule_dtstart = 0;
  public long rule_dtend = 0;
  public String rule_byday = "";
  public FSSearchReq() {
  }

  /**
   * Each long field is printed through new Date(millis), so an unset 0 shows as the epoch instant
   * in the default time zone rather than as blank; rule_byday is appended as is.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append("FSSearchReq: ");
    sb.append("dtstart=").append(new Date(dtstart));
    sb.append(", dtend=").append(new Date(dtend));
    sb.append(", rule=").append(rule);
    sb.append(", rule_dtstart=").append(new Date(rule_dtstart));
    sb.append(", rule_dtend=").append(new Date(rule_dtend));
    sb.append(", rule_byday=").append(rule_byday);

    return sb.toString();

  }
}
