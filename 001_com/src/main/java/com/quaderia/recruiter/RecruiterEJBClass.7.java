package com.quaderia.recruiter;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
  {


	private Connection 	con;
	private PreparedStatement pstmt = null;


  	public RecruiterObject[] listOfRecruitersWithSuppliers(long gid)
  	throws RemoteException ,SQLException
  	{
  		PreparedStatement stmt=null;
		ResultSet rs=null;
		Vector l=null;
		long c=0L;

		con=getDbConnection();
		System.out.println("Inside listOfRecruitersWithSuppliers");
		try
		{
			stmt=con.prepareStatement("SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW,REC_EMAIL_START,REC_EMAIL_STATUS"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)=0 and bitand(leader,?)<>2097152 Order By ACTIVE desc,UPPER(FIRSTNAME),UPPER(LASTNAME)"
   										  );
			stmt.setLong(1,gid);
			stmt.setInt(2, 4096);
			stmt.setInt(3, 2097152);

			rs=stmt.executeQuery();
			l=new Vector();

			while(rs.next())
    		{
				long i=rs.getLong("ID");
				long tid = rs.getLong("GroupID");
				RecruiterObject ro=new RecruiterObject(i,tid);
				ro.first_name=rs.getString("FIRSTNAME");
				ro.last_name=rs.getString("LASTNAME");
				ro.home_phone=rs.getString("HOMEPHONE");
				ro.work_phone=rs.getString("WORKPHONE");
				ro.cell_phone=rs.getString("CELLPHONE");
				ro.email=rs.getString("EMAIL");
				ro.sys_email=rs.getString("SYSEMAIL");
				ro.Company=rs.getString("COMPANY");
				ro.department=rs.getString("DEPARTMENT");
				ro.active=rs.getInt("ACTIVE");
				ro.leader=rs.getInt("LEADER");
				ro.receiveEmails=rs.getInt("REC_EMAIL");
				ro.receiveInterviewEmails=rs.getInt("REC_EMAIL_INTERVIEW");
				ro.receiveStartEmails=rs.getInt("REC_EMAIL_START");
				ro.receiveJobStatusChangeEmails=rs.getInt("REC_EMAIL_STATUS");
				l.addElement(ro);
    		}
			System.out.println("in RecruiterTeamListServlet");

     		rs.close();
     		stmt.close();
     		con.close();

     		RecruiterObject[] s=new RecruiterObject[l.size()];
     		l.copyInto(s);

    		return s;
		}
		catch(SQLException sqle)
		{
   			con.close();
     		throw sqle;
		}
		catch(Exception e)
		{
 			con.close();
 			throw new RemoteException(e.getMessage());
		}

  	}


	public RecruiterObject[] listOfRecruiters(long gid,int spiders)
  	throws RemoteException ,SQLException
  	{
    	PreparedStatement stmt=null;
		ResultSet rs=null;
		Vector l=null;
		long c=0L;

		con=getDbConnection();
		System.out.println("Inside listOfRecruiters");
		try
		{
			String query="";
			System.out.println("spiderFlag = " + spiders);
			if(spiders==0)
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW,REC_EMAIL_START,REC_EMAIL_STATUS, LOGINFAILURES"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)=0 and bitand(leader,?)<>16384"
    										+" and bitand(leader,?)<>2097152 Order By ACTIVE desc,UPPER(FIRSTNAME),UPPER(LASTNAME)";
			else
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL ,REC_EMAIL_INTERVIEW,REC_EMAIL_START,REC_EMAIL_STATUS, LOGINFAILURES"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)<>16384 and bitand(leader,?)<>2097152 Order By ACTIVE desc,UPPER(FIRSTNAME),UPPER(LASTNAME)";

			stmt=con.prepareStatement(query);
			stmt.setLong(1,gid);
			if(spiders==0)
			{
				stmt.setInt(2, 4096);
				stmt.setInt(3, 16384);
				stmt.setInt(4, 2097152);
			}
			else
			{
				stmt.setInt(2, 16384);
				stmt.setInt(3, 2097152);
			}

			rs=stmt.executeQuery();
			l=new Vector();

			while(rs.next())
    		{
				long i=rs.getLong("ID");
				long tid = rs.getLong("GroupID");
				RecruiterObject ro=new RecruiterObject(i,tid);
				ro.first_name=rs.getString("FIRSTNAME");
				ro.last_name=rs.getString("LASTNAME");
				ro.home_phone=rs.getString("HOMEPHONE");
				ro.work_phone=rs.getString("WORKPHONE");
				ro.cell_phone=rs.getString("CELLPHONE");
				ro.email=rs.getString("EMAIL");
				ro.sys_email=rs.getString("SYSEMAIL");
				ro.Company=rs.getString("COMPANY");
				ro.department=rs.getString("DEPARTMENT");
				ro.active=rs.getInt("ACTIVE");
				ro.leader=rs.getInt("LEADER");
				ro.receiveEmails=rs.getInt("REC_EMAIL");
				ro.receiveInterviewEmails=rs.getInt("REC_EMAIL_INTERVIEW");
				ro.receiveStartEmails=rs.getInt("REC_EMAIL_START");
				ro.receiveJobStatusChangeEmails=rs.getInt("REC_EMAIL_STATUS");
				ro.window_preference=rs.getInt("LOGINFAILURES");
				l.addElement(ro);
    		}
			System.out.println("in RecruiterTeamListServlet");

     		rs.close();
     		stmt.close();
     		con.close();

     		RecruiterObject[] s=new RecruiterObject[l.size()];
     		l.copyInto(s);

    		return s;
		}
		catch(SQLException sqle)
		{
   			con.close();
     		throw sqle;
		}
		catch(Exception e)
		{
 			con.close();
 			throw new RemoteException(e.getMessage());
		}

  	}


  	public RecruiterObject[] listOfRecruitersPerLastName(long gid, int spiders)
  	throws RemoteException ,SQLException
  	{
  	  PreparedStatement stmt=null;
		ResultSet rs=null;
		Vector l=null;
		long c=0L;

		con=getDbConnection();
		System.out.println("Inside listOfRecruitersPerLastName");
		try
		{
			String query="";
			if(spiders==0)
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)=0 and bitand(leader,?)<>16384"
    										+" and bitand(leader,?)<>2097152 Order By ACTIVE desc,UPPER(LASTNAME),UPPER(FIRSTNAME)";
			else
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)<>16384"
    										+" and bitand(leader,?)<>2097152 Order By ACTIVE desc,UPPER(LASTNAME),UPPER(FIRSTNAME)";


			stmt=con.prepareStatement(query);
			stmt.setLong(1,gid);
			if(spiders==0)
			{
				stmt.setInt(2, 4096);
				stmt.setInt(3, 16384);
				stmt.setInt(4, 2097152);
			}
			else
			{
				stmt.setInt(2, 16384);
				stmt.setInt(3, 2097152);
			}

			l=new Vector();

			rs=stmt.executeQuery();
			while(rs.next())
    		{
				long i=rs.getLong("ID");
				long tid = rs.getLong("GroupID");
				RecruiterObject ro=new RecruiterObject(i,tid);
				ro.first_name=rs.getString("FIRSTNAME");
				ro.last_name=rs.getString("LASTNAME");
				ro.home_phone=rs.getString("HOMEPHONE");
				ro.work_phone=rs.getString("WORKPHONE");
				ro.cell_phone=rs.getString("CELLPHONE");
				ro.email=rs.getString("EMAIL");
				ro.sys_email=rs.getString("SYSEMAIL");
				ro.Company=rs.getString("COMPANY");
				ro.department=rs.getString("DEPARTMENT");
				ro.active=rs.getInt("ACTIVE");
				ro.leader=rs.getInt("LEADER");
				ro.receiveEmails=rs.getInt("REC_EMAIL");
				ro.receiveInterviewEmails=rs.getInt("REC_EMAIL_INTERVIEW");
				l.addElement(ro);
    		}
     		rs.close();
     		stmt.close();
     		con.close();

    		RecruiterObject[] s=new RecruiterObject[l.size()];
     		l.copyInto(s);
    		return s;
 		}
		catch(SQLException sqle)
		{
   			con.close();
     		throw sqle;
		}
		catch(Exception e)
		{
 			con.close();
 			throw new RemoteException(e.getMessage());
		}

  	}


  /**
   * Returns the recruiters of a group, ordered by first name.
   * @param gid group id
   * @param spiders 0 leaves out recruiters with the 4096 role bit
   * @return array of RecruiterObjects
   * @throws RemoteException
   * @throws SQLException
   */
  public RecruiterObject[] listOfRecruitersWithApprovers(long gid, int spiders)
  throws RemoteException ,SQLException
	  {
	  	PreparedStatement stmt=null;
		ResultSet rs=null;
		Vector l=null;
		long c=0L;

		con=getDbConnection();
		System.out.println("Inside listOfRecruiters");
		try
		{
			String query="";
			System.out.println("spiderFlag = " + spiders);
			if(spiders==0)
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW,REC_EMAIL_START,REC_EMAIL_STATUS, LOGINFAILURES"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)=0 and bitand(leader,?)<>16384"
    										+" Order By ACTIVE desc,UPPER(FIRSTNAME),UPPER(LASTNAME)";
			else
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL ,REC_EMAIL_INTERVIEW,REC_EMAIL_START,REC_EMAIL_STATUS, LOGINFAILURES"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)<>16384 Order By ACTIVE desc,UPPER(FIRSTNAME),UPPER(LASTNAME)";

			stmt=con.prepareStatement(query);
			stmt.setLong(1,gid);
			if(spiders==0)
			{
				stmt.setInt(2, 4096);
				stmt.setInt(3, 16384);
			}
			else
			{
				stmt.setInt(2, 16384);
			}

			rs=stmt.executeQuery();
			l=new Vector();

			while(rs.next())
    		{
				long i=rs.getLong("ID");
				long tid = rs.getLong("GroupID");
				RecruiterObject ro=new RecruiterObject(i,tid);
				ro.first_name=rs.getString("FIRSTNAME");
				ro.last_name=rs.getString("LASTNAME");
				ro.home_phone=rs.getString("HOMEPHONE");
				ro.work_phone=rs.getString("WORKPHONE");
				ro.cell_phone=rs.getString("CELLPHONE");
				ro.email=rs.getString("EMAIL");
				ro.sys_email=rs.getString("SYSEMAIL");
				ro.Company=rs.getString("COMPANY");
				ro.department=rs.getString("DEPARTMENT");
				ro.active=rs.getInt("ACTIVE");
				ro.leader=rs.getInt("LEADER");
				ro.receiveEmails=rs.getInt("REC_EMAIL");
				ro.receiveInterviewEmails=rs.getInt("REC_EMAIL_INTERVIEW");
				ro.receiveStartEmails=rs.getInt("REC_EMAIL_START");
				ro.receiveJobStatusChangeEmails=rs.getInt("REC_EMAIL_STATUS");
				ro.window_preference=rs.getInt("LOGINFAILURES");
				l.addElement(ro);
    		}
			System.out.println("in RecruiterTeamListServlet");

     		rs.close();
     		stmt.close();
     		con.close();

     		RecruiterObject[] s=new RecruiterObject[l.size()];
     		l.copyInto(s);

    		return s;
		}
		catch(SQLException sqle)
		{
   			con.close();
     		throw sqle;
		}
		catch(Exception e)
		{
 			con.close();
 			throw new RemoteException(e.getMessage());
		}

	  }



  	public RecruiterObject[] listOfRecruitersPerLastNameWithApprovers(long gid, int spiders)
  	throws RemoteException ,SQLException
  	{
  	  PreparedStatement stmt=null;
		ResultSet rs=null;
		Vector l=null;
		long c=0L;

		con=getDbConnection();
		System.out.println("Inside listOfRecruitersPerLastName");
		try
		{
			String query="";
			if(spiders==0)
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)=0 and bitand(leader,?)<>16384"
    										+" Order By ACTIVE desc,UPPER(LASTNAME),UPPER(FIRSTNAME)";
			else
				query="SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
    										+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
    										+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
    										+"REC_EMAIL,REC_EMAIL_INTERVIEW"
    										+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and bitand(leader,?)<>16384"
    										+" Order By ACTIVE desc,UPPER(LASTNAME),UPPER(FIRSTNAME)";


			stmt=con.prepareStatement(query);
			stmt.setLong(1,gid);
			if(spiders==0)
			{
				stmt.setInt(2, 4096);
				stmt.setInt(3, 16384);
			}
			else
			{
				stmt.setInt(2, 16384);
			}

			l=new Vector();

			rs=stmt.executeQuery();
			while(rs.next())
    		{
				long i=rs.getLong("ID");
				long tid = rs.getLong("GroupID");
				RecruiterObject ro=new RecruiterObject(i,tid);
				ro.first_name=rs.getString("FIRSTNAME");
				ro.last_name=rs.getString("LASTNAME");
				ro.home_phone=rs.getString("HOMEPHONE");
				ro.work_phone=rs.getString("WORKPHONE");
				ro.cell_phone=rs.getString("CELLPHONE");
				ro.email=rs.getString("EMAIL");
				ro.sys_email=rs.getString("SYSEMAIL");
				ro.Company=rs.getString("COMPANY");
				ro.department=rs.getString("DEPARTMENT");
				ro.active=rs.getInt("ACTIVE");
				ro.leader=rs.getInt("LEADER");
				ro.receiveEmails=rs.getInt("REC_EMAIL");
				ro.receiveInterviewEmails=rs.getInt("REC_EMAIL_INTERVIEW");
				l.addElement(ro);
    		}
     		rs.close();
     		stmt.close();
     		con.close();

    		RecruiterObject[] s=new RecruiterObject[l.size()];
     		l.copyInto(s);
    		return s;
 		}
		catch(SQLException sqle)
		{
   			con.close();
     		throw sqle;
		}
		catch(Exception e)
		{
 			con.close();
 			throw new RemoteException(e.getMessage());
		}

  	}


  	public Hashtable listOfRecruitersByDivision(long groupid, int spiders)
	throws RemoteException
	{
		Hashtable h = null;
		ResultSet rs = null;
		long c = 0L;

		System.out.println("Inside listOfRecruitersByDivision");
		try
		{
			con = getDbConnection();
			String query = "";
			if(spiders==0)
				query = "SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
						+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
						+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
						+"REC_EMAIL,REC_EMAIL_INTERVIEW,DIVISION"
						+" FROM TRECRUITER  WHERE GROUPID=? and id <> 688 and active=1 and bitand(leader,?)=0 and bitand(leader,?)<>2097152"
						+" Order By ACTIVE desc,UPPER(LASTNAME),UPPER(FIRSTNAME)";
			else
				query = "SELECT ID,GroupID,FIRSTNAME,LASTNAME,ADDRESS1,ADDRESS2,"
						+"CITY,STATE, ZIPCODE,PROVINCE,COUNTRYID,HOMEPHONE,WORKPHONE,CELLPHONE, EMAIL,"
						+"SYSEMAIL,COMPANY,DEPARTMENT,ACTIVE,LEADER,"
						+"REC_EMAIL,REC_EMAIL_INTERVIEW,DIVISION"
						+" FROM TRECRUITER WHERE GROUPID=? and id <> 688 and active=1 and bitand(leader,?)<>2097152"
						+" Order By ACTIVE desc,UPPER(LASTNAME),UPPER(FIRSTNAME)";

		  	pstmt = con.prepareStatement(query);

		  	pstmt.setLong(1,groupid);
			if(spiders==0)
			{
	    		pstmt.setInt(2,4096);
				pstmt.setInt(3,2097152);
			}
			else
			{
				pstmt.setInt(2,2097152);
			}

		  	rs = pstmt.executeQuery();
		
			// recruiters grouped by division id (as a string key)
			h = new Hashtable();
			
    		while(rs.next())
    		{
    			long i = rs.getLong("ID");
				long tid = rs.getLong("GroupID");
				RecruiterObject ro = new RecruiterObject(i,tid);
				
				ro.first_name = rs.getString("FIRSTNAME");
				ro.last_name = rs.getString("LASTNAME");
				ro.home_phone = rs.getString("HOMEPHONE");
				ro.work_phone = rs.getString("WORKPHONE");
				ro.cell_phone = rs.getString("CELLPHONE");
				ro.email = rs.getString("EMAIL");
				ro.sys_email = rs.getString("SYSEMAIL");
				ro.Company = rs.getString("COMPANY");
				ro.department = rs.getString("DEPARTMENT");
				ro.active = rs.getInt("ACTIVE");
				ro.leader = rs.getInt("LEADER");
				ro.receiveEmails = rs.getInt("REC_EMAIL");
				ro.receiveInterviewEmails = rs.getInt("REC_EMAIL_INTERVIEW");
				ro.division = rs.getLong("DIVISION");
				
				String key = ro.division+"";
				
				if(!h.containsKey(key))
				{
					Vector v = new Vector();
					v.add(ro);
					h.put(key,v);
				}
				else
				{
					((Vector)h.get(key)).add(ro);
				}
			}

			rs.close();
		  	pstmt.close();
		  	con.close();
		}
		catch(Exception e)
		{
			try{rs.close();pstmt.close();con.close();}catch(Exception et){}
			e.printStackTrace();
			throw new RemoteException(e.getMessage());
		}
		return h;
	}


	private String getCustomerName(Connection con, long teamid, long cid)
	throws RemoteException ,SQLException
	{
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String q="";
		try
		{
			stmt=con.prepareStatement("select firstname||' '||lastname from tcustomer Where id=? and teamid=?");
			stmt.setLong(1, cid);
			stmt.setLong(2, teamid);
			rs=stmt.executeQuery();
			if(rs.next())
				q=rs.getString(1);
			rs.close();
			stmt.close();
		}
		catch(Exception e)
    	{
    		e.printStackTrace();
			rs.close();
			stmt.close();
			throw new RemoteException(e.getMessage());
		}
		return q;
	}


	private String getRecruiterName(Connection con, long teamid, long rid)
	throws RemoteException ,SQLException
	{
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String q="";
		try
		{
			stmt=con.prepareStatement("select firstname||' '||lastname from trecruiter Where id=? and groupid=?");
			stmt.setLong(1, rid);
			stmt.setLong(2, teamid);
			rs=stmt.executeQuery();
			if(rs.next())
				q=rs.getString(1);
			rs.close();
			stmt.close();
		}
		catch(Exception e)
    	{
    		e.printStackTrace();
			rs.close();
			stmt.close();
			throw new RemoteException(e.getMessage());
		}
		return q;
	}


	private String getRecruiterName2(Connection con, long teamid, long rid)
	throws RemoteException ,SQLException
	{
		PreparedStatement stmt=null;
		ResultSet rs=null;
		String f="";
		String l="";
		String q="";
		try
		{
			stmt=con.prepareStatement("select firstname, lastname from trecruiter Where id=? and groupid=?");
			stmt.setLong(1, rid);
			stmt.setLong(2, teamid);
			rs=stmt.executeQuery();
			if(rs.next())
			{
				f=rs.getString(1);
				l=rs.getString(2);
			}
			rs.close();
			stmt.close();
			q=f.substring(0,1)+". "+l;
		}
		catch(Exception e)
    	{
    		e.printStackTrace();
			rs.close();
			stmt.close();
			throw new RemoteException(e.getMessage());
		}
		return q;
	}

			}
