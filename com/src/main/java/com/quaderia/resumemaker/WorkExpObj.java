/*
 * Holds one work experience entry, with dates, company, project, title, description and location,
 * all as plain strings.
 */
package com.quaderia.resumemaker;

import java.io.Serializable;

public class WorkExpObj implements Serializable {
    public String fromdate;
    public String todate;
    public String company;
    public String project;
    public String jobtitle;
    public String projectDesc;
    public String workcity;
    public String workstate;
    public String workcountry;

    /**
     * Leaves every field null until set.
     */
    public WorkExpObj() {
    }
}
