/*
 * Exercises job-posting sites, schedules, posting results and job feeds kept by the bean in the
 * miner data source and in the main database. The first test seeds the miner tables, renames a
 * poster through updateWebSiteInfo, and follows the renamed user through criteria, schedule,
 * posting results and posted choices. The second checks that the main-database copy updates only
 * the named team. The third checks the XML job lists and contact details built from trfq,
 * tcustomer and related tables. Within each test, later steps depend on rows changed by earlier
 * ones.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBException;

import org.junit.Test;

public class JobPostingTest extends ContainerTest {

    /**
     * JNDI name passed to sql so a statement runs on the miner data source instead of the default
     * one.
     */
    private static final String MINER = "jdbc/ejb/QuaderiaDSMiner";

    /** updateWebSiteInfo's form: team, site, user, new user, password, post, harvest, limits, 6 hours, 6 minutes, skill counts... */
    private static String[] siteInfo(String team, String user, String newUser, String post, String hour1, String minute1) {
        // Site 9261 and harvest "1" are fixed. The six hours are hour1, 13, then four 100s, and
        // the six minutes are minute1, 0, then four 100s. So with hour1 9 and minute1 30, the only
        // slots are 09:30 and 13:00.
        return new String[] {"", team, "9261", user, newUser, "", post, "1", "10", "20", hour1, "13", "100", "100", "100", "100",
            minute1, "0", "100", "100", "100", "100", "3", "4", "5", "2", "1", "1", "7", "14"};
    }

    @Test
    public void keepsEachTeamsPostingSitesSchedulesAndResults() throws Exception {
        RecruiterEJB bean = bean();
        sql(MINER, "insert into twebsites (id, websitename, url, active, post, harvest) values (9261, 'Dice', 'http://dice.test', 1, 1, 1)");
        sql(MINER, "insert into twebsites (id, websitename, url, active, post, harvest) values (9262, 'Monster', 'http://monster.test', 1, 1, 0)");
        sql(MINER, "insert into twebsites_detail (teamid, webid, username, harvest, post, machine_no) values (9260, 9261, 'poster1', 1, 1, 2)");
        sql(MINER, "insert into twebsites_detail (teamid, webid, username, harvest, post, machine_no) values (9260, 9262, 'poster2', 0, 1, 1)");
        sql(MINER, "insert into tharvestercriteria (teamid, webid, username, criteriano) values (9260, 9261, 'poster1', 1)");
        sql(MINER, "insert into tschedule (teamid, webid, username, time, priority_schedule) values (9260, 9261, 'poster1', "
            + "timestamp '2003-01-01 08:00:00', timestamp '2020-05-01 10:00:00')");

        // Other sites may exist in the table, so only the two seeded names are kept. The check
        // also requires Dice to come before Monster in the bean's result.
        List<String> names = column(bean.getAllWebSitesName(), 1);
        names.retainAll(Arrays.asList("Dice", "Monster"));
        assertEquals(Arrays.asList("Dice", "Monster"), names);
        // The team's rows hold machine numbers 2 and 1, and they come back ascending, as strings.
        assertEquals(Arrays.asList("1", "2"), bean.getMachineNumbers(9260));

        // the user name loses its blanks and tabs; criteria and schedule follow it; an hour or minute of 100 is no slot
        assertEquals(Long.valueOf(5), bean.updateWebSiteInfo(siteInfo("9260", "poster1", " poster\t9 ", "0", "9", "30")));
        assertEquals(Arrays.asList("poster9,0,10,20,2,7,14"), sql(MINER, "select username||','||post||','||postlimit||','||harvestlimit"
            + "||','||machine_no||','||daydiff||','||daystoloadjobs from twebsites_detail where teamid = 9260 and webid = 9261"));
        // Both the criteria row and the schedule rows were moved from poster1 to poster9.
        assertEquals(Arrays.asList("poster9"), sql(MINER, "select username from tharvestercriteria where teamid = 9260"));
        assertEquals(Arrays.asList("09:30 Dice", "13:00 Dice"), sql(MINER, "select to_char(time, 'HH24:MI')||' '||websitename"
            + " from tschedule where teamid = 9260 and username = 'poster9' order by time"));
        // The priority schedule comes back as epoch milliseconds of priority_schedule, not of
        // time.
        assertEquals(Timestamp.valueOf("2020-05-01 10:00:00").getTime(), bean.getTeamPrioritySchedule("9260").longValue());

        // jobs added by a recruiter wait for the poster until posted or failed
        sql(MINER, "insert into trfqposted (teamid, siteid, username, rfqid, addbyrecruiter) values (9260, 9261, 'poster9', 9601, 1)");
        sql(MINER, "insert into trfqposted (teamid, siteid, username, rfqid, addbyrecruiter) values (9260, 9261, 'poster9', 9602, 1)");
        sql(MINER, "insert into trfqposted (teamid, siteid, username, rfqid, addbyrecruiter) values (9260, 9261, 'poster9', 9603, 0)");
        sql(MINER, "update twebsites_detail set totalposted = 5 where teamid = 9260");
        // "Poster9" still finds rows stored as poster9. Job 9603 has addbyrecruiter 0 and is left
        // out. The trailing "5" is the site's totalposted.
        assertEquals(Arrays.asList("9601", "9602", "5"), bean.getWebSitesJobsVector("9260", "9261", "Poster9"));
        // "Successful" stamps dateposted, other text is stored as postingerror, and an empty
        // result stores neither. "POSTER9" in upper case still matches.
        bean.savePostingResults("9260", "POSTER9", "9601", "9261", "17", "Successful");
        bean.savePostingResults("9260", "poster9", "9602", "9261", "18", "Login failed");
        bean.savePostingResults("9260", "poster9", "9603", "9261", "19", "");
        assertEquals(Arrays.asList("9601 posted null", "9602 null Login failed", "9603 null null"), sql(MINER, "select rfqid||' '||"
            + "nvl2(dateposted, 'posted', 'null')||' '||nvl(postingerror, 'null') from trfqposted where teamid = 9260 order by rfqid"));
        // With results saved for all of them, no recruiter-added job is waiting any more.
        assertEquals(Arrays.asList(), bean.getWebSitesJobsVector("9260", "9261", "poster9"));
        // After these calls site 9261's totalposted is 17, the count passed with the successful
        // result. Site 9262 keeps 5.
        assertEquals(Arrays.asList("17", "5"), sql(MINER, "select totalposted from twebsites_detail where teamid = 9260 order by webid"));

        // the site a team harvests from; none is -1
        assertEquals(Long.valueOf(9261), bean.getWebSiteID("DICE", "9260"));
        assertEquals(Long.valueOf(-1), bean.getWebSiteID("MONSTER", "9260"));

        sql(MINER, "insert into twebsites_postedchoice (webid, choiceid, choicevalue, defaultvalue, sortid) values (9261, 'B', 'Beta', 1, 2)");
        sql(MINER, "insert into twebsites_postedchoice (webid, choiceid, choicevalue, sortid) values (9261, 'A', 'Alpha', 1)");
        // Choices are ordered by sortid, so A (sortid 1) comes before B.
        assertEquals(Arrays.asList("A", "B"), column(bean.listPostedChoice("9261"), 0));
        // A was inserted without defaultvalue and reads as "0", while B reads as its stored 1.
        assertEquals(Arrays.asList("0", "1"), column(bean.listPostedChoice("9261"), 2));
        // The choice is written onto the team's detail row for that site and user. The "-999" call
        // leaves site 9262's choice columns null.
        bean.updatePostedChoice("9261", "A", "Alpha", 9260, "poster9");
        bean.updatePostedChoice("9262", "B", "Beta", 9260, "poster2");
        bean.updatePostedChoice("9262", "-999", "", 9260, "poster2");
        // Marks the row deleted = 1 instead of removing it, so it still shows in the select below.
        bean.deleteWebSiteMiner("9260", "9262", "poster2");
        assertEquals(Arrays.asList("9261 A Alpha null", "9262 null null 1"), sql(MINER, "select webid||' '||nvl(choiceid, 'null')||' '||"
            + "nvl(choicevalue, 'null')||' '||nvl(to_char(deleted), 'null') from twebsites_detail where teamid = 9260 order by webid"));

        try {
            // Post "yes" is not a number. The container wraps the NumberFormatException in an
            // EJBException.
            bean.updateWebSiteInfo(siteInfo("9260", "poster9", "poster9", "yes", "9", "30"));
            fail();
        } catch (EJBException e) {
            assertEquals(NumberFormatException.class, e.getCausedByException().getClass());
        }
    }

    @Test
    public void theMainDatabasesCopyOfASite() throws Exception {
        RecruiterEJB bean = bean();
        // No data source name, so these rows go to the main database.
        sql("insert into twebsites (id, websitename) values (9261, 'Dice')");
        sql("insert into twebsites_detail (teamid, webid, username, harvest, post) values (9263, 9261, 'poster1', 1, 1)");
        sql("insert into twebsites_detail (teamid, webid, username, harvest, post) values (9264, 9261, 'poster1', 1, 1)");
        bean.updateWebSiteInfo_main(siteInfo("9263", "poster1", "poster7", "0", "9", "30"));
        bean.updatePostedChoice_main("9261", "Z", "Zeta", 9263, "poster7");
        bean.deleteWebSite("9263", "9261", "poster7");
        // Only team 9263's row takes the new user, post 0, choice Z and the deleted mark. Team
        // 9264's row for the same site and user is unchanged.
        assertEquals(Arrays.asList("9263 poster7 0 Z 1", "9264 poster1 1 null null"), sql("select teamid||' '||username||' '||post||' '||"
            + "nvl(choiceid, 'null')||' '||nvl(to_char(deleted), 'null') from twebsites_detail where teamid in (9263, 9264) order by teamid"));
    }

    @Test
    public void jobFeedsLeaveOutTestAndUnassignedJobs() throws Exception {
        RecruiterEJB bean = bean();
        // Job 9652 has placeholder skills and job 9653 belongs to recruiter 9651, who is listed in
        // trecruiter_dev.
        sql("insert into trfq (id, teamid, recruiterid, skills, rfqno_team, jobstatus, jobdivapost, max_resumes_no) values (9651, 9265, 9650, 'java', '9265-1', 0, 1, 5)");
        sql("insert into trfq (id, teamid, recruiterid, skills, rfqno_team, jobstatus, jobdivapost, max_resumes_no) values (9652, 9265, 9659, 'Skills to be assigned', '9265-2', 1, 0, 5)");
        sql("insert into trfq (id, teamid, recruiterid, skills, rfqno_team, jobstatus, jobdivapost, max_resumes_no) values (9653, 9265, 9651, 'sql', '9265-3', 0, 0, 5)");
        sql("insert into trecruiter_dev (recruiterid) values (9651)");
        // the last item is the total posted; jobs of test recruiters and jobs without skills are left out
        String xml = bean.checkActualJobs("9265", new Vector<String>(Arrays.asList("9651", "9652", "9653", "9654", "33")));
        // 9654 has no trfq row but is still returned. 9652 and 9653 are dropped, and 33, the last
        // item, becomes totalposted.
        assertTrue(xml, xml.endsWith("<rfqids>9651~9654~</rfqids><totalposted>33</totalposted></info></outertag>"));
        // With no items, the rfqids element is empty and totalposted is 1000.
        assertTrue(bean.checkActualJobs("9265", new Vector<String>()).contains("<rfqids></rfqids><totalposted>1000</totalposted>"));

        // With "-1" all three jobs are listed. With "0" and null, job 9652 (jobstatus 1) drops
        // out. Adding "1" keeps only 9265-1, the one with jobdivapost 1.
        assertTrue(bean.getListofJobNosXML("9265", "-1", "0").endsWith("<jobs><job_no>9265-1</job_no><job_no>9265-2</job_no><job_no>9265-3</job_no></jobs>"));
        assertTrue(bean.getListofJobNosXML("9265", "0", null).endsWith("<jobs><job_no>9265-1</job_no><job_no>9265-3</job_no></jobs>"));
        assertTrue(bean.getListofJobNosXML("9265", "0", "1").endsWith("<jobs><job_no>9265-1</job_no></jobs>"));
        // Sets max_resumes_no on every job of the team.
        bean.updateJobsMaxNoResumes("9265", 8);
        assertEquals(Arrays.asList("8", "8", "8"), sql("select max_resumes_no from trfq where teamid = 9265"));

        // The &, < and > in the contact and company names must come out as entities in the XML.
        sql("insert into tcustomer (id, teamid, companyid, firstname, lastname, title, email, editdate) values (9651, 9265, 9650, "
            + "'Ann', 'Lee & Co', 'CTO', 'ann@x.test', timestamp '2024-01-02 00:00:00')");
        sql("insert into tcustomer (id, teamid, firstname, editdate) values (9652, 9265, 'Bob', timestamp '2024-01-03 00:00:00')");
        sql("insert into tcustomercompany (id, teamid, name) values (9650, 9265, 'Acme <Inc>')");
        sql("insert into tuserfields (id, teamid, fieldname, fieldtypeid) values (29, 9265, 'Start Date', 3)");
        sql("insert into tuserfields (id, teamid, fieldname, fieldtypeid) values (30, 9265, 'Level', 1)");
        // Contact 9651 has only field 30 ("Level"), so that is the only user field in its XML.
        sql("insert into tcustomer_userfields (customerid, teamid, userfield_id, userfield_value) values (9651, 9265, 30, 'Item 4')");
        sql("insert into tcustomer_userfields (customerid, teamid, userfield_id, userfield_value) values (9652, 9265, 29, 'Item 4')");
        sql("insert into tcustomernotes (noteid, customerid, recruiter_teamid, recruiterid, note, datecreated) values "
            + "(9651, 9651, 9265, 5, 'called ]]> back', timestamp '2024-01-02 10:00:00')");
        // The deleted note must not appear. The first note's "]]>" must be split across two CDATA
        // sections.
        sql("insert into tcustomernotes (noteid, customerid, recruiter_teamid, recruiterid, note, deleted) values (9652, 9651, 9265, 5, 'gone', 1)");
        String manager = bean.getDetailsManagerXML("9265", "9651", "111");
        assertTrue(manager, manager.contains("<companyid>9650</companyid><company_name>Acme &lt;Inc&gt;</company_name>\r\n"
            + "  <firstname>Ann</firstname><lastname>Lee &amp; Co</lastname><title>CTO</title>"));
        assertTrue(manager, manager.contains("<userfields>\r\n  <Level>Item 4</Level>\r\n</userfields>"));
        assertTrue(manager, manager.contains("<notes>\r\n  <note_1>\r\n    <recruiterid>5</recruiterid><date_created>Jan-02-2024 10:00:00 AM"
            + "</date_created>\r\n    <content><![CDATA[called ]]]]><![CDATA[> back]]></content>\r\n  </note_1>\r\n</notes>"));
        // With "000" instead of "111", only the manager id element is produced, with CRLF line
        // endings.
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\" ?>\r\n<manager>\r\n<managerid>9651</managerid>\r\n</manager>",
            bean.getDetailsManagerXML("9265", "9651", "000"));
        // contacts changed since the time given whose field 29 is 'Item 4'
        long since = Timestamp.valueOf("2024-01-01 00:00:00").getTime();
        // Both contacts were edited after the given time, but only 9652 has field 29 set to 'Item
        // 4'.
        assertTrue(bean.getContactsXML("9265", "" + since, "").contains("<managers>\r\n<manager_1>\r\n9652</manager_1>\r\n</managers>"));
    }
}
