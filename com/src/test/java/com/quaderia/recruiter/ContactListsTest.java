/*
 * Seeds seven contacts of team 7500 once for the whole class, with mixed active, primary and dirty
 * flags and with per-recruiter exclusion and inclusion rows. It then checks the team-wide list,
 * the company lists a given recruiter may see, the primary-only variant, the hidden-contact table
 * and row limits. The rows are shared by every test of the class, so a new test that changes them
 * would alter what the others see.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Contact lists of a team and of a company, with the recruiters' exclusions (team 7500) */
public class ContactListsTest extends ContainerTest {

    @BeforeClass
    public static void contacts() throws Exception {
        // Contacts 7501 to 7506 belong to company 7501 and Gus to company 7502. Eve is inactive
        // and Fay is dirty=2. Dee has a null dirty and is still listed, so null counts as not
        // deleted.
        sql("insert into tcustomer (id, teamid, companyid, firstname, lastname, active, isprimarycontact, dirty) values "
                + "(7501, 7500, 7501, 'Ann', 'Zeller', 1, 1, 0), (7502, 7500, 7501, 'Bob', 'Young', 1, 0, 0), (7503, 7500, 7501, 'Cid', 'Xu', 1, 1, 0), "
                + "(7504, 7500, 7501, 'Dee', 'Wolf', 1, 0, null), (7505, 7500, 7501, 'Eve', 'Vance', 0, 0, 0), (7506, 7500, 7501, 'Fay', 'Urban', 1, 0, 2), "
                + "(7507, 7500, 7502, 'Gus', 'Adams', 1, 1, 0)");
        // Bob is hidden from recruiter 7501; Cid is shown only to 7502, Dee only to 7501
        sql("insert into tcustomerexcludedrecruiters (customerid, recruiterid, teamid) values (7502, 7501, 7500)");
        // An inclusion row limits a contact to the recruiters it names.
        sql("insert into tcustomerincludedrecruiters (customerid, recruiterid, teamid) values (7503, 7502, 7500), (7504, 7501, 7500)");
    }

    @Test
    public void listsTheTeamsAndACompanysContacts() throws Exception {
        RecruiterEJB bean = bean();
        // The team list has all seven contacts, including inactive and deleted ones, sorted by
        // last name from Adams to Zeller.
        CustomerData[] all = bean.getlistOfContacts(7500);
        assertEquals(7, all.length);
        assertEquals("Adams", all[0].last_name);
        assertEquals("Zeller", all[6].last_name);
        // active contacts of the company, not deleted (dirty=2), that the recruiter may see
        assertEquals(Arrays.asList("7501", "7504"), column(bean.getCompanyCustomerList2(7501, 7500, 7501, 0), 0));
        assertEquals(Arrays.asList("7501", "7502", "7503"), column(bean.getCompanyCustomerList2(7501, 7500, 7502, 0), 0));
        // Column 3 holds the isprimarycontact flag.
        assertEquals(Arrays.asList("1", "0", "1"), column(bean.getCompanyCustomerList2(7501, 7500, 7502, 0), 3));
        assertEquals(Arrays.asList("7501", "7503"), column(bean.getCompanyCustomerList2_Primary(7501, 7500, 7502, 0), 0));
        assertEquals(Arrays.asList("7501"), column(bean.getCompanyCustomerList2_Primary(7501, 7500, 7501, 0), 0));
        // The Hashtable maps each hidden contact's id to that same id.
        Hashtable hidden = bean.getListOfHiddenCustomers(7501, 7500);
        assertEquals("{7502=7502}", hidden.toString());
        assertEquals(0, bean.getListOfHiddenCustomers(7502, 7500).size());
        // a row limit cuts the list
        assertEquals(2, bean.getCompanyCustomerList2(7501, 7500, 7502, 2).size());
        assertEquals(1, bean.getCompanyCustomerList2_Primary(7501, 7500, 7502, 1).size());
        assertEquals(3, bean.getCompanyCustomerList2(7501, 7500, 7502, 5).size());
    }
}
