/*
 * Checks how the recruiter bean reads, lists and updates a team's recruiters, and how it handles
 * contact login accounts, job email preferences and social network links. Rows are seeded with raw
 * SQL through a helper that gives each recruiter the password "pw" plus its id. Results are
 * compared against the bean's returned objects or against SQL that concatenates columns into one
 * string per row. Several inputs travel in fields whose names do not match their use, such as the
 * old password in home_phone and the operation in country_id.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.quaderia.candidate.SocialNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class RecruitersTest extends ContainerTest {

    /**
     * Values are spliced into the SQL text, so names and emails passed here must not contain
     * quotes.
     */
    private static void recruiter(long team, long id, String first, String last, String email, int active, int permission) throws Exception {
        sql("insert into trecruiter (id, groupid, firstname, lastname, email, password, active, leader, permission) values ("
                + id + ", " + team + ", '" + first + "', '" + last + "', '" + email + "', 'pw" + id + "', " + active + ", 0, " + permission + ")");
    }

    @Test
    public void keepsTheTeamsRecruiters() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tteam (id, company) values (8300, 'Acme')");
        recruiter(8300, 8301, "Ann", "Lee", "ann@r.test", 1, 256);
        recruiter(8300, 8302, "bob", "Ray", "Bob@R.test", 1, 0);
        recruiter(8300, 8303, "Cy", "Abe", "cy@r.test", 0, 256);
        // State is stored as 'NJx' but is expected back as "NJ", so the read keeps only the first
        // two characters.
        sql("update trecruiter set permission_recruiter = 64, division = 8305, state = 'NJx', costcenter = 7, userbranch = 3 where id = 8301");
        sql("insert into tdivision (id, teamid, name) values (8305, 8300, 'East')");
        sql("insert into tcustomer (id, teamid, ifrecruiterthenid) values (8321, 8300, 8301)");
        sql("insert into tteam_email_settings (id, teamid, emailserver) values (8306, 8300, 'mail.acme.test')");
        sql("insert into trecruiter_email_settings (recruiterid, teamid, teammailsettingid) values (8301, 8300, 8306)");

        RecruiterObject ann = bean.getRecruiter(8301, true, 8300);
        // sys_email carries the division's name and extra2 carries the id of the customer whose
        // ifrecruiterthenid points at this recruiter.
        assertEquals(Arrays.asList("Ann", "Acme", "NJ", "East", "8321"), Arrays.asList(ann.first_name, ann.Company, ann.state, ann.sys_email, ann.extra2));
        // the cost center comes back joined with the user branch by "90909"
        assertEquals(7909093, ann.cost_center);
        // Ann has a recruiter email settings row and gets 2; Bob has none and gets 1.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(ann.mailsetting_OldorNew, bean.getRecruiter(8302, 8300).mailsetting_OldorNew));
        // the lite read wants an active recruiter with permission bit 64
        assertEquals("Ann", bean.getRecruiterLite(8301, 8300).first_name);
        // Bob is active but has no permission_recruiter value, so the lite read returns null.
        assertNull(bean.getRecruiterLite(8302, 8300));
        List<String> names = new ArrayList<String>();
        RecruiterObject[] active = bean.getlistOfRecruiters(8300);
        for (int i = 0; i < active.length; i++) names.add(active[i].last_name);
        // Cy is inactive and so is left out of the list.
        assertEquals(Arrays.asList("Lee", "Ray"), names);
        assertEquals(Long.valueOf(8300), bean.getTeamID(" bob@r.TEST ", 0));
        // The old permission is read for Cy even though he is inactive.
        assertEquals(256, bean.get_old_permission(8300, 8303));
        // Returns three strings: the email, a second string compared as given, and the first and
        // last name joined by a space.
        assertEquals(Arrays.asList("ann@r.test", "cHc4MzAx", "Ann Lee"), Arrays.asList(bean.getrecruiter_info(8300, 8301)));
        // no disabled recruiter keeps permission 256 (listing some needs Oracle)
        assertEquals("", bean.getdisabled_rec_ids(8399));

        RecruiterObject bob = new RecruiterObject(8302, 8300);
        bob.first_name = "Bob";
        bob.last_name = "Ray";
        bob.title = "Sourcer";
        // The update splits the cost center at "90909": 990909 leaves "9" before it and nothing
        // after, so the cost center becomes 9 and the user branch 0.
        bob.cost_center = 990909;
        assertEquals(true, bean.updateRecruiter(bob, 8302, 8300));
        assertEquals(Arrays.asList("Bob Sourcer 9 0"), sql("select firstname || ' ' || title || ' ' || costcenter || ' ' || userbranch from trecruiter where id = 8302"));
        bob.action_code = 1222;
        bob.user_options = 77;
        bean.updateRecruiter(bob, 8302, 8300);
        RecruiterObject division = new RecruiterObject(8302, 8300);
        // With country_id "division", insertRecruiter updates the existing recruiter's division,
        // returning 1 and keeping user_options 77 from the previous update.
        division.country_id = "division";
        division.division = 5;
        assertEquals(Long.valueOf(1), bean.insertRecruiter(division));
        assertEquals(Arrays.asList("77 5"), sql("select user_options || ' ' || division from trecruiter where id = 8302"));

        // The first two entries are followed by the five tab values, and the getter is expected to
        // return only those five.
        Vector tabs = new Vector(Arrays.asList(0L, 8302L, 1L, 2L, 3L, 4L, 5L));
        bean.updateUdfTabSetting(8300, tabs);
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), bean.getUdfTabSetting(8300, tabs));

        // a password changes only when the old one is given (in home_phone)
        RecruiterObject password = new RecruiterObject(8301, 8300);
        // The old password is accepted with spaces and in upper case, so it is compared after
        // trimming and without regard to case.
        password.home_phone = " PW8301 ";
        password.password = "new";
        bean.updateRecruiter(password, 8301, 8300);
        assertEquals(Arrays.asList("new"), sql("select password from trecruiter where id = 8301 and timepwchanged is not null"));
        try {
            // The stored password is now "new", so repeating the old one fails with "PASSWORD
            // MISMATCH".
            bean.updateRecruiter(password, 8301, 8300);
            fail("changed with a wrong old password");
        } catch (Exception e) {
            assertEquals("PASSWORD MISMATCH", e.getMessage());
        }
    }

    @Test
    public void loginAccountsForContacts() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomer (id, teamid, ifrecruiterthenid) values (8331, 8300, 8332)");
        sql("insert into tcustomer (id, teamid) values (8333, 8300)");
        RecruiterObject account = new RecruiterObject(0, 8300);
        account.country_id = "US";
        account.action_code = 16384;
        account.customer_id = 8331;
        // Customer 8331 is already linked to recruiter 8332, so creating a login for it returns
        // -1.
        assertEquals(Long.valueOf(-1), bean.insertRecruiter(account));
        // a password change for a contact that is not there
        account.country_id = "password";
        account.customer_id = 8339;
        assertEquals(Long.valueOf(-11), bean.insertRecruiter(account));
    }

    @Test
    public void teamPreferenceForJobEmails() throws Exception {
        RecruiterEJB bean = bean();
        recruiter(8340, 8341, "Dan", "Poe", "dan@r.test", 1, 0);
        // Jobs 8342 and 8343 are open with status 1; 8344 has status 2 and is expected to stay
        // untouched.
        sql("insert into trfq (id, teamid, jobstatus) values (8342, 8340, 1)");
        sql("insert into trfq (id, teamid, jobstatus) values (8343, 8340, 1)");
        sql("insert into trfq (id, teamid, jobstatus) values (8344, 8340, 2)");
        sql("insert into trecruiterrfq (rfqid, recruiterid, teamid, lead_recruiter, lead_sales, rec_email) values (8342, 8341, 8340, 1, 0, 0)");
        sql("insert into trecruiterrfq (rfqid, recruiterid, teamid, lead_recruiter, lead_sales, rec_email) values (8343, 8341, 8340, 0, 0, 1)");
        sql("insert into trecruiterrfq (rfqid, recruiterid, teamid, lead_recruiter, lead_sales, rec_email) values (8344, 8341, 8340, 0, 0, 1)");
        RecruiterObject dan = new RecruiterObject(8341, 8340);
        dan.first_name = "Dan";
        // bit 4 applies the choice to open jobs: 2 = only where lead, 0 = none
        dan.receiveEmails = 4 + 2;
        bean.updateRecruiter(dan, 8341, 8340);
        // With choice 2, the open job where Dan is lead recruiter gets 1 and the other open job 0;
        // the recruiter row keeps only the 2, without bit 4.
        assertEquals(Arrays.asList("8342 1", "8343 0", "8344 1"), sql("select rfqid || ' ' || rec_email from trecruiterrfq where recruiterid = 8341 order by rfqid"));
        assertEquals(Arrays.asList("2"), sql("select rec_email from trecruiter where id = 8341"));
        dan.receiveEmails = 4;
        bean.updateRecruiter(dan, 8341, 8340);
        // With choice 0, every open job is cleared and only the job with status 2 keeps its 1.
        assertEquals(Arrays.asList("8342 0", "8343 0", "8344 1"), sql("select rfqid || ' ' || rec_email from trecruiterrfq where recruiterid = 8341 order by rfqid"));
    }

    @Test
    public void socialNetworkLinks() throws Exception {
        RecruiterEJB bean = bean();
        RecruiterObject ann = new RecruiterObject(8351, 8300);
        ann.socialnetwork = new SocialNetwork[] {new SocialNetwork(1, "fb/ann"), new SocialNetwork(2, "li/ann")};
        assertEquals("ok", bean.saveSocialNetwork(ann, 8300));
        // an empty link removes it, a new one replaces it
        ann.socialnetwork = new SocialNetwork[] {new SocialNetwork(1, ""), new SocialNetwork(2, "li/ann2")};
        bean.saveSocialNetwork(ann, 8300);
        // Network 1 with an empty link is deleted, and network 2's link is replaced rather than
        // added a second time.
        assertEquals(Arrays.asList("2 li/ann2"), sql("select snid || ' ' || snurl from trecruiter_socialnetwork where recid = 8351"));
    }
}
