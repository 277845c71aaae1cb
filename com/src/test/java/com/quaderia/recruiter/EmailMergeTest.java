/*
 * Checks e-mail merge reads for team 8800: the HTML summary of one merge, the contacts that
 * received it with their chosen phone, a recruiter's pending batch count, and the leaders to
 * notify of a merge on a request. Each test seeds its rows with sql(). The request Vector carries
 * the merge id at index 1 and the hotlist id at index 2.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

public class EmailMergeTest extends ContainerTest {

    @Test
    public void showsTheTeamsEmailMerges() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomer_emailmerge_history (emailmergeid, recruiter_teamid, hotlist_id, recruiterid, subject, email, emails_sent, datesend) values (8811, 8800, 8812, 8801, 'Open jobs', 'Dear all,', 3, sysdate)");
        // Index 0 is null, index 1 is the merge id as an Integer, and index 2 is the hotlist id as
        // a Long.
        Vector request = new Vector(Arrays.asList(null, 8811, 8812L));
        // The summary is HTML: the sent count, the subject label padded with eight non-breaking
        // spaces, a blank line, then the body.
        assertEquals("Emails Sent: 3<br>Subject&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;: Open jobs<br><br>Dear all,", bean.getOneEmailMerge(8800, 8801, request).get(0));

        // the contacts that got it have a merge note (type 4); the work phone is where phonetypes has its W
        String[][] contacts = {{"8821", "Zed", "W", "111"}, {"8822", "Amy", "CW", "222"}, {"8823", "Bo", "CHFW", "444"}, {"8824", "Cy", "CHWF", "333"}};
        // Every contact stores work 111, cell 222, home 333 and fax 444. The position of W in
        // phonetypes picks the phone: "W" gives 111, "CW" gives 222, "CHWF" gives 333 and "CHFW"
        // gives 444.
        for (int i = 0; i < contacts.length; i++) {
            String[] c = contacts[i];
            sql("insert into tcustomer (id, teamid, lastname, phonetypes, workphone, cellphone, homephone, contactfax) values ("
                    + c[0] + ", 8800, '" + c[1] + "', '" + c[2] + "', '111', '222', '333', '444')");
            sql("insert into tcustomernotes (noteid, customerid, recruiter_teamid, emailmergeid, type) values (" + c[0] + ", " + c[0] + ", 8800, 8811, 4)");
        }
        sql("insert into tcustomer (id, teamid, lastname) values (8825, 8800, 'Noted')");
        // A note of type 1 instead of 4 keeps Noted out of the recipients.
        sql("insert into tcustomernotes (noteid, customerid, recruiter_teamid, emailmergeid, type) values (8825, 8825, 8800, 8811, 1)");
        Vector got = bean.getContactsEmailMerge(8800, 8801, request);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < got.size(); i++) {
            CustomerData contact = (CustomerData) got.get(i);
            names.add(contact.last_name + " " + contact.work_phone);
        }
        // Recipients come back sorted by last name.
        assertEquals(Arrays.asList("Amy 222", "Bo 444", "Cy 333", "Zed 111"), names);

        // batches waiting for the sender (saving one needs Oracle's BLOB)
        sql("insert into temailmerge_batch (time_entered, recruiterid, being_processed, type) values (1, 8801, 0, 10)");
        // One of the two batches is already being processed, and the count of 2 still includes it.
        sql("insert into temailmerge_batch (time_entered, recruiterid, being_processed, type) values (2, 8801, 1, 10)");
        assertEquals(Integer.valueOf(2), bean.getEmailMergeCount(8801));
        assertEquals(Integer.valueOf(0), bean.getEmailMergeCount(8802));
        // An unknown merge id gives null.
        assertNull(bean.getContactEmailMerge(8819, 8800));
    }

    @Test
    public void managersToNotifyOfAMerge() throws Exception {
        RecruiterEJB bean = bean();
        // Request 8830 belongs to division 5.
        sql("insert into trfq (id, teamid, divisionid) values (8830, 8800, 5)");
        // leaders (16) who are active and want all merges (16) or those of their division (32)
        String[][] recruiters = {{"8831", "16", "1", "16", "0"}, {"8832", "16", "1", "32", "5"}, {"8833", "16", "1", "32", "6"},
            {"8834", "16", "1", "32", "0"}, {"8835", "0", "1", "16", "0"}, {"8836", "16", "0", "16", "0"}, {"8837", "17", "1", "48", "7"}};
        // The columns are id, leader, active, user_options and division. 8833's division 6 keeps
        // it out, 8835 is no leader and 8836 is inactive. 8834's division 0 with option 32 still
        // counts. 8837's 17 and 48 carry the 16 and 32 bits, so the flags are read as bits.
        for (int i = 0; i < recruiters.length; i++) {
            String[] r = recruiters[i];
            sql("insert into trecruiter (id, groupid, email, leader, active, user_options, division) values ("
                    + r[0] + ", 8800, 'r" + r[0] + "@r.test', " + r[1] + ", " + r[2] + ", " + r[3] + ", " + r[4] + ")");
        }
        // The list is comma-separated with no fixed order, hence the TreeSet before comparing.
        List<String> emails = Arrays.asList(bean.getToListofEmailMergeNotification(8830, 8800).split(","));
        assertEquals(Arrays.asList("r8831@r.test", "r8832@r.test", "r8834@r.test", "r8837@r.test"), new ArrayList<String>(new TreeSet<String>(emails)));
        // Another team has no matching leaders and gets an empty string.
        assertEquals("", bean.getToListofEmailMergeNotification(8830, 8809));
    }
}
