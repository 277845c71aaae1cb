package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** E-mail links of contacts (MySQL emailsavedb on MariaDB), new-mail check, unreachability (team 7700) */
public class ContactEmailLinksTest extends ContainerTest {

    /**
     * Datasource name handed to sql() to run against the e-mail database instead of the default
     * one.
     */
    private static final String EMAILS = "jdbc/ejb/emailsavedb";

    /**
     * Message ids linked to one person under one link type, in ascending order.
     */
    private static List<String> links(long person, int type) throws Exception {
        return sql(EMAILS, "select messageid from temails_saved_links where teamid=7700 and type=" + type + " and link_personid=" + person + " order by messageid");
    }

    @Test
    public void movesAndDropsTheEmailLinksOfMergedContactsAndMerges() throws Exception {
        RecruiterEJB bean = bean();
        // Team 7700's links are cleared here and again at the end, so the expected lists hold only
        // these rows.
        sql(EMAILS, "delete from temails_saved_links where teamid=7700");
        // (person, message, team, type): type 1 links contacts, type 2 e-mail merges
        sql(EMAILS, "insert into temails_saved_links (link_personid, messageid, teamid, type) values "
                + "(7701, 1, 7700, 1), (7701, 2, 7700, 1), (7702, 2, 7700, 1), (7702, 3, 7700, 1), (7701, 4, 7700, 2), "
                + "(7711, 5, 7700, 2), (7711, 6, 7700, 2), (7712, 6, 7700, 2), (7713, 7, 7700, 2)");
        // contact 7701 merged into 7702: its links move, but no message is linked twice
        assertEquals(Boolean.TRUE, bean.mergeContactEmails(7701, 7702, 7700));
        // Message 2 was linked to both contacts and stays linked to 7702 once.
        assertEquals(Arrays.asList("1", "2", "3"), links(7702, 1));
        assertEquals(Arrays.asList(), links(7701, 1));
        // the same for merges; the final one is skipped in the list
        bean.updateEmailLink(7711, 7700, new long[] {7711, 7712, 7713});
        assertEquals(Arrays.asList("5", "6", "7"), links(7711, 2));
        assertEquals(Arrays.asList(), links(7712, 2));
        // All of merge 7711's type-2 links are gone after this.
        bean.deleteEmailLink(7711, 7700);
        assertEquals(Arrays.asList(), links(7711, 2));
        try {
            bean.updateEmailLink(7711, 7700, null);
            fail("merged no links");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
        sql(EMAILS, "delete from temails_saved_links where teamid=7700");
    }

    @Test
    public void tellsNewMailsAndWhoMadeAContactUnreachable() throws Exception {
        RecruiterEJB bean = bean();
        // new mails: never visited, or visited before the last login
        assertEquals(1, bean.checkNewEmails(7701, 7709, 7700, 0));
        sql("insert into temails_saved_lastvisited (personid, person_type, recruiterid, recruiter_teamid, lastvisited) values (7701, 1, 7709, 7700, timestamp '2020-01-02 00:00:00')");
        // Timestamp.valueOf reads the time in the JVM's zone, so the comparisons below hold only
        // where it matches the database's.
        long visited = Timestamp.valueOf("2020-01-02 00:00:00").getTime();
        // A last login a second before the visit gives 0; a second after gives 1.
        assertEquals(0, bean.checkNewEmails(7701, 7709, 7700, visited - 1000));
        assertEquals(1, bean.checkNewEmails(7701, 7709, 7700, visited + 1000));

        sql("insert into trecruiter (id, groupid, firstname, lastname) values (7709, 7700, 'Ann', 'Lee')");
        sql("insert into tcustomer (id, teamid, firstname, lastname) values (7703, 7700, 'Carl', 'Diaz')");
        sql("insert into tcustomer_unreachable (customerid, teamid, dateavailable, date_created, updated_by, recruiterid) values "
                + "(7701, 7700, date '2030-01-01', null, 0, 7709), (7703, 7700, null, null, 1, 7703)");
        // set by a recruiter (updated_by 0) or by the contact itself opting out (1)
        Object[] byRecruiter = bean.getContactUnreachability(7701, 7700);
        // Index 1 is dateavailable in milliseconds. Indexes 3 to 6 are updated_by, the setter's id
        // and name; for updated_by 1 the name comes from the contact row.
        assertEquals(Timestamp.valueOf("2030-01-01 00:00:00").getTime(), byRecruiter[1]);
        assertEquals(Arrays.asList(0, 7709L, "Ann", "Lee"), Arrays.asList(byRecruiter).subList(3, 7));
        assertEquals(Arrays.asList(1, 7703L, "Carl", "Diaz"), Arrays.asList(bean.getContactUnreachability(7703, 7700)).subList(3, 7));
        // Without a row, index 1 is null and index 4 is 0L.
        Object[] reachable = bean.getContactUnreachability(7702, 7700);
        assertNull(reachable[1]);
        assertEquals(0L, reachable[4]);
    }
}
