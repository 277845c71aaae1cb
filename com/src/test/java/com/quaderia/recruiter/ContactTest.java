/*
 * Runs contact operations for team 7400 on three contacts seeded once for the class: Carl (7401)
 * heads the reports-to chain, and Dana (7402) and Ed (7403) report to him. The first test edits
 * Dana's and Carl's records and links a new user to Carl by e-mail. The second tries to delete
 * Carl and Ed and checks the reasons for a refusal. Rows written to the separate e-mail DataSource
 * are cleared before and after, so reruns start clean.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** A contact's record, type, assistant, attributes, reports-to and delete (team 7400) */
public class ContactTest extends ContainerTest {

    @BeforeClass
    public static void contacts() throws Exception {
        // Carl has reportsto 0, meaning he reports to nobody. The type values 1, 9 and 0 are
        // checked later through getCustomerType.
        sql("insert into tcustomer (id, teamid, companyid, firstname, lastname, title, type, email, reportsto) values "
                + "(7401, 7400, 7401, 'Carl', 'Diaz', 'CEO', 1, 'carl@acme.test', 0), (7402, 7400, 7401, 'Dana', 'Eve', null, 9, null, 7401), "
                + "(7403, 7400, 7401, 'Ed', 'Fox', null, 0, null, 7401)");
    }

    @Test
    public void keepsAContactsRecordTypeAssistantAndAttributes() throws Exception {
        RecruiterEJB bean = bean();
        CustomerData dana = new CustomerData(7402);
        dana.first_name = "Dana";
        dana.last_name = "Evans";
        dana.email = "dana@acme.test";
        dana.city = "Newark";
        // Recruiter 7401 saves Dana's name, e-mail and city and gets true back.
        assertEquals(true, bean.updateCustomerMobile(7401, dana, 7400));
        dana.city = "Trenton";
        bean.updateCustomerMobile(7401, dana, 7400);
        assertEquals(Arrays.asList("Evans:dana@acme.test"), sql("select lastname || ':' || email from tcustomer where id=7402"));
        // the first save adds the default address, the next ones update it
        assertEquals(Arrays.asList("1:Trenton:1:US"), sql("select id || ':' || city || ':' || default_address || ':' || countryid from tcustomeraddress where contactid=7402"));
        // a recruiter excluded from the contact changes nothing
        sql("insert into tcustomerexcludedrecruiters (customerid, recruiterid, teamid) values (7402, 7409, 7400)");
        dana.last_name = "Excluded";
        // Recruiter 7409 now has an exclusion row for Dana, so this save leaves the last name
        // Evans.
        bean.updateCustomerMobile(7409, dana, 7400);
        assertEquals(Arrays.asList("Evans"), sql("select lastname from tcustomer where id=7402"));

        // The type comes back as a Long, here the seeded 9. It reads 3 after updateCustomerTypes.
        assertEquals(Long.valueOf(9), bean.getCustomerType(7402, 7400));
        bean.updateCustomerTypes(7402, 7400, 3);
        assertEquals(Long.valueOf(3), bean.getCustomerType(7402, 7400));
        // The arguments are team, contact, name, e-mail, phone and extension, and the call answers
        // "ok".
        assertEquals("ok", bean.updateCustomerAssistant(7400, 7401, "Amy", "amy@acme.test", "555", "12"));
        assertEquals(Arrays.asList("Amy amy@acme.test 555 12"), sql("select assistantname || ' ' || assistantemail || ' ' || assistantphone || ' ' || assistantphoneext from tcustomer where id=7401"));
        CustomerData attributes = new CustomerData(7401);
        attributes.Attributes = "VIP";
        bean.updateCustomerAttribute(attributes, 7400);
        attributes.Attributes = "Gold";
        // A second save replaces "VIP" rather than adding to it, so only "Gold" is read back.
        assertEquals(Boolean.TRUE, bean.updateCustomerAttribute(attributes, 7400));
        assertEquals("Gold", bean.getCustomerAttributes(7401, 7400));

        // whom a contact reports to ("name - title~id") and who reports to it
        assertEquals("Carl Diaz - CEO~7401", bean.getCustomerReportsTo(7402, 7400));
        // Carl's reportsto of 0 gives an empty string, not null.
        assertEquals("", bean.getCustomerReportsTo(7401, 7400));
        Vector reports = bean.getCustomerWhoReportsTo(7401, 7400);
        // Each entry is a String[] of id, full name and title. Dana's null title becomes "", and
        // her new last name Evans shows up here.
        assertEquals(Arrays.asList("7402", "Dana Evans", ""), Arrays.asList((String[]) reports.get(0)));

        // a new user is linked to the contact with the same e-mail; the hiring manager's contact is found by it
        CustomerData user = new CustomerData(0);
        user.team_id = 7400;
        user.email = " CARL@acme.test";
        user.ifRecruiterThenID = 7405;
        assertEquals(true, bean.updateCustomerWhenAddingUser(user));
        // After linking, recruiter 7405's hiring-manager record is contact 7401.
        assertEquals(7401, bean.getHMInfo(7405, 7400).getID());
        try {
            // A user with no e-mail makes the call throw.
            bean.updateCustomerWhenAddingUser(new CustomerData(0));
            fail("linked a user without e-mail");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }

    @Test
    public void aContactIsDeletedOnlyWhenNothingRefersToIt() throws Exception {
        RecruiterEJB bean = bean();
        // Clears team 7400's links in the e-mail DataSource so that only the row below counts.
        sql("jdbc/ejb/emailsavedb", "delete from temails_saved_links where teamid=7400");
        sql("jdbc/ejb/emailsavedb", "insert into temails_saved_links (link_personid, messageid, teamid, type) values (7401, 1, 7400, 1)");
        sql("insert into tcandidatereferences (candidateid, customerid, recruiter_teamid, active) values (7401, 7401, 7400, 1)");
        // the note made at creation does not count
        sql("insert into tcustomernotes (noteid, customerid, recruiter_teamid, note, deleted) values "
                + "(7401, 7401, 7400, 'Called', 0), (7403, 7403, 7400, 'New contact is created. By Ann', 0)");
        // Carl is referenced by an e-mail link, a candidate reference and a real note. The refusal
        // lists one HTML line per reason in that order and leaves dirty unset, as the next check
        // shows.
        assertEquals("- There are Emails in your mailbox from/to this contact.<br>"
                + "- This contact is a reference for some candidates.<br>"
                + "- There are notes for this contact.<br>", bean.deleteCustomer(7401, 7400));
        assertEquals(Arrays.asList((String) null), sql("select dirty from tcustomer where id=7401"));

        // Ed has only the creation note and a view-history row. Deletion answers "", sets dirty to
        // 2 and removes the team's view history.
        sql("insert into tviewhistory (teamid, type, targetid) values (7400, 0, 7403)");
        assertEquals("", bean.deleteCustomer(7403, 7400));
        assertEquals(Arrays.asList("2"), sql("select dirty from tcustomer where id=7403"));
        assertEquals(Arrays.asList("0"), sql("select count(*) from tviewhistory where teamid=7400"));
        sql("jdbc/ejb/emailsavedb", "delete from temails_saved_links where teamid=7400");
    }
}
