package com.quaderia.recruiter;

import com.quaderia.candidate.CandidateData;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.TimeZone;
import java.util.Vector;
import javax.ejb.SessionBean;
import oracle.jdbc.OracleResultSet;

public class RecruiterEJBClass implements SessionBean
{
	private Connection con;

	private CallableStatement cstmt = null;
	private PreparedStatement pstmt = null;		
	
	public Boolean updatePermissionRecruiter(TeamObject obj) throws java.rmi.RemoteException,SQLException
	{
		try
         	{

                    con = getDbConnection();

           	    String sqlStmt =" UPDATE  trecruiter "
        		           + "SET permission_recruiter=? where groupid=? and ID=? " ;

         	     PreparedStatement ps = con.prepareStatement(sqlStmt);

                        ps.setLong(1,obj.getNoOfLicences()); 
                        ps.setLong(2,obj.getID()); 
                        ps.setLong(3,obj.getADMINID()); 
                        ps.execute();

                        ps.close();
                        con.close();

            	return new Boolean(true);
        	} 
		catch (SQLException sqe)
        	{
		pstmt.close();
		con.close();
		throw sqe;
        	} 
		catch (Exception e) 
       		{
		pstmt.close();
		con.close();
		throw new java.rmi.RemoteException(e.getMessage());
   		}
		
	}

	public Boolean updatePermission2Recruiter(TeamObject obj) throws java.rmi.RemoteException,SQLException
    {
        try
        {

            con = getDbConnection();

            String sqlStmt =" UPDATE  trecruiter "
                            + "SET permission2_recruiter=? where groupid=? and ID=? " ;

            PreparedStatement ps = con.prepareStatement(sqlStmt);

            ps.setString(1,obj.extra1);
            ps.setLong(2,obj.getID());
            ps.setLong(3,obj.getADMINID());
            ps.execute();

            ps.close();
            con.close();

            return new Boolean(true);
        }
        catch (SQLException sqe)
        {
            pstmt.close();
            con.close();
            throw sqe;
        }
        catch (Exception e)
        {
            pstmt.close();
            con.close();
            throw new java.rmi.RemoteException(e.getMessage());
        }

    }

public Long getPermission(TeamObject obj) throws java.rmi.RemoteException,SQLException
{
		long ret =0;
		PreparedStatement stmt = null;
		ResultSet rsSet = null;
		    
      	try
	{

		con = getDbConnection();

                String sql = " select permission from trecruiter "
                			+ "where groupid=? and ID=? ";
                stmt = con.prepareStatement(sql);
                stmt.setLong(1,obj.getID());
                stmt.setLong(2,obj.getADMINID());
                rsSet = stmt.executeQuery();
                while(rsSet.next())
                { 
                     ret = rsSet.getLong(1);
                }

                rsSet.close();
                stmt.close();
                con.close();
		
		} 
		catch (SQLException sqe)
	{
		rsSet.close();
		stmt.close();
		con.close();
        	throw sqe;
    	} 
		catch (Exception exception) 
	{
		rsSet.close();
		stmt.close();
        	con.close();
        	throw new java.rmi.RemoteException(exception.getMessage());
    	}
	return new Long(ret);
}

public Long getPermissionRecruiter(TeamObject obj) throws java.rmi.RemoteException,SQLException
{
		long ret =0;
		PreparedStatement stmt = null;
		ResultSet rsSet = null;
		    
      	try
	{

		con = getDbConnection();

                String sql = " select permission_recruiter from trecruiter "
                			+ "where groupid=? and ID=? ";
                stmt = con.prepareStatement(sql);
                stmt.setLong(1,obj.getID());
                stmt.setLong(2,obj.getADMINID());
                rsSet = stmt.executeQuery();
                while(rsSet.next())
                { 
                     ret = rsSet.getLong(1);
                }

                rsSet.close();
                stmt.close();
                con.close();
		
		} 
		catch (SQLException sqe)
	{
		rsSet.close();
		stmt.close();
		con.close();
        	throw sqe;
    	} 
		catch (Exception exception) 
	{
		rsSet.close();
		stmt.close();
        	con.close();
        	throw new java.rmi.RemoteException(exception.getMessage());
    	}
	return new Long(ret);
}

public String getPermission2Recruiter(TeamObject obj) throws java.rmi.RemoteException,SQLException
{
		String ret ="";
		PreparedStatement stmt = null;
		ResultSet rsSet = null;
		    
      	try
	{

		con = getDbConnection();

                String sql = " select permission2_recruiter from trecruiter "
                			+ "where groupid=? and ID=? ";
                stmt = con.prepareStatement(sql);
                stmt.setLong(1,obj.getID());
                stmt.setLong(2,obj.getADMINID());
                rsSet = stmt.executeQuery();
                while(rsSet.next())
                { 
                     ret = deNull(rsSet.getString(1));
                }

                rsSet.close();
                stmt.close();
                con.close();

                // no stored permissions: default to 1000 zero flags
                if(ret.length() == 0)
                {
                   for(int tmpe=0; tmpe<1000; tmpe++)
                   {
                        ret = ret + "0";
                   }
                }

                return ret;
		} 
		catch (SQLException sqe)
	{
		rsSet.close();
		stmt.close();
		con.close();
        	throw sqe;
    	} 
		catch (Exception exception) 
	{
		rsSet.close();
		stmt.close();
        	con.close();
        	throw new java.rmi.RemoteException(exception.getMessage());
    	}
}

	public double []  getTeamOverheadsOnly(long id) throws java.rmi.RemoteException,SQLException
	{
		try {
				con = getDbConnection();				
 				String SQL= null;
				long teamid = 0;
				
					
				SQL =  "select nvl(STATOVERHEAD,-999999999) STATOVERHEAD,nvl(STATOVERHEADPCT,-999999999) STATOVERHEADPCT,nvl(NONSTATOVERHEAD,-999999999) NONSTATOVERHEAD,nvl(NONSTATOVERHEADPCT,-999999999) NONSTATOVERHEADPCT,nvl(HOURPERDAY,-999999999) HOURPERDAY,nvl(DAYPERMONTH,-999999999) DAYPERMONTH,"
				+"nvl( STATOVERHEAD_TYPE,0)  STATOVERHEAD_TYPE,nvl( NONSTATOVERHEAD_TYPE,0) NONSTATOVERHEAD_TYPE, "
				+"nvl( STATOVERHEAD_PERHOUR,0)  STATOVERHEAD_PERHOUR,nvl( NONSTATOVERHEAD_PERHOUR,0) NONSTATOVERHEAD_PERHOUR "
				+"from TTEAM where ID=?";
			
	 			PreparedStatement ps = con.prepareStatement(SQL);
				ps.setLong(1, id);

				ResultSet rs = ps.executeQuery();
				double tmpus[]= new double[10];
				while (rs.next())
				{
					tmpus[0]= rs.getDouble("STATOVERHEAD");
					tmpus[1]= rs.getDouble("STATOVERHEADPCT");
					tmpus[2]= rs.getDouble("NONSTATOVERHEAD");
					tmpus[3]= rs.getDouble("NONSTATOVERHEADPCT");
					tmpus[4]= rs.getDouble("HOURPERDAY");
					tmpus[5]= rs.getDouble("DAYPERMONTH");
					tmpus[6]= rs.getDouble("STATOVERHEAD_TYPE");
					tmpus[7]= rs.getDouble("NONSTATOVERHEAD_TYPE");
					tmpus[8]= rs.getDouble("STATOVERHEAD_PERHOUR");
					tmpus[9]= rs.getDouble("NONSTATOVERHEAD_PERHOUR");
				}

				rs.close();
 				ps.close();
				con.close();
	
				return tmpus;
		} catch (SQLException ex) {
			ex.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw new java.rmi.RemoteException(ex.getMessage());
		}
	}



	public double []  getTeamHoursOnly(long id) throws java.rmi.RemoteException,SQLException
	{
		try {
				con = getDbConnection();				
 				String SQL= null;
				long teamid = 0;

				SQL="select nvl(HOURPERDAY,-999999999) HOURPERDAY,nvl(DAYPERMONTH,-999999999) DAYPERMONTH from TTEAM where ID=?";
			
	 			PreparedStatement ps = con.prepareStatement(SQL);
				ps.setLong(1, id);

				ResultSet rs = ps.executeQuery();
				double tmpus[]= new double[2];
				while (rs.next())
				{
					tmpus[0]= rs.getDouble("HOURPERDAY");
					tmpus[1]= rs.getDouble("DAYPERMONTH");
				}

				rs.close();
 				ps.close();
				con.close();
	
				return tmpus;
		} catch (SQLException ex) {
			ex.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw new java.rmi.RemoteException(ex.getMessage());
		}
	}

	public int getTeamHideCalculatorOnly(long id) throws java.rmi.RemoteException,SQLException
	{
		try {
				con = getDbConnection();				
 				String SQL= null;
				long teamid = 0;

				SQL="select nvl(HIDE_CALC,0) HIDE_CALC from TTEAM where ID=?";
			
	 			PreparedStatement ps = con.prepareStatement(SQL);
				ps.setLong(1, id);

				ResultSet rs = ps.executeQuery();
				int returnvalue =0;
				while (rs.next())
				{
					returnvalue= rs.getInt("HIDE_CALC");
				}

				rs.close();
 				ps.close();
				con.close();
	
				return returnvalue;
		} catch (SQLException ex) {
			ex.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw ex;
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
			pstmt.close();
			con.close();
			throw new java.rmi.RemoteException(ex.getMessage());
		}
	}




	public TeamObject getTeam(long userId,int mainDbId) throws java.rmi.RemoteException,SQLException
	{
        	PreparedStatement stmt = null;
		ResultSet rsSet = null;
		Connection centralDbCon =null;
		TeamObject teamObj ;
      	try
	{
		if (mainDbId != -1) {
			// get connection to requested MainDB
			con = getMainDbConnection(mainDbId);
		} else {
			// get current connection to MainDB
			con = getDbConnection();
		}
        long teamid=0;
		teamObj = new TeamObject(userId);
		
        // count the team's email sources in the central DB
        centralDbCon = getCentralDbConnection();
        PreparedStatement stm = centralDbCon.prepareStatement(
      "select count(*) from temailsource where teamid=?");
        stm.setLong(1, userId);
        ResultSet rs = stm.executeQuery();
        while(rs.next()) {
                teamObj.inemailsource=rs.getInt(1);
        }
        rs.close();
        stm.close();
        centralDbCon.close();
        
        stmt = con.prepareStatement("SELECT EMAIL, COMPANY, "
                      + "DEPARTMENT, PASSWORD, NOTEPRIVACY, DISCOUNT_PCT,NO_OF_LICENCES,ADMIN_ID,"
                      + "exclude_emp_default,candinfochange,website_url,em_canlookup_link,em_caninterested_link, "
                      + "EMAILMERGE_SMTPSERVER, nvl(EM_OPTOUT_LINK,0) EM_OPTOUT_LINK,DOMAIN_NAME, eeo_activity_option, eeo_applying_cand_option, eeo_interested_option, eeo_portal_option, team_options, "
                      + "ADDRESS1, ADDRESS2, CITY, STATE, ZIPCODE, PHONE, FAX, COMPANYEMAIL, COMPANY_PROFILE, "
                      + "DEFAULT_NOPOST, EM_OPTOUT_LINK_CONTACT, email_server_save_option,DEFAULT_HARVESTER_NOASSIGN,default_harvester_noschedule,default_diva_mail,default_autofill_job_inst, nvl(default_contact_roleid, -1) default_contact_roleid, ALLOW_WOMAPPING_SEARCH,STRTIMEZONE,REGION_CODE, "
                      + "nvl(use_candidate_portal,0) use_candidate_portal, nvl(use_diva_financials,0) use_diva_financials  FROM TTEAM WHERE ID=?");


         stmt.setLong(1, userId);

         rsSet = stmt.executeQuery();

         while(rsSet.next())
         {
               teamObj.setEmail(rsSet.getString("EMAIL"));
               teamObj.setCompany(rsSet.getString("COMPANY"));
               teamObj.setDepartment(rsSet.getString("DEPARTMENT"));
               teamObj.setPassword(rsSet.getString("PASSWORD"));
               teamObj.setNotePrivacy(rsSet.getInt("NOTEPRIVACY"));
               teamObj.setDiscountPct(rsSet.getDouble("DISCOUNT_PCT"));
               teamObj.setNoOfLicences(rsSet.getInt("NO_OF_LICENCES"));
               teamObj.setADMINID(rsSet.getInt("ADMIN_ID"));
               teamObj.setExcludeEmpDefault(rsSet.getInt("exclude_emp_default"));
               teamObj.setCandInfoChange(rsSet.getInt("candinfochange"));
               teamObj.website_url = rsSet.getString("website_url");
               teamObj.setEmailMergeLink(rsSet.getInt("em_canlookup_link"));
               teamObj.setEmailMergeCanInterestedLink(rsSet.getInt("em_caninterested_link"));
               teamObj.smtp_server = rsSet.getString("EMAILMERGE_SMTPSERVER");
               teamObj.EmailMergeOptOutLink = rsSet.getInt("EM_OPTOUT_LINK");
               teamObj.domain_name = rsSet.getString("DOMAIN_NAME");
               teamObj.eeo_activity_option = rsSet.getInt("eeo_activity_option");
               teamObj.eeo_applying_cand_option = rsSet.getInt("eeo_applying_cand_option");
               teamObj.eeo_interested_option = rsSet.getInt("eeo_interested_option");
               teamObj.eeo_portal_option = rsSet.getInt("eeo_portal_option");
               teamObj.team_options = rsSet.getLong("team_options");
               teamObj.address1 = rsSet.getString("address1");
               teamObj.address2 = rsSet.getString("address2");
               teamObj.city = rsSet.getString("city");
               teamObj.state = rsSet.getString("state");
               teamObj.zipcode = rsSet.getString("zipcode");
               teamObj.phone = rsSet.getString("phone");
               teamObj.fax = rsSet.getString("fax");
               teamObj.company_email = rsSet.getString("companyemail");
               teamObj.default_nopost = rsSet.getInt("default_nopost");
               teamObj.default_harvester_noassign = rsSet.getInt("default_harvester_noassign");
               teamObj.default_diva_mail = rsSet.getInt("default_diva_mail");
               teamObj.default_harvester_noschedule=rsSet.getInt("default_harvester_noschedule");
               teamObj.default_autofill_job_instructions=rsSet.getInt("default_autofill_job_inst");
               teamObj.EmailMergeOptOutLink_Contact = rsSet.getInt("EM_OptOut_Link_Contact");
               if (rsSet.getObject("COMPANY_PROFILE")!=null)
                  teamObj.company_profile = getTextFromClob((Clob)rsSet.getObject("COMPANY_PROFILE"));
                 else
                  teamObj.company_profile ="";
               teamObj.email_server_save_option = rsSet.getInt("email_server_save_option");
               teamObj.setDefaultContactRoleID(rsSet.getInt("default_contact_roleid"));
               teamObj.allow_womapping_search = rsSet.getInt("allow_womapping_search");
               String timeZoneCode = deNull(rsSet.getString("STRTIMEZONE"));
               if (timeZoneCode.equals(""))
               		teamObj.timezone = null;
               	else
               		teamObj.timezone = TimeZone.getTimeZone(timeZoneCode);
               teamObj.region_code = deNull(rsSet.getString("REGION_CODE"));
               teamObj.user_candidate_portal = rsSet.getInt("use_candidate_portal");
               teamObj.use_diva_financials = rsSet.getInt("use_diva_financials");
                System.out.println("GETTING == teamObj.email_server_save_option="+teamObj.email_server_save_option);
         }
         rsSet.close();
         stmt.close();
         
         // with no email source, clear the 0x20 team option if it is set
         if (teamObj.inemailsource == 0 && (teamObj.team_options & 0x20) > 0)
         {
         	teamObj.team_options -= 0x20;
         	PreparedStatement upd_stm = con.prepareStatement("update tteam set team_options =? where id=?");
         	upd_stm.setLong(1, teamObj.team_options);
         	upd_stm.setLong(2, userId);
         	upd_stm.executeUpdate();
         	upd_stm.close();
         }
        
         // list the team's recruiter ids with their leader flags
         stmt = con.prepareStatement("SELECT /*+ index(idx_trec_groupid) */ id, leader FROM trecruiter WHERE groupid = ?");
         stmt.setLong(1, userId);
         rsSet = stmt.executeQuery();
         Vector temp = new Vector();
         Vector temp2 = new Vector();
         while(rsSet.next()) {
               temp.add(new Long(rsSet.getLong(1)));
               temp2.add(new Integer(rsSet.getInt(2))); // leader
         }
         if (temp.size() > 0){
               teamObj.adminids = new long[temp.size()];
               teamObj.entitlements = new int[temp2.size()];
               for(int i=0 ; i<temp.size() ; i++) {
               	teamObj.adminids[i] = ((Long)temp.elementAt(i)).longValue();
               	// note this will reflect the leader column
               	teamObj.entitlements[i] = ((Integer)temp2.elementAt(i)).intValue();
               }
        }
         
         rsSet.close();
         stmt.close();

		con.close();

		return teamObj;
	} 
	catch (SQLException sqle)
	{
		sqle.printStackTrace(System.out);
		pstmt.close();
		con.close();
		if (centralDbCon != null) try {centralDbCon.close();} catch (Exception e) {}
		throw sqle;
	} 
	catch (Exception e1) 
	{
		e1.printStackTrace(System.out);
		pstmt.close();
		con.close();
		if (centralDbCon != null) try {centralDbCon.close();} catch (Exception e) {}
	 	throw new java.rmi.RemoteException(e1.getMessage());
	}

		
	}
	
	public Boolean updatePWD(TeamObject obj) throws java.rmi.RemoteException,SQLException
	{
        try
        {

            con=getDbConnection();
            long id = 0;
            String sqlStmt = "";

            sqlStmt =" UPDATE  tteam "
                            + "SET password = ? where  ID = ? " ;
                     PreparedStatement ps =con.prepareStatement(sqlStmt);

                        ps.setString(1, obj.getPassword());
                        ps.setLong(2, obj.getID()); 
                        ps.execute();
                        ps.close();
                        con.close();

            return new Boolean(true);
        } 
		catch (SQLException sqe)
        {
		pstmt.close();
		con.close();
		throw sqe;
        } 
		catch (Exception e) 
       		{
		pstmt.close();
		con.close();
		throw new java.rmi.RemoteException(e.getMessage());
   		}
		
	}
	
	public Boolean authPWD(TeamObject obj) throws java.rmi.RemoteException,SQLException
	{
        try
        {
            con=getDbConnection();
	    String sqlStmt = "";
	     long id = 0;
	    String pwd = null;
	    
	    sqlStmt ="SELECT PASSWORD  FROM tteam where  ID = ? ";
	    PreparedStatement ps = con.prepareStatement(sqlStmt,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
	    ps.setLong(1, obj.getID());
	    ResultSet rsSet = ps.executeQuery();
	             		        
	    while(rsSet.next())
		{
			pwd = rsSet.getString("PASSWORD"); 
	        }

        	rsSet.close();
 		ps.close();
		con.close();

            if (pwd.compareTo(obj.getPassword())==0)
		{
		return new Boolean(true);
		}
		else
		{
		return new Boolean(false);
		}
        } 
		catch (SQLException sqe)
        {
		pstmt.close();
		con.close();
		throw sqe;
        } 
		catch (Exception e) 
       		{
		pstmt.close();
		con.close();
		throw new java.rmi.RemoteException(e.getMessage());
  		 }
	}

	public boolean insertGroupList(GroupListObject gl) throws java.rmi.RemoteException,SQLException {
		con = getDbConnection();
	
		String callstr = "";
	
		try {
	
			cstmt = con.prepareCall("{CALL pkg_Recruiter.InsertGroupList(?,?,?,?)}");
			cstmt.setString(1, gl.name);
			cstmt.setString(2, gl.recruiterids);
			cstmt.setLong(3, gl.teamid);
			cstmt.registerOutParameter(4, Types.VARCHAR);
			cstmt.execute();
	
			String errString = cstmt.getString(4);
			if (errString != null) {
				cstmt.close();
				con.close();
				throw new java.rmi.RemoteException(errString);
			}
			cstmt.close();
			con.close();
	
			return true;
		} catch (SQLException ex) {
			cstmt.close();
			con.close();
			throw ex;
		} catch (Exception ex) {
			cstmt.close();
			con.close();
			throw new java.rmi.RemoteException(ex.getMessage());
		}
	}

	public boolean updateGroupList(GroupListObject gl) throws java.rmi.RemoteException,SQLException {
		String callstr = "";
		try {
			con = getDbConnection();
			cstmt = con.prepareCall("{CALL pkg_Recruiter.UpdateGroupList(?,?,?,?,?)}");
			cstmt.setString(1, gl.oldname);
			cstmt.setString(2, gl.name);
			cstmt.setLong(3, gl.teamid);
			cstmt.registerOutParameter(4, Types.VARCHAR);
			cstmt.setString(5, gl.recruiterids);
			cstmt.execute();
			String errString = cstmt.getString(4);
			if (errString != null) {
			throw new java.rmi.RemoteException(errString);
			}
			cstmt.close();
			con.close();
			
			return true;
			} catch (SQLException ex) {
			cstmt.close();
			con.close();
			throw ex;
		} catch (Exception ex) {
			cstmt.close();
			con.close();
			throw new java.rmi.RemoteException(ex.getMessage());
		}
	}
	
	public GroupListObject[] getListOfGroupLists(long teamid) throws java.rmi.RemoteException, SQLException {
		PreparedStatement pstmt = null;
		OracleResultSet rsSet = null;
		long gid = 0;
		
		try {
			con = getDbConnection();
			cstmt = con.prepareCall("{CALL pkg_Recruiter.GetListOfGroupLists(?,?,?)}");
			cstmt.setLong(1, teamid);
			// -10: Oracle cursor out parameter
			cstmt.registerOutParameter(2, -10);
			cstmt.registerOutParameter(3, Types.VARCHAR);
			cstmt.execute();
			String errString = cstmt.getString(3);
			if (errString != null) {
				cstmt.close();
				con.close();
				throw new java.rmi.RemoteException("ERROR IN EJB:GetListOfGls:   "+ errString);
			}
			rsSet = (OracleResultSet) cstmt.getObject(2);
	
			GroupListObject gsList[] = null;
			Vector gsVector = new Vector();
			if (rsSet != null) {
				
				while (rsSet.next()) {
				     long teamid1=rsSet.getLong("TEAMID");
				     String rcid=rsSet.getString("RECRUITERIDS");
				     String nm=rsSet.getString("NAME");	
					     
				      GroupListObject gl= new GroupListObject();
				      gl.name=nm;
				      gl.recruiterids=rcid;
				      gl.teamid=teamid1;
				      gsVector.addElement(gl);
				}
				gsList = new GroupListObject[gsVector.size()];
				gsVector.copyInto(gsList);
			}
			cstmt.close();
			con.close();
			rsSet.close();
	
			return gsList;
		}
			catch (SQLException sqe) {
			if(rsSet != null)rsSet.close();
			if (cstmt != null) cstmt.close();
			con.close();
			System.out.println("SQLException = " + sqe.getMessage());
	
			throw sqe;
			
		} catch (Exception exception) {
			if (rsSet != null)rsSet.close();
			if (cstmt != null) cstmt.close();
			con.close();
			System.out.println("Java Exception = " + exception.getMessage());
	
			throw new java.rmi.RemoteException(exception.getMessage());
		}
	}
	
		public boolean deleteGroupList(String groupname,long teamid) throws java.rmi.RemoteException, SQLException {
		
	 	  try {
			con = getDbConnection();
			cstmt = con.prepareCall("{CALL pkg_Recruiter.DeleteGroupList(?,?,?)}");
			cstmt.setString(1, groupname);
			cstmt.setLong(2,teamid);
			cstmt.registerOutParameter(3, Types.VARCHAR);
			cstmt.execute();
			String errString = cstmt.getString(3);
			cstmt.close();
	
			if (errString != null)	{
				 cstmt.close();
				 con.close();
				 throw new java.rmi.RemoteException(errString);
			}
	
			con.close();
			return true;
		} catch (SQLException ex) {
			cstmt.close();
			con.close();
			throw ex;
		} catch (Exception ex) {
			cstmt.close();
			con.close();
			throw new java.rmi.RemoteException(ex.getMessage());
		}
	}
	
	public void deleteCandidate(CandidateData aCandidate, long adminId,
      long entitlement, String sessionId, String schema) throws java.rmi.RemoteException {
   
    String errString = "";
    
   try {
	con = getDbConnection();
	if (checkEmployee(con,aCandidate.getID(),adminId) == 1) {
		errString = " no delete , it's current or past EMPLOYEE ,candid = "
			+ aCandidate.getID() + " teamid = " + adminId;
            throw new java.rmi.RemoteException(errString);
	}
        cstmt = con.prepareCall("{CALL pkg_Administrator.DeleteCandidate(?,?,?,?)}");
        cstmt.setLong(1, aCandidate.getID());
	cstmt.setLong(2, adminId);
	cstmt.setInt(3, 1);
	cstmt.registerOutParameter(4, Types.VARCHAR);
	cstmt.execute();
	errString = cstmt.getString(4);
	if (errString != null) {
	        throw new java.rmi.RemoteException(errString);
   	}
	cstmt.close();
	con.close();

   } 
	catch (Exception exception) 
	{
      //Attempt to close any open connections/statements if needed
      try{cstmt.close();} catch (Exception i) {}
      try{con.close();} catch (Exception i) {}

      System.out.println("Error while deleteCandidate. " + errString);
      exception.printStackTrace(System.out);

      throw new java.rmi.RemoteException(exception.getMessage());
   }
}
}
