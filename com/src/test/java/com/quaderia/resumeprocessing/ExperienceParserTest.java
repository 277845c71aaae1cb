/*
 * Runs EmailCache and ExperienceParser against a central database filled once in fillCentral. That
 * method replays the schema script, empties the junk and mapping tables and gives them known rows,
 * and points the one main database row at a local port with no listener. Resumes become
 * CandidateData through the Robot, are parsed into an XML string, and are read back element by
 * element with xml and text. The tests check how the cache trims and merges rows, how work months
 * are summed per skill, how entry level and degrees are told, and that one failing team database
 * does not stop the others.
 */
package com.quaderia.resumeprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.Education;
import com.quaderia.robot.Robot;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Scanner;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/* EmailCache and ExperienceParser on the central database in the MariaDB server of this machine */
public class ExperienceParserTest {

    /**
     * Two dated jobs: Acme, 24 months from 01/2015 to 12/2016 with Java, SQL Server and Oracle,
     * and Globex from 01/2021 up to the date received with Java and Spring.
     */
    static final String RESUME = "JOHN SMITH\r\n12 Main St, Newark, NJ 07102\r\nEXPERIENCE\r\n"
            + "01/2015 - 12/2016 Acme Corp, Developer: Java, SQL Server, Oracle.\r\n"
            + "01/2021 - present Globex, Senior Developer: Java, Spring.\r\n"
            + "SKILLS\r\nJava, SQL Server, Spring, Oracle\r\n"
            + "EDUCATION\r\nBS Computer Science, State University, 2010\r\n";

    @BeforeClass
    public static void fillCentral() throws Exception {
        // the main database that tmaindbs names: a local port that nothing listens on
        ServerSocket free = new ServerSocket(0);
        // The port is read and then the socket closed, so nothing is expected to accept a
        // connection on it.
        int port = free.getLocalPort();
        free.close();
        Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/central", "quaderia", "quaderia");
        Statement st = con.createStatement();
        InputStream in = ExperienceParserTest.class.getResourceAsStream("/schema/central-mysql.sql");
        // The \A delimiter reads the whole script as one token; splitting on semicolons means no
        // literal in the script may hold one, and blank pieces such as the one after the last
        // statement are skipped.
        for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";")) {
            if (sql.trim().length() > 0) st.execute(sql);
        }
        // Emptied before inserting so a rerun against the same database sees just these rows.
        for (String t : new String[] {"tmaindbs", "tmaindb_teamid", "tJunkEmail", "tJunkPhone", "tSkillMapping", "tMajorMapping"}) {
            st.execute("delete from " + t);
        }
        st.execute("insert into tmaindbs values (1, '127.0.0.1:" + port + ":main1', 'main', 'main', 'http://wafer1', 'http://backup1')");
        st.execute("insert into tmaindb_teamid values (10, 1), (11, 1)");
        // Two spellings of one address, differing only in case and surrounding spaces, let the
        // test see them merged.
        st.execute("insert into tJunkEmail values (' Spam@Junk.example ', 1), ('spam@junk.example', 0), ('noreply@board.example', 0)");
        st.execute("insert into tJunkPhone values (1, '555-0100 '), (2, '555-0100'), (3, '555-0199')");
        st.execute("insert into tSkillMapping values ('programming', 'java', 1, 'Y', null), ('jvm', 'java', 1, 'Y', null),"
                + " ('database', 'sql server', 1, 'Y', 'sql server')");
        st.execute("insert into tMajorMapping values ('engineering', 'computer science', 1, 'Y', 'computer science')");
        st.close();
        con.close();
    }

    @Test
    public void emailCacheLoadsWhatTheCentralTablesHold() {
        EmailCache.refreshCache("2", "localhost", "quaderia", "quaderia");
        // Three rows give two entries: the two spellings become one key after trimming and
        // lower-casing.
        assertEquals(2, EmailCache.junkEmails.size());
        assertEquals(Boolean.TRUE, EmailCache.junkEmails.get("spam@junk.example"));
        assertEquals(2, EmailCache.junkPhones.size());
        // Phones 1 and 2 differ only by a trailing space; the merged key keeps the id of the first
        // row, 1.
        assertEquals(new Long(1), EmailCache.junkPhones.get("555-0100"));
        // Both rows map to java, so its entry joins the two upper-cased skills with a bar.
        assertEquals("{PROGRAMMING}|{JVM}", EmailCache.skillMapping.get("JAVA"));
        // Only the row with a fifth column lands here, keyed by the upper-cased skill, with its
        // space replaced by the separator seen in the value.
        assertEquals("SQLMYSEPSERVER", EmailCache.exceptionSkills.get("SQL SERVER"));
        assertEquals("{ENGINEERING}", EmailCache.majorMapping.get("COMPUTER SCIENCE"));
        assertEquals("COMPUTERMYSEPSCIENCE", EmailCache.exceptionMajors.get("COMPUTER SCIENCE"));
        // Teams 10 and 11 both point to main database 1, so either team finds that row's
        // locations.
        assertEquals("http://wafer1", EmailCache.WaferServletsLocations.get(new Long(11)));
        assertEquals("http://backup1", EmailCache.WaferBackupServletsLocations.get(new Long(10)));
        assertEquals("1", EmailCache.TeamMainDBIDs.get(new Long(10)));
        // the main database cannot be reached: what it holds stays empty, and the cache is not whole
        assertTrue(EmailCache.recruiterEmails.isEmpty());
        assertFalse(EmailCache.isCacheOk());
    }

    @Test
    public void parseAnswersWorkExperienceSkillsAndEducation() throws Exception {
        // received in December 2023: the job to present has 36 months
        CandidateData cd = robot(RESUME, new GregorianCalendar(2023, 11, 15).getTime());
        ExperienceParser parser = new ExperienceParser("localhost", "quaderia", "quaderia");
        Document xml = xml(parser.parse(cd));

        assertEquals("0000000010 1J NOSTATE 1J SalaryIS000 1J Salary20IS000", text(xml, "TeamID0000000010"));
        // skill years: the months of both jobs, and of the skills that the mapping implies
        String skillexp = text(xml, "SKILLEXP");
        // Java is in both jobs, 24 + 36 = 60; SQL Server only at Acme, 24; Spring only at Globex,
        // 36; programming and jvm take Java's 60 and database takes SQL Server's 24 through the
        // mappings.
        for (String s : new String[] {"|JAVA~60~", "|PROGRAMMING~60~", "|JVM~60~", "|SQL SERVER~24~", "|DATABASE~24~", "|SPRING~36~"}) {
            assertTrue(s, skillexp.contains(s));
        }
        assertTrue(text(xml, "S060").contains(" 1Z JAVA "));
        assertTrue(text(xml, "S024").contains(" 1Z DATABASE "));
        // latest skills: those of the job that ended less than a year ago
        String latest = text(xml, "Latest");
        assertTrue(latest.contains(" 1Z SPRING ") && latest.contains(" 1Z PROGRAMMING "));
        assertFalse(latest.contains(" 1Z ORACLE "));
        assertFalse(text(xml, "S000").contains("ENTRY LEVEL"));
        // education: the degrees below the one held
        assertEquals("BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL", text(xml, "Degree"));
        assertTrue(text(xml, "HIGHSCHOOL").startsWith("2010 1J BS 1J "));

        // a resume with no dates: no jobs, the skills without months
        cd = robot("JOHN SMITH\r\nJava, Spring\r\n", new Date());
        assertEquals(0, cd.work_experience.length);
        assertTrue(text(xml(parser.parse(cd)), "SKILLEXP").contains("|JAVA~0~"));

        // Text in PlainText that begins like a PDF file makes parse throw.
        cd.resume.PlainText = "%PDF-1.4 binary";
        try {
            parser.parse(cd);
            fail("a resume left as PDF is parsed");
        } catch (Exception e) {
            assertEquals("CORRUPT PDF RESUME!", e.getMessage());
        }
    }

    @Test
    public void entryLevelResumeIsToldApart() throws Exception {
        ExperienceParser parser = new ExperienceParser("localhost", "quaderia", "quaderia");
        Calendar c = Calendar.getInstance();
        // The degree is dated this year and the job starts three months back, which the test
        // expects to count as entry level.
        String degree = "EDUCATION\r\nBS Computer Science, State University, " + c.get(Calendar.YEAR) + "\r\n";
        c.add(Calendar.MONTH, -3);
        String intern = new SimpleDateFormat("MM/yyyy").format(c.getTime()) + " - present Globex, Intern: Java.\r\n";
        assertTrue(text(xml(parser.parse(robot(intern + degree, new Date()))), "S000").endsWith(" 1Z ENTRY LEVEL "));

        // Now eleven months back with a developer title; both the span and the title change, so
        // the test does not show which of them decides.
        c.add(Calendar.MONTH, -8);
        String developer = new SimpleDateFormat("MM/yyyy").format(c.getTime()) + " - present Acme, Developer: Java.\r\n";
        assertFalse(text(xml(parser.parse(robot(developer + degree, new Date()))), "S000").contains("ENTRY LEVEL"));
    }

    @Test
    public void nextCandidateWithoutPhoneExperienceOrDegreeIsParsedOnItsOwn() throws Exception {
        // One parser serves two candidates in turn, and the second must not carry the phone or job
        // board id of the first.
        ExperienceParser parser = new ExperienceParser("localhost", "quaderia", "quaderia");
        CandidateData cd = robot(RESUME, new Date());
        cd.home_phone = "973-555-0100";
        cd.resume.jobboard_id = 7;
        Document xml = xml(parser.parse(cd));
        assertEquals("973-555-0100", text(xml, "PH"));
        assertEquals("7", text(xml, "JOBBOARDID"));

        cd = robot("JOHN SMITH\r\nJava, Spring\r\n", new Date());
        cd.work_experience = null;
        // An education with an empty degree lands under UNKNOWN with its year first.
        cd.education = new Education[] {new Education("", "State University", "Computer Science", "2010")};
        xml = xml(parser.parse(cd));
        assertEquals(0, xml.getElementsByTagName("PH").getLength());
        assertEquals(0, xml.getElementsByTagName("JOBBOARDID").getLength());
        assertTrue(text(xml, "UNKNOWN").startsWith("2010 1J "));
    }

    @Test
    public void aFailingTeamDatabaseSkipsOnlyItsOwnRecruiters() throws Exception {
        // the first team database has no tRecruiter table, the second one recruiter
        Connection teamA = DriverManager.getConnection("jdbc:h2:mem:teamA;MODE=Oracle");
        Connection teamB = DriverManager.getConnection("jdbc:h2:mem:teamB;MODE=Oracle");
        Statement st = teamB.createStatement();
        st.execute("create table tRecruiter (ID number, GroupID number, Email varchar2(100), altemail varchar2(100), Active number)");
        st.execute("insert into tRecruiter values (5, 11, 'Ann@Team.example', null, 1)");
        st.close();
        Vector dbcons = new Vector();
        dbcons.add(teamA);
        dbcons.add(teamB);
        // Recruiter emails are keyed lower-case and give the group id; recruiter ids are keyed by
        // email, a tilde and the group id.
        assertEquals(new Long(11), new EmailCache().getRecruiterEmails(dbcons).get("ann@team.example"));
        assertEquals(new Long(5), new EmailCache().getRecruiterIDs(dbcons).get("ann@team.example~11"));
        teamA.close();
        teamB.close();
    }

    /**
     * PlainText is set to the raw resume so parse sees the same text the Robot read.
     */
    private static CandidateData robot(String resume, Date dateReceived) throws Exception {
        CandidateData cd = new Robot().parse(resume, dateReceived, 55, 10);
        cd.resume.PlainText = resume;
        return cd;
    }

    static Document xml(String s) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(s.getBytes("UTF-8")));
    }

    // the element's own text, without that of the elements nested in it
    static String text(Document xml, String tag) {
        // The tag must exist and its first child must be text, or this throws; absent elements are
        // therefore checked with getLength instead.
        return xml.getElementsByTagName(tag).item(0).getFirstChild().getNodeValue();
    }
}
