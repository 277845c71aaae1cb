/*
 * Serializable record of one scheduled email. It carries the scheduler, condition and action ids
 * with two entity ids each, the subject, body and address headers, and dirty, status, error,
 * schedule and sent fields. Every field starts at 0 or an empty string, so no field is null on a
 * fresh instance.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class SchedulerEmailBatch implements Serializable{
    public long schedulerid = 0;    
    public int conditionid = 0;
    public int actionid = 0;
    public long teamid = 0;
    public long condition_entityid1 = 0;
    public long condition_entityid2 = 0;
    public long action_entityid1 = 0;
    public long action_entityid2 = 0;

    public String emailsubject = "";
    public String emailcontent = "";
    public String toaddress = "";
    public String fromaddress = "";
    public String replytoaddress = "";
    public String ccaddress = "";

    public int dirty = 0;
    public int status = 0;
    public String error = "";
    public long scheduledate = 0;
    public long sentdate = 0;
    public long recruiterid = 0;
    public String recruiterName = "";
}
