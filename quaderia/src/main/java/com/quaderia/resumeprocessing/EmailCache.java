/*
 * Keeps lookup tables in static Hashtables shared by the whole process, loaded from a central
 * database and from each team database that it lists. refreshCache opens the central connection
 * and reads TMAINDBS to open one Oracle connection per team database. It then rebuilds the tables
 * with one helper each, assigns each table to its field in turn, stamps lastRefreshTime and closes
 * all connections. refreshCacheSMTP does the same for the SMTP table alone. Callers check loading
 * with isCacheOk and isCacheOkSMTP, and staleness with cacheAge and cacheAgeSMTP.
 */
package com.quaderia.resumeprocessing;

import com.quaderia.mail.TeamSMTP;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.driver.OracleDriver;

public class EmailCache {
	public static Hashtable junkEmails;
	public static Hashtable junkPhones;
	public static Hashtable teamEmails = null;
	public static Hashtable allTeamEmails = null;
	public static Hashtable allTeamJobEmails = null;
	public static Hashtable allTeamContactEmails = null;
	public static Hashtable teamDomains = null;
	public static Hashtable isIndia = null;
	/**
	 * Team ID to TeamSMTP, built only by refreshCacheSMTP and checked only by isCacheOkSMTP.
	 */
	public static Hashtable TeamSMTPServers = null;
	public static Hashtable WaferServletsLocations = null;
	public static Hashtable WaferBackupServletsLocations = null;
	public static Hashtable TeamMainDBIDs = null;
	public static Hashtable recruiterEmails = null;
	public static Hashtable recruiterIDs = null;
	public static Hashtable postWebsites = null;
	/**
	 * The pair from getMinerWebsites; minerWebsites and minerWebsitesExtra are its elements 0 and
	 * 1.
	 */
	public static Hashtable[] minerWebsitesAll = null;
	public static Hashtable minerWebsites = null;
	public static Hashtable minerWebsitesExtra = null;
	/**
	 * Replaced by a new empty table on each refresh, so anything stored in it lasts only until the
	 * next refresh.
	 */
	public static Hashtable minerWebsitesDates = null;
	public static Hashtable minerSharedTeams = null;
	public static Hashtable skillMapping = null;
	public static Hashtable exceptionSkills = null;
	public static Hashtable majorMapping = null;
	public static Hashtable exceptionMajors = null;
	public static Hashtable autoreplysources = null;
	public static Hashtable autoReplyEmails = null;
	public static int exceptionno = 0;
	/**
	 * Set only once all tables of a refreshCache call are built; a refresh that fails earlier
	 * leaves it at the previous value.
	 */
	private static Date lastRefreshTime = null;
	private static Date lastRefreshTimeSMTP = null;
	public static Date lastBackUpCheckTime = null;

	/**
	 * Whole seconds since lastBackUpCheckTime, or 0 while it is unset; integer division drops the
	 * rest, so 1999 ms gives 1.
	 */
	public static long BackUpCheckAge() {
		Date t5 = new Date();
		if (lastBackUpCheckTime != null)
		return (t5.getTime()-lastBackUpCheckTime.getTime())/1000;
		else
			return 0;
	}
	
	/**
	 * Whole seconds since the last completed refreshCache; needs a refresh to have reached its
	 * stamp first, since lastRefreshTime is read directly.
	 */
	public static long cacheAge() {
		Date t5 = new Date();
		return (t5.getTime()-EmailCache.lastRefreshTime.getTime())/1000;
	}

	/**
	 * Same as cacheAge for the SMTP table, and likewise needs refreshCacheSMTP to have stamped
	 * lastRefreshTimeSMTP once.
	 */
	public static long cacheAgeSMTP() {
		Date t5 = new Date();
		return (t5.getTime()-EmailCache.lastRefreshTimeSMTP.getTime())/1000;
	}

	/**
	 * True only when the core tables exist and are non-empty. minerWebsitesDates is checked for
	 * null only, since each refresh leaves it empty. allTeamContactEmails, minerWebsitesExtra and
	 * the exception and major tables are not checked, so an empty one still passes.
	 */
	public static boolean isCacheOk() {
		return (junkEmails != null
				&& junkPhones != null
				&& teamEmails != null
				&& allTeamEmails != null
				&& allTeamJobEmails != null
				&& teamDomains != null
				&& isIndia != null
				&& autoreplysources != null
				&& recruiterEmails != null
				&& recruiterIDs != null
				&& WaferServletsLocations != null
				&& WaferBackupServletsLocations != null
				&& TeamMainDBIDs != null
				&& minerWebsites != null
				&& minerWebsitesDates != null
				&& postWebsites != null
				&& skillMapping != null
				&& autoReplyEmails != null
				&& junkEmails.size()!=0
				&& junkPhones.size()!=0
				&& teamEmails.size()!=0
				&& allTeamEmails.size()!=0
				&& allTeamJobEmails.size()!=0
				&& teamDomains.size()!=0
				&& isIndia.size()!=0
				&& autoreplysources.size()!=0
				&& recruiterEmails.size()!=0
				&& recruiterIDs.size()!=0
				&& WaferServletsLocations.size()!=0
				&& WaferBackupServletsLocations.size()!=0
				&& TeamMainDBIDs.size()!=0
				&& minerWebsites.size()!=0
				&& postWebsites.size()!=0
				&& skillMapping.size()!=0
				&& autoReplyEmails.size()!=0);
	}

	/**
	 * Independent of isCacheOk, because the SMTP table has its own refresh.
	 */
	public static boolean isCacheOkSMTP() {
		return (TeamSMTPServers != null && TeamSMTPServers.size() != 0);
	}

	/**
	 * Rebuilds every table except TeamSMTPServers. Each field is assigned as soon as its helper
	 * returns. A failure part way, such as a rethrown mapping error, leaves earlier tables new,
	 * later ones as they were, and lastRefreshTime unchanged.
	 */
	public static void refreshCache(String args, String cdHost, String cdUser, String cdPass) {
		Connection central_conn = null;
		Vector team_conn = null;
		try {
			// Non-numeric args throw NumberFormatException before any connection opens; the catch
			// below prints it.
			int flag = Integer.parseInt(args);
			System.out.println("DB Flag = "+flag);
			Date timeStamp = new Date();
			System.out.println("Refreshing Cache Time="+timeStamp);
			EmailCache emt = new EmailCache();
			// If this returns null (no credentials and a flag other than 0, 1 or 2), the helpers
			// up to getTeamDomains and the rest before getSkillMappingHash log errors and return
			// empty tables that replace the current ones. getSkillMappingHash then throws, ending
			// the refresh.
			central_conn = emt.getDbConnectionCentral(flag, cdHost, cdUser, cdPass);
			team_conn = emt.getAllDbConnections(central_conn);
			// Central tables are read from central_conn, and team tables from every connection in
			// team_conn, merged into one table each.
			WaferServletsLocations = emt.getWaferServletsLocations(central_conn);
			System.out.println("WaferServletsLocations size="+WaferServletsLocations.size());
			WaferBackupServletsLocations = emt.getWaferBackupServletsLocations(central_conn);
			System.out.println("WaferBackupServletsLocations size="+WaferBackupServletsLocations.size());
			TeamMainDBIDs = emt.getTeamMainDBIDs(central_conn);
			System.out.println("TeamMainDBIDs size="+TeamMainDBIDs.size());			
			recruiterEmails = emt.getRecruiterEmails(team_conn);
			System.out.println("recruiterEmail size="+recruiterEmails.size());
			recruiterIDs = emt.getRecruiterIDs(team_conn);
			System.out.println("recruiterIDs size="+recruiterIDs.size());
			autoreplysources = emt.getAutoReplySources(team_conn);
			System.out.println("autoreplysources size="+autoreplysources.size());
			junkEmails = emt.getJunkEmails(central_conn);
			System.out.println("junkEmails size="+junkEmails.size());
			junkPhones = emt.getJunkPhones(central_conn);
			System.out.println("junkPhones size="+junkPhones.size());
			teamEmails = emt.getTeamEmails(team_conn);
			System.out.println("teamEmail size="+teamEmails.size());
			allTeamEmails = emt.getAllTeamEmails(team_conn);
			System.out.println("allTeamEmail size="+allTeamEmails.size());
			allTeamJobEmails = emt.getAllTeamJobEmails(team_conn);
			System.out.println("allTeamJobEmail size="+allTeamJobEmails.size());
			allTeamContactEmails = emt.getAllTeamContactEmails(team_conn);
			System.out.println("allTeamContactEmail size="+allTeamContactEmails.size());
			teamDomains = emt.getTeamDomains(team_conn);
			System.out.println("teamDomains size="+teamDomains.size());
			isIndia = emt.getIsIndia(team_conn);
			System.out.println("isIndia size="+isIndia.size());
			postWebsites = emt.getPostWebsites(team_conn);
			System.out.println("postWebsites size="+postWebsites.size());
			autoReplyEmails = emt.getAutoReplyEmails(team_conn);
			System.out.println("autoReplyEmails size="+autoReplyEmails.size());
			// Element 0 is the stripped-address table, and element 1 the derived .com table.
			minerWebsitesAll = emt.getMinerWebsites(team_conn);
			minerWebsites = minerWebsitesAll[0];
			minerWebsitesExtra = minerWebsitesAll[1];
			System.out.println("minerWebsites size="+minerWebsites.size());
			System.out.println("minerWebsitesExtra size="+minerWebsitesExtra.size());
			minerWebsitesDates = new Hashtable();
			System.out.println("minerWebsitesDates size="+minerWebsitesDates.size());
			// Unlike the helpers above, the four mapping helpers rethrow, so an error in them
			// aborts the refresh.
			skillMapping = emt.getSkillMappingHash(central_conn);
			System.out.println("skillMapping size="+skillMapping.size());
			exceptionSkills = emt.getExceptionSkillHash(central_conn);
			System.out.println("exceptionSkills size="+exceptionSkills.size());
			
			majorMapping = emt.getMajorMappingHash(central_conn);
			System.out.println("majorMapping size="+majorMapping.size());
			exceptionMajors = emt.getExceptionMajorHash(central_conn);
			System.out.println("exceptionMajors size="+exceptionMajors.size());
			// Stamped before the connections close; a close failure after this still reaches the
			// catch, which prints it.
			lastRefreshTime = new Date();
			central_conn.close();
			for (int i=0; i<team_conn.size(); i++) {
				((Connection)team_conn.get(i)).close();
			}
			timeStamp = new Date();
			System.out.println("Refreshing Done Successfuly="+timeStamp);
		} catch (Exception e) {
			// Close failures, including on a connection or vector never created, are swallowed
			// here so the first exception is the one printed.
			try {
				central_conn.close();
				for (int i=0; i<team_conn.size(); i++) {
					((Connection)team_conn.get(i)).close();
				}
			} catch (Exception e1) {               
			}
			e.printStackTrace(System.out);
			System.out.println("Error in EmailCache err="+e.getMessage());
		}
	}

	/**
	 * Reloads only TeamSMTPServers with the same connection steps and error handling as
	 * refreshCache; lastRefreshTimeSMTP moves only once the table is built.
	 */
	public static void refreshCacheSMTP(String args, String cdHost, String cdUser, String cdPass) {
		Connection central_conn = null;
		Vector team_conn = null;
		try {
			int flag = Integer.parseInt(args);
			System.out.println("DB Flag = "+flag);
			Date timeStamp = new Date();
			System.out.println("Refreshing Cache Time="+timeStamp);
			EmailCache emt = new EmailCache();
			central_conn = emt.getDbConnectionCentral(flag, cdHost, cdUser, cdPass);
			team_conn = emt.getAllDbConnections(central_conn);
			TeamSMTPServers = emt.getTeamSMTPServers(team_conn);
			System.out.println("TeamSMTPServers size="+TeamSMTPServers.size());
			lastRefreshTimeSMTP = new Date();
			central_conn.close();
			for (int i=0; i<team_conn.size(); i++) {
				((Connection)team_conn.get(i)).close();
			}
			timeStamp = new Date();
			System.out.println("Refreshing Cache SMTP Done Successfuly="+timeStamp);
		} catch (Exception e) {
			try {
				central_conn.close();
				for (int i=0; i<team_conn.size(); i++) {
					((Connection)team_conn.get(i)).close();
				}
			} catch (Exception e1) {               
			}
			e.printStackTrace(System.out);
			System.out.println("Error in EmailCacheSMTP err="+e.getMessage());
		}
	}
	
	/**
	 * Empty host, user and password leave the choice of central database to the flag alone.
	 */
	public static void refreshCache(String args) {
		refreshCache(args, "", "", "");
	}

	public static void refreshCacheSMTP(String args) {
		refreshCacheSMTP(args, "", "", "");
	}

	/**
	 * Explicit host, user and password, all non-empty, select MySQL database central on port 3306
	 * of that host. Otherwise flag 0 selects an Oracle database and flags 1 and 2 fixed MySQL
	 * hosts, with user and password from Application settings. Any other flag prints a message and
	 * returns null.
	 */
	private Connection getDbConnectionCentral(int flag, String CD_DBHost, String CD_DBUser, String CD_DBPass) throws Exception {
		String DataBaseParameter = null;
		Connection central_conn = null;
		// Registered whatever the flag, and getAllDbConnections relies on it for the Oracle thin
		// URLs of the team databases.
		DriverManager.registerDriver(new OracleDriver());
		if (CD_DBHost!=null && CD_DBHost.length()>0 && CD_DBUser!=null && CD_DBUser.length()>0 && CD_DBPass!=null && CD_DBPass.length()>0) {
			System.out.println("Connecting to "+CD_DBHost);
			String jdbcURL = "jdbc:mysql://"+CD_DBHost+":3306/central";
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			central_conn = DriverManager.getConnection(jdbcURL, CD_DBUser, CD_DBPass);
			central_conn.setAutoCommit(false);
			System.out.println("MYSQL central connection established "+CD_DBHost);
		} else if (flag==0) {
			DataBaseParameter = "10.20.130.8:1521:intdb";
			System.out.println("DataBaseParameter="+DataBaseParameter);
			String jdbcURL = "jdbc:oracle:thin:@"+DataBaseParameter;
			central_conn = DriverManager.getConnection (jdbcURL, com.quaderia.shared.Application.getSetting("CENTRALDB_USER", "intdb"), com.quaderia.shared.Application.getSetting("CENTRALDB_PASSWORD", "<intdb-password>"));
		} else if (flag==1) {//10.10.129.101
			String jdbcURL = "jdbc:mysql://10.10.129.101:3306/central";
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			central_conn = DriverManager.getConnection(jdbcURL, com.quaderia.shared.Application.getSetting("CENTRALDB_USER", "central"), com.quaderia.shared.Application.getSetting("CENTRALDB_PASSWORD", "<central-password>"));
			central_conn.setAutoCommit(false);
			System.out.println("MYSQL central connection established 129.101");
		} else if (flag==2) {// 10.10.0.40
			String jdbcURL = "jdbc:mysql://10.10.0.40:3306/central";
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			central_conn = DriverManager.getConnection(jdbcURL, com.quaderia.shared.Application.getSetting("CENTRALDB_USER", "central"), com.quaderia.shared.Application.getSetting("CENTRALDB_PASSWORD", "<central-password>"));
			central_conn.setAutoCommit(false);
			System.out.println("MYSQL central connection established 10.10.0.40");
		} else {
			System.out.println("Invalid Database flag");
		}
		if (central_conn != null) 
			System.out.println("Connection is successful");
		return central_conn;
	}

	/**
	 * Opens one Oracle connection per TMAINDBS row from its connect string, user and password. A
	 * row that fails to connect is logged and skipped, so the vector can be shorter than the
	 * table. If the query itself fails, the connections opened so far are returned. Team helpers
	 * put into one Hashtable in vector order, so for equal keys the last connection wins.
	 */
	private Vector getAllDbConnections(Connection central_conn) {
		ResultSet rs = null;
		PreparedStatement ps = null;
		Vector team_conn = new Vector();
		try {
			ps=central_conn.prepareStatement("Select CONNECT_THIN, CONNECT_USER, CONNECT_PASSWORD from TMAINDBS");
			rs=ps.executeQuery();
			while(rs.next()) {
				String THIN=rs.getString(1);
				String USER=rs.getString(2);
				String PASSWORD=rs.getString(3);
				try {
					Connection conn_local=DriverManager.getConnection("jdbc:oracle:thin:@"+THIN,USER,PASSWORD);
					team_conn.add(conn_local);
				} catch(Exception e) {
					System.out.println("error connecting team database in getAllDbConnections err="+e.getMessage());
				}
			}
			rs.close();
			ps.close();
		} catch(Exception e) {
			System.out.println("error in getAllDbConnections err="+e.getMessage());
		}
		return team_conn;
	}

	/**
	 * Maps each secondary skill to its primaries, both upper-cased by the query. Rows JAVA/J2EE
	 * then JSP/J2EE give J2EE to {JAVA}|{JSP}; a repeated row repeats its entry. Any error is
	 * printed and an exception always propagates, which ends refreshCache.
	 */
	public Hashtable getSkillMappingHash(Connection central_conn) throws Exception {
		Hashtable secondaryHash = new Hashtable();
		int cou=0;
		Statement ps = null;
		ResultSet rs = null;
		String skill="";
		String priSkill="";
		String tempSec="";
		System.out.println("Filling Mapping Hash Table");
		try {
			ps=central_conn.createStatement();
			rs=ps.executeQuery("Select upper(PrimarySkill), upper(SecondarySkill), implication,flag from tSkillMapping");
			while(rs.next()) {
				tempSec = rs.getString(2);
				String priAlready = (String)(secondaryHash.get(tempSec));
				String pri = rs.getString(1);
				if (priAlready == null) {
					secondaryHash.put(tempSec,"{"+pri+"}");
	    	    } else {
	    	    	pri = priAlready + "|{"+pri+"}";
	    	    	secondaryHash.put(tempSec,pri);
	    	    }
			}
			rs.close();
			ps.close();
		} catch(Exception e) {
			e.printStackTrace(System.out);
			try {
				rs.close();
				ps.close();
				throw e;
			} catch (Exception e2) {
				throw e2;
			}
		}
		return secondaryHash;
	}

	/**
	 * Same as getSkillMappingHash over tMajorMapping.
	 */
	public Hashtable getMajorMappingHash(Connection central_conn) throws Exception {
		Hashtable secondaryHash = new Hashtable();
		int cou=0;
		Statement ps = null;
		ResultSet rs = null;
		String skill="";
		String priSkill="";
		String tempSec="";
		System.out.println("Filling Major Mapping Hash Table");
		try {
			ps=central_conn.createStatement();
			rs=ps.executeQuery("Select upper(PrimarySkill), upper(SecondarySkill), implication,flag from tMajorMapping");
			while(rs.next()) {
				tempSec = rs.getString(2);
				String priAlready = (String)(secondaryHash.get(tempSec));
				String pri = rs.getString(1);
				if (priAlready == null) {
					secondaryHash.put(tempSec,"{"+pri+"}");
	    	    } else {
	    	    	pri = priAlready + "|{"+pri+"}";
	    	    	secondaryHash.put(tempSec,pri);
	    	    }
			}
			rs.close();
			ps.close();
		} catch(Exception e) {
			e.printStackTrace(System.out);
			try {
				rs.close();
				ps.close();
				throw e;
			} catch (Exception e2) {
				throw e2;
			}
		}
		return secondaryHash;
	}
	
	/**
	 * Collects distinct non-blank exception skills from tSkillMapping, upper-cased, each mapped to
	 * its getTransformed form; errors propagate as in getSkillMappingHash.
	 */
	public Hashtable getExceptionSkillHash(Connection central_conn) throws Exception {
		Hashtable primHash = new Hashtable();
		int cou=0;
		Statement ps = null;
		ResultSet rs = null;
		String skill="";
		String priSkill="";
		String tempSec="";
		System.out.println("Filling Exception Skill Hash Table");
		try {
			ps=central_conn.createStatement();
			rs=ps.executeQuery("Select upper(ExceptionSkill) from tSkillMapping where ExceptionSkill is not null and length(trim(ExceptionSkill))>0 ");
			while(rs.next()) {
				priSkill=rs.getString(1);
				if ((String)(primHash.get(priSkill)) == null) {
					primHash.put(priSkill,getTransformed(priSkill));
				}
			}
			rs.close();
			ps.close();
		} catch(Exception e) {
			e.printStackTrace(System.out);
			try {
				rs.close();
				ps.close();
				throw e;
			} catch (Exception e2) {
				throw e2;
			}
		}
		return primHash;
	}
	
	/**
	 * Same as getExceptionSkillHash over tMajorMapping.
	 */
	public Hashtable getExceptionMajorHash(Connection central_conn) throws Exception {
		Hashtable primHash = new Hashtable();
		int cou=0;
		Statement ps = null;
		ResultSet rs = null;
		String skill="";
		String priSkill="";
		String tempSec="";
		System.out.println("Filling Exception Majors Hash Table");
		try {
			ps=central_conn.createStatement();
			rs=ps.executeQuery("Select upper(ExceptionSkill) from tMajorMapping where ExceptionSkill is not null and length(trim(ExceptionSkill))>0 ");
			while(rs.next()) {
				priSkill=rs.getString(1);
				if ((String)(primHash.get(priSkill)) == null) {
					primHash.put(priSkill,getTransformed(priSkill));
				}
			}
			rs.close();
			ps.close();
		} catch(Exception e) {
			e.printStackTrace(System.out);
			try {
				rs.close();
				ps.close();
				throw e;
			} catch (Exception e2) {
				throw e2;
			}
		}
		return primHash;
	}
	
	
	/**
	 * Replaces every space with MYSEP. For A B C the first pass gives AMYSEPB C, and the search
	 * resumes inside the inserted text, which has no spaces, so it finds the next real space and
	 * gives AMYSEPBMYSEPC. Text without spaces comes back unchanged.
	 */
	private String getTransformed(String priSkill) {
		String transformed = new String();
		int spacePos = priSkill.indexOf(" ");
		while (spacePos != -1 ) {
			transformed = priSkill.substring(0,spacePos);
			transformed += "MYSEP";
			transformed += priSkill.substring(spacePos+1);
			priSkill = transformed;
			spacePos = priSkill.indexOf(" ",spacePos+1);
		}
		return priSkill;
	}
	

	/**
	 * Team ID to wafer_servlet, joining each team to its main database row. An error, such as a
	 * null column value making Hashtable.put throw, is logged and the rows read before it are
	 * kept.
	 */
	Hashtable getWaferServletsLocations(Connection central_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select distinct teamid, wafer_servlet from tmaindb_teamid, tmaindbs where maindbid=id";
			System.out.println(query);
			ps=central_conn.prepareStatement(query);
			rs=ps.executeQuery();
			while(rs.next()){
				h.put(new Long(rs.getLong(1)), rs.getString(2));
			}
			rs.close();
			ps.close(); 
		} catch (Exception e) {
			System.out.println("error in getWaferServletsLocations err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Same as getWaferServletsLocations, using wafer_backup_servlet.
	 */
	Hashtable getWaferBackupServletsLocations(Connection central_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select distinct teamid, wafer_backup_servlet from tmaindb_teamid, tmaindbs where maindbid=id";
			System.out.println(query);
			ps=central_conn.prepareStatement(query);
			rs=ps.executeQuery();
			while(rs.next()){
				h.put(new Long(rs.getLong(1)), rs.getString(2));
			}
			rs.close();
			ps.close(); 
		} catch (Exception e) {
			System.out.println("error in getWaferBackupServletsLocations err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Team ID as Long to maindbid read as a String.
	 */
	Hashtable getTeamMainDBIDs(Connection central_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select distinct teamid, maindbid from tmaindb_teamid";
			System.out.println(query);
			ps=central_conn.prepareStatement(query);
			rs=ps.executeQuery();
			while(rs.next()){
				h.put(new Long(rs.getLong(1)), rs.getString(2));
			}
			rs.close();
			ps.close(); 
		} catch (Exception e) {
			System.out.println("error in getTeamMainDBIDs err="+e.getMessage());
		}
		return h;
	}

	//GroupID is same as TeamID
	Hashtable getRecruiterEmails(Vector team_conn){
		// Maps the lower-cased Email and altemail of each active recruiter to GroupID. A null
		// Email and an empty altemail are skipped, and an address found in two team databases
		// keeps the later one.
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select  GroupID,Email,altemail from tRecruiter Where Active=1";
			System.out.println(query);
			for (int i=0; i<team_conn.size(); i++) {
				// This inner catch confines a failure to one team database; rows it read before
				// failing stay in the table.
				try{
				ps=((Connection)team_conn.get(i)).prepareStatement(query);
				rs=ps.executeQuery();
				while(rs.next()){
					Long GroupID = new Long(rs.getLong(1));
					String Email = rs.getString(2);
					String altEmail = rs.getString(3);
					if (Email != null) h.put(Email.toLowerCase(),GroupID);
					if (altEmail != null && altEmail.length() > 0) {
						h.put(altEmail.toLowerCase(),GroupID);
					}
				}
				rs.close();
				ps.close(); 
				} catch (Exception e) {
					System.out.println("error in getRecruiterEmails err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getRecruiterEmails err="+e.getMessage());
		}
		return h;
	}

	//GroupID is same as TeamID
	Hashtable getRecruiterIDs(Vector team_conn){
		// Same addresses as getRecruiterEmails, but each key is the address plus ~ and the groupid
		// text, so group 34 adds ~34, mapping to the recruiter ID; a null groupid gives the suffix
		// ~null.
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select  ID,Email,groupid,altemail from tRecruiter Where Active=1";
			System.out.println(query);
			for (int i=0; i<team_conn.size(); i++) {
				try{
				ps=((Connection)team_conn.get(i)).prepareStatement(query);
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					String Email = rs.getString(2);
					String altEmail = rs.getString(4);
					if (Email != null) h.put(Email.toLowerCase() + "~" + rs.getString(3),ID);
					if (altEmail != null && altEmail.length() > 0) {
						h.put(altEmail.toLowerCase() + "~" + rs.getString(3),ID);
					}
				}
				rs.close();
				ps.close(); 
				} catch (Exception e) {
					System.out.println("error in getRecruiterIDs err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getRecruiterIDs err="+e.getMessage());
		}
		return h;
	}

	/**
	 * For each team database, lists every groupid in tRecruiter, then maps each team's NAMEID to
	 * AUTOREPLY, both Long. Teams with no rows are left out, so a lookup for them returns null,
	 * not an empty table.
	 */
	Hashtable getAutoReplySources(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				Connection conn = (Connection)team_conn.get(i);
				// Scrollable so that last() and getRow() can size the array to the row count
				// before beforeFirst() rewinds; an empty result gives a zero-length array.
				ps = conn.prepareStatement("select distinct groupid from trecruiter", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				rs = ps.executeQuery();
				int j=0;
				rs.last();
				Long teamIDs[] = new Long[rs.getRow()];
				rs.beforeFirst();
				while (rs.next()) {
					long groupid = rs.getLong("groupid");
					teamIDs[j++] = new Long(groupid);
				}
				rs.close();
				ps.close();
				// j counts the ids actually read and bounds this loop.
				for (int m=0; m<j; m++) {
					Hashtable h1=new Hashtable();
					ps = conn.prepareStatement("Select distinct NAMEID, AUTOREPLY from tResumeSource where autoreply is not null and teamid=? order by NAMEID");
					ps.setLong(1, teamIDs[m].longValue());
					rs=ps.executeQuery();
					while (rs.next()) {
						h1.put(new Long(rs.getLong(1)), new Long(rs.getLong(2)));
					}
					rs.close();
					ps.close();
					if (h1.size()>0)
						h.put(teamIDs[m], h1);
				}
				} catch (Exception e) {
					System.out.println("error in getAutoReplySources err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getAutoReplySources err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Trimmed, lower-cased address to its AutoReply flag. Rows come in Email order and only the
	 * first of those that normalise alike is stored, so its flag wins.
	 */
	Hashtable getJunkEmails(Connection central_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select Email, AutoReply from tJunkEmail Order by Email";
			System.out.println(query);
			ps=central_conn.prepareStatement(query);
			rs=ps.executeQuery();
			while(rs.next()){
				String Email = rs.getString(1).trim().toLowerCase();
				boolean autoReply = rs.getBoolean(2);
				if (((Boolean)h.get(Email)) == null) {
	 				h.put(Email,new Boolean(autoReply));
				}
			}
			rs.close();
			ps.close(); 
		} catch (Exception e) {
			System.out.println("error in getJunkEmails err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Trimmed phone to ID, keeping the first of duplicates; with no ORDER BY the database decides
	 * which row is first.
	 */
	Hashtable getJunkPhones(Connection central_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			String query = "Select Phone, ID from tJunkPhone";
			System.out.println(query);
			ps=central_conn.prepareStatement(query);
			rs=ps.executeQuery();
			while(rs.next()){
				String Phone = rs.getString(1);
				long ID = rs.getLong(2);
				Phone = Phone.trim();
				if (h.get(Phone) == null) {
					Long L = new Long(ID);
	 				h.put(Phone,L);
				}
			}
			rs.close();
			ps.close(); 
		} catch (Exception e) {
			System.out.println("error in getJunkPhones err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Lower-cased tTeam email to team ID, merged across team databases, where the last write wins.
	 */
	Hashtable getTeamEmails(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				Connection conn = (Connection)team_conn.get(i);
				String query = "Select  ID, Email from tTeam where email is not null";
				System.out.println(query);
				ps=conn.prepareStatement(query);
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					String Email = rs.getString(2).toLowerCase();
					h.put(Email,ID);
				}
				rs.close();
				ps.close(); 
				} catch (Exception e) {
					System.out.println("error in getTeamEmails err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getTeamEmails err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Lower-cased REF to teamid for teams above 0; an address used by two teams keeps whichever
	 * row comes last.
	 */
	Hashtable getAllTeamEmails(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				Connection conn = (Connection)team_conn.get(i);
				String query = "Select distinct teamid, REF from tresumesource where ref is not null and teamid>0";
				System.out.println(query);
				ps=conn.prepareStatement(query);
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					String Email = rs.getString(2).toLowerCase();
					h.put(Email,ID);
				}
				rs.close();
				ps.close();
				} catch (Exception e) {
					System.out.println("error in getAllTeamEmails err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getAllTeamEmails err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Same shape as getAllTeamEmails, from tjob_email_source.
	 */
	Hashtable getAllTeamJobEmails(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				Connection conn = (Connection)team_conn.get(i);
				String query = "Select distinct teamid, email from tjob_email_source where email is not null and teamid>0";
				System.out.println(query);
				ps=conn.prepareStatement(query);
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					String Email = rs.getString(2).toLowerCase();
					h.put(Email,ID);
				}
				rs.close();
				ps.close();
				} catch (Exception e) {
					System.out.println("error in getAllTeamJobEmails err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getAllTeamJobEmails err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Same shape as getAllTeamEmails, from tcontact_email_source.
	 */
	Hashtable getAllTeamContactEmails(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				Connection conn = (Connection)team_conn.get(i);
				String query = "Select distinct teamid, email from tcontact_email_source where email is not null and teamid>0";
				System.out.println(query);
				ps=conn.prepareStatement(query);
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					String Email = rs.getString(2).toLowerCase();
					h.put(Email,ID);
				}
				rs.close();
				ps.close();
				} catch (Exception e) {
					System.out.println("error in getAllTeamContactEmails err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getAllTeamContactEmails err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Team ID to domain_name as stored, with no trimming or case change.
	 */
	Hashtable getTeamDomains(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				ps=((Connection)team_conn.get(i)).prepareStatement("Select  ID, domain_name from tTeam where domain_name is not null");
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1)); 
					String domain = rs.getString(2);
					h.put(ID, domain);
				}
				rs.close();
				ps.close();
				} catch (Exception e) {
					System.out.println("error in getTeamDomains err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getTeamDomains err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Only teams with india above 0 get an entry, so an absent team has india of 0 or less, or was
	 * not loaded.
	 */
	Hashtable getIsIndia(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				ps=((Connection)team_conn.get(i)).prepareStatement("Select ID, india from tTeam where india>0");
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					int IsIndia = rs.getInt(2);
					h.put(ID, new Integer(IsIndia));
				}
				rs.close();
				ps.close();
				} catch (Exception e) {
					System.out.println("error in getIsIndia err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getIsIndia err="+e.getMessage());
		}
		return h;
	}

	/**
	 * Builds one TeamSMTP per tteam_smtp_servers row, keyed by teamid only, so a team with several
	 * servers keeps the last row read. Null url, username and password become empty strings. The
	 * team's tteam row then supplies the merge, candidate-contact and domain settings; without
	 * such a row, those fields keep what new TeamSMTP() gives them.
	 */
	Hashtable getTeamSMTPServers(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		PreparedStatement ps2=null;
		ResultSet rs2=null;
		Hashtable hash=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				Connection conn = (Connection)team_conn.get(i);
				ps=null;
				ps=conn.prepareStatement("SELECT teamid,serverid,url,port,username,password,useSSL,useTLS,doNotAuth,authType FROM tteam_smtp_servers");
				rs=ps.executeQuery();
				while(rs.next()){
					TeamSMTP smtp = new TeamSMTP();
					Long teamID = new Long(rs.getLong("teamid")); 
					smtp.serverId = rs.getLong("serverId");
					String url = rs.getString("url");
					if (url == null)
						url = "";
					smtp.url = url;
					String username = rs.getString("username");
					if (username == null)
						username = "";
					smtp.username = username;
					String password = rs.getString("password");
					if (password == null)
						password = "";
					smtp.password = password;
					smtp.port = rs.getInt("port");
					smtp.useSSL = rs.getInt("useSSL");
					smtp.useTLS = rs.getInt("useTLS");
					smtp.doNotAuth = rs.getInt("doNotAuth");
					smtp.authType = rs.getInt("authType");
			
		    		ps2=null;
		    		ps2=conn.prepareStatement("SELECT smtp_emailmerge,smtp_contact_candidate,smtp_includeDomains FROM tteam WHERE id=?");
				    // teamID is unboxed from its Long for setLong.
				    ps2.setLong(1, teamID);
				    rs2=ps2.executeQuery();
				    if (rs2.next()) {
						String includeDomains = rs2.getString("smtp_includeDomains");
						if (includeDomains == null)
							includeDomains = "";
						smtp.includeDomains = null;
						// One trailing ~ is removed before splitting, so aa~bb~ gives [aa, bb]; a
						// null or empty value leaves includeDomains null.
						if (!includeDomains.equals(""))
							smtp.includeDomains = includeDomains.replaceAll("~$", "").split("~");
						smtp.sendToCandidateContacts = rs2.getInt("smtp_contact_candidate");
						smtp.emailMerge = rs2.getInt("smtp_emailmerge");
				    }
				    rs2.close();
				    rs2 = null;
				    ps2.close();
				    ps2 = null;
					hash.put(teamID, smtp);
				}
				rs.close();
				rs = null;
				ps.close();
				ps = null;
				} catch (Exception e) {
					System.out.println("error in getTeamSMTPServers err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getTeamSMTPServers err="+e.getMessage());
		}
		return hash;
	}

	/**
	 * Team ID to a table of trimmed, lower-cased REF to NAMEID, built per team as in
	 * getAutoReplySources; blank refs are skipped and teams with none are left out.
	 */
	Hashtable getPostWebsites(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{
			for (int j=0; j<team_conn.size(); j++) {
				try{
				Connection conn = (Connection)team_conn.get(j);
				ps = conn.prepareStatement("select distinct groupid from trecruiter", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				rs = ps.executeQuery();
				int i=0;
				rs.last();
				Long teamIDs[] = new Long[rs.getRow()];
				rs.beforeFirst();
				while (rs.next()) {
					long groupid = rs.getLong("groupid");
					teamIDs[i++] = new Long(groupid);
				}
				rs.close();
				ps.close();
				for (int m=0; m<i; m++) {
					Hashtable h1 = new Hashtable();
					ps = null;
					ps = conn.prepareStatement("Select distinct NAMEID, REF from tResumeSource where ref is not null and teamid=? order by NAMEID");
					ps.setLong(1, teamIDs[m].longValue());
					rs=ps.executeQuery();
					while(rs.next()){
						Long ID = new Long(rs.getLong(1));
						String Website = rs.getString(2).toLowerCase();
						if (Website != null) {
							Website = Website.trim();
							Website = Website.toLowerCase();
							if (Website.length() > 0) {
								h1.put(Website, ID);
							}
						}
					}
					rs.close();
					ps.close();
					if (h1.size()>0)
						h.put(teamIDs[m], h1);
				}
				} catch (Exception e) {
					System.out.println("error in getPostWebsites err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getPostWebsites err="+e.getMessage());
		}
		return h;
	}

	Hashtable[] getMinerWebsites(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable ha[] = new Hashtable[2];
		Hashtable h=new Hashtable();
		Hashtable h3=new Hashtable();
		try{
			for (int j=0; j<team_conn.size(); j++) {
				try{
				Connection conn = (Connection)team_conn.get(j);
				ps = conn.prepareStatement("select distinct groupid from trecruiter", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				rs = ps.executeQuery();
				int i=0;
				rs.last();
				Long teamIDs[] = new Long[rs.getRow()];
				rs.beforeFirst();
				while (rs.next()) {
					long groupid = rs.getLong("groupid");
					teamIDs[i++] = new Long(groupid);
				}
				rs.close();
				ps.close();
				for (int m=0; m<i; m++) {
					Hashtable h1=new Hashtable();
					Hashtable h2=new Hashtable();
					ps = null;
					ps = conn.prepareStatement("Select distinct NAMEID, sourceaddress from tResumeSource where sourceaddress is not null and length(trim(sourceaddress))>0 and teamid=? order by NAMEID");
					ps.setLong(1, teamIDs[m].longValue());
					rs=ps.executeQuery();
					while(rs.next()){
						Long ID = new Long(rs.getLong(1));
						String Website = rs.getString(2).toLowerCase();
						if (Website != null) { 
							Website = Website.trim();
							Website = Website.toLowerCase();
							// String.replace removes every occurrence, not only a leading one.
							Website = Website.replace("http://", "");
							Website = Website.replace("https://", "");
							Website = Website.replace("www.", "");
							if (Website.length() > 0) {
								h1.put(Website, ID);
							}
							String website2 = null;
							if (! Website.endsWith(".com")) {
								int dotPos = Website.indexOf(".");
								// Requiring dotPos above 0 skips addresses with no dot or that
								// start with one.
								if (dotPos > 0) {
									website2 = Website.substring(0, dotPos)+".com";
									h2.put(website2, ID);
								}
							}
						}
					}
					rs.close();
					ps.close();
					if (h1.size()>0)
						h.put(teamIDs[m], h1);
					if (h2.size()>0)
						h3.put(teamIDs[m], h2);
				}
				} catch (Exception e) {
					System.out.println("error in getMinerWebsites err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getMinerWebsites err="+e.getMessage());
		}
		ha[0] = h;
		ha[1] = h3;
		return ha;
	}

	/**
	 * Team ID to {emailfrom, subject, body}; a team with several rows keeps the last one read.
	 */
	Hashtable getAutoReplyEmails(Vector team_conn){
		PreparedStatement ps=null;
		ResultSet rs=null;
		Hashtable h=new Hashtable();
		try{	
			for (int i=0; i<team_conn.size(); i++) {
				try{
				ps=((Connection)team_conn.get(i)).prepareStatement("Select teamid, emailfrom, subject, body from tteam_application_autoreply");
				rs=ps.executeQuery();
				while(rs.next()){
					Long ID = new Long(rs.getLong(1));
					String[] autorelyDetails = new String[3];
					autorelyDetails[0] = rs.getString(2);
					autorelyDetails[1] = rs.getString(3);
					autorelyDetails[2] = rs.getString(4);
					
					h.put(ID, autorelyDetails);
				}
				rs.close();
				ps.close();
				} catch (Exception e) {
					System.out.println("error in getAutoReplyEmails err="+e.getMessage());
				}
			}
		} catch (Exception e) {
			System.out.println("error in getAutoReplyEmails err="+e.getMessage());
		}
		return h;
	}
}
