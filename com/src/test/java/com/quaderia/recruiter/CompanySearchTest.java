/*
 * Seeds three companies of team 7100, 7102 a child of 7101 and 7103 marked dirty=2, with addresses
 * and contacts, then checks RecruiterEJB's company lists, name search, contact list and
 * duplicate-name check, and the filters that getCompanyList and getCompanyList2 apply.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaderia.shared.UserField;
import com.quaderia.shared.UserFieldType;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Company search and lists, duplicate-name check (team 7100) */
public class CompanySearchTest extends ContainerTest {

    @BeforeClass
    public static void companies() throws Exception {
        sql("insert into trecruiter (id, groupid, division) values (7101, 7100, 1), (7102, 7100, 2)");
        // parentpath lists the ids from the top down, each followed by "~".
        sql("insert into tcustomercompany (id, teamid, name, parent_companyid, parentpath, dirty) values "
                + "(7101, 7100, 'Acme Corp', 0, '7101~', 0), (7102, 7100, 'Beta Labs', 7101, '7101~7102~', 0), (7103, 7100, 'Gamma Inc', 0, '', 2)");
        // 7101 has two addresses, and the lists show only address 1, Newark.
        sql("insert into tcustomercompanyaddresses (teamid, companyid, addressid, city, state) values "
                + "(7100, 7101, 1, 'Newark', 'NJ'), (7100, 7101, 2, 'Boston', 'MA'), (7100, 7102, 1, 'Trenton', 'NJ'), (7100, 7103, 1, 'Austin', 'TX')");
        // Types 1 and 3 have bit 1 set and type 2 does not; contact 7102 reports to 7101.
        sql("insert into tcustomer (id, teamid, companyid, companyname, firstname, lastname, title, type, reportsto) values "
                + "(7101, 7100, 7101, 'Acme Corp', 'Carl', 'Diaz', 'CEO', 1, 0), (7102, 7100, 7101, 'Acme Corp', 'Dana', 'Eve', 'CTO', 3, 7101), "
                + "(7103, 7100, 7102, 'Beta Labs', 'Ed', 'Fox', 'Dev', 2, 0)");
    }

    @Test
    public void searchesListsAndChecksTheTeamsCompanies() throws Exception {
        RecruiterEJB bean = bean();
        // the first address of each company; a company marked dirty=2 is left out of getCompanyList
        assertEquals(Arrays.asList("7101", "7102", "7103"), column(bean.getCompanyList2(new CustomerCompanyData(0), new Vector(), 7100, "-1", "-1", 0), 0));
        // Column 6 is the city; 7103 is dropped as dirty.
        assertEquals(Arrays.asList("Newark", "Trenton"), column(bean.getCompanyList(new CustomerCompanyData(0), new Vector(), 7100), 6));
        assertEquals(3, bean.getlistOfCompaniesForCache(7100).length);
        // "lab" matches Beta Labs regardless of case, and nothing else.
        assertEquals("Beta Labs", bean.getlistOfCompaniesAll(7100, "lab")[0].company_name);
        assertEquals(1, bean.getlistOfCompaniesAll(7100, "lab").length);
        // the contacts' company names of the clients (type bit 1)
        assertArrayEquals(new String[] {"Acme Corp"}, bean.getlistOfCompanies(7100));
        assertEquals(7101, bean.getlistOfCompaniesWithIds(7100)[0].getID());
        // 7103 is a contact of company 7102.
        assertEquals(7102, bean.getCompID(7100, 7103));
        // the contacts of the company, its parent and children, but the one asking; 1 marks whom it reports to
        assertEquals("7101,Carl Diaz,CEO,1,0~7103,Ed Fox,Dev,0,0~", bean.getCompanysCustomersList(7100, 7102, 7101));

        // the duplicate-name check: 1 = the company's own name, 2 = another company's, 0 = free
        assertArrayEquals(new String[] {"1", "7101", " acme corp "}, bean.CheckCustomerCompany(7101, " acme corp ", 7100));
        // Asked for 7102, the name belongs to 7101, so 7101's stored spelling is returned.
        assertArrayEquals(new String[] {"2", "7101", "Acme Corp"}, bean.CheckCustomerCompany(7102, "Acme Corp", 7100));
        assertArrayEquals(new String[] {"0", "-1", ""}, bean.CheckCustomerCompany(0, "Zeta", 7100));
        try {
            bean.CheckCustomerCompany(7101, null, 7100);
            fail("checked no name");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }

    /**
     * Wraps a single UserField with the given id, type, value and to string in the Vector that the
     * list calls take.
     */
    private static Vector field(int id, String type, String value, String to) {
        return new Vector(Arrays.asList(new UserField(id, to, new UserFieldType(1, type, ""), 0, 0, value)));
    }

    @Test
    public void filtersByOwnersTypesDivisionParentAndUserFields() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomer_owners (teamid, customerid, recruiterid) values (7100, 7103, 7102)");
        sql("insert into tcustomer_company_type (teamid, companyid, typeid) values (7100, 7102, 5)");
        sql("insert into tcustomer_company_owners (teamid, companyid, recruiterid) values (7100, 7101, 7101)");
        sql("insert into tcompany_userfields (teamid, companyid, userfield_id, userfield_value) values (7100, 7102, 1, 'Gold'), (7100, 7101, 2, '150')");
        CustomerCompanyData none = new CustomerCompanyData(0);
        // Company 7102 is the only one with type 5.
        assertEquals(Arrays.asList("7102"), column(bean.getCompanyList2(none, new Vector(), 7100, "5", "-1", 0), 0));
        // 7101 is the only company owned by recruiter 7101.
        assertEquals(Arrays.asList("7101"), column(bean.getCompanyList2(none, new Vector(), 7100, "-1", "7101", 0), 0));
        // The "~"-separated choices match the stored Gold regardless of case.
        assertEquals(Arrays.asList("7102"), column(bean.getCompanyList2(none, field(1, "Dropdown", "silver~gold", null), 7100, "-1", "-1", 0), 0));
        assertEquals(Arrays.asList("7102"), column(bean.getCompanyList(none, field(1, "String", "GOLD", null), 7100), 0));
        // a number field between value and name
        assertEquals(Arrays.asList("7101"), column(bean.getCompanyList(none, field(2, "Number", "100", "200"), 7100), 0));
        // the companies of the contacts that recruiters of a division own
        CustomerCompanyData division = new CustomerCompanyData(0);
        division.team_id = 2;
        // team_id carries the division: recruiter 7102, in division 2, owns contact 7103, whose
        // company is 7102.
        assertEquals(Arrays.asList("7102"), column(bean.getCompanyList(division, new Vector(), 7100), 0));
        // option 1: the named company and all below it in the hierarchy
        CustomerCompanyData parent = new CustomerCompanyData(0);
        parent.company_name = "ACME CORP";
        // The name matches 7101 regardless of case, and 7102 follows as its child.
        assertEquals(Arrays.asList("7101", "7102"), column(bean.getCompanyList2(parent, new Vector(), 7100, "-1", "-1", 1), 0));
    }
}
