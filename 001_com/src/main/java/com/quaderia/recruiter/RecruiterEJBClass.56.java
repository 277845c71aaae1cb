package com.quaderia.recruiter;

import com.quaderia.shared.Syslog;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean
{
	private Connection con;
	private CallableStatement cstmt = null;
	private PreparedStatement pstmt = null;

	//Replaces the company's recruiter rights for the team and returns the stored rights
	public Customer2RecruiterRights updateCompanyAuthorizedRecruiters (Customer2RecruiterRights rights) throws RemoteException, SQLException
	{
	    System.out.println("[810] updateCompanyAuthorizedRecruiters: Entering ...");

	    con = getDbConnection();
	    try
	    {
	    	long companyID = rights.getId();
			long teamID = rights.getTeamId();
			cstmt = con.prepareCall("Delete from tcompanyrights2recruiters Where companyID=? and teamID = ?");
			cstmt.setLong(1, companyID);
			cstmt.setLong(2, teamID);
			cstmt.execute();
			cstmt.close();

			cstmt = con.prepareCall("Insert into tcompanyrights2recruiters (CompanyID, TeamID, RecruiterID, rightvalue) values(?, ?, ?, ?)");

	    	Vector recruiters = rights.getRecruiterRightsByType("COMP");
	    	RightPair rightsRecord = null;
	    	for(int n=0; n < recruiters.size(); n++)
			{
				rightsRecord = (RightPair) recruiters.get(n);
				cstmt.setLong(1, companyID);
				cstmt.setLong(2, teamID);
				cstmt.setLong(3, rightsRecord.getID());
				cstmt.setShort(4, rightsRecord.getValue());
				cstmt.execute();
			}

			cstmt.close();
			con.close();

	    	System.out.println("[899] updateCompanyAuthorizedRecruitersByType: Exit");
	    	return getCompanyAuthorizedRecruiters(companyID, teamID, (short) -1);
	    }
	    catch (Exception e)
	    {

	    	System.out.println("[894] updateCompanyAuthorizedRecruitersByType: Exception ...");

			e.printStackTrace();
			con.close();
			throw (new RemoteException(e.getMessage()));
	    }
	}

    /**
     * Return true if Recruiter has authorization on a Contacts from the Recruiter's own team of other teams
     *
     * @param ownerId In case of view this is the candidateID when rightValue is -2, otherwise the customer ID
     * @param recruiterId The recruiter ID
     * @param recruiterTeamId The recruiter's teamID
     * @param rightType The righttype = VIEW / EDIT / COMP.
     * @param rightValue The right value to check
     *
     */
	public Boolean hasAuthorizationTokenByType(long ownerId, long recruiterId, long recruiterTeamId, String rightType, short rightValue) throws RemoteException, SQLException
	{
		System.out.println("[910] hasAuthorizationTokenByType: Entering ..." + rightType);
		String SQL = null;

		con = getDbConnection();
		try
	    {
	    	ResultSet rs = null;
			int count = 1;
			int answer = 1; //answer = 0 means access is denied, answer > 0 means access is granted

    		if(rightType.equals("COMP"))
			{
    			int RC = 0;
				pstmt = con.prepareStatement("select count(*) CNT, RIGHTVALUE from tcompanyrights2recruiters where companyid=? and teamid=? group by rightvalue");
				pstmt.setLong(count++, ownerId);
				pstmt.setLong(count++, recruiterTeamId);
				rs = pstmt.executeQuery();
				if(rs.next())
				{
					if(rs.getShort("RIGHTVALUE") == rightValue)
					{
						RC = 1;
					}
					else
					{
						RC = 2;
					}
				}
				pstmt.close();
				switch(RC)
				{
					case 1: //first stored right value equals the requested one
						SQL = " select * from tcompanyrights2recruiters "+
							" where companyid=? and teamid=? and rightvalue=? and recruiterid=? ";
						count=1;
						pstmt = con.prepareStatement(SQL);
						pstmt.setLong(count++, ownerId);
						pstmt.setLong(count++, recruiterTeamId);
						pstmt.setShort(count++, rightValue);
						pstmt.setLong(count++, recruiterId);
						rs = pstmt.executeQuery();
						if(!rs.next()) answer = 0;
						pstmt.close();

						break;
					case 2: //first stored right value differs from the requested one
						SQL = " select * from tcompanyrights2recruiters "+
							" where companyid=? and teamid=? and rightvalue<>? and recruiterid=? ";
						count=1;
						pstmt = con.prepareStatement(SQL);
						pstmt.setLong(count++, ownerId);
						pstmt.setLong(count++, recruiterTeamId);
						pstmt.setShort(count++, rightValue);
						pstmt.setLong(count++, recruiterId);
						rs = pstmt.executeQuery();
						if(rs.next()) answer = 0;
						pstmt.close();

						break;
					default:
						break;
				}
			}
    		if(rightType.equals("EDIT"))
			{
    			int RC = 0;
				pstmt = con.prepareStatement("select count(*) CNT, RIGHTVALUE from tcustomerrights2recruiters where customerid=? and teamid=? and righttype = 'EDIT' group by rightvalue");
				pstmt.setLong(count++, ownerId);
				pstmt.setLong(count++, recruiterTeamId);
				rs = pstmt.executeQuery();
				if(rs.next())
				{
					if(rs.getShort("RIGHTVALUE") == rightValue)
					{
						RC = 1;
					}
					else
					{
						RC = 2;
					}
				}
				pstmt.close();
				switch(RC)
				{
					case 1: //first stored right value equals the requested one
						SQL = " select * from tcustomerrights2recruiters "+
							" where customerid=? and teamid=? and righttype='EDIT' and rightvalue=? and recruiterid=? ";
						count=1;
						pstmt = con.prepareStatement(SQL);
						pstmt.setLong(count++, ownerId);
						pstmt.setLong(count++, recruiterTeamId);
						pstmt.setShort(count++, rightValue);
						pstmt.setLong(count++, recruiterId);
						rs = pstmt.executeQuery();
						if(!rs.next()) answer = 0;
						pstmt.close();

						break;
					case 2: //first stored right value differs from the requested one
						SQL = " select * from tcustomerrights2recruiters "+
							" where customerid=? and teamid=? and righttype='EDIT' and rightvalue<>? and recruiterid=? ";
						count=1;
						pstmt = con.prepareStatement(SQL);
						pstmt.setLong(count++, ownerId);
						pstmt.setLong(count++, recruiterTeamId);
						pstmt.setShort(count++, rightValue);
						pstmt.setLong(count++, recruiterId);
						rs = pstmt.executeQuery();
						if(rs.next()) answer = 0;
						pstmt.close();

						break;
					default:
						break;
				}
			}
			if(rightType.equals("VIEW"))
			{
				if(rightValue == -2) //is this a candidate
				{
					SQL=
						" select 'ex' as type from tcandidate_excludedrecruiters where candidateid=? and teamid=? and recruiterid=? "+
						" union select 'in' as type from tcandidate_includedrecruiters where candidateid=? and teamid=? and recruiterid=? "+
						" union select 'def' as type from tcandidate_includedrecruiters where candidateid=? and teamid=? group by candidateid";
			    }
				else //it is a customer
				{
					SQL=
						" select 'ex' as type from tcustomerexcludedrecruiters where customerid=? and teamid=? and recruiterid=? "+
						" union select 'in' as type from tcustomerincludedrecruiters where customerid=? and teamid=? and recruiterid=? "+
						" union select 'def' as type from tcustomerincludedrecruiters where customerid=? and teamid=? group by customerid";
			    }
				count=1;
				pstmt = con.prepareStatement(SQL);
				pstmt.setLong(count++, ownerId);
				pstmt.setLong(count++, recruiterTeamId);
				pstmt.setLong(count++, recruiterId);
				pstmt.setLong(count++, ownerId);
				pstmt.setLong(count++, recruiterTeamId);
				pstmt.setLong(count++, recruiterId);
				pstmt.setLong(count++, ownerId);
				pstmt.setLong(count++, recruiterTeamId);
				rs = pstmt.executeQuery();
				while (rs.next())
				{
					if(rs.getString("type").equals("ex"))
					{
						answer = 0;
						break;
					}
					else if(rs.getString("type").equals("in"))
					{
						answer = 1;
						break;
					}
					else if(rs.getString("type").equals("def"))
					{
						answer = 0; //an include list exists but the recruiter is not on it
					}
				}
				pstmt.close();
			}

			if(answer > 0)
			{
				return new Boolean(true);
			}
			else
			{
				return new Boolean(false);
			}

	    }
	    catch (Exception e)
	    {
	    	System.out.println("[994] hasAuthorizationTokeByType: Exception ...");
			e.printStackTrace();
			throw (new RemoteException(e.getMessage()));
	    }
	    finally
	    {
	    	System.out.println("[999] hasAuthorizationTokenByType: Exit ["+rightType+"]");
	    	con.close();
	    }
	}

	/**
	 * This method updates the default role id for a particular team.
	 *
	 *
	 * @param obj the TeamObject
	 *
	 * @return Boolean
	 *
	 * */
	public Boolean updateDefaultRoleID(TeamObject obj) throws RemoteException, SQLException
	{
		System.out.println("[1010] updateDefaultRoleID: Entering ...");

		try
		{
			con = getDbConnection();
			PreparedStatement stat = con.prepareStatement(" UPDATE tteam SET default_contact_roleid=? where ID=? ");
			stat.setInt(1, obj.getDefaultContactRoleID());
			stat.setLong(2, obj.getID());
			stat.execute();
			stat.close();
		}
		catch (SQLException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RemoteException(e.getMessage());
		}
		finally
		{
			System.out.println("[1090] updateDefaultRoleID: Exit.");
			con.close();
		}
		return new Boolean(true);
	}

	/**
	* Updates login_active in tcustomer for the team's supplier contacts:
	* the IDs listed in city are activated, the IDs listed in state are deactivated.
	*
	* @param new3GObj
	* the team object holding the team ID and the ID lists
	*
	* @return Boolean true if the update succeeds
	* @throws RemoteException if any other exception occurs
	* @throws SQLException if SQLException occurs
	*/
	public Boolean updateTcustomerForSuppliers(TeamObject new3GObj) throws RemoteException, SQLException
	{
		System.out.println("------ In updateTcustomerForSuppliers() ------");
		con = getDbConnection();

		try
		{
			String sqlUpdateAlowed = "update tcustomer set login_active = 1 where "+
									 "teamid = ? and "+
									 "ifrecruiterthenid in (select * from THE (select cast(sf_inlist(?) as sf_inlist_table_type ) from dual)) ";
			PreparedStatement stat1 = con.prepareStatement(sqlUpdateAlowed);
			stat1.setLong(1,new3GObj.getID());
			stat1.setString(2,new3GObj.city);
			stat1.execute();
			stat1.close();

			String sqlUpdateDenied = "update tcustomer set login_active = 0 where "+
									 "teamid = ? and "+
									 "ifrecruiterthenid in (select * from THE (select cast(sf_inlist(?) as sf_inlist_table_type ) from dual)) ";
			PreparedStatement stat2 = con.prepareStatement(sqlUpdateDenied);
			stat2.setLong(1,new3GObj.getID());
			stat2.setString(2,new3GObj.state);
			stat2.execute();
			stat2.close();


			con.close();
			System.out.println("------ In updateTcustomerForSuppliers() ------");
			return new Boolean(true);
		}
		catch (SQLException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new RemoteException(e.getMessage());
		}
	}

	public String getToListofEmailMergeNotification(long rfqID, long groupID) throws SQLException, Exception
	{
		ResultSet rs = null;
		PreparedStatement stat = null;
		String emailList = "";
		String mgr_email="";
		try
		{
			con = getDbConnection();
			String SQL =
				"SELECT email FROM trecruiter where GROUPID=? and bitand(leader,16)=16 and active=1 and (bitand(USER_OPTIONS, 16)=16 or (bitand(USER_OPTIONS,32)=32 and (Division=0 or Division =(select DIVISIONID from trfq where id=?))))";
			stat = con.prepareCall(SQL);
			stat.setLong(1,groupID);
			stat.setLong(2,rfqID);
			rs = stat.executeQuery();

			while(rs.next())
			{
				mgr_email = rs.getString(1);
				if(emailList.equals(""))
					emailList += mgr_email;
				else
				{
					emailList +=",";
					emailList += mgr_email;
				}
			}

			if(stat != null) stat.close();
			if(rs != null) rs.close();
			con.close();
		}
		catch (SQLException e)
		{
			e.printStackTrace(System.out);
			if(rs != null) rs.close();
			if(stat != null) stat.close();
			con.close();
			System.out.println("Error in getToListofEmailMergeNotification  :  "+e);
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			if(rs != null) rs.close();
			if(stat != null) stat.close();
			con.close();
			System.out.println("Error in getToListofEmailMergeNotification  :  "+e);
			throw e;
		}
		return emailList;
	}

	public void deleteEmailLink(long mergeLinkID, long teamID) throws RemoteException
	{
		try
		{
			con = getEmailSaveDbConnection();
			pstmt = con.prepareStatement("delete from temails_saved_links where link_personid = ? and teamid = ? and type = 2");
			pstmt.setLong(1, mergeLinkID);
			pstmt.setLong(2, teamID);
			int count = pstmt.executeUpdate();
			pstmt.close();
			con.close();
			System.out.println(" in deleteEmailLink count="+count+" for "+mergeLinkID);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			try
			{
				pstmt.close();
				con.close();
			}
			catch(Exception ee)
			{
				//Already Closed;
			}
			System.out.println("Error in  deleteEmailLink: " + e);
			throw new RemoteException(e.getMessage());
		}
	}

	public void updateEmailLink(long finalID, long teamID, long[] merge_ids) throws RemoteException
	{
		updateEmailLink(finalID, teamID, merge_ids,0);
	}

	public void updateEmailLink(long finalID, long teamID, long[] merge_ids, long testid) throws RemoteException
	{
		pr("START",testid);
		try
		{
			con = getEmailSaveDbConnection();

			PreparedStatement pstmt0 = null;
			PreparedStatement pstmt1 = null;
			String sql1A = "update temails_saved_links set link_personid=? where link_personid=? and type=2 and TEAMID=? ";
			String sql1B = "and messageid not in (select messageid from ";
			String sql1C = "(select * from temails_saved_links where link_personid=? and type=2 and teamid=?) a ";
			String sql1D = "where a.link_personid=? and a.type=2 and a.teamid=?)";
			String sql1 = sql1A + sql1B + sql1C + sql1D;
			String sql0 = "delete from temails_saved_links where link_personid=? and type=2 and TEAMID=? ";
			pstmt0 = con.prepareStatement(sql1);
			pstmt1 = con.prepareStatement(sql0);

			for(int n = 0; n < merge_ids.length; n++)
			{
				if(finalID != merge_ids[n])
				{
					pstmt0.setLong(1, finalID);
					pstmt0.setLong(2, merge_ids[n]);
					pstmt0.setLong(3, teamID);
					pstmt0.setLong(4, finalID);
					pstmt0.setLong(5, teamID);
					pstmt0.setLong(6, finalID);
					pstmt0.setLong(7, teamID);
					pr("finalID:"+finalID, testid);
					pr("merge_ids[i]:"+merge_ids[n], testid);
					pr("sql1 start", testid);
					int count0 = pstmt0.executeUpdate();
					pr("sql1 end", testid);
					pr(" in updateEmailLink merge_id = "+merge_ids[n]+" update count= "+count0, testid);

					pstmt1.setLong(1, merge_ids[n]);
					pstmt1.setLong(2, teamID);
					int count1 = pstmt1.executeUpdate();
					pr(" in updateEmailLink merge_id = "+merge_ids[n]+" delete count= "+count1, testid);
				}
				else
				{
					pr(" in updateEmailLink ,skip merge_id = "+merge_ids[n], testid);
				}
			}
			pstmt0.close();
			pstmt1.close();
			con.close();
			pr("END",testid);
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			try
			{
				pstmt.close();
				con.close();
			}
			catch(Exception ee)
			{
				//Already Closed;
			}
			System.out.println("Error in  updateEmailLink: " + e);
			throw new RemoteException(e.getMessage());
		}
	}

	public String getTeamEmail(long teamID) throws RemoteException, SQLException
	{
		Connection con1 = null;
		PreparedStatement stat = null;
		ResultSet rs = null;
		String emailID = "";
		try
		{
			con1 = getCentralDbConnection();
			String SQL ="select email from temailsource where teamid=?";
			stat = con1.prepareStatement(SQL);
			stat.setLong(1, teamID);
			rs = stat.executeQuery();
			while(rs.next())
			{
				emailID = rs.getString(1);
			}
			rs.close();
			stat.close();
			con1.close();
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			if(rs != null) rs.close();
			if(stat != null) stat.close();
			if(con1 != null) con1.close();
			throw e;
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			if(rs != null) rs.close();
            if(stat != null) stat.close();
            if(con1 != null) con1.close();
			throw new RemoteException(e.getMessage());
		}
		return emailID;
	}

	public Boolean deleteWebSiteMiner(String teamID, String webID, String userName) throws RemoteException, SQLException
	{
		try
	    {
	    	con = getDbConnectionMiner();

	    	PreparedStatement stat = con.prepareStatement("update twebsites_detail set deleted=1 where teamid=? and webid=? and username=?");
	    	stat.setLong(1, new Long(teamID).longValue());
	    	stat.setLong(2, new Long(webID).longValue());
	    	stat.setString(3, userName);
	    	stat.executeUpdate();
	    	stat.close();
		}
		catch (Exception e)
		{
				Syslog.log(this, e);
				throw new RemoteException("Error executing deleteWebSite()", e);
		}
		finally
		{
			con.close();
		}
        return new Boolean(true);
	}

	public Boolean deleteWebSite(String teamID, String webID, String userName) throws RemoteException, SQLException
	{
		try
	    {
	    	con = getDbConnection();

	    	PreparedStatement stat = con.prepareStatement("update twebsites_detail set deleted=1 where teamid=? and webid=? and username=?");
	    	stat.setLong(1, new Long(teamID).longValue());
	    	stat.setLong(2, new Long(webID).longValue());
	    	stat.setString(3, userName);
	    	stat.executeUpdate();
	    	stat.close();
		}
		catch (Exception e)
		{
				Syslog.log(this, e);
				throw new RemoteException("Error executing deleteWebSite()", e);
		}
		finally
		{
			con.close();
		}
        return new Boolean(true);
	}

	//Returns 1 if the customer's saved emails were not visited since lastLoginTime, else 0
	public int checkNewEmails(long customerID, long recruiterID, long recruiterTeamID, long lastLoginTime)
	{
		System.out.println("--In checkNewEmails() --");
		con = getDbConnection();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		int myInt = 0;
		Timestamp myTs = null;
		try
		{
			String sql = "SELECT lastvisited FROM temails_saved_lastvisited WHERE " +
						 "personid = ? and person_type=? and recruiterid=? and recruiter_teamid=?";
			pstmt = con.prepareStatement(sql);
			pstmt.setLong(1,customerID);
			pstmt.setInt(2,1);
			pstmt.setLong(3,recruiterID);
			pstmt.setLong(4,recruiterTeamID);
			rs = pstmt.executeQuery();
			if(rs.next())
			{
				myTs = rs.getTimestamp(1);
			}
			rs.close();
			pstmt.close();
			con.close();
			if(myTs == null || myTs.getTime() < lastLoginTime)
				myInt = 1;
			System.out.println("--- End checkNewEmails() ---");
			return myInt;
		}
		catch(Exception ex)
		{
			ex.printStackTrace(System.out);
			try{rs.close();}catch(Exception x){}
			try{pstmt.close();}catch(Exception x){}
			try{con.close();}catch(Exception x){}

			return myInt;
		}
	}

	public Vector getUdfTabSetting(long teamID, Vector recObj) throws RemoteException, SQLException
	{
		String SQL = "select nvl(DEFAULTTAB_UDF_COMPANY,0), nvl(DEFAULTTAB_UDF_CONTACT,0), nvl(DEFAULTTAB_UDF_JOB,0), nvl(DEFAULTTAB_UDF_CANDIDATE,0), nvl(DEFAULTTAB_UDF_STARTRECORD,0)  from trecruiter where groupid=? and id=? ";
		PreparedStatement stat = null;
		ResultSet rs = null;
		Vector returnVector = new Vector();

		try
		{
			con = getDbConnection();
			stat = con.prepareStatement(SQL);
			stat.setLong(1, teamID);
			stat.setLong(2, ((Long)recObj.get(1)).longValue());
			rs = stat.executeQuery();
			while(rs.next())
			{
				returnVector.add(new Long(rs.getLong(1))); //company tab
				returnVector.add(new Long(rs.getLong(2))); //contact tab
				returnVector.add(new Long(rs.getLong(3))); //job tab
				returnVector.add(new Long(rs.getLong(4))); //candidate tab
				returnVector.add(new Long(rs.getLong(5))); //start record
			}
			rs.close();
			stat.close();
			con.close();
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			if(rs != null) rs.close();
            if(stat != null) stat.close();
            if(con != null) con.close();
			throw e;
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			if(rs != null) rs.close();
            if(stat != null) stat.close();
            if(con != null) con.close();
			throw new RemoteException(e.getMessage());
		}
		return returnVector;
	}

	public Boolean updateUdfTabSetting(long teamID, Vector recObj) throws RemoteException, SQLException
	{
		String SQL = "update trecruiter set DEFAULTTAB_UDF_COMPANY=?, DEFAULTTAB_UDF_CONTACT=?,DEFAULTTAB_UDF_JOB=?, DEFAULTTAB_UDF_CANDIDATE=?, DEFAULTTAB_UDF_STARTRECORD=? where groupid=? and id=? ";
		PreparedStatement stat = null;
		try
		{
			con = getDbConnection();
			stat = con.prepareStatement(SQL);
			stat.setLong(1,((Long)recObj.get(2)).longValue());
			stat.setLong(2,((Long)recObj.get(3)).longValue());
			stat.setLong(3,((Long)recObj.get(4)).longValue());
			stat.setLong(4,((Long)recObj.get(5)).longValue());
			stat.setLong(5,((Long)recObj.get(6)).longValue());
			stat.setLong(6, teamID);
			stat.setLong(7, ((Long)recObj.get(1)).longValue());
			System.out.println(" "+((Long)recObj.get(1)).longValue()+ " "+((Long)recObj.get(2)).longValue()+ " "+((Long)recObj.get(3)).longValue()+ " "+((Long)recObj.get(4)).longValue());
			stat.executeUpdate();
			stat.close();
			con.close();
		 }
		 catch(SQLException e)
		 {
		 	System.out.println(e.getMessage());
		 	if(stat != null) stat.close();
		 	if(con != null) con.close();
		 	throw e;
		 }
		 catch(Exception e)
		 {
		 	System.out.println(e.getMessage());
		 	if(stat != null) stat.close();
		 	if(con != null) con.close();
		 	throw new RemoteException(e.getMessage());
		 }
		 return new Boolean(true);
	}
}  /*** END OF CLASS ***/
