/*
 * Checks the bean's per-team filter lists used by the robot: ignored and junk phones, ignored
 * emails and names, ignored addresses, job emails, junk emails and alarm emails. Small helpers
 * build the filter object for a team with one field set, and the same object serves as the value
 * to insert or delete and as the search criterion. A null or empty criterion lists everything the
 * team has, while a value with % narrows the list like an SQL LIKE pattern.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaderia.robotadmin.ignoredAddresses;
import com.quaderia.robotadmin.ignoredEmails;
import com.quaderia.robotadmin.ignoredPhones;

import java.util.Arrays;

import org.junit.Test;

public class RobotFilterListsTest extends ContainerTest {

    /**
     * The constructor takes the team id; only the phone is set, and null is allowed when the
     * object is used to list all entries.
     */
    private static ignoredPhones phone(long team, String phone) {
        ignoredPhones p = new ignoredPhones(team);
        p.phone = phone;
        return p;
    }

    private static ignoredEmails email(long team, String email) {
        ignoredEmails e = new ignoredEmails(team);
        e.email = email;
        return e;
    }

    private static ignoredAddresses address(long team, String address, String zip) {
        ignoredAddresses a = new ignoredAddresses(team);
        a.address = address;
        a.zipCode = zip;
        return a;
    }

    @Test
    public void keepsEachTeamsIgnoredAndJunkLists() throws Exception {
        RecruiterEJB bean = bean();
        bean.insertIgnoredTelephone(phone(801, "201-555-0101"));
        bean.insertIgnoredTelephone(phone(801, "212-555-0199"));
        bean.insertIgnoredTelephone(phone(802, "201-555-0777"));
        // A null phone lists all of team 801's entries and leaves out team 802's.
        assertEquals(Arrays.asList("201-555-0101", "212-555-0199"), column(bean.getIgnoredTelephone(phone(801, null)), 0));
        // "201%" is expected to match by prefix.
        assertEquals(Arrays.asList("201-555-0101"), column(bean.getIgnoredTelephone(phone(801, "201%")), 0));
        bean.deleteIgnoredTelephone(phone(801, "201-555-0101"));
        assertEquals(Arrays.asList("212-555-0199"), column(bean.getIgnoredTelephone(phone(801, null)), 0));

        bean.insertTeamJunkTelephone(phone(801, "800-555-0000"));
        bean.insertTeamJunkTelephone(phone(801, "888-555-0000"));
        bean.deleteTeamJunkTelephone(phone(801, "888-555-0000"));
        // An empty criterion also lists every entry.
        assertEquals(Arrays.asList("800-555-0000"), column(bean.getTeamJunkTelephone(phone(801, "")), 0));

        bean.insertIgnoredEmails(email(801, "Noreply@Board.test"));
        bean.insertIgnoredEmails(email(801, "alerts@board.test"));
        // "alerts" comes before "Noreply" although 'N' precedes 'a' in ASCII, so the order ignores
        // case.
        assertEquals(Arrays.asList("alerts@board.test", "Noreply@Board.test"), column(bean.getIgnoredEmails(email(801, null)), 0));
        assertEquals(Arrays.asList("Noreply@Board.test"), column(bean.getIgnoredEmails(email(801, "noreply%")), 0));
        // The delete matches without regard to case, and the lookup with "noreply%" above did as
        // well.
        bean.deleteIgnoredEmails(email(801, "NOREPLY@BOARD.TEST"));
        assertEquals(Arrays.asList("alerts@board.test"), column(bean.getIgnoredEmails(email(801, null)), 0));

        bean.insertIgnoredNames(email(801, "Acme Staffing"));
        bean.insertIgnoredNames(email(801, "Best Jobs"));
        assertEquals(Arrays.asList("Acme Staffing"), column(bean.getIgnoredNames(email(801, "acme%")), 0));
        // Names are also deleted without regard to case.
        bean.deleteIgnoredNames(email(801, "best jobs"));
        assertEquals(Arrays.asList("Acme Staffing"), column(bean.getIgnoredNames(email(801, "")), 0));

        bean.insertIgnoredAddress(address(801, "1 Main St", "07306"));
        bean.insertIgnoredAddress(address(801, "1 Main St", "10001"));
        // The address is matched ignoring case and together with the zip code, so only the 10001
        // entry goes; column 1 holds the zip.
        bean.deleteIgnoredAddress(address(801, "1 MAIN ST", "10001"));
        assertEquals(Arrays.asList("07306"), column(bean.getIgnoredAddresses(address(801, "1 main%", null)), 1));

        // Job emails are given by their local part only and are expected to come back with
        // "@jobs.example" appended.
        bean.insertJobEmails(email(801, "dev"));
        bean.insertJobEmails(email(801, "qa"));
        assertEquals(Arrays.asList("dev@jobs.example", "qa@jobs.example"), column(bean.getJobEmails(email(801, null)), 0));
        bean.deleteJobEmails(email(801, "QA@JOBS.EXAMPLE"));
        assertEquals(Arrays.asList("dev@jobs.example"), column(bean.getJobEmails(email(801, "dev%")), 0));

        bean.insertTeamJunkEmails(email(801, "spam@junk.test"));
        bean.insertTeamJunkEmails(email(801, "ads@junk.test"));
        bean.deleteTeamJunkEmails(email(801, "ADS@junk.test"));
        assertEquals(Arrays.asList("spam@junk.test"), column(bean.getTeamJunkEmails(email(801, null)), 0));

        bean.insertAlarmEmails(email(801, "ops@team.test"));
        bean.insertAlarmEmails(email(801, "boss@team.test"));
        bean.deleteAlarmEmails(email(801, "Boss@Team.test"));
        assertEquals(Arrays.asList("ops@team.test"), column(bean.getAlarmEmails(email(801, "")), 0));
        // Column 1 of the alarm list carries the team id.
        assertEquals(Arrays.asList("801"), column(bean.getAlarmEmails(email(801, "")), 1));
    }

    @Test
    public void noCriteriaIsNoList() throws Exception {
        // A null criterion returns null for both reads and inserts instead of failing.
        assertNull(bean().getIgnoredTelephone(null));
        assertNull(bean().insertIgnoredAddress(null));
    }
}
