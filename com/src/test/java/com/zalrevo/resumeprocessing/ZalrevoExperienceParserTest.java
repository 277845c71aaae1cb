/*
 * Runs ZalrevoExperienceParser against an in-memory H2 database in Oracle mode. The database is
 * filled once from a schema resource plus a few skill-mapping, skill and ZIP rows. Robot parses
 * the resume text into CandidateData, the parser turns that into resume XML, and the text helper
 * reads single elements back through DOM. The tests cover main on a file, the skill months,
 * frequency and latest flags, a second candidate on the same parser, and the ZIP and date
 * replacements of ZalrevoLuceneUtil.
 */
package com.zalrevo.resumeprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.Education;
import com.quaderia.robot.Robot;
import com.zalrevo.shared.ZalrevoLuceneUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/* ZalrevoExperienceParser on its tables in H2 (Oracle mode), the stand-in for the intdb Oracle database */
public class ZalrevoExperienceParserTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
     * Without it, the tables filled in fillIntdb would vanish before the tests open their own
     * connections.
     */
    static final String URL = "jdbc:h2:mem:zalrevo10;MODE=Oracle;DB_CLOSE_DELAY=-1";

    /**
     * The tests expect 24 months for each job. SQL Server appears under both jobs, so it gets 48
     * months and a frequency of 2. Java appears only under the first job, so it gets 24 months.
     */
    static final String RESUME = "JANE DOE\n5 Park Ave, New York, NY 10001-2345\nEXPERIENCE\n"
            + "Initech, Java Developer, Feb 2022 to Jan 2024\nJava, SQL Server.\n"
            + "Hooli, Analyst, 2016 - 2017\nSQL Server.\n"
            + "EDUCATION\nMS Computer Science, State University, 2012\n";

    @BeforeClass
    public static void fillIntdb() throws Exception {
        Connection con = DriverManager.getConnection(URL, "intdb", "<DB_PASSWORD>");
        Statement st = con.createStatement();
        InputStream in = ZalrevoExperienceParserTest.class.getResourceAsStream("/schema/zalrevo.sql");
        // The \A delimiter makes Scanner return the whole stream as one token. The script is then
        // split on every semicolon, so it may use semicolons only to end statements. Blank pieces,
        // such as the one after the final semicolon, are skipped.
        for (String sql : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";")) {
            if (sql.trim().length() > 0) st.execute(sql);
        }
        // The java row whose last column is 0 is the one the test expects the parser to ignore.
        st.execute("insert into tjobanza_skillmapping values ('programming', 'java', null, 1), ('unchecked', 'java', null, 0),"
                + " ('database', 'sql server', 'sql server', 1)");
        st.execute("insert into tjobanza_skill values (' java developer ', null, 1, 1)");
        // Gives the latitude that ZIPLAT is expected to carry for the resume's address.
        st.execute("insert into tzipinfo values ('10001', 40.75, -73.99)");
        st.close();
        con.close();
    }

    @Test
    public void mainPrintsTheXmlOfAResumeFile() throws Exception {
        File f = File.createTempFile("resume", ".txt");
        f.deleteOnExit();
        FileOutputStream out = new FileOutputStream(f);
        out.write(RESUME.getBytes("UTF-8"));
        out.close();
        // The test expects main to take its database URL from this property, so it must be set
        // before main runs.
        System.setProperty("ZALREVODBURL", URL);
        String xml = runMain(f.getPath());
        // Anything main prints before the XML declaration is cut off, so the DOM parse starts at
        // the document itself.
        xml = xml.substring(xml.indexOf("<?xml"));
        assertTrue(xml.trim().endsWith("</Resume>"));
        // the months of each job's skills, the degree and the ZIP code of the address
        String skills = text(xml, "SKILLEXP");
        assertTrue(skills, skills.contains("|JAVA~24~") && skills.contains("|PROGRAMMING~24~") && skills.contains("|ANALYST~24~"));
        assertTrue(skills.contains("|SQL SERVER~48~") && skills.contains("|DATABASE~48~"));
        // a mapping not yet verified is not used
        assertFalse(skills.contains("UNCHECKED"));
        // A single MS on the resume is expected to list master and every lower degree.
        assertEquals("MASTER 1J BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL", text(xml, "Degree"));
        // ZIP keeps the four-digit extension from the resume, while ZIPLAT comes from the
        // five-digit row.
        assertEquals("10001-2345", text(xml, "ZIP"));
        assertEquals("40.75", text(xml, "ZIPLAT"));
        // a file that cannot be read: nothing printed
        assertFalse(runMain(f.getPath() + ".missing").contains("<Resume>"));
    }

    @Test
    public void parseAnswersSkillFrequencyLatestSkillsAndJobTitles() throws Exception {
        CandidateData cd = new Robot().parse(RESUME, new Date(), 55, 0L);
        cd.resume.PlainText = RESUME;
        cd.resume.rfqtitles = "Java Developer~Architect";
        Connection con = DriverManager.getConnection(URL, "intdb", "<DB_PASSWORD>");
        String xml = new ZalrevoExperienceParser(true, con).parse(con, cd, true);

        String skills = text(xml, "SKILLEXP");
        // skill~months~frequency~latest
        assertTrue(skills, skills.contains("|SQL SERVER~48~2~1|") && skills.contains("|ANALYST~24~1~0|"));
        // the job title of the job on the resume, split as the title table says
        assertTrue(skills.contains("|JDTITL3 JAVA DEVELOPER~24~") && skills.contains("|JDTITL3 DEVELOPER~24~"));
        // Architect appears only in rfqtitles, not as a job on the resume.
        assertFalse(skills.contains("ARCHITECT"));
        String latest = text(xml, "LATEST");
        assertTrue(latest.contains(" 1J JAVA ") && !latest.contains(" 1J ANALYST "));

        // a resume with no dates: no jobs, the skills without months
        String undated = "JANE DOE\nJava, SQL Server\n";
        cd = new Robot().parse(undated, new Date(), 55, 0L);
        cd.resume.PlainText = undated;
        // Without dates, Robot finds no jobs, yet the parser must still list the skills, each with
        // 0 months.
        assertEquals(0, cd.work_experience.length);
        skills = text(new ZalrevoExperienceParser(true, con).parse(con, cd, true), "SKILLEXP");
        assertTrue(skills, skills.contains("|JAVA~0~") && skills.contains("|SQL SERVER~0~"));
        con.close();
    }

    @Test
    public void nextCandidateWithShortZipEmptyDegreeAndNoJobsKeepsItsXml() throws Exception {
        Connection con = DriverManager.getConnection(URL, "intdb", "<DB_PASSWORD>");
        ZalrevoExperienceParser parser = new ZalrevoExperienceParser(true, con);
        CandidateData cd = new Robot().parse(RESUME, new Date(), 55, 0L);
        cd.resume.PlainText = RESUME;
        cd.home_phone = "212-555-0100";
        // The first candidate's home_phone appears as PH; the second candidate, parsed on the same
        // parser, must not show it.
        assertEquals("212-555-0100", text(parser.parse(con, cd, false), "PH"));

        cd = new Robot().parse("JANE DOE\nJava\n", new Date(), 55, 0L);
        cd.resume.PlainText = "JANE DOE\nJava\n";
        cd.country_id = "CA";
        cd.zipcode = "K1A0B1";
        // A null work_experience, not just an empty array, must not make parse fail.
        cd.work_experience = null;
        cd.education = new Education[] {new Education("", "State University", "Computer Science", "2012")};
        String xml = parser.parse(con, cd, false);
        // contains is used here because text would throw on an element that is missing.
        assertFalse(xml.contains("<PH>"));
        // An education with an empty degree string goes under UNKNOWN, led by its year.
        assertTrue(text(xml, "UNKNOWN").startsWith("2012 1J "));
        con.close();
    }

    @Test
    public void profileUpdateWritesBothCoordinatesAndTheDateCreated() throws Exception {
        String xml = "<Resume><ZIPLONG>0</ZIPLONG><ZIPLAT>0</ZIPLAT></Resume>";
        // Longitude is passed before latitude, as the two assertions below check.
        xml = ZalrevoLuceneUtil.replaceZipCode("10001", "-73.99", "40.75", xml);
        // GregorianCalendar counts months from 0, so month 0 is January. The expected text is the
        // fourteen digits of year, month, day, hour, minute and second.
        xml = ZalrevoLuceneUtil.replaceDateCreated(new GregorianCalendar(2024, 0, 2, 15, 4, 5).getTimeInMillis(), xml);
        assertEquals("-73.99", text(xml, "ZIPLONG"));
        assertEquals("40.75", text(xml, "ZIPLAT"));
        assertEquals("20240102150405", text(xml, "DATECREATED").trim());
    }

    /**
     * System.out is swapped to capture what main prints and is restored in finally, even when main
     * throws.
     */
    private static String runMain(String file) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            ZalrevoExperienceParser.main(new String[] {file});
        } finally {
            System.setOut(old);
        }
        return printed.toString("UTF-8");
    }

    // the element's own text, without that of the elements nested in it
    private static String text(String xml, String tag) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.trim().getBytes("UTF-8")));
        // Only the first element with that tag is read. A missing element, or one without text,
        // raises a NullPointerException rather than returning null.
        return doc.getElementsByTagName(tag).item(0).getFirstChild().getNodeValue();
    }
}
