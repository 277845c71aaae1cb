package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Contact hotlists shared among recruiters (team 7800) */
public class ContactHotlistTest extends ContainerTest {

    /**
     * Two recruiters and two contacts of team 7800, shared by both tests.
     */
    @BeforeClass
    public static void recruitersAndContacts() throws Exception {
        sql("insert into trecruiter (id, groupid, firstname, lastname) values (7801, 7800, 'Ann', 'Lee'), (7802, 7800, 'Bob', 'Ray')");
        sql("insert into tcustomer (id, teamid, firstname, lastname) values (7801, 7800, 'Carl', 'Diaz'), (7802, 7800, 'Dana', 'Adams')");
    }

    /** the bean reads its argument from the second element */
    private static Vector arg(Object value) {
        return new Vector(Arrays.asList(null, value));
    }

    /**
     * data holds the ids of the recruiters who share the list; contact fills contactid.
     */
    private static WorkBenchObject hotlist(long id, String name, long contact, Long... recruiters) {
        WorkBenchObject list = new WorkBenchObject(id, 0);
        list.WorkBenchName = name;
        list.contactid = contact;
        list.data = new Vector(Arrays.asList(recruiters));
        return list;
    }

    private static WorkBenchObject first(Vector lists) {
        return (WorkBenchObject) lists.get(0);
    }

    @Test
    public void keepsHotlistsWithTheRecruitersThatShareThem() throws Exception {
        RecruiterEJB bean = bean();
        // Each insert returns the new list's id.
        long java = bean.insertContactHotlist(7800, 7801, arg(hotlist(0, "Java", 0, 7801L, 7802L)));
        long sales = bean.insertContactHotlist(7800, 7802, arg(hotlist(0, "Sales", 0, 7802L)));
        WorkBenchObject read = first(bean.getContactHotlists(7800, 7801));
        // contact_name holds the recruiter's name here, and Active is 1.
        assertEquals(java + " Ann Lee 1", read.getID() + " " + read.contact_name + " " + read.Active);
        // Sharing recruiters read back as "id%%%%first last", not as ids.
        assertEquals(Arrays.asList("7801%%%%Ann Lee", "7802%%%%Bob Ray"), read.data);
        assertEquals(2, bean.getContactHotlists(7800, 7802).size());

        // only a recruiter who shares the list changes it
        WorkBenchObject renamed = hotlist(java, "Java devs", 0, 7802L);
        // Recruiter 7809 shares no list: the id comes back, yet 7801 still sees the list
        // afterwards.
        assertEquals(Long.valueOf(java), bean.updateContactHotlist(7800, 7809, arg(renamed)));
        assertEquals(1, bean.getContactHotlists(7800, 7801).size());
        // Sharing now falls to 7802 alone, so 7801 loses the list.
        bean.updateContactHotlist(7800, 7802, arg(renamed));
        assertEquals(0, bean.getContactHotlists(7800, 7801).size());

        sql("insert into tcustomer_emailmerge_history (emailmergeid, subject, emails_sent, datesend, recruiterid, recruiter_teamid, hotlist_id) values (7801, 'Hello', 2, sysdate, 7801, 7800, " + java + ")");
        // Read singly, data holds the sharers' ids as Longs, and the notes come from the e-mail
        // merge history: the subject and the sender's name.
        WorkBenchObject one = first(bean.getContactHotlist(7800, 7802, arg(new WorkBenchObject(java, 0))));
        assertEquals("Java devs", one.WorkBenchName);
        assertEquals(Arrays.asList(7802L), one.data);
        assertEquals("Hello Ann Lee", one.hotlist_notes[0].getNote() + " " + one.hotlist_notes[0].RecruiterName);

        assertEquals(Boolean.TRUE, bean.deleteContactHotlist(7800, 7801, arg(new WorkBenchObject(java, 0))));
        // Only the Sales list is left for the team.
        assertEquals(Arrays.asList(String.valueOf(sales)), sql("select id from tcontact_hotlist where teamid=7800"));
        try {
            // An empty Vector has no second element for the bean to read.
            bean.insertContactHotlist(7800, 7801, new Vector());
            fail("added no hotlist");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }

    @Test
    public void contactsJoinAndLeaveAHotlist() throws Exception {
        RecruiterEJB bean = bean();
        long list = bean.insertContactHotlist(7800, 7801, arg(hotlist(0, "Leads", 0, 7801L)));
        assertEquals(Boolean.TRUE, bean.addCustomertoContactHotlist(7800, 7801, arg(hotlist(list, null, 7801))));
        WorkBenchObject dana = hotlist(list, null, 7802);
        bean.addCustomertoContactHotlist(7800, 7801, arg(dana));
        assertEquals(Arrays.asList("7802", "7801"), column(bean.getContactsfromHotlist(7800, 7801, list), 0));
        // the recruiter's active lists, Active 1 where the contact is on it
        WorkBenchObject onIt = first(bean.getCustomerContactHotlists(7800, 7801, arg(7802L)));
        assertEquals(list + " 1", onIt.getID() + " " + onIt.Active);
        // A contact on none of the lists still gets the recruiter's list, with Active 0.
        assertEquals(0, first(bean.getCustomerContactHotlists(7800, 7801, arg(7809L))).Active);

        // removal marks the row deleted, by whom; a later removal drops the marked rows first
        assertEquals(Boolean.TRUE, bean.removeContactfromHotlist(7800, 7809, arg(dana)));
        assertEquals(Arrays.asList("7801"), column(bean.getContactsfromHotlist(7800, 7801, list), 0));
        assertEquals(0, first(bean.getCustomerContactHotlists(7800, 7801, arg(7802L))).Active);
        bean.addCustomertoContactHotlist(7800, 7801, arg(dana));
        bean.removeContactfromHotlist(7800, 7808, arg(dana));
        // One row remains for contact 7802: the row marked by 7809 was dropped before 7808's
        // removal marked the new one.
        assertEquals(Arrays.asList("1:7808"), sql("select deleted || ':' || deletedby from tcontact_hotlist_contacts where contactid=7802"));
    }
}
