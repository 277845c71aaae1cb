/*
 * Request data for a named recruiter group in a team, including its former name and its recruiter
 * ids.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class GroupListObject implements Serializable
{
 public long teamid;
 public int actioncode;
 public String name;
 public String oldname;
 public String recruiterids;
}
