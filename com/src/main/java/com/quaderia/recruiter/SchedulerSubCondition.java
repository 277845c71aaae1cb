/*
 * Serializable sub-condition tied to a condition id, a scheduler and a team, with type and status
 * codes and a name, displayed name and value held as strings.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class SchedulerSubCondition implements Serializable{
    public int subconditionid = 0;
    public int conditionid = 0;
    public int type = 0;
    public int status = 0;
    public String name = "";
    public String displayedName = "";
    public String value = "";

    public long schedulerid;
    public long teamid = 0;
}
