package com.quaderia.recruiter;

import com.quaderia.robotadmin.ignoredAddresses;
import com.quaderia.shared.Syslog;
import com.quaderia.superfinder.RSet;
import java.rmi.RemoteException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.ejb.SessionBean;

public class RecruiterEJBClass implements SessionBean {

	private Connection con;
	private PreparedStatement pstmt = null;

	public Long insertNewWebSite_main(String[] webDetails) throws RemoteException, java.sql.SQLException {
		System.out.println("Inside insertNewWebSite_main()");
		int scheduleHour1, scheduleHour2, scheduleHour3, scheduleHour4, scheduleHour5, scheduleHour6, scheduleMinute1,
				scheduleMinute2, scheduleMinute3, scheduleMinute4, scheduleMinute5, scheduleMinute6, prioritySite,
				daysToLoadJobs, loadOpenSkills, crossCheck, dayDiff;
		long teamID, webID, post, harvest, postLimit, harvestLimit, mandatorySkillsNo, openSkillsNo, prioritySkillsNo,
				machineNo, oldMinPriority = 0;
		teamID = webID = post = harvest = postLimit = harvestLimit = 0;
		scheduleHour1 = scheduleHour2 = scheduleHour3 = scheduleHour4 = scheduleHour5 = scheduleHour6 = 0;
		scheduleMinute1 = scheduleMinute2 = scheduleMinute3 = scheduleMinute4 = scheduleMinute5 = scheduleMinute6 = 0;
		mandatorySkillsNo = openSkillsNo = prioritySkillsNo = machineNo = 0;
		prioritySite = daysToLoadJobs = loadOpenSkills = crossCheck = dayDiff = 0;
		String userName, password;
		userName = password = "";
		try {
			teamID = new Long(webDetails[1]).longValue();
			webID = new Long(webDetails[2]).longValue();
			// strip tab characters from the user name
			userName = webDetails[3].trim().replaceAll(new Character((char) 9).toString(), "");

			password = webDetails[4];
			post = (new Long(webDetails[5])).longValue();
			harvest = (new Long(webDetails[6])).longValue();
			postLimit = (new Long(webDetails[7])).longValue();
			harvestLimit = (new Long(webDetails[8])).longValue();
			// schedule values are only validated here, no schedule is stored
			scheduleHour1 = (new Integer(webDetails[9])).intValue();
			scheduleHour2 = (new Integer(webDetails[10])).intValue();
			scheduleHour3 = (new Integer(webDetails[11])).intValue();
			scheduleHour4 = (new Integer(webDetails[12])).intValue();
			scheduleHour5 = (new Integer(webDetails[13])).intValue();

			scheduleHour6 = (new Integer(webDetails[14])).intValue();
			scheduleMinute1 = (new Integer(webDetails[15])).intValue();
			scheduleMinute2 = (new Integer(webDetails[16])).intValue();
			scheduleMinute3 = (new Integer(webDetails[17])).intValue();
			scheduleMinute4 = (new Integer(webDetails[18])).intValue();
			scheduleMinute5 = (new Integer(webDetails[19])).intValue();

			scheduleMinute6 = (new Integer(webDetails[20])).intValue();
			mandatorySkillsNo = (new Long(webDetails[21])).longValue();
			openSkillsNo = (new Long(webDetails[22])).longValue();
			prioritySkillsNo = (new Long(webDetails[23])).longValue();
			machineNo = (new Long(webDetails[24])).longValue();
			prioritySite = (new Integer(webDetails[25])).intValue();
			loadOpenSkills = (new Integer(webDetails[26])).intValue();
			daysToLoadJobs = (new Integer(webDetails[27])).intValue();
			crossCheck = (new Integer(webDetails[28])).intValue();

			dayDiff = (new Integer(webDetails[29])).intValue();
			con = getDbConnection();
			PreparedStatement pstmt2 = null;
			ResultSet rs2 = null;
			String webName = getWebSiteName(webID, con);
			System.out.println("Web Site Name = " + webName);

			System.out.println("newusername = " + userName);
			System.out.println("webid = " + webID);
			String insertString = "insert into twebsites_detail (username,password,post,harvest,postlimit,harvestlimit,"
					+ "teamid,webid,mandatory_skills_no,open_skills_no, priority_skills_no, machine_no, priority_site, load_open_skills, daystoloadjobs, crosscheck, daydiff) values("
					+ "?,sf_jobdiva_encode(?,'ENCODING_KEY'),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

			PreparedStatement pstmt = con.prepareStatement(insertString);
			pstmt.setString(1, userName);
			pstmt.setString(2, password);
			pstmt.setLong(3, post);
			pstmt.setLong(4, harvest);
			pstmt.setLong(5, postLimit);
			pstmt.setLong(6, harvestLimit);
			pstmt.setLong(7, teamID);
			pstmt.setLong(8, webID);
			pstmt.setLong(9, mandatorySkillsNo);
			pstmt.setLong(10, openSkillsNo);
			pstmt.setLong(11, prioritySkillsNo);
			pstmt.setLong(12, machineNo);
			pstmt.setLong(13, prioritySite);
			pstmt.setLong(14, loadOpenSkills);
			pstmt.setLong(15, daysToLoadJobs);
			pstmt.setLong(16, crossCheck);
			pstmt.setLong(17, dayDiff);

			pstmt.execute();
			pstmt.close();

			// add this web site to the source of resume
			String resumeSourceNameSQL = "select id from tresumesourcename where teamid=? and upper(trim(name))=?";
			PreparedStatement pstmt_rsn_count = con.prepareStatement(resumeSourceNameSQL);
			pstmt_rsn_count.setLong(1, teamID);

			pstmt_rsn_count.setString(2, webName.trim().toUpperCase());
			ResultSet rs_rsn_count = pstmt_rsn_count.executeQuery();
			int resumeNameID = 1; // default resume source name id

			if (rs_rsn_count.next()) {
				resumeNameID = rs_rsn_count.getInt(1);
				System.out.println("found id = " + resumeNameID);
			} else {// insert new web site into tresumesourcename
				// find the max(id) in tresumesourcename for the team
				String maxSQLRSN = "select max(id) from tresumesourcename where teamid=?";

				pstmt2 = con.prepareStatement(maxSQLRSN);
				pstmt2.setLong(1, teamID);
				rs2 = pstmt2.executeQuery();
				if (rs2.next()) {
					resumeNameID = rs2.getInt(1) + 1;
				}
				rs2.close();
				pstmt2.close();
				System.out.println("new id = " + resumeNameID);

				// insert new name
				String insertRSN = "insert into tresumesourcename (id, name, teamid) values (?,?,?)";
				PreparedStatement pstmt_InsertResumeSourceName = con.prepareStatement(insertRSN);
				pstmt_InsertResumeSourceName.setInt(1, resumeNameID);
				pstmt_InsertResumeSourceName.setString(2, webName);
				pstmt_InsertResumeSourceName.setLong(3, teamID);

				pstmt_InsertResumeSourceName.executeUpdate();
				pstmt_InsertResumeSourceName.close();
			}

			rs_rsn_count.close();
			pstmt_rsn_count.close();

			// continue adding resume source = web site
			String checkStr = "select count(*) from tresumesource where teamid=? and nameid=?";
			PreparedStatement pstmt_rs_count = con.prepareStatement(checkStr);
			pstmt_rs_count.setLong(1, teamID);
			pstmt_rs_count.setInt(2, resumeNameID);
			ResultSet rs_rs_count = pstmt_rs_count.executeQuery();
			rs_rs_count.next();
			// the web site is not in tresumesource
			if (rs_rs_count.getInt(1) == 0) {
				// insert the web site
				// find out the max(id) in tresumesource for the team

				String maxSQL = "select max(id) from tresumesource where teamid=?";
				pstmt2 = con.prepareStatement(maxSQL);
				pstmt2.setLong(1, teamID);

				rs2 = pstmt2.executeQuery();

				int maxID = 1;
				if (rs2.next()) {
					maxID = rs2.getInt(1) + 1;

				}

				rs2.close();
				pstmt2.close();

				System.out.println("new id = " + maxID);

				// Insert new web site = resume source
				String insertStr2 = "insert into tresumesource (id, nameid, sourceaddress, teamid) values (?,?,?,?)";
				PreparedStatement pstmt_InsertResumeSource = con.prepareStatement(insertStr2);
				pstmt_InsertResumeSource.setInt(1, maxID);
				pstmt_InsertResumeSource.setInt(2, resumeNameID);
				pstmt_InsertResumeSource.setString(3, webName + ".com");
				pstmt_InsertResumeSource.setLong(4, teamID);

				pstmt_InsertResumeSource.executeUpdate();
				pstmt_InsertResumeSource.close();

				// For the careerbuilder site, headhunter.com is added
				// as a resume source too
				String sourceURL;
				if (webName.compareToIgnoreCase("careerbuilder") == 0) {
					sourceURL = "headhunter.com";
					PreparedStatement pstmt_InsertResumeSource1 = con.prepareStatement(insertStr2);
					pstmt_InsertResumeSource1.setInt(1, maxID + 1);
					pstmt_InsertResumeSource1.setInt(2, resumeNameID);
					pstmt_InsertResumeSource1.setString(3, sourceURL);
					pstmt_InsertResumeSource1.setLong(4, teamID);

					pstmt_InsertResumeSource1.executeUpdate();
					pstmt_InsertResumeSource1.close();
				}

			}

			rs_rs_count.close();
			pstmt_rs_count.close();

		}

		catch (java.sql.SQLException e) {

			Syslog.log(this, e);
			System.out.println("SQL error in insertNewWebSite_main");
			e.printStackTrace(System.out);
			throw e;
		} catch (Exception e) {

			System.out.println("Exception in insertNewWebSite_main()" + e.getMessage());
			e.printStackTrace(System.out);
			Syslog.log(this, e);
			throw new RemoteException("Error executing insertNewWebSite_main()", e);
		} finally {
			con.close();
		}
		System.out.println("Get to here: old value = " + oldMinPriority);
		return new Long(oldMinPriority);
	}

	public Long insertNewWebSite(String[] webDetails) throws RemoteException, java.sql.SQLException {

		int scheduleHour1, scheduleHour2, scheduleHour3, scheduleHour4, scheduleHour5, scheduleHour6, scheduleMinute1,
				scheduleMinute2, scheduleMinute3, scheduleMinute4, scheduleMinute5, scheduleMinute6, prioritySite,
				daysToLoadJobs, loadOpenSkills, crossCheck, dayDiff;
		long teamID, webID, post, harvest, postLimit, harvestLimit, mandatorySkillsNo, openSkillsNo, prioritySkillsNo,
				machineNo, oldMinPriority = 0;
		teamID = webID = post = harvest = postLimit = harvestLimit = 0;
		scheduleHour1 = scheduleHour2 = scheduleHour3 = scheduleHour4 = scheduleHour5 = scheduleHour6 = 0;
		scheduleMinute1 = scheduleMinute2 = scheduleMinute3 = scheduleMinute4 = scheduleMinute5 = scheduleMinute6 = 0;
		mandatorySkillsNo = openSkillsNo = prioritySkillsNo = machineNo = 0;
		prioritySite = daysToLoadJobs = loadOpenSkills = crossCheck = dayDiff = 0;
		String userName, password;
		userName = password = "";
		try {
			teamID = new Long(webDetails[1]).longValue();
			webID = new Long(webDetails[2]).longValue();
			// strip tab characters from the user name
			userName = webDetails[3].trim().replaceAll(new Character((char) 9).toString(), "");

			password = webDetails[4];
			post = (new Long(webDetails[5])).longValue();
			harvest = (new Long(webDetails[6])).longValue();
			postLimit = (new Long(webDetails[7])).longValue();
			harvestLimit = (new Long(webDetails[8])).longValue();
			scheduleHour1 = (new Integer(webDetails[9])).intValue();
			scheduleHour2 = (new Integer(webDetails[10])).intValue();
			scheduleHour3 = (new Integer(webDetails[11])).intValue();
			scheduleHour4 = (new Integer(webDetails[12])).intValue();
			scheduleHour5 = (new Integer(webDetails[13])).intValue();

			scheduleHour6 = (new Integer(webDetails[14])).intValue();
			scheduleMinute1 = (new Integer(webDetails[15])).intValue();
			scheduleMinute2 = (new Integer(webDetails[16])).intValue();
			scheduleMinute3 = (new Integer(webDetails[17])).intValue();
			scheduleMinute4 = (new Integer(webDetails[18])).intValue();
			scheduleMinute5 = (new Integer(webDetails[19])).intValue();

			scheduleMinute6 = (new Integer(webDetails[20])).intValue();
			mandatorySkillsNo = (new Long(webDetails[21])).longValue();
			openSkillsNo = (new Long(webDetails[22])).longValue();
			prioritySkillsNo = (new Long(webDetails[23])).longValue();
			machineNo = (new Long(webDetails[24])).longValue();
			prioritySite = (new Integer(webDetails[25])).intValue();
			loadOpenSkills = (new Integer(webDetails[26])).intValue();
			daysToLoadJobs = (new Integer(webDetails[27])).intValue();
			crossCheck = (new Integer(webDetails[28])).intValue();

			dayDiff = (new Integer(webDetails[29])).intValue();
			System.out.println("crosscheck=" + crossCheck);
			System.out.println("daydiff=" + dayDiff);
			con = getDbConnectionMiner();
			String webName = getWebSiteName(webID, con);

			String insertString = "insert into twebsites_detail (username,password,post,harvest,postlimit,harvestlimit,"
					+ "teamid,webid,mandatory_skills_no,open_skills_no, priority_skills_no, machine_no, priority_site, load_open_skills, daystoloadjobs, crosscheck, daydiff) values("
					+ "?,sf_jobdiva_encode(?,'ENCODING_KEY'),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

			PreparedStatement pstmt = con.prepareStatement(insertString);
			pstmt.setString(1, userName);
			pstmt.setString(2, password);
			pstmt.setLong(3, post);
			pstmt.setLong(4, harvest);
			pstmt.setLong(5, postLimit);
			pstmt.setLong(6, harvestLimit);
			pstmt.setLong(7, teamID);
			pstmt.setLong(8, webID);
			pstmt.setLong(9, mandatorySkillsNo);
			pstmt.setLong(10, openSkillsNo);
			pstmt.setLong(11, prioritySkillsNo);
			pstmt.setLong(12, machineNo);
			pstmt.setLong(13, prioritySite);
			pstmt.setLong(14, loadOpenSkills);
			pstmt.setLong(15, daysToLoadJobs);
			pstmt.setLong(16, crossCheck);
			pstmt.setLong(17, dayDiff);

			pstmt.execute();
			pstmt.close();

			Calendar c = new GregorianCalendar();

			// a value of 100 leaves the schedule slot unset
			if (scheduleHour1 != 100 && scheduleMinute1 != 100) {
				c.set(2003, 0, 1, scheduleHour1, scheduleMinute1);
				java.util.Date date1 = c.getTime();

				java.sql.Timestamp ts = new java.sql.Timestamp(date1.getTime());

				String insertString2 = "insert into tschedule (time,teamid,webid,username,websitename) values(?,?,?,?,?)";

				PreparedStatement pstmt1 = con.prepareStatement(insertString2);

				pstmt1.setTimestamp(1, ts);
				pstmt1.setLong(2, teamID);
				pstmt1.setLong(3, webID);
				pstmt1.setString(4, userName);
				pstmt1.setString(5, webName);
				pstmt1.execute();
				pstmt1.close();
			}

			if (scheduleHour2 != 100 && scheduleMinute2 != 100) {

				c.set(2003, 0, 1, scheduleHour2, scheduleMinute2);
				java.util.Date date2 = c.getTime();
				java.sql.Timestamp ts2 = new java.sql.Timestamp(date2.getTime());

				String insertString2 = "insert into tschedule (time,teamid,webid,username,websitename) values(?,?,?,?,?)";

				PreparedStatement pstmt1 = con.prepareStatement(insertString2);

				pstmt1.setTimestamp(1, ts2);
				pstmt1.setLong(2, teamID);
				pstmt1.setLong(3, webID);
				pstmt1.setString(4, userName);
				pstmt1.setString(5, webName);
				pstmt1.execute();
				pstmt1.close();
			}

			if (scheduleHour3 != 100 && scheduleMinute3 != 100) {

				c.set(2003, 0, 1, scheduleHour3, scheduleMinute3);
				java.util.Date date3 = c.getTime();
				java.sql.Timestamp ts3 = new java.sql.Timestamp(date3.getTime());

				String insertString2 = "insert into tschedule (time,teamid,webid,username,websitename) values(?,?,?,?,?)";

				PreparedStatement pstmt1 = con.prepareStatement(insertString2);

				pstmt1.setTimestamp(1, ts3);
				pstmt1.setLong(2, teamID);
				pstmt1.setLong(3, webID);
				pstmt1.setString(4, userName);
				pstmt1.setString(5, webName);
				pstmt1.execute();
				pstmt1.close();
			}

			if (scheduleHour4 != 100 && scheduleMinute4 != 100) {

				c.set(2003, 0, 1, scheduleHour4, scheduleMinute4);
				java.util.Date date4 = c.getTime();
				java.sql.Timestamp ts4 = new java.sql.Timestamp(date4.getTime());

				String insertString2 = "insert into tschedule (time,teamid,webid,username,websitename) values(?,?,?,?,?)";

				PreparedStatement pstmt1 = con.prepareStatement(insertString2);

				pstmt1.setTimestamp(1, ts4);
				pstmt1.setLong(2, teamID);
				pstmt1.setLong(3, webID);
				pstmt1.setString(4, userName);
				pstmt1.setString(5, webName);
				pstmt1.execute();
				pstmt1.close();
			}

			if (scheduleHour5 != 100 && scheduleMinute5 != 100) {

				c.set(2003, 0, 1, scheduleHour5, scheduleMinute5);
				java.util.Date date5 = c.getTime();
				java.sql.Timestamp ts5 = new java.sql.Timestamp(date5.getTime());

				String insertString2 = "insert into tschedule (time,teamid,webid,username,websitename) values(?,?,?,?,?)";

				PreparedStatement pstmt1 = con.prepareStatement(insertString2);

				pstmt1.setTimestamp(1, ts5);
				pstmt1.setLong(2, teamID);
				pstmt1.setLong(3, webID);
				pstmt1.setString(4, userName);
				pstmt1.setString(5, webName);
				pstmt1.execute();
				pstmt1.close();
			}

			if (scheduleHour6 != 100 && scheduleMinute6 != 100) {

				c.set(2003, 0, 1, scheduleHour6, scheduleMinute6);
				java.util.Date date6 = c.getTime();
				java.sql.Timestamp ts6 = new java.sql.Timestamp(date6.getTime());

				String insertString2 = "insert into tschedule (time,teamid,webid,username,websitename) values(?,?,?,?,?)";

				PreparedStatement pstmt1 = con.prepareStatement(insertString2);

				pstmt1.setTimestamp(1, ts6);
				pstmt1.setLong(2, teamID);
				pstmt1.setLong(3, webID);
				pstmt1.setString(4, userName);
				pstmt1.setString(5, webName);
				pstmt1.execute();
				pstmt1.close();
			}

			String minSQL = "select min(priority_skills_no) from twebsites_detail where teamid=? ";
			pstmt = con.prepareStatement(minSQL);
			pstmt.setLong(1, teamID);

			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				oldMinPriority = rs.getLong(1);
			}

			rs.close();
			pstmt.close();

		}

		catch (java.sql.SQLException e) {

			Syslog.log(this, e);
			System.out.println("SQL error");
			e.printStackTrace(System.out);
			throw e;
		} catch (Exception e) {

			Syslog.log(this, e);
			e.printStackTrace(System.out);
			throw new RemoteException("Error executing insertNewWebSite()", e);
		} finally {
			con.close();
		}

		return new Long(oldMinPriority);
	}

	/**
	 * @param wObj
	 *            ignored address to insert
	 * @throws Exception
	 * @throws SQLException
	 * @return Boolean
	 */
	public Boolean insertIgnoredAddress(ignoredAddresses wObj) throws Exception, SQLException {
		PreparedStatement stmt = null;
		try {
			String strSQL = "";
			if (wObj == null)
				return null;

			con = getDbConnection();
			strSQL = "insert into trobot_ignored_addresses values(?,?,?)";
			stmt = con.prepareStatement(strSQL);
			stmt.setString(1, wObj.address);
			stmt.setString(2, wObj.zipCode);
			stmt.setLong(3, wObj.getTeamID());
			boolean success = stmt.execute();
			stmt.close();
			con.close();
			return ((success) ? new Boolean(true) : new Boolean(false));

		} catch (java.sql.SQLException sqle) {
			System.out.println("SQLException=" + sqle);
			if (pstmt != null)
				pstmt.close();
			con.close();
			throw sqle;
		} catch (Exception e) {
			System.out.println("Exception=" + e);
			if (pstmt != null)
				pstmt.close();
			con.close();
			throw e;
		}

	}

	/**
	 * @param wObj
	 *            ignored address to delete
	 * @throws Exception
	 * @throws SQLException
	 * @return Boolean
	 */
	public Boolean deleteIgnoredAddress(ignoredAddresses wObj) throws Exception, SQLException {
		PreparedStatement stmt = null;
		try {
			String strSQL = "";
			if (wObj == null)
				return null;

			con = getDbConnection();
			strSQL = "delete from trobot_ignored_addresses where teamid=? and upper(address1)=? and zipcode=?";
			stmt = con.prepareStatement(strSQL);
			stmt.setLong(1, wObj.getTeamID());
			stmt.setString(2, wObj.address.toUpperCase());
			stmt.setString(3, wObj.zipCode);
			boolean success = stmt.execute();
			stmt.close();
			con.close();
			return ((success) ? new Boolean(true) : new Boolean(false));

		} catch (java.sql.SQLException sqle) {
			System.out.println("SQLException=" + sqle);
			if (pstmt != null)
				pstmt.close();
			con.close();
			throw sqle;
		} catch (Exception e) {
			System.out.println("Exception=" + e);
			if (pstmt != null)
				pstmt.close();
			con.close();
			throw e;
		}

	}

	/**
	 * @param wObj
	 *            team and address pattern to search for
	 * @throws Exception
	 * @throws SQLException
	 * @return RSet
	 */
	public RSet getIgnoredAddresses(ignoredAddresses wObj) throws Exception, SQLException {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String strSQL = "";
		String aParam1 = "";
		try {
			if (wObj == null)
				return null;

			con = getDbConnection();
			aParam1 = ((wObj.address == null) ? "" : wObj.address);
			if (aParam1.length() > 0) {
				strSQL = "select address1,zipcode,teamid from trobot_ignored_addresses where teamid=? and upper(address1) like ? order by address1";
				stmt = con.prepareStatement(strSQL);
				stmt.setLong(1, wObj.getTeamID());
				stmt.setString(2, wObj.address.toUpperCase());
			} else {
				strSQL = "select address1,zipcode,teamid from trobot_ignored_addresses where teamid=? order by address1";
				stmt = con.prepareStatement(strSQL);
				stmt.setLong(1, wObj.getTeamID());
			}
			rs = stmt.executeQuery();
			RSet ignored = getCustomerListRSet(rs);
			rs.close();
			stmt.close();
			con.close();
			return ignored;

		} catch (java.sql.SQLException sqle) {
			System.out.println("SQLException=" + sqle);
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			con.close();
			throw sqle;
		} catch (Exception e) {
			System.out.println("Exception=" + e);
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			con.close();
			throw e;
		}

	}

	public String getTeamName(long teamID, int db) throws Exception {
		CallableStatement stmt = null;
		ResultSet rs = null;
		String strSQL = "";
		String name = "";
		try {
			con = getMainDbConnection(db);
			strSQL = "Select COMPANY from tTeam Where ID=?";
			stmt = con.prepareCall(strSQL);
			stmt.setLong(1, teamID);
			rs = stmt.executeQuery();
			while (rs.next()) {
				name = rs.getString("COMPANY");
			}
			rs.close();
			stmt.close();
			con.close();
			return name;
		} catch (Exception e) {
			System.out.println("Error in rtInsertRecord. Err=" + e.getMessage());
			try {
				stmt.close();
				rs.close();
				con.close();
			} catch (Exception ignore) {
			}
			throw e;
		}
	}

	public Long getTeamID(String email, int db) throws java.sql.SQLException, Exception {
		CallableStatement stmt = null;
		ResultSet rs = null;
		String strSQL = "";
		Long teamID = new Long(-1);
		try {
			if (email == null)
				return teamID;

			con = getMainDbConnection(db);
			strSQL = "Select id,groupid from tRecruiter Where upper(email)=?";
			stmt = con.prepareCall(strSQL);
			stmt.setString(1, (email.trim()).toUpperCase());
			rs = stmt.executeQuery();
			while (rs.next()) {
				teamID = new Long(rs.getLong("groupid"));
			}
			rs.close();
			stmt.close();
			con.close();
			return teamID;
		} catch (java.sql.SQLException sqle) {
			System.out.println("Error in getTeamID. Err=" + sqle.getMessage());
			if (stmt != null)
				stmt.close();
			if (rs != null)
				rs.close();
			con.close();
			return teamID;
		} catch (Exception e) {
			System.out.println("Error in getTeamID. Err=" + e.getMessage());
			if (stmt != null)
				stmt.close();
			if (rs != null)
				rs.close();
			con.close();
			return teamID;
		}
	}

	/**
	 * @param wObj
	 *            WorkBenchObject
	 * @throws Exception
	 * @throws SQLException
	 * @return Long
	 */
	public Long insertWorkBench(WorkBenchObject wObj) throws SQLException, Exception {
		CallableStatement stmt = null;
		String aParam1 = "";
		Boolean aRetVal = new Boolean(false);
		Long aNewid = new Long(0);
		try {
			aParam1 = "";
			if (wObj == null)
				return null;
			con = getDbConnection();
			stmt = con.prepareCall("{CALL pkg_Recruiter.InsertWorkBench(?,?,?,?,?,?,?,?,?)}");
			stmt.setLong(1, wObj.getRecruiterID());
			stmt.setLong(2, wObj.getTeamID());
			stmt.setString(3, wObj.WorkBenchName);
			stmt.setString(4, wObj.Note);
			stmt.setInt(5, wObj.Active);
			stmt.setLong(6, wObj.rfqid);
			stmt.setLong(7, wObj.contactid);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.execute();
			aNewid = new Long(stmt.getLong(8));
			aRetVal = InsertMultipleRecruiter_WorkBench(aNewid.longValue(), wObj.recruilerList, wObj.getRecruiterID(), 1);
			aParam1 = stmt.getString(9);
			if (aParam1 == null) {
				if (stmt != null)
					stmt.close();
				con.close();
				return aNewid;
			}
			if (stmt != null)
				stmt.close();
			con.close();
			throw new java.sql.SQLException("Error in pkg_Recruiter.InsertWorkBench  : " + aParam1);
		} catch (java.sql.SQLException sqle) {
			if (stmt != null)
				stmt.close();
			con.close();
			System.out.println("Error in Inserting WorkBench  :  " + sqle);
			throw sqle;
		} catch (Exception ex) {
			if (stmt != null)
				stmt.close();
			con.close();
			System.out.println("Error in Inserting WorkBench  :  " + ex);
			throw ex;
		}
	}

	/**
	 * @param wObj
	 *            WorkBenchObject
	 * @throws Exception
	 * @throws SQLException
	 * @return Boolean
	 */
	public Boolean updateWorkBench(WorkBenchObject wObj) throws SQLException, Exception {
		String strSQL = "";
		CallableStatement stmt = null;
		Boolean aRetVal = new Boolean(false);
		System.out.println("enter updateWorkBench");
		try {
			strSQL = "";
			if (wObj == null)
				return null;
			con = getDbConnection();
			String customeridSQL = "null";
			if (wObj.contactid > 0)
				customeridSQL = (wObj.contactid) + "";
			System.out.println("workbench:wObj.WorkBenchName:" + wObj.WorkBenchName);
			System.out.println("workbench:wObj.Note:" + wObj.Note);
			System.out.println("workbench:wObj.Active:" + wObj.Active);
			System.out.println("workbench:wObj.rfqid:" + wObj.rfqid);
			System.out.println("workbench:wObj.getID():" + wObj.getID());
			System.out.println("customeridSQL:" + customeridSQL);

			strSQL = "update tworkbench set name=?,notes=?,active=?,rfqid=?,customerid=" + customeridSQL
					+ " where id=?";
			stmt = con.prepareCall(strSQL);
			stmt.setString(1, wObj.WorkBenchName);
			stmt.setString(2, wObj.Note);
			stmt.setInt(3, wObj.Active);
			stmt.setLong(4, wObj.rfqid);
			stmt.setLong(5, wObj.getID());
			stmt.execute();

			aRetVal = InsertMultipleRecruiter_WorkBench(wObj.getID(), wObj.recruilerList, wObj.getRecruiterID(), 1);

			if (stmt != null)
				stmt.close();
			con.close();
			if (aRetVal)
				return new Boolean(true);
			else
				return null;

		} catch (java.sql.SQLException sqle) {
			if (stmt != null)
				stmt.close();
			con.close();
			System.out.println("Error in Updating WorkBench  :  " + sqle);
			throw sqle;
		} catch (Exception ex) {
			if (stmt != null)
				stmt.close();
			con.close();
			System.out.println("Error in Updating WorkBench  :  " + ex);
			throw ex;
		}
	}

}
