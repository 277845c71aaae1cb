/*
 * Serializable scheduler condition with an id, a name and a displayed name, starting at 0 or empty
 * strings.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class SchedulerCondition implements Serializable{
    public int id = 0;
    public String name = "";
    public String displayedName = "";
}
