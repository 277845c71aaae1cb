/*
 * Loads lookup tables from a central database, and from each team database listed in its TMAINDBS
 * table, into static Hashtables that other code reads: junk email and phone lists, team and
 * recruiter addresses, skill and major mappings, and per-team SMTP settings. refreshCache opens
 * the central connection and reads TMAINDBS to open one Oracle connection per team database. It
 * then fills each table in turn from either the central connection or the team connections, and
 * closes every connection. refreshCacheSMTP follows the same path for the SMTP table alone and
 * keeps its own refresh time. isCacheOk, isCacheOkSMTP and the age methods let callers decide
 * whether a refresh is due.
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

/**
 * All cached state is static, so every caller shares one copy; the refresh methods create a
 * temporary instance only to call the instance loaders.
 */
public class EmailCache {

    /**
     * Maps a trimmed, lowercased address from tJunkEmail to its AutoReply flag as a Boolean; when
     * an address repeats, the first row in the query's Email order is kept.
     */
    public static Hashtable junkEmails;
    /**
     * Maps a trimmed phone string from tJunkPhone to its ID as a Long; the first row read for a
     * repeated phone wins.
     */
    public static Hashtable junkPhones;
    //stores all the team Emails
    public static Hashtable teamEmails = null;
    /**
     * Maps a lowercased tresumesource REF value to its team ID, merged across all team databases;
     * a REF found more than once keeps the team ID of the last row read.
     */
    public static Hashtable allTeamEmails = null;
    /**
     * Same shape as allTeamEmails, built from tjob_email_source.
     */
    public static Hashtable allTeamJobEmails = null;
    /**
     * Same shape as allTeamEmails, built from tcontact_email_source; isCacheOk does not test this
     * table.
     */
    public static Hashtable allTeamContactEmails = null;

    //stores all the team Domains
    public static Hashtable teamDomains = null;

    /**
     * Maps team ID (Long) to its india value (Integer). Only teams with india greater than zero
     * get an entry, so a missing key means the column was zero, negative or null.
     */
    public static Hashtable isIndia = null;

    // stores smtp server details for individual teams
    public static Hashtable TeamSMTPServers = null;

    //stores servlet locations for a team
    public static Hashtable WaferServletsLocations = null;

    //stores the backup servlet locations for a team
    public static Hashtable WaferBackupServletsLocations = null;

    //stores the main DB ID for a team
    public static Hashtable TeamMainDBIDs = null;

    //stores all the recruiter Emails
    public static Hashtable recruiterEmails = null;

    //stores all recruiterID
    public static Hashtable recruiterIDs = null;

    ///Post web sites (key=teamid)
    public static Hashtable postWebsites = null;

    //stores data to monitor all updated miner website searches
    public static Hashtable minerWebsites = null;
    //stores dates of updated miner website searches
    public static Hashtable minerWebsitesDates = null;
    //stores data to filter shared team searches from minerWebsites
    public static Hashtable minerSharedTeams = null;

    // key=Secondary Skill, value=("{primary skill}|{primary skill}")

    //contains primary skills against each secondary skill
    public static Hashtable skillMapping = null;
    //stores exception skills with spaces replaced by MYSEP
    public static Hashtable exceptionSkills = null;

    // key=Secondary Major value=("{primary major}|{primary major}")

    //contains primary major against each secondary major
    public static Hashtable majorMapping = null;
    //stores exception majors with spaces replaced by MYSEP
    public static Hashtable exceptionMajors = null;
    public static int exceptionno = 0;

    /**
     * Maps group ID (Long) to a Hashtable of resume source NAMEID to AUTOREPLY, both Long; groups
     * with no autoreply sources get no entry.
     */
    public static Hashtable autoreplysources = null;

    /**
     * Set only at the end of a refreshCache that got through every loader, and null until then;
     * cacheAge dereferences it, so cacheAge must not be called before the first such refresh.
     */
    private static Date lastRefreshTime = null;
    /**
     * Plays the same role as lastRefreshTime for the SMTP table and is set only by a
     * refreshCacheSMTP that reached its end.
     */
    private static Date lastRefreshTimeSMTP = null;

    /**
     * Public and not assigned by any method here; BackUpCheckAge reads null as an age of zero.
     */
    public static Date lastBackUpCheckTime = null;

    //returns the seconds lapsed since last back up check.
    public static long BackUpCheckAge() {
        // Whole seconds, truncated by integer division, so a check 2,999 ms ago gives 2. With no
        // check time recorded the result is 0, the same value as a check made under a second ago.
        Date d = new Date();
        long age = 0;
        if (lastBackUpCheckTime != null) {
            age = (d.getTime() - lastBackUpCheckTime.getTime()) / 1000;
        }
        return age;
    }

    //returns the seconds lapsed since last refresh.
    public static long cacheAge() {
        // Requires a completed refreshCache; while lastRefreshTime is null the subtraction throws
        // NullPointerException. Milliseconds are truncated to whole seconds.
        Date d = new Date();
        long age = (d.getTime() - lastRefreshTime.getTime()) / 1000;
        return age;
    }

    //returns the seconds lapsed since last refresh.
    public static long cacheAgeSMTP() {
        // Requires a completed refreshCacheSMTP, since lastRefreshTimeSMTP is null until then; the
        // result is truncated to whole seconds.
        Date d = new Date();
        long age = (d.getTime() - lastRefreshTimeSMTP.getTime()) / 1000;
        return age;
    }

    //returns true if chache is not null & size>0
    public static boolean isCacheOk() {
        // Null checks come first so the size checks in the else branch never dereference null.
        // allTeamContactEmails, exceptionSkills, majorMapping, exceptionMajors and TeamSMTPServers
        // are not part of this test. minerWebsitesDates is tested only for null, since
        // refreshCache always leaves it empty and a size test on it would always fail.
        boolean valid = true;
        if ((junkEmails == null) || (junkPhones == null) || (teamEmails == null) || (allTeamEmails == null) || (allTeamJobEmails == null) || (teamDomains == null) || (isIndia == null) || (autoreplysources == null) || (recruiterEmails == null) || (recruiterIDs == null) || (WaferServletsLocations == null) || (WaferBackupServletsLocations == null) || (TeamMainDBIDs == null) || (minerWebsites == null) || (minerWebsitesDates == null) || (postWebsites == null) || (skillMapping == null)) {
            valid = false;
        } else if ((junkEmails.size() == 0) || (junkPhones.size() == 0) || (teamEmails.size() == 0) || (allTeamEmails.size() == 0) || (allTeamJobEmails.size() == 0) || (teamDomains.size() == 0) || (isIndia.size() == 0) || (autoreplysources.size() == 0) || (recruiterEmails.size() == 0) || (recruiterIDs.size() == 0) || (WaferServletsLocations.size() == 0) || (WaferBackupServletsLocations.size() == 0) || (TeamMainDBIDs.size() == 0) || (minerWebsites.size() == 0) || (postWebsites.size() == 0) || (skillMapping.size() == 0)) {
            // Any single empty table fails the test, so an empty source table makes this return
            // false even right after a refresh that succeeded.
            valid = false;
        }
        return valid;
    }//end of isCacheOk

    //returns true if cache is not null & size>0
    public static boolean isCacheOkSMTP() {
        // Only TeamSMTPServers is tested; an empty table counts as not ok, the same as one never
        // loaded.
        boolean valid = true;
        if ((TeamSMTPServers == null)) {
            valid = false;
        } else if ((TeamSMTPServers.size() == 0)) {
            valid = false;
        }

        return valid;
    }//end of isCacheOkSMTP

    // database flag: 0 for the Oracle database, 1 and 2 for the MySQL central databases
    public static void refreshCache(String Dbflag_str) {
        // Empty host, user and password make getDbConnectionCentral skip the explicit MySQL path
        // and choose the database by flag alone.
        refreshCache(Dbflag_str, "", "", "");
    }

    /**
     * When all three mysql arguments are non-empty they override the flag. A flag string that does
     * not parse as an int throws before any connection exists, and the catch block then ends the
     * refresh with every table unchanged.
     */
    public static void refreshCache(String dbFlagStr, String mysqlhost, String mysqluser, String mysqlpass) {
        Connection dbCon = null;
        Vector dbcons = null;
        try {
            // Parsed before any connection is opened, so a bad flag string fails without touching
            // a database.
            int dbFlag = Integer.parseInt(dbFlagStr);
            System.out.println("DB Flag = " + dbFlag);
            Date d = new Date();
            System.out.println("Refreshing Cache Time=" + d);
            // EmailCache has no instance fields, so this object only gives access to the instance
            // loaders and carries no state.
            EmailCache es = new EmailCache();
            //first gets a connection to DB
            dbCon = es.getDbConnectionCentral(dbFlag, mysqlhost, mysqluser, mysqlpass);
            // Holds one Oracle connection per reachable TMAINDBS row. Loaders given dbcons merge
            // rows from all of these, while loaders given dbCon read only the central database.
            dbcons = es.getAllDbConnections(dbCon);
            //prepares a cache of Team Servlet locations, backup servlets and DB IDs
            WaferServletsLocations = es.getWaferServletsLocations(dbCon);
            System.out.println("WaferServletsLocations=" + WaferServletsLocations);
            WaferBackupServletsLocations = es.getWaferBackupServletsLocations(dbCon);
            System.out.println("WaferBackupServletsLocations=" + WaferBackupServletsLocations);
            TeamMainDBIDs = es.getTeamMainDBIDs(dbCon);
            System.out.println("TeamMainDBIDs=" + TeamMainDBIDs);

            //prepares a cache of Recruiters emails
            recruiterEmails = es.getRecruiterEmails(dbcons);
            System.out.println("recruiterEmail size=" + recruiterEmails.size());
            //prepares a cache of Recruiters IDs
            recruiterIDs = es.getRecruiterIDs(dbcons);
            System.out.println("recruiterIDs size=" + recruiterIDs.size());

            //prepares a cache of group ID and its list of autoreply sources
            autoreplysources = es.getAutoReplySources(dbcons);
            System.out.println("autoreplysources size=" + autoreplysources.size());

            //prepares a cache of Junk Emails
            junkEmails = es.getJunkEmails(dbCon);
            System.out.println("junkEmails size=" + junkEmails.size());

            //prepares a cache of Junk Phone
            junkPhones = es.getJunkPhones(dbCon);
            System.out.println("junkPhones size=" + junkPhones.size());

            //prepares a cache of team Emails records
            teamEmails = es.getTeamEmails(dbcons);
            System.out.println("teamEmail size=" + teamEmails.size());

            //prepares a cache of all team emails
            allTeamEmails = es.getAllTeamEmails(dbcons);
            System.out.println("allTeamEmail size=" + allTeamEmails.size());

            //prepares a cache of all team job emails
            allTeamJobEmails = es.getAllTeamJobEmails(dbcons);
            System.out.println("allTeamJobEmail size=" + allTeamJobEmails.size());

            //prepares a cache of all team contact emails
            allTeamContactEmails = es.getAllTeamContactEmails(dbcons);
            System.out.println("allTeamContactEmail size=" + allTeamContactEmails.size());

            //prepares a cache of team domains records
            teamDomains = es.getTeamDomains(dbcons);
            System.out.println("teamDomains size=" + teamDomains.size());

            //prepares a cache of team isIndia records
            isIndia = es.getIsIndia(dbcons);
            System.out.println("isIndia size=" + isIndia.size());

            ///prepares Post web sites (key=teamid)
            postWebsites = es.getPostWebsites(dbcons);
            System.out.println("postWebsites size=" + postWebsites.size());

            //prepares miner website (key=teamid)
            minerWebsites = es.getMinerWebsites(dbcons);
            System.out.println("minerWebsites size=" + minerWebsites.size());

            //starts with an empty miner website dates table
            minerWebsitesDates = new Hashtable();
            System.out.println("minerWebsitesDates size=" + minerWebsitesDates.size());

            //prepares a cache of HashTable for skills implications
            skillMapping = es.getSkillMappingHash(dbCon);
            System.out.println("skillMapping size=" + skillMapping.size());

            //prepares a cache of Hashtable for exception skills
            exceptionSkills = es.getExceptionSkillHash(dbCon);
            System.out.println("exceptionSkills size=" + exceptionSkills.size());

            //prepares a cache of HashTable for major implications
            majorMapping = es.getMajorMappingHash(dbCon);
            System.out.println("majorMapping size=" + majorMapping.size());

            //prepares a cache of Hashtable for exception majors
            exceptionMajors = es.getExceptionMajorHash(dbCon);
            System.out.println("exceptionMajors size=" + exceptionMajors.size());

            //updates Refresh time on successful fetching of records
            lastRefreshTime = new Date();
            //close DB connection
            dbCon.close();
            // Connections are not kept between refreshes; each call opens its own set and closes
            // it here.
            for (int i = 0; i < dbcons.size(); i++) {
                Connection con = (Connection) dbcons.get(i);
                //close DB connection
                con.close();
            }
            Date d1 = new Date();
            System.out.println("Refreshing Done Successfuly=" + d1);
        } catch (Exception err) {
            // Cleanup on failure; any error while closing is swallowed so that the original error
            // is the one logged below.
            try {
                //close DB connection
                dbCon.close();
                for (int i = 0; i < dbcons.size(); i++) {
                    Connection con = (Connection) dbcons.get(i);
                    //close DB connection
                    con.close();
                }
            } catch (Exception e1) {
            }
            // Errors are only logged. Callers learn of a failure only through isCacheOk or an
            // unchanged lastRefreshTime.
            err.printStackTrace(System.out);
            System.out.println("Error in EmailCache err=" + err.getMessage());
        }

    }//end of refreshCache

    // database flag: 0 for the Oracle database, 1 and 2 for the MySQL central databases
    public static void refreshCacheSMTP(String Dbflag_str) {
        // Uses the flag-selected database, as the one-argument refreshCache does.
        refreshCacheSMTP(Dbflag_str, "", "", "");
    }

    /**
     * Uses the same connection steps as refreshCache but loads only TeamSMTPServers and updates
     * only lastRefreshTimeSMTP, so the two refreshes run independently of each other.
     */
    public static void refreshCacheSMTP(String Dbflag_str, String mysqlhost, String mysqluser, String mysqlpass) {
        Connection dbCon = null;
        Vector dbcons = null;
        try {
            int dbFlag = Integer.parseInt(Dbflag_str);
            System.out.println("DB Flag = " + dbFlag);
            Date d = new Date();
            System.out.println("Refreshing Cache Time=" + d);
            EmailCache es = new EmailCache();
        //first gets a connection to DB
            dbCon = es.getDbConnectionCentral(dbFlag, mysqlhost, mysqluser, mysqlpass);
            dbcons = es.getAllDbConnections(dbCon);
            // getTeamSMTPServers catches its own errors and always returns a table. Once
            // connections are open, this line therefore replaces the table, possibly with an empty
            // one, and the refresh time is then updated.
            TeamSMTPServers = es.getTeamSMTPServers(dbcons);
            System.out.println("TeamSMTPServers size=" + TeamSMTPServers.size());
            // Set before the connections are closed, so a failure while closing still records the
            // refresh.
            lastRefreshTimeSMTP = new Date();
            //close DB connection
            dbCon.close();
            for (int i = 0; i < dbcons.size(); i++) {
                Connection con = (Connection) dbcons.get(i);
                //close DB connection
                con.close();
            }
            Date d1 = new Date();
            System.out.println("Refreshing Cache SMTP Done Successfuly=" + d1);
        } catch (Exception err) {
            try {
                //close DB connection
                dbCon.close();
                for (int i = 0; i < dbcons.size(); i++) {
                    Connection con = (Connection) dbcons.get(i);
                    //close DB connection
                    con.close();
                }
            } catch (Exception e1) {
            }

            err.printStackTrace(System.out);
            System.out.println("Error in EmailCacheSMTP err=" + err.getMessage());
        }

    }//end of refreshCacheSMTP



    /**
     * Picks one central connection. Explicit MySQL settings come first; otherwise flag 0 selects
     * Oracle, and 1 or 2 select one of two fixed MySQL hosts. Any other flag returns null after
     * logging. Credentials for the flag paths are read through Application.getSetting.
     */
    private Connection getDbConnectionCentral(int dbFlag, String mysqlhost, String mysqluser, String mysqlpass) throws Exception {
        Connection dbConnection = null;
        String mysqlport = "3306";

        // The Oracle driver is registered on every call, whatever branch is taken;
        // getAllDbConnections later opens Oracle thin URLs through DriverManager.
        DriverManager.registerDriver(new OracleDriver());
        // All three values must be non-null and non-empty, or the flag decides. The port is fixed
        // at 3306 and the database name at central.
        if (mysqlhost != null && mysqlhost.length() > 0 && mysqluser != null && mysqluser.length() > 0 && mysqlpass != null && mysqlpass.length() > 0) {
            System.out.println("Connecting to " + mysqlhost);
            String currentJDBCString = "jdbc:mysql://" + mysqlhost + ":" + mysqlport + "/central";
            // Loads the MySQL driver class by name so DriverManager can resolve the jdbc:mysql
            // URL.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
            dbConnection = DriverManager.getConnection(currentJDBCString, mysqluser, mysqlpass);
            // MySQL connections run with auto-commit off, while the Oracle branch keeps the driver
            // default; every query in this class is a SELECT, so nothing is written either way.
            dbConnection.setAutoCommit(false);
            System.out.println("MYSQL central connection established " + mysqlhost);
        } else if (dbFlag == 0) {
            String DataBaseParamater = "10.20.130.8:1521:intdb";
            System.out.println("DataBaseParameter=" + DataBaseParamater);
            // The user and password come from the settings keyed CENTRALDB_USER and
            // CENTRALDB_PASSWORD.
            dbConnection = DriverManager.getConnection("jdbc:oracle:thin:@10.20.130.8:1521:intdb", com.quaderia.shared.Application.getSetting("CENTRALDB_USER", "intdb"), com.quaderia.shared.Application.getSetting("CENTRALDB_PASSWORD", "<intdb-password>"));
        } else if (dbFlag == 1) {
            String currentJDBCString1 = "jdbc:mysql://10.10.129.101:3306/central";
            Class.forName("com.mysql.jdbc.Driver").newInstance();

            dbConnection = DriverManager.getConnection(currentJDBCString1, com.quaderia.shared.Application.getSetting("CENTRALDB_USER", "central"), com.quaderia.shared.Application.getSetting("CENTRALDB_PASSWORD", "<central-db-password>"));
            dbConnection.setAutoCommit(false);
            System.out.println("MYSQL central connection established 129.101");

        } else if (dbFlag == 2) {
            String currentJDBCString2 = "jdbc:mysql://10.10.0.40:3306/central";
            Class.forName("com.mysql.jdbc.Driver").newInstance();

            dbConnection = DriverManager.getConnection(currentJDBCString2, com.quaderia.shared.Application.getSetting("CENTRALDB_USER", "central"), com.quaderia.shared.Application.getSetting("CENTRALDB_PASSWORD", "<central-db-password>"));
            dbConnection.setAutoCommit(false);
            System.out.println("MYSQL central connection established 10.10.0.40");
        } else {
            // Any flag other than 0, 1 or 2, without explicit MySQL settings, ends here with a
            // null connection.
            dbConnection = null;
            System.out.println("Invalid Database flag");
        }


        if (dbConnection != null) {
            System.out.println("Connection is successful");
        }
        return dbConnection;
    }//end of getDbConnectionCentral

    /**
     * Reads each team database's connection details from TMAINDBS on the central connection and
     * opens an Oracle thin connection for it. A row whose connection fails is logged and skipped,
     * so the result can be shorter than the table or empty. The caller owns every connection
     * returned and closes them.
     */
    private Vector getAllDbConnections(Connection dbCon) {
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Vector cons = new Vector();
        try {
            qryStrng = "Select CONNECT_THIN, CONNECT_USER, CONNECT_PASSWORD from TMAINDBS";
            stmt1 = dbCon.prepareStatement(qryStrng);
            rst = stmt1.executeQuery();
            while (rst.next()) {
                String url = rst.getString(1);
                String user = rst.getString(2);
                String pass = rst.getString(3);
                try {
                    // The stored CONNECT_THIN value supplies everything after the
                    // jdbc:oracle:thin:@ prefix.
                    cons.add(DriverManager.getConnection("jdbc:oracle:thin:@" + url, user, pass));
                } catch (Exception e1) {
                    System.out.println("error connecting team database in getAllDbConnections err=" + e1.getMessage());
                }
            }//end while
            rst.close();
            stmt1.close();
        } catch (Exception err) {
            // A failure of the TMAINDBS query itself is logged, and the connections opened so far
            // are still returned.
            System.out.println("error in getAllDbConnections err=" + err.getMessage());
        }
        return cons;
    }


    /**
     * Maps each secondary skill to its primary skills, as "{primary}|{primary}".
     **/


    public Hashtable getSkillMappingHash(Connection dbCon) throws Exception {
        boolean retunvalue = false;
        Hashtable SkillsMappingHashTable = new Hashtable();
        System.out.println("Filling Mapping Hash Table");
        String psSkillKey = "";
        String psSkillValue = "";
        String flag = "";

        Statement stmt = null;
        ResultSet rst = null;
        try {
            stmt = dbCon.createStatement();
            // Both skill columns are uppercased in SQL, so keys and stored primary skills share
            // one case.
            rst = stmt.executeQuery("Select upper(PrimarySkill), upper(SecondarySkill), implication,flag from tSkillMapping");
            // Builds each value by appending. Rows (JAVA, J2EE) then (SERVLETS, J2EE) give J2EE ->
            // {JAVA}|{SERVLETS}. The order follows the result set, which has no ORDER BY; a
            // repeated pair is appended again. A null SecondarySkill makes Hashtable.get throw
            // NullPointerException, which aborts the whole load.
            while (rst.next() == true) {
                psSkillValue = rst.getString(2);
                String psSkillKey2 = (String) SkillsMappingHashTable.get(psSkillValue);
                String psSkillValue2 = rst.getString(1);
                if (psSkillKey2 == null) {
                    SkillsMappingHashTable.put(psSkillValue, "{" + psSkillValue2 + "}");
                } else {
                    psSkillKey2 = psSkillKey2 + "|" + "{" + psSkillValue2 + "}";
                    SkillsMappingHashTable.put(psSkillValue, psSkillKey2);
                }
            }
            rst.close();
            stmt.close();

        } // try
        catch (Exception e) {
            // On failure the result set and statement are closed and the original error is
            // rethrown to refreshCache. If closing fails, including when rst is still null, that
            // close error is thrown instead.
            e.printStackTrace(System.out);
            try {
                rst.close();
                stmt.close();
            } catch (Exception e1) {
                throw e1;
            }
            throw e;
        }

        return SkillsMappingHashTable;
    } // end of getskillsmappingHashTable

    /**
     * Same algorithm as getSkillMappingHash, run over tMajorMapping: each uppercased secondary
     * major maps to its primaries as {A}|{B}, and errors are rethrown after closing.
     */
    public Hashtable getMajorMappingHash(Connection dbCon) throws Exception {
        boolean retunvalue = false;
        Hashtable MajorMappingHashTable = new Hashtable();
        System.out.println("Filling Major Mapping Hash Table");
        String psSkillKey = "";
        String psSkillValue = "";
        String flag = "";

        Statement stmt = null;
        ResultSet rst = null;
        try {
            stmt = dbCon.createStatement();
            rst = stmt.executeQuery("Select upper(PrimarySkill), upper(SecondarySkill), implication,flag from tMajorMapping");
            while (rst.next() == true) {
                psSkillValue = rst.getString(2);
                String psSkillKey2 = (String) MajorMappingHashTable.get(psSkillValue);
                String psSkillValue2 = rst.getString(1);
                if (psSkillKey2 == null) {
                    MajorMappingHashTable.put(psSkillValue, "{" + psSkillValue2 + "}");
                } else {
                    psSkillKey2 = psSkillKey2 + "|" + "{" + psSkillValue2 + "}";
                    MajorMappingHashTable.put(psSkillValue, psSkillKey2);
                }
            }
            rst.close();
            stmt.close();

        } // try
        catch (Exception e) {
            e.printStackTrace(System.out);
            try {
                rst.close();
                stmt.close();
            } catch (Exception e1) {
                throw e1;
            }
            throw e;
        }

        return MajorMappingHashTable;
    } // end of getMajorMappingHashTable


    /**
     * Collects each non-blank ExceptionSkill from tSkillMapping, uppercased, and maps it to the
     * same text with spaces replaced by MYSEP. For example, VISUAL BASIC maps to VISUALMYSEPBASIC.
     */
    public Hashtable getExceptionSkillHash(Connection dbCon) throws Exception {
        boolean retunvalue = false;
        Hashtable SkillsMappingHashTable = new Hashtable();
        System.out.println("Filling Exception Skill Hash Table");
        String psSkillKey = "";
        String psSkillValue = "";
        String flag = "";

        Statement stmt = null;
        ResultSet rst = null;
        try {
            stmt = dbCon.createStatement();
            // The WHERE clause drops null and all-blank values, so getString returns a non-null
            // string for getTransformed.
            rst = stmt.executeQuery("Select upper(ExceptionSkill) from tSkillMapping where ExceptionSkill is not null and length(trim(ExceptionSkill))>0 ");
            while (rst.next() == true) {
                psSkillKey = rst.getString(1);
                flag = (String) SkillsMappingHashTable.get(psSkillKey);
                // A non-null lookup means the skill is already stored; the transformed value would
                // be identical, so repeats are simply skipped.
                if (flag == null) {

                    SkillsMappingHashTable.put(psSkillKey, getTransformed(psSkillKey));

                }

            }
            rst.close();
            stmt.close();

        } // try
        catch (Exception e) {
            e.printStackTrace(System.out);
            try {
                rst.close();
                stmt.close();
            } catch (Exception e1) {
                throw e1;
            }
            throw e;
        }

        return SkillsMappingHashTable;
    } // end of getExceptionSkillHash

    /**
     * Same as getExceptionSkillHash, run over the ExceptionSkill column of tMajorMapping.
     */
    public Hashtable getExceptionMajorHash(Connection dbCon) throws Exception {
        boolean retunvalue = false;
        Hashtable MajorSkillsMappingHashTable = new Hashtable();
        System.out.println("Filling Exception Majors Hash Table");
        String psSkillKey = "";
        String psSkillValue = "";
        String flag = "";

        Statement stmt = null;
        ResultSet rst = null;
        try {
            stmt = dbCon.createStatement();
            rst = stmt.executeQuery("Select upper(ExceptionSkill) from tMajorMapping where ExceptionSkill is not null and length(trim(ExceptionSkill))>0 ");
            while (rst.next() == true) {
                psSkillKey = rst.getString(1);
                flag = (String) MajorSkillsMappingHashTable.get(psSkillKey);
                if (flag == null) {
                    MajorSkillsMappingHashTable.put(psSkillKey, getTransformed(psSkillKey));

                }
            }
            rst.close();
            stmt.close();

        } // try
        catch (Exception e) {
            e.printStackTrace(System.out);
            try {
                rst.close();
                stmt.close();
            } catch (Exception e1) {
                throw e1;
            }

            throw e;
        }

        return MajorSkillsMappingHashTable;
    } // end of getExceptionMajorHash

    //replaces every space in the input with "MYSEP"
    private String getTransformed(String input) {
        String transformed = new String();
        // Replaces spaces from left to right. Trace for VISUAL BASIC: the space at index 6 is
        // replaced, giving VISUALMYSEPBASIC, and the next search, from index 7, finds none.
        // Searching from f1 + 1 works because MYSEP contains no space. Only the space character is
        // replaced; tabs and other whitespace stay.
        int f1 = input.indexOf(" ");
        while (f1 != -1) {
            String firstPart = input.substring(0, f1);
            String secondPart = input.substring(f1 + 1);
            String mysep = "MYSEP";
            String total = firstPart + mysep + secondPart;
            input = total;
            f1 = input.indexOf(" ", f1 + 1);
        }
        return input;
    }//end of getTransformed


    //returns a cache of Wafer Servlet locations
    Hashtable getWaferServletsLocations(Connection dbCon) {
        // Joins tmaindb_teamid to tmaindbs on the central connection to map team ID (Long) to
        // wafer_servlet. If a team maps to several main databases, the last row read wins. A null
        // wafer_servlet makes Hashtable.put throw, which ends the load and returns the rows read
        // so far.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamLocations = new Hashtable();
        try {
            qryStrng = "Select distinct teamid, wafer_servlet from tmaindb_teamid, tmaindbs where maindbid=id";
            System.out.println(qryStrng);
            stmt1 = dbCon.prepareStatement(qryStrng);
            rst = stmt1.executeQuery();
            while (rst.next()) {
                teamLocations.put(new Long(rst.getLong(1)), rst.getString(2));
            }
            rst.close();
            stmt1.close();
        } catch (Exception err) {
            System.out.println("error in getWaferServletsLocations err=" + err.getMessage());
        }
        return teamLocations;
    }//end of getWaferServletsLocations

    /**
     * Same as getWaferServletsLocations but with wafer_backup_servlet; a null backup location
     * likewise ends the load early with the rows read so far.
     */
    Hashtable getWaferBackupServletsLocations(Connection dbCon) {
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamLocations = new Hashtable();
        try {
            qryStrng = "Select distinct teamid, wafer_backup_servlet from tmaindb_teamid, tmaindbs where maindbid=id";

            System.out.println(qryStrng);
            stmt1 = dbCon.prepareStatement(qryStrng);
            rst = stmt1.executeQuery();
            while (rst.next()) {
                teamLocations.put(new Long(rst.getLong(1)), rst.getString(2));
            }
            rst.close();
            stmt1.close();
        } catch (Exception err) {
            System.out.println("error in getWaferBackupServletsLocations err=" + err.getMessage());
        }
        return teamLocations;
    }//end of getWaferBackupServletsLocations


    //returns a cache of Main DB ID for each team
    Hashtable getTeamMainDBIDs(Connection dbCon) {
        // Maps team ID (Long) to maindbid, read as a String, from the mapping table alone on the
        // central connection; for a team listed more than once, the last row read wins.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamMainDBIDs = new Hashtable();
        try {
            qryStrng = "Select distinct teamid, maindbid from tmaindb_teamid";
            System.out.println(qryStrng);
            stmt1 = dbCon.prepareStatement(qryStrng);
            rst = stmt1.executeQuery();
            while (rst.next()) {
                teamMainDBIDs.put(new Long(rst.getLong(1)), rst.getString(2));
            }
            rst.close();
            stmt1.close();
        } catch (Exception err) {
            System.out.println("error in getTeamMainDBIDs err=" + err.getMessage());
        }
        return teamMainDBIDs;
    }//end of getTeamMainDBIDs

    //returns Recruiter Emails
    Hashtable getRecruiterEmails(Vector dbcons) {
        // Merges active recruiters from every team database, mapping both Email and a non-empty
        // altemail, lowercased, to the recruiter's GroupID. An address shared by two recruiters
        // keeps the GroupID of the last row read, in connection order. A failing database is
        // logged and skipped, and the others still load.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable recruiterEmails = new Hashtable();
        try {
            qryStrng = "Select  GroupID,Email,altemail from tRecruiter Where Active=1";
            System.out.println(qryStrng);
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                stmt1 = ((Connection) dbcons.get(i)).prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long TeamID = new Long(rst.getLong(1));
                    String key = rst.getString(2);
                    String altEmail = rst.getString(3);
                    // A null Email is skipped, but that row's altemail can still be stored.
                    if (key != null) {
                        recruiterEmails.put(key.toLowerCase(), TeamID);
                    }
                    if (altEmail != null && altEmail.length() > 0) {
                        recruiterEmails.put(altEmail.toLowerCase(), TeamID);
                    }
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getRecruiterEmails err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getRecruiterEmails err=" + err.getMessage());
        }
        return recruiterEmails;
    }//end of getRecruiterEmails


    //returns Recruiter IDs
    Hashtable getRecruiterIDs(Vector dbcons) {
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable recruiterIDs = new Hashtable();
        try {
            qryStrng = "Select  ID,Email,groupid,altemail from tRecruiter Where Active=1";
            System.out.println(qryStrng);
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                stmt1 = ((Connection) dbcons.get(i)).prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long RecID = new Long(rst.getLong(1));
                    String key = rst.getString(2);
                    String altEmail = rst.getString(4);
                    if (key != null) {
                        recruiterIDs.put(key.toLowerCase() + "~" + rst.getString(3), RecID);
                    }
                    if (altEmail != null && altEmail.length() > 0) {
                        recruiterIDs.put(altEmail.toLowerCase() + "~" + rst.getString(3), RecID);
                    }
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getRecruiterIDs err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getRecruiterIDs err=" + err.getMessage());
        }
        return recruiterIDs;
    }//end of getRecruiterIDs
    
    //prepares a cache of group ID and its list of autoreply sources
    Hashtable getAutoReplySources(Vector dbcons) {
        // For each team database, lists every distinct recruiter groupid, then runs one query per
        // group for its resume sources that have an AUTOREPLY. If two databases hold the same
        // group ID with sources, the later database's inner table replaces the earlier one.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable rstHash = new Hashtable();

        try {
            Connection dbConn = null;
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                dbConn = (Connection) dbcons.get(i);

                qryStrng = "select distinct groupid from trecruiter";

                // A scroll-insensitive result set lets last() and getRow() give the row count to
                // size the array before beforeFirst() rewinds it; with no rows, getRow() returns 0
                // and the array is empty.
                stmt1 = dbConn.prepareStatement(qryStrng, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                rst = stmt1.executeQuery();
                int groupidcount = 0;
                rst.last();
                Long[] grouparray = new Long[rst.getRow()];
                rst.beforeFirst();
                while (rst.next()) {
                    // getLong reads a null groupid as 0, so such rows are kept as group 0.
                    long GroupId = rst.getLong("groupid");
                    grouparray[groupidcount] = new Long(GroupId);
                    groupidcount++;
                }
                rst.close();
                stmt1.close();

                for (int j = 0; j < groupidcount; j++) {
                    Hashtable recruiterhash = new Hashtable();
                    qryStrng = "Select distinct NAMEID, AUTOREPLY from tResumeSource where autoreply is not null and teamid=? order by NAMEID";
                    stmt1 = dbConn.prepareStatement(qryStrng);
                    stmt1.setLong(1, grouparray[j].longValue());
                    rst = stmt1.executeQuery();

                    while (rst.next()) {
                        // The query already excludes null AUTOREPLY values. A NAMEID with several
                        // AUTOREPLY values keeps whichever row comes last.
                        recruiterhash.put(new Long(rst.getLong(1)), new Long(rst.getLong(2)));
                    }
                    rst.close();
                    stmt1.close();
                    if (recruiterhash.size() > 0) {
                        rstHash.put(grouparray[j], recruiterhash);
                    }
                }
                } catch (Exception e) {
                    // An error in one database drops that database's remaining groups but keeps
                    // the groups already stored.
                    System.out.println("error in getAutoReplySources err=" + e.getMessage());
                }
            }
        } catch (Exception e) {
            System.out.println("error in getAutoReplySources err=" + e.getMessage());
        }

        return rstHash;
    }//end of getAutoReplySources


    //prepares a cache of Junk Emails
    Hashtable getJunkEmails(Connection dbCon) {
        // Reads the central tJunkEmail table. Addresses are trimmed and lowercased before the
        // duplicate check, so variants differing only in case or surrounding spaces share one key.
        // A null Email throws, which ends the load with the rows read so far. getBoolean reads a
        // null AutoReply as false.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable JunkEmails = new Hashtable();
        try {
            qryStrng = "Select Email, AutoReply from tJunkEmail Order by Email";
            System.out.println(qryStrng);
            stmt1 = dbCon.prepareStatement(qryStrng);
            rst = stmt1.executeQuery();
            while (rst.next()) {
                String email = rst.getString(1).trim().toLowerCase();
                boolean flag = rst.getBoolean(2);
                Boolean flag1 = (Boolean) JunkEmails.get(email);
                if (flag1 == null) {
                    JunkEmails.put(email, new Boolean(flag));
                }
            }
            rst.close();
            stmt1.close();

        } catch (Exception err) {
            System.out.println("error in getJunkEmails err=" + err.getMessage());
        }
        return JunkEmails;
    }//end of getJunkEmails

    //prepares a cache of Junk Phones
    Hashtable getJunkPhones(Connection dbCon) {
        // Phone strings are only trimmed, so 555-1234 and 5551234 remain separate keys. Rows come
        // in no set order, and the first ID read for a trimmed phone is kept.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable JunkPhones = new Hashtable();
        try {
            qryStrng = "Select Phone, ID from tJunkPhone";
            System.out.println(qryStrng);
            stmt1 = dbCon.prepareStatement(qryStrng);
            rst = stmt1.executeQuery();
            while (rst.next()) {
                String phone = rst.getString(1);
                long id = rst.getLong(2);
                Long flag = (Long) JunkPhones.get(phone.trim());
                if (flag == null) {
                    JunkPhones.put(phone.trim(), new Long(id));
                }
            }
            rst.close();
            stmt1.close();

        } catch (Exception err) {
            System.out.println("error in getJunkPhones err=" + err.getMessage());
        }
        return JunkPhones;
    }//end of getJunkPhones


    //returns a cache of Team Emails
    Hashtable getTeamEmails(Vector dbcons) {
        // Maps a lowercased tTeam email to its team ID as a Long, merged across all team
        // databases; if an email appears in two databases, the later one wins. Unlike the junk
        // tables, the email is not trimmed.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamEmails = new Hashtable();
        try {
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                Connection con = (Connection) dbcons.get(i);
                qryStrng = "Select  ID, Email from tTeam where email is not null";
                System.out.println(qryStrng);
                stmt1 = con.prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long teamid = new Long(rst.getLong(1));
                    teamEmails.put(rst.getString(2).toLowerCase(), teamid);
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getTeamEmails err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getTeamEmails err=" + err.getMessage());
        }
        return teamEmails;
    }//end of getTeamEmails


    //returns a cache of All Team Emails
    Hashtable getAllTeamEmails(Vector dbcons) {
        // Takes REF values from resume sources with a positive teamid and maps each, lowercased,
        // to its team ID. DISTINCT removes exact duplicate pairs; where one REF belongs to several
        // teams, the last row read wins.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamEmails = new Hashtable();
        try {
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                Connection con = (Connection) dbcons.get(i);
                qryStrng = "Select distinct teamid, REF from tresumesource where ref is not null and teamid>0";
                System.out.println(qryStrng);
                stmt1 = con.prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long teamid = new Long(rst.getLong(1));
                    teamEmails.put(rst.getString(2).toLowerCase(), teamid);
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getAllTeamEmails err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getAllTeamEmails err=" + err.getMessage());
        }
        return teamEmails;
    }//end of getAllTeamEmails

    //returns a cache of All Team Job Emails
    Hashtable getAllTeamJobEmails(Vector dbcons) {
        // Applies the same rules as getAllTeamEmails to tjob_email_source.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamEmails = new Hashtable();
        try {
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                Connection con = (Connection) dbcons.get(i);
                qryStrng = "Select distinct teamid, email from tjob_email_source where email is not null and teamid>0";
                System.out.println(qryStrng);
                stmt1 = con.prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long teamid = new Long(rst.getLong(1));
                    teamEmails.put(rst.getString(2).toLowerCase(), teamid);
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getAllTeamJobEmails err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getAllTeamJobEmails err=" + err.getMessage());
        }
        return teamEmails;
    }//end of getAllTeamJobEmails

    //returns a cache of All Team Contact Emails
    Hashtable getAllTeamContactEmails(Vector dbcons) {
        // Applies the same rules as getAllTeamEmails to tcontact_email_source.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamEmails = new Hashtable();
        try {
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                Connection con = (Connection) dbcons.get(i);
                qryStrng = "Select distinct teamid, email from tcontact_email_source where email is not null and teamid>0";
                System.out.println(qryStrng);
                stmt1 = con.prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long teamid = new Long(rst.getLong(1));
                    teamEmails.put(rst.getString(2).toLowerCase(), teamid);
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getAllTeamContactEmails err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getAllTeamContactEmails err=" + err.getMessage());
        }
        return teamEmails;
    }//end of getAllTeamContactEmails


    //returns a cache of Team Domains
    Hashtable getTeamDomains(Vector dbcons) {
        // Keyed the other way round from the email tables: team ID (Long) maps to domain_name,
        // which is neither lowercased nor trimmed. A team ID present in two databases keeps the
        // later domain.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamDomains = new Hashtable();
        try {
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                Connection con = (Connection) dbcons.get(i);
                qryStrng = "Select  ID, domain_name from tTeam where domain_name is not null";
                stmt1 = con.prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    teamDomains.put(new Long(rst.getLong(1)), rst.getString(2));
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getTeamDomains err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getTeamDomains err=" + err.getMessage());
        }
        return teamDomains;
    }//end of getTeamDomains

    //returns a cache of Is India
    Hashtable getIsIndia(Vector dbcons) {
        // Merged across databases by team ID, with the later database winning for a repeated ID.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable isIndia = new Hashtable();
        try {
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                qryStrng = "Select ID, india from tTeam where india>0";
                stmt1 = ((Connection) dbcons.get(i)).prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    Long TeamID = new Long(rst.getLong(1));
                    int India = rst.getInt(2);
                    isIndia.put(TeamID, new Integer(India));
                }
                rst.close();
                stmt1.close();
                } catch (Exception err) {
                    System.out.println("error in getIsIndia err=" + err.getMessage());
                }
            }
        } catch (Exception err) {
            System.out.println("error in getIsIndia err=" + err.getMessage());
        }
        return isIndia;
    }//end of getIsIndia


    /**
     * Builds one TeamSMTP per tteam_smtp_servers row in every team database and adds that team's
     * email settings from tteam. A failure in one database is logged, and the next database is
     * still read.
     */
    Hashtable getTeamSMTPServers(Vector dbcons) {
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        PreparedStatement stmt2 = null;
        ResultSet rst2 = null;
        Hashtable TeamSMTPServers = new Hashtable();
        try {
            for (int j = 0; j < dbcons.size(); j++) {
                try {
                Connection con = (Connection) dbcons.get(j);

                qryStrng = "SELECT teamid,serverid,url,port,username,password,useSSL,useTLS,doNotAuth,authType FROM tteam_smtp_servers";
                stmt1 = con.prepareStatement(qryStrng);
                rst = stmt1.executeQuery();
                while (rst.next()) {
                    TeamSMTP Server = new TeamSMTP();
                    //1 - teams
                    Long TeamID = new Long(rst.getLong("teamid"));

                    //2 - smtp servers
                    Server.serverId = rst.getLong("serverId");
                    // Null url, username and password are stored as empty strings rather than
                    // null.
                    String url = rst.getString("url");
                    if (url == null) {
                        url = "";
                    }
                    Server.url = url;

                    String username = rst.getString("username");
                    if (username == null) {
                        username = "";
                    }
                    Server.username = username;

                    String password = rst.getString("password");
                    if (password == null) {
                        password = "";
                    }
                    Server.password = password;

                    // getInt reads SQL NULL as 0 for these numeric settings.
                    Server.port = rst.getInt("port");
                    Server.useSSL = rst.getInt("useSSL");
                    Server.useTLS = rst.getInt("useTLS");
                    Server.doNotAuth = rst.getInt("doNotAuth");
                    Server.authType = rst.getInt("authType");

                    //3 - email related settings
                    qryStrng = "SELECT smtp_emailmerge,smtp_contact_candidate,smtp_includeDomains FROM tteam WHERE id=?";
                    // Runs an extra query per server row on the same connection. If the team row
                    // is missing, includeDomains, sendToCandidateContacts and emailMerge keep
                    // whatever value a new TeamSMTP holds.
                    stmt2 = con.prepareStatement(qryStrng);
                    stmt2.setLong(1, TeamID.longValue());
                    rst2 = stmt2.executeQuery();
                    if (rst2.next()) {
                        String includeDomains = rst2.getString("smtp_includeDomains");
                        if (includeDomains == null) {
                            includeDomains = "";
                        }
                        Server.includeDomains = null;
                        if (!includeDomains.equals("")) {
                            // Domains are stored ~-separated. One trailing ~ is removed, then the
                            // text is split on ~, so a.com~b.org~ becomes [a.com, b.org]. A null
                            // or empty column leaves includeDomains null rather than an empty
                            // array.
                            Server.includeDomains = includeDomains.replaceAll("~$", "").split("~");
                        }
                        Server.sendToCandidateContacts = rst2.getInt("smtp_contact_candidate");
                        Server.emailMerge = rst2.getInt("smtp_emailmerge");
                    }
                    // Closed before the next server row, so only one extra statement is open at a
                    // time.
                    rst2.close();
                    rst2 = null;
                    stmt2.close();
                    stmt2 = null;

                    // put replaces any earlier server for the same team, so across all databases
                    // only the last server row read for a team is kept.
                    TeamSMTPServers.put(TeamID, Server);
                }
                rst.close();
                rst = null;
                stmt1.close();
                stmt1 = null;
                } catch (Exception err) {
                    System.out.println("error in getTeamSMTPServers err=" + err.getMessage());
                }
            }

        } catch (Exception err) {
            System.out.println("error in getTeamSMTPServers err=" + err.getMessage());
        }
        return TeamSMTPServers;
    }//end of getTeamSMTPServers


    ///Post web sites (key=teamid)
    Hashtable getPostWebsites(Vector dbcons) {
        // For each team database, lists recruiter group IDs as getAutoReplySources does, then maps
        // each group to a Hashtable of trimmed, lowercased REF to NAMEID (Long). Groups without a
        // non-blank REF are left out, and a group ID seen in a later database replaces the earlier
        // entry.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamWebsites = new Hashtable();
        try {
            Connection dbConn = null;
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                dbConn = (Connection) dbcons.get(i);
                qryStrng = "select distinct groupid from trecruiter";
                stmt1 = dbConn.prepareStatement(qryStrng, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                rst = stmt1.executeQuery();
                int groupidcount = 0;
                rst.last();
                Long[] grouparray = new Long[rst.getRow()];
                rst.beforeFirst();
                while (rst.next()) {
                    long GroupId = rst.getLong("groupid");
                    grouparray[groupidcount] = new Long(GroupId);
                    groupidcount++;
                }
                rst.close();
                stmt1.close();


                // Runs one query per group on the same connection, each closed before the next.
                for (int j = 0; j < groupidcount; j++) {
                    Hashtable refhash = new Hashtable();
                    qryStrng = "Select distinct NAMEID, REF from tResumeSource where ref is not null and teamid=? order by NAMEID";
                    stmt1 = dbConn.prepareStatement(qryStrng);
                    stmt1.setLong(1, grouparray[j].longValue());

                    rst = stmt1.executeQuery();
                    while (rst.next()) {
                        Long nameid = new Long(rst.getLong(1));
                        // Blank REF values are dropped after trimming. Rows arrive in ascending
                        // NAMEID order and later puts replace earlier ones, so a REF listed under
                        // NAMEIDs 3 and 8 ends up mapped to 8.
                        String Websource = rst.getString(2).toLowerCase();
                        if (Websource != null) {
                            Websource = Websource.trim().toLowerCase();
                            if (Websource.length() > 0) {

                                refhash.put(Websource, nameid);
                            }
                        }
                    }
                    rst.close();
                    stmt1.close();
                    if (refhash.size() > 0) {
                        teamWebsites.put(grouparray[j], refhash);
                    }
                }

                } catch (Exception err) {
                    System.out.println("error in getPostWebsites err=" + err.getMessage());
                }
            }

        } catch (Exception err) {
            System.out.println("error in getPostWebsites err=" + err.getMessage());
        }
        return teamWebsites;
    }//end of getPostWebsites


    //prepares a cache of Miner Websites
    Hashtable getMinerWebsites(Vector dbcons) {
        // Same structure as getPostWebsites but keyed by sourceaddress, which the query already
        // limits to non-blank values; refreshCache stores the result in minerWebsites and resets
        // minerWebsitesDates to empty.
        String qryStrng = null;
        PreparedStatement stmt1 = null;
        ResultSet rst = null;
        Hashtable teamWebsites = new Hashtable();
        try { //Oracle connection
            Connection con = null;
            for (int i = 0; i < dbcons.size(); i++) {
                try {
                con = (Connection) dbcons.get(i);

                qryStrng = "select distinct groupid from trecruiter";
                stmt1 = con.prepareStatement(qryStrng, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                rst = stmt1.executeQuery();
                int groupidcount = 0;
                rst.last();
                Long[] grouparray = new Long[rst.getRow()];
                rst.beforeFirst();
                while (rst.next()) {
                    long GroupId = rst.getLong("groupid");
                    grouparray[groupidcount] = new Long(GroupId);
                    groupidcount++;
                }
                rst.close();
                stmt1.close();

                for (int j = 0; j < groupidcount; j++) {
                    Hashtable refhash = new Hashtable();
                    qryStrng = "Select distinct NAMEID, sourceaddress from tResumeSource where sourceaddress is not null and length(trim(sourceaddress))>0 and teamid=? order by NAMEID";
                    stmt1 = con.prepareStatement(qryStrng);
                    stmt1.setLong(1, grouparray[j].longValue());
                    rst = stmt1.executeQuery();
                    while (rst.next()) {
                        Long nameid = new Long(rst.getLong(1));
                        // As with REF in getPostWebsites, an address listed under several NAMEIDs
                        // ends up mapped to the highest NAMEID.
                        String Websource = rst.getString(2).toLowerCase();
                        if (Websource != null) {
                            Websource = Websource.trim().toLowerCase();
                            if (Websource.length() > 0) {
                                refhash.put(Websource, nameid);
                            }
                        }
                    }
                    rst.close();
                    stmt1.close();
                    if (refhash.size() > 0) {
                        teamWebsites.put(grouparray[j], refhash);
                    }
                }
                } catch (Exception err) {
                    System.out.println("error in getMinerWebsites err=" + err.getMessage());
                }
            }

        } catch (Exception err) {
            System.out.println("error in getMinerWebsites err=" + err.getMessage());
        }
        return teamWebsites;
    }//end of getMinerWebsites
}
