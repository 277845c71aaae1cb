package com.quaderia.recruiter;
import com.quaderia.rfq.InterviewSchedule;
import com.quaderia.rfq.InterviewScheduleRequest;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

   private Connection con = null;
   private PreparedStatement pstmt = null, pstmt2 = null;

  public RSet listCostCenter(long teamId)
      throws RemoteException, SQLException
  {
    ResultSet rs = null;

		System.out.println("Start listing cost center");

    try
    {
      con = getDbConnection();

			pstmt = con.prepareStatement(
				"select id, name,  ASCII(id) AS UnitCode, deleted "
				+ " from tcostcenter where teamid=? and deleted = 0"
				+ " order by name"
			);
			pstmt.setLong(1, teamId);
      rs = pstmt.executeQuery();

      RSet result = new RSet(3);
      while (rs.next())
      {
        Record r = new Record(3);
				r.setField(0, rs.getString(1));
				r.setField(1, rs.getString(2));
				r.setField(2, rs.getString(3));
        result.add(r);
      }

			System.out.println("teamid = " + teamId);

			pstmt.close();
      rs.close();
      con.close();

      return result;
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        if (rs != null) rs.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean addCostCenter(long teamId, String CostCenterName)
      throws RemoteException, SQLException
  {
    ResultSet rs = null;

    try
    {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"SELECT Max(id) AS TypeCode FROM tcostcenter WHERE teamid=?"
			);
			pstmt.setLong(1, teamId);
			rs = pstmt.executeQuery();

			long id = 1;
			if (rs.next())
				id = rs.getLong(1) + 1;
			rs.close();
			pstmt.close();

      pstmt = con.prepareStatement(
					"insert into tcostcenter values (?,?,?,?)"
			);
			pstmt.setLong(1, id);
			pstmt.setLong(2, teamId);
			pstmt.setString(3, CostCenterName);
      pstmt.setInt(4, 0);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        if (rs != null) rs.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean addCostCenterInClick(long teamId, String CostCenterName)
      throws RemoteException, SQLException
  {
    ResultSet rs = null;

    try
    {
			con = getMysqlClickDbConnection();

			pstmt = con.prepareStatement(
				"SELECT Max(id) AS TypeCode FROM tcostcenter WHERE teamid=?"
			);
			pstmt.setLong(1, teamId);
			rs = pstmt.executeQuery();

			long id = 1;
			if (rs.next())
				id = rs.getLong(1) + 1;
			rs.close();
			pstmt.close();

      pstmt = con.prepareStatement(
					"insert into tcostcenter values (?,?,?,?)"
			);
			pstmt.setLong(1, id);
			pstmt.setLong(2, teamId);
			pstmt.setString(3, CostCenterName);
      pstmt.setInt(4, 0);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        if (rs != null) rs.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean deleteCostCenter(long teamId, long id)
		throws RemoteException, SQLException
  {
    try
    {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"update tcostcenter set deleted = 1 where teamid=? and id=?"
			);
			pstmt.setLong(1, teamId);
			pstmt.setLong(2, id);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean deleteCostCenterInClick(long teamId, long id)
		throws RemoteException, SQLException
  {
    try
    {
			con = getMysqlClickDbConnection();

			pstmt = con.prepareStatement(
				"update tcostcenter set deleted = 1 where teamid=? and id=?"
			);
			pstmt.setLong(1, teamId);
			pstmt.setLong(2, id);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean editCostCenter(long teamId, long id, String CostCenterName)
		throws RemoteException, SQLException
  {
    try
    {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"update tcostcenter set name=?  where teamid=? and id=?"
			);
			pstmt.setString(1, CostCenterName);
			pstmt.setLong(2, teamId);
			pstmt.setLong(3, id);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean editCostCenterInClick(long teamId, long id, String CostCenterName)
		throws RemoteException, SQLException
  {
    try
    {
			con = getMysqlClickDbConnection();

			pstmt = con.prepareStatement(
				"update tcostcenter set name=?  where teamid=? and id=?"
			);
			pstmt.setString(1, CostCenterName);
			pstmt.setLong(2, teamId);
			pstmt.setLong(3, id);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public RSet listUserBranch(long teamId)
      throws RemoteException, SQLException
  {
    ResultSet rs = null;

		System.out.println("Start listing user branch");

    try
    {
      con = getDbConnection();

			pstmt = con.prepareStatement(
				"select id, name,  ASCII(id) AS UnitCode, deleted "
				+ " from tuserbranch where teamid=? and deleted = 0"
				+ " order by name"
			);
			pstmt.setLong(1, teamId);
      rs = pstmt.executeQuery();

      RSet result = new RSet(3);
      while (rs.next())
      {
        Record r = new Record(3);
				r.setField(0, rs.getString(1));
				r.setField(1, rs.getString(2));
				r.setField(2, rs.getString(3));
        result.add(r);
      }

			System.out.println("teamid = " + teamId);

			pstmt.close();
      rs.close();
      con.close();

      return result;
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        if (rs != null) rs.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean addUserBranch(long teamId, String UserBranchName)
      throws RemoteException, SQLException
  {
    ResultSet rs = null;

    try
    {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"SELECT Max(id) AS TypeCode FROM tuserbranch WHERE teamid=?"
			);
			pstmt.setLong(1, teamId);
			rs = pstmt.executeQuery();

			long id = 1;
			if (rs.next())
				id = rs.getLong(1) + 1;
			rs.close();
			pstmt.close();

      pstmt = con.prepareStatement(
					"insert into tuserbranch values (?,?,?,?)"
			);
			pstmt.setLong(1, id);
			pstmt.setLong(2, teamId);
			pstmt.setString(3, UserBranchName);
      pstmt.setInt(4, 0);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        if (rs != null) rs.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean deleteUserBranch(long teamId, long id)
		throws RemoteException, SQLException
  {
    try
    {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"update tuserbranch set deleted = 1 where teamid=? and id=?"
			);
			pstmt.setLong(1, teamId);
			pstmt.setLong(2, id);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }

  public Boolean editUserBranch(long teamId, long id, String UserBranchName)
		throws RemoteException, SQLException
  {
    try
    {
			con = getDbConnection();

			pstmt = con.prepareStatement(
				"update tuserbranch set name=?  where teamid=? and id=?"
			);
			pstmt.setString(1, UserBranchName);
			pstmt.setLong(2, teamId);
			pstmt.setLong(3, id);
      pstmt.executeUpdate();

 			pstmt.close();
      con.close();

      return new Boolean(true);
    }
    catch (Exception e)
    {
				e.printStackTrace(System.out);
      try
      {
        pstmt.close();
        con.close();
      }
      catch (Exception e1) {}
      throw new RemoteException(e.getMessage());
    }
  }


public Integer[] getCommonRequirements(long teamid, int type,long commonid)
	throws RemoteException, SQLException
{
	ResultSet rs = null;
    try
    {
		con = getDbConnection();

		System.out.println("in get CommonRequirements.");

		pstmt = con.prepareStatement(
				"select requirementid from tjobdivarequirements where teamid =? and type=? " +
				" and commonid=? ");
        pstmt.setLong(1, teamid);
        pstmt.setInt(2, type);
        pstmt.setLong(3, commonid);

        rs = pstmt.executeQuery();

        Vector Requirementlist = new Vector();

        while (rs.next())
        {
          int x = rs.getInt(1);

          Requirementlist.addElement(new Integer(x));
        }

	   
        Integer[] list = new Integer[Requirementlist.size()];
        Requirementlist.copyInto(list);

        System.out.println("requirelist size:" + list.length);

		rs.close();
	    pstmt.close();
        con.close();
	   System.out.println("end of gettting comonRequirements.");

        return list;
   }
   catch (Exception e)
   {
      e.printStackTrace(System.out);

      try {
            pstmt.close();
            con.close();
          }
          catch (Exception e1) { }

      throw new RemoteException(e.getMessage());

   }
	
}

public Boolean saveCommonRequirements(long teamid,int type,long commonid,Integer[] sl,int save)
	throws RemoteException, SQLException
{
	ResultSet rs = null;
    try
    {
		con = getDbConnection();
		Long[]  idlist;
		Vector vec;
		String stmp = "";
		System.out.println("in saveCommonRequirements");
		String sqlstr = null;
		if (save == 0)
		{
			
			//delete old data
            pstmt = con.prepareStatement("delete from tjobdivarequirements where teamid=? and type=? and commonid =? ");
            pstmt.setLong(1, teamid);
		    pstmt.setInt(2, type);
		    pstmt.setLong(3,commonid);
            pstmt.executeUpdate();
		    pstmt.close();
			
			//insert each requirement
			for (int k=0; k<sl.length;k++)
			{
		          pstmt = con.prepareStatement("insert into tjobdivarequirements (commonid, teamid, type, requirementid) " +
				                " values(?, ?, ?, ?) ");
		          pstmt.setLong(1, commonid);
		          pstmt.setLong(2, teamid);
		          pstmt.setInt(3, type);
		          pstmt.setInt(4, sl[k].intValue());
				
		          pstmt.executeUpdate();
		          pstmt.close();
			}
						con.close();

         System.out.println("save requirement without updating the related ones");
	}
	
	else	
	{
		//find the customers that belong to this company
		
		if (type == 1)
		{
			pstmt = con.prepareStatement("select id from tcustomer " +
									 "where teamid=? and companyid=? ");
			pstmt.setLong(1, teamid);

			pstmt.setLong(2, commonid);
			

			rs = pstmt.executeQuery();
			vec = new Vector();

			while (rs.next())
			{
			  vec.addElement(new Long(rs.getLong("id")));
			}

			rs.close();
			pstmt.close();
			idlist = new Long[vec.size()];
			vec.copyInto(idlist);

			for (int k=0; k<idlist.length; k++)
			{
				//delete the customer's requirements too
				pstmt = con.prepareStatement(" delete from tjobdivarequirements " +
								 "where teamid=? and type =2 and commonid =? ");
				pstmt.setLong(1, teamid);
				pstmt.setLong(2, idlist[k].longValue());
				pstmt.executeUpdate();
				pstmt.close();
				
			}
			
			//delete the old company requirements
            pstmt = con.prepareStatement("delete from tjobdivarequirements where teamid=? and type=1 and commonid =? ");
            pstmt.setLong(1, teamid);
		    pstmt.setLong(2, commonid);
            pstmt.executeUpdate();
		    pstmt.close();

			for (int k=0; k<sl.length; k++)
			{
		          pstmt = con.prepareStatement("insert into tjobdivarequirements (commonid, teamid, type, requirementid) " +
				                " values(?, ?, 1, ?) ");
		          pstmt.setLong(1, commonid);
		          pstmt.setLong(2, teamid);
		          pstmt.setInt(3, sl[k].intValue());

		          pstmt.executeUpdate();
		          pstmt.close();
				  
				  PreparedStatement pstmt2 = null;
				  stmp = "";
				  for (int m=0; m<idlist.length; m++)
				  {
						//insert for each customer also
						  pstmt2 = con.prepareStatement("insert into tjobdivarequirements (teamid,commonid,  type, requirementid) " +
						   " values(?, ?, 2, ?)   ");
						 pstmt2.setLong(1, teamid);
						 pstmt2.setLong(2, idlist[m].longValue());

						 pstmt2.setInt(3, sl[k].intValue());
						 pstmt2.executeUpdate();
						 pstmt2.close();
				  }
			}
			con.close();
		}
		else
			con.close();
        System.out.println("save requirement AND update the related ones");
	}
         System.out.println("end of saveCommonRequirements");

        return new Boolean(true);
   }
   catch (Exception e)
   {
      e.printStackTrace(System.out);
	  if (pstmt2 != null) pstmt2.close();
	  try {
      pstmt.close();
      con.close();
	  } catch (Exception e1) {}

      throw new RemoteException(e.getMessage());

   }
	
}

/**
 * Lists the interview schedules of a company's requisitions, leaving out customers
 * that exclude the given recruiter.
 */
public InterviewSchedule[] getInterviewsForCompany (InterviewScheduleRequest iReq, long uid)
    throws RemoteException, SQLException {
        ResultSet rs = null;
        PreparedStatement my_pstmt = null;
        String stmp = "";
		String sql_stmt = "";

        try {

        con = getDbConnection();

		long previd = 0;
		long seq = 0;


		System.out.println("iReq.customerid= " + iReq.customerid);
		long id=0;
		long customerid = iReq.customerid;

            	sql_stmt =  "select /*+ use_nl(b a c d) ordered index(b IDX_TRFQ_COMPID) index(a IDX_TINTER_RFQID_DATEPRES) index(c PK_TRECRUITER) index(d PK_TCANDIDATE_ID) */ a.id, a.rfqid, a.recruiterid, a.candidateid, a.notes, a.dateinterview, a.datepresented, a.datehired, a.managerfirstname, a.managerlastname, b.rfqtitle, b.rfqrefno, c.firstname as recruiterfirstname, c.lastname as  recruiterlastname,d.firstname as candidatefirstname, d.lastname as candidatelastname, a.HOURLY_DATEMODIFIED,a.HOURLY_RECRUITERID,a.DAILY_DATEMODIFIED,a.DAILY_RECRUITERID,a.YEARLY_DATEMODIFIED,a.YEARLY_RECRUITERID,a.HOURLY_CORPORATE,a.DAILY_CORPORATE,a.YEARLY_CORPORATE,a.HOURLY,a.DAILY,a.YEARLY,a.BILL_HOURLY,a.BILL_DAILY,a.PAY_HOURLY,a.PAY_DAILY,a.PAY_YEARLY, a.RejectedBy,a.DateRejected,a.ExtRejectedBy,a.DateExtRejected, a.ExtDateRejected, a.ExtRejectID from  trfq b, tinterviewschedule a, trecruiter c, tcandidate d" +
            		" where b.teamid=? and b.companyid=? and b.customerid not in (select customerid as id from tcustomerexcludedrecruiters where customerid= b.customerid and recruiterid = ? and teamid = ?) and a.rfqid=b.id and c.id=a.recruiterid and d.id=a.candidateid and d.teamid=a.recruiter_teamid order by a.datepresented desc, a.id ";
            	
           
			System.out.println("NEW Lite in recruiterEJB sql_stmt= " + sql_stmt + " rows= " + iReq.positions);
			my_pstmt = con.prepareStatement(sql_stmt);

			my_pstmt.setLong(1, iReq.teamid);
			my_pstmt.setLong(2, customerid);
			my_pstmt.setLong(3, uid);
			my_pstmt.setLong(4, iReq.teamid);
			rs = my_pstmt.executeQuery();

			int rc = 0;
			long  consul_time = System.currentTimeMillis();
			Vector ilist = new Vector();

			while (rs.next()) {
					rc++;
				if ((iReq.positions != 0) && (rc > iReq.positions))
					break;

				String rfqrefno = null;
				String rfqtitle = null;
				String ifirstname = null;
				long dateinterview = 0;
				long datepresented = 0;
				long datehired = 0;
				long sid = rs.getLong("id");
				id = rs.getLong("rfqid");
				long recruiterid = rs.getLong("recruiterid");
				long candidateid = rs.getLong("candidateid");
				String notes = rs.getString("notes");

				if (rs.getTimestamp("dateinterview") !=null)
					dateinterview = rs.getTimestamp("dateinterview").getTime();

				if (rs.getTimestamp("datepresented") !=null)
					datepresented = rs.getTimestamp("datepresented").getTime();

				if (rs.getTimestamp("datehired") !=null)
					datehired = rs.getTimestamp("datehired").getTime();


				rfqrefno =rs.getString("rfqrefno");


			rfqtitle =rs.getString("rfqtitle");


				ifirstname = rs.getString("recruiterfirstname");

				if (ifirstname != null && ifirstname.length() > 0)
					ifirstname = ifirstname.substring(0,1) + ". ";

				String irecruitername =	ifirstname + rs.getString("recruiterlastname");
				String icandidatename = rs.getString("candidatefirstname") + " " +
					rs.getString("candidatelastname");

				//got all the data. create an interview schedule object now and add to vector.

				InterviewSchedule interviewschedule = new InterviewSchedule
				(sid, recruiterid, candidateid, id,
				notes, dateinterview);

				interviewschedule.rfq_refno = rfqrefno;
				interviewschedule.rfq_title = rfqtitle;
				interviewschedule.recruiter_name = irecruitername;
				interviewschedule.candidate_name = icandidatename;

				interviewschedule.setDatePresented(datepresented);
				interviewschedule.setDateHired(datehired);



				interviewschedule.manager_firstname  = rs.getString("MANAGERFIRSTNAME");
				interviewschedule.manager_lastname  = rs.getString("MANAGERLASTNAME");

				interviewschedule.dollars = new double[8];
				interviewschedule.times = new long[3];
				interviewschedule.recruiters = new String[3];
				interviewschedule.corporate_flag = new int[3];

				Timestamp tt = rs.getTimestamp("HOURLY_DATEMODIFIED");
				if (tt != null)
				{
					interviewschedule.times[0] = tt.getTime();
					interviewschedule.dollars[0] = rs.getDouble("HOURLY");
					interviewschedule.corporate_flag [0] = rs.getInt("HOURLY_CORPORATE");
				}
				else
					interviewschedule.times[0] = 0;

				tt = rs.getTimestamp("DAILY_DATEMODIFIED");
				if (tt != null)
				{
					interviewschedule.times[1] = tt.getTime();
					interviewschedule.dollars[1] = rs.getDouble("DAILY");
					interviewschedule.corporate_flag [1] = rs.getInt("DAILY_CORPORATE");
				}
				else
					interviewschedule.times[1] = 0;

				tt = rs.getTimestamp("YEARLY_DATEMODIFIED");
				if (tt != null)
				{
					interviewschedule.times[2] = tt.getTime();
					interviewschedule.dollars[2] = rs.getDouble("YEARLY");
					interviewschedule.corporate_flag [2] = rs.getInt("YEARLY_CORPORATE");
				}
				else
					interviewschedule.times[2] = 0;

				interviewschedule.dollars[3] = rs.getDouble("BILL_HOURLY");
				interviewschedule.dollars[4] = rs.getDouble("BILL_DAILY");
				interviewschedule.dollars[5] = rs.getDouble("PAY_HOURLY");
				interviewschedule.dollars[6] = rs.getDouble("PAY_DAILY");
				interviewschedule.dollars[7] = rs.getDouble("PAY_YEARLY");

				interviewschedule.recruiters[0] = rs.getString("HOURLY_RECRUITERID");
				interviewschedule.recruiters[1] = rs.getString("DAILY_RECRUITERID");
				interviewschedule.recruiters[2] = rs.getString("YEARLY_RECRUITERID");


				tt = rs.getTimestamp("daterejected");
				if (tt != null)
					interviewschedule.DateRejected = tt.getTime();
				interviewschedule.RejectedByID = rs.getLong("RejectedBy");

				tt = rs.getTimestamp("DateExtRejected");
				if (tt != null)
					interviewschedule.DateExtRejected = tt.getTime();
				interviewschedule.ExtRejectedByID = rs.getLong("ExtRejectedBy");

				tt = rs.getTimestamp("ExtDateRejected");
				if (tt != null)
					interviewschedule.ExtDateRejected = tt.getTime();
				interviewschedule.ExtRejectID = rs.getLong("ExtRejectID");

				ilist.addElement(interviewschedule);

			}

			InterviewSchedule[] interviewschedules = new InterviewSchedule[ilist.size()];
			ilist.copyInto(interviewschedules);

			rs.close();
			my_pstmt.close();
            con.close();
	        return interviewschedules;
		}
        catch (java.sql.SQLException sqe) {
            sqe.printStackTrace(System.out);
				if (rs != null) rs.close();
				if (my_pstmt != null) my_pstmt.close();
	            con.close();
	        throw sqe;
        }
        catch (Exception e) {
				e.printStackTrace(System.out);
				if (rs != null) rs.close();
				if (my_pstmt != null) my_pstmt.close();
	            con.close();
	        throw new RemoteException(e.getMessage());
        }
    }

}
