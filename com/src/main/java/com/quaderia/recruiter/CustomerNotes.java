/*
 * One note attached to a customer, with optional links to a job request, an email merge and a
 * candidate; CustomerData.notes holds an array of these.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.Date;

public class CustomerNotes implements Serializable
{
 public long customerid = 0;
 public long noteid = 0;
 public String note = null;
 public int type = 0;
 public long datecreated = 0;
 public long recruiterid = 0;
 public String firstname = null;
 public String lastname = null;
 public long rfqid = 0;
 public long teamid = 0;
 public String address1 = null;
 public long emailmergeid = 0;
 public int emailmergstatus = 0;
 public Date datemodified = null;
 public String remark = "";
 public long candidateid = 0;
 public long cand_teamid = 0;
 public String candname = "";
 public String jobrefno = "";
}
