/*
 * Checks the bean's handling of portal robots (spiders): each team's site logins, the recruiters
 * assigned to each site, and the settings text the robot reads, along with upload and timesheet
 * information. Site rows are written through the bean and the recruiter, team, customer and
 * ignored-name rows through raw SQL, after which the generated settings are checked piece by
 * piece. The later tests cover finding portal jobs by department and reference and finding or
 * creating a hiring manager together with his company.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class SpidersTest extends ContainerTest {

    /**
     * Every recruiter is placed in team 9280 and gets an email built from the lower-cased first
     * name.
     */
    private static void recruiter(long id, String first, String last, int active) throws Exception {
        sql("insert into trecruiter (id, groupid, firstname, lastname, email, active) values (" + id + ", 9280, '" + first + "', '"
            + last + "', '" + first.toLowerCase() + "@t.test', " + active + ")");
    }

    /**
     * flags supplies four comma-separated values for assign, sendemail, alarm and
     * sendtimesheetemail, in that order.
     */
    private static void spiderRecruiter(long id, String name, String flags, String group) throws Exception {
        sql("insert into tspidersrecruiters (teamid, sitename, recruiterid, firstname, lastname, email, assign, sendemail, alarm, "
            + "sendtimesheetemail, groupname) values (9280, 'Beeline', " + id + ", '" + name + "', 'X', '" + name.toLowerCase()
            + "@t.test', " + flags + ", '" + group + "')");
    }

    @Test
    public void keepsEachTeamsPortalRobotsAndWhoTheyServe() throws Exception {
        RecruiterEJB bean = bean();
        // each answers the team's number of active sites
        assertEquals(1, bean.insertSpiderParams(9280, "Beeline", "http://b.test", "u1", "p1", "1", "0", "1", "ORG1", "Acme"));
        // fieldglass is saved with different flags and the count stays 1, so it is not expected to
        // count as active.
        assertEquals(1, bean.insertSpiderParams(9280, "fieldglass", "http://f.test", "u2", "p2", "0", "1", "0", null, "Acme"));
        // The array is team, an empty slot, site, username and the new password.
        bean.updateSpiderWebSite(new String[] {"9280", "", "Beeline", "u1", "p9"});
        assertEquals(Arrays.asList("Beeline", "fieldglass"), column(bean.getSpiderWebSitesList(9280), 0));
        // Column 2 holds the password, so the update replaced p1 with p9.
        assertEquals(Arrays.asList("p9", "p2"), column(bean.getSpiderWebSitesList(9280), 2));

        recruiter(9801, "Ann", "Lee", 1);
        // The angle brackets in this last name are expected to come out as spaces, "K im ", so the
        // generated XML stays well-formed.
        recruiter(9802, "Bob", "K<im>", 1);
        recruiter(9803, "Cy", "Old", 0);
        spiderRecruiter(9801, "Ann", "1, 1, 0, 1", "East");
        spiderRecruiter(9802, "Bob", "0, 1, 1, 0", "West");
        spiderRecruiter(9803, "Cy", "1, 1, 1, 1", "West");
        sql("insert into tspiderswebsites (teamid, site, username, password) values (9281, 'Beeline', 'other', 'team')");
        sql("insert into tteam (id, smtpserver) values (9280, 'smtp.t.test')");
        sql("insert into tcustomer (id, teamid, firstname, lastname, companyname, type) values (9801, 9280, 'Mia', 'Hall', 'Beeline', 1)");
        sql("insert into tspidersignorednames (ignoredname) values ('Spider9280')");
        // The site name matches regardless of case, and inactive Cy is still listed; column 1
        // joins first and last name.
        assertEquals(Arrays.asList("Ann X", "Bob X", "Cy X"), column(bean.getSpiderRecruiters(9280, "BEELINE"), 1));
        // the robot's settings: only active recruiters of the team, by group
        String info = bean.getSpiderWebSiteProgramInfoNew(9280, "beeline");
        // Only Ann has assign set and is active; notify lists Ann and Bob by their sendemail flag;
        // the West group shows Bob's email but no recruiter because Bob's assign is 0 and Cy is
        // inactive.
        assertTrue(info, info.contains("<username>u1</username><password>p9</password>\r\n  <smtpserver>smtp.t.test</smtpserver>\r\n"
            + "  <assigntonewjobs>9801~Ann X</assigntonewjobs>\r\n  <emailstonotify>ann@t.test~bob@t.test~</emailstonotify>\r\n"
            + "  <conditionalassigntonewjobs>\r\n    <conditionalassigntonewjobs groupname=\"East\">\r\n      <recruiter>9801~Ann X</recruiter>\r\n"
            + "      <emailstonotify>ann@t.test~</emailstonotify>    </conditionalassigntonewjobs>\r\n"
            + "    <conditionalassigntonewjobs groupname=\"West\">\r\n      <emailstonotify>bob@t.test~</emailstonotify>\r\n"
            + "    </conditionalassigntonewjobs>\r\n  </conditionalassigntonewjobs>\r\n  <alarmemails>bob@t.test~alarm1@company.example"));
        // The name lists cover all three of the site's recruiters, inactive Cy included; the
        // manager comes from the customer of type 1 whose company is the site.
        assertTrue(info, info.contains("<recruiterfirstname>Ann~Bob~Cy~</recruiterfirstname><recruiterlastname>Lee~K im ~Old~</recruiterlastname>"
            + "\r\n  <managerfirstname>Mia~</managerfirstname><managerlastname>Hall~</managerlastname>\r\n  <ignoredname>"));
        assertTrue(info, info.contains("Spider9280~</ignoredname>"));
        info = bean.getSpiderWebSiteProgramInfo(9280, "beeline");
        // The older format has no line breaks or group blocks and is expected to carry a different
        // fixed alarm address.
        assertTrue(info, info.contains("<username>u1</username><password>p9</password><smtpserver>smtp.t.test</smtpserver>"
            + "<assigntonewjobs>9801~Ann X</assigntonewjobs><emailstonotify>ann@t.test~bob@t.test~</emailstonotify>"
            + "<alarmemails>bob@t.test~alarm.one@support.example~"));
        // Timesheet emails hold Ann, the only one with sendtimesheetemail set, followed by a fixed
        // address.
        assertTrue(info, info.contains("<timesheetemails>ann@t.test~timesheets@support.example~</timesheetemails><recruiterfirstname>Ann~Bob~Cy~"));
        assertTrue(info, info.contains("<managerfirstname>Mia~</managerfirstname>"));

        // a renamed site takes its recruiters along
        assertEquals(1, bean.updateSpiderParams(9280, "BEELINE", "Beeline2", "http://b2.test", "u1", "p9", "1", "0", "1", "ORG1"));
        assertEquals(3, bean.getSpiderRecruiters(9280, "beeline2").size());
        assertEquals(0, bean.getSpiderRecruiters(9280, "beeline").size());
        assertEquals(Arrays.asList("Beeline"), column(bean.getSpiderWebSitesList(9281), 0));

        sql("update tspiderswebsites set uploadfiles = 'a.xml~b.xml', active_timesheet = 0 where teamid = 9280 and site = 'Beeline2'");
        // With active_timesheet at 0, upload info still reports 1 while timesheet info reports 0,
        // so each reads its own flag.
        assertTrue(bean.getSpiderUploadInfo(9280, "beeline2").endsWith("<info><xmlfiles>a.xml~b.xml</xmlfiles><active>1</active></info></outertag>"));
        assertTrue(bean.getVMSTimesheetInfo(9280, "beeline2").endsWith("<info><xmlfiles>a.xml~b.xml</xmlfiles><active>0</active></info></outertag>"));
        // Completing the upload clears the file list, as the next check shows.
        assertEquals("Upload Comleted Successfully", bean.completeSpiderUpload(9280, "BEELINE2"));
        assertTrue(bean.getSpiderUploadInfo(9280, "beeline2").endsWith("<info><xmlfiles></xmlfiles><active>1</active></info></outertag>"));
        // an unknown site is active, with nothing to upload
        assertTrue(bean.getVMSTimesheetInfo(9280, "none").endsWith("<info><xmlfiles></xmlfiles><active>1</active></info></outertag>"));

        try {
            // "yes" cannot be parsed as a number, and the error comes back with a prefix naming
            // the method.
            bean.updateSpiderParams(9280, "fieldglass", "fieldglass", "", "", "", "yes", "0", "0", "");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Exception in updateSpiderParams : For input string: \"yes\""));
        }
    }

    @Test
    public void portalJobsAreFoundByDepartmentAndReference() throws Exception {
        RecruiterEJB bean = bean();
        // R-1 is unique, while R-2 is shared by two jobs in the same department.
        sql("insert into trfq (id, teamid, department, rfqrefno, jobstatus) values (9851, 9285, 'IT', 'R-1', 0)");
        sql("insert into trfq (id, teamid, department, rfqrefno, jobstatus) values (9852, 9285, 'IT', 'R-2', 0)");
        sql("insert into trfq (id, teamid, department, rfqrefno, jobstatus) values (9853, 9285, 'IT', 'R-2', 0)");
        // The department matches regardless of case; the number of rows changed picks the message.
        assertEquals("Update Successful", bean.updateSpiderJobStatus(9285, "it", "R-1", "2"));
        assertEquals("Job Not Found", bean.updateSpiderJobStatus(9285, "it", "R-9", "2"));
        assertEquals("Alert!!! More than one job got updated", bean.updateSpiderJobStatus(9285, "it", "R-2", "1"));
        // Worked result: 9851 gets status 2 and both R-2 jobs get 1 despite the alert, and every
        // updated job gets sync_required 2.
        assertEquals(Arrays.asList("2 2", "1 2", "1 2"), sql("select jobstatus||' '||sync_required from trfq where teamid = 9285 order by id"));

        bean.saveSpiderTitle(9285, "it", "r-1", "Java Developer");
        // The reference matches regardless of case; "r-9" finds no job, so no title row is
        // written.
        bean.saveSpiderTitle(9285, "it", "r-9", "No such job");
        assertEquals("Java Developer", bean.getSpiderTitleDescription(9285, "IT", "R-1")[1]);
        assertEquals(Arrays.asList("9851"), sql("select rfqid from tspidersjobtitle where teamid = 9285"));
        // An empty reference yields two empty strings rather than null.
        assertArrayEquals(new String[] {"", ""}, bean.getSpiderTitleDescription(9285, "IT", ""));
    }

    @Test
    public void aHiringManagerIsFoundOrAddedWithHisCompany() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomer (id, teamid, firstname, lastname, companyname) values (9861, 9286, 'Mia', 'Hall', 'Beeline')");
        // the first word of the first name and the company up to '/' find him
        assertArrayEquals(new String[] {"The customer already exists with id=9861", "The customer already exists"},
            bean.checkSpiderHiringManager(9286, "Beeline/Acme Corp.", "mia ann", "HALL", 9801));

        // added[0] is the new contact's id and added[1] the new company's id.
        String[] added = bean.checkSpiderHiringManager(9286, "Globex/Unit", "Tom", "Ray", 9801);
        // "Globex/Unit" is cut at '/' to "Globex", so Sue is attached to the existing company
        // instead of creating a second one.
        String[] second = bean.checkSpiderHiringManager(9286, "Globex", "Sue", "Ray", 9801);
        assertEquals("The company already exists with id=" + added[1], second[1]);
        // asked again, he is found: no second contact
        assertEquals("The customer already exists with id=" + added[0], bean.checkSpiderHiringManager(9286, "Globex/Unit", "Tom", "Ray", 9801)[0]);
        // The contact keeps the company name as given, while both share the one company id,
        // recruiter 9801, type 1 and active 1.
        assertEquals(Arrays.asList(added[0] + " Tom Globex/Unit " + added[1] + " 9801 1 1", second[0] + " Sue Globex " + added[1] + " 9801 1 1"),
            sql("select id||' '||firstname||' '||companyname||' '||companyid||' '||recruiterid||' '||type||' '||active from tcustomer"
                + " where teamid = 9286 and id <> 9861 order by id"));
        // A single company row, named in full, with one address marked as default.
        assertEquals(Arrays.asList("Globex/Unit 1 1"), sql("select c.name||' '||a.addressid||' '||a.default_address from tcustomercompany c,"
            + " tcustomercompanyaddresses a where c.teamid = 9286 and a.companyid = c.id"));
        assertEquals(Arrays.asList(added[0], second[0]), sql("select contactid from tcustomeraddress where teamid = 9286 order by contactid"));

        String wrong = "Page Called With Wrong Parameters, Please Try Again";
        // An empty first name gives the wrong-parameters message in both slots.
        assertArrayEquals(new String[] {wrong, wrong}, bean.checkSpiderHiringManager(9286, "Globex", "", "Ray", 9801));
    }
}
