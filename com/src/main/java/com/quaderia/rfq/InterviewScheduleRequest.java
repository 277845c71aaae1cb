/*
 * Groups the parameters of a request for interview schedule data, with -1 marking unset for
 * job_status, reqCode, to, from and sessionID, and 0 or null for most other fields.
 */
package com.quaderia.rfq;

import java.io.Serializable;

/**
 * This class is used to make InterviewScheduleObjects requests. 
 */
 
public class InterviewScheduleRequest implements Serializable
{
   public long rfqid = 0L;
   public long recruiter_id;         //request on behalf of the recruiterid
   public int positions = 0;
   public long job_status = -1;
   public String idxString = null;
   public long customerid = 0;
   public long candidateid = 0;
   public String CustomerFirstName = null;
   public String CustomerLastName = null;
   public String RecruiterFirstName = null;
   public String RecruiterLastName = null;
   public long reqCode = -1;
   /**
    * new String() gives an empty, non-null name.
    */
   public String RSetName = new String();
   public int to = -1;
   public int from = -1;
   public long sessionID = -1;
   public long teamid = 0L;
   /**
    * No initializer, so both date bounds start at 0.
    */
   public long fromDate;
   public long toDate;

   public int myself = 0;
   public int Interview = 0;
   public int Presented = 0;
   public int Hired = 0;

   public InterviewScheduleRequest()
   {
   }

   /**
    * Builds a newline-separated dump of the ids, from, to, status, date bounds and the four int
    * flags; positions, idxString and the four name fields are left out.
    */
   public String toString()
   {
       String str = new String();

       str = "\n<InterviewScheduleRequest>" +
           "RFQID=" + rfqid +
           "\nRecruiterid=" + recruiter_id +
           "\nTeamID=" + teamid +
           "\nsessionID=" + sessionID +
           "\nRSetName=" + RSetName +
           "\nreqCode=" + reqCode +
           "\nCustomerid=" + customerid +
           "\nCandidateid=" + candidateid +
           "\nFrom=" + from +
           "\nTo=" + to +
           "\nJobStatus=" + job_status +
           "\nFromDate=" + fromDate +
           "\nToDate=" + toDate +
           "\nMySelf=" + myself +
           "\nInterview=" + Interview +
           "\nPresented=" + Presented +
           "\nHired=" + Hired +
           "\n<InterviewScheduleRequest>";
       return str;
   }
}
