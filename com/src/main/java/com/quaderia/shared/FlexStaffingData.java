/*
 * Serializable bundle of team, candidate, rfq and schedule ids with two time strings, XML text, a
 * free object and qualifications.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class FlexStaffingData implements Serializable {
    public long teamID;
    public long candidateID;
    public long rfqID;
    public long scheduleID;
    public String AV_Time;
    public String UD_Time;
    public String xml;
    public Object obj;
    public String qualifications;
}
