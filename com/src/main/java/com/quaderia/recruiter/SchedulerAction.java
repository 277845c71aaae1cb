/*
 * Serializable id-and-name pair for a scheduler action, starting at 0 and an empty string.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class SchedulerAction implements Serializable{
    public int id = 0;
    public String name = "";
}
