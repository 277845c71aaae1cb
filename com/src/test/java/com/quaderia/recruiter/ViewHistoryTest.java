/*
 * Checks the view history of RecruiterEJB, where each view records a recruiter, an item type, a
 * target id and up to two texts. listViewHistory returns the newest entries for a comma-separated
 * list of types, limited to the recruiter's team and to a number of rows. listinsertViewHistory
 * records one view and returns the updated list in the same call. After inserting, the test
 * rewrites viewdate so that the order of entries depends on target and type rather than on
 * insertion time.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaderia.superfinder.Record;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.ejb.EJBException;

import org.junit.Test;

public class ViewHistoryTest extends ContainerTest {

    @Test
    public void keepsWhatEachRecruiterViewedLast() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomer (id, teamid) values (9911, 9310)");
        // Customer 9912 is in team 9311, so the view of it below must not be listed for team 9310.
        sql("insert into tcustomer (id, teamid) values (9912, 9311)");
        sql("insert into tcustomercompany (id, teamid) values (9911, 9310)");
        sql("insert into tcandidate (id, teamid) values (9911, 9310)");
        sql("insert into trfq (id, teamid) values (9911, 9310)");
        bean.insertViewHistory(9310, 0, 9910, 9911, new String[] {"Ann Lee", null});
        bean.insertViewHistory(9310, 0, 9910, 9912, new String[] {"Other team's", ""});
        bean.insertViewHistory(9310, 1, 9910, 9911, new String[] {"Acme", "NJ"});
        bean.insertViewHistory(9310, 2, 9910, 9911, new String[] {"Bo Candidate", ""});
        bean.insertViewHistory(9310, 4, 9910, 9911, new String[] {"Java job", ""});
        bean.insertViewHistory(9310, 5, 9910, 9915, new String[] {"Report", ""});
        // This view belongs to recruiter 9919, so it never appears in 9910's listings.
        bean.insertViewHistory(9310, 5, 9919, 9915, new String[] {"Another recruiter's", ""});
        // For the report, 9915 - 9910 adds five days and type 5 adds 5/24 of a day, five hours
        // past the base time, which gives the 02:00 PM expected below. The other entries land one
        // day on plus their type in hours.
        sql("update tviewhistory set viewdate = timestamp '2024-01-01 09:00:00' + (targetid - 9910 + type / 24) where recruiterid = 9910");

        // the newest first, of the recruiter's team only; a window of maxrows
        String all = "0, 1,2,4,5";
        // A maxrows of 0 returns every row; the space after the first comma in the types is
        // accepted, and the entry of another team is absent.
        assertEquals(Arrays.asList("Report", "Java job", "Bo Candidate", "Acme", "Ann Lee"), column(bean.listViewHistory(9310, all, 9910, 0), 2));
        // With maxrows 1 only the newest entry comes back.
        Record report = (Record) bean.listViewHistory(9310, "5", 9910, 1).get(0);
        // Field 3 is the second text, empty here, hence the double space before the time.
        assertEquals("5 9915 Report  01/06/2024 02:00 PM", report.getField(0) + " " + report.getField(1) + " " + report.getField(2) + " "
            + report.getField(3) + " " + report.getField(4));
        assertEquals(Arrays.asList("Report", "Java job"), column(bean.listViewHistory(9310, all, 9910, 2), 2));
        assertEquals(Arrays.asList("Ann Lee"), column(bean.listViewHistory(9310, "0", 9910, 0), 2));

        // viewing again moves the item up, with its new text; a new item comes in on top
        sql("insert into tcustomer (id, teamid) values (9913, 9310)");
        // Viewing 9911 as type 0 again updates its row instead of adding one, as the query below
        // finds a single row carrying the new second text.
        bean.insertViewHistory(9310, 0, 9910, 9911, new String[] {"Ann Lee", "CTO"});
        List<String> list = column(bean.listinsertViewHistory(9310, all, 0, 9910, 3, 9913, new String[] {"Bo Tan", ""}), 2);
        // Ann Lee and Bo Tan both carry the current time, newer than the rewritten dates, so their
        // mutual order is not fixed and they are compared as a set.
        assertEquals(new HashSet<String>(Arrays.asList("Ann Lee", "Bo Tan")), new HashSet<String>(list.subList(0, 2)));
        assertEquals("Report", list.get(2));
        assertEquals(Arrays.asList("Ann Lee CTO"), sql("select data1||' '||data2 from tviewhistory where recruiterid = 9910 and type = 0"
            + " and targetid = 9911"));

        try {
            // "jobs" is not a number, so the types list is rejected, and the bean's
            // RemoteException arrives wrapped in an EJBException.
            bean.listViewHistory(9310, "0,jobs", 9910, 0);
            fail();
        } catch (EJBException e) {
            assertEquals(RemoteException.class, e.getCausedByException().getClass());
        }
    }
}
