package com.quaderia.recruiter;

import java.io.Serializable;

/**
 * Serializable record of a scheduler, condition and action applied to a team, with two condition
 * entity ids and two action entity ids. These are the same id fields that open
 * SchedulerEmailBatch.
 */
public class SchedulerHistory implements Serializable{
    public long schedulerid = 0;    
    public int conditionid = 0;
    public int actionid = 0;
    public long teamid = 0;
    public long condition_entityid1 = 0;
    public long condition_entityid2 = 0;
    public long action_entityid1 = 0;
    public long action_entityid2 = 0;
}
