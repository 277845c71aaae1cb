/*
 * Checks, through the bean from ContainerTest, how a company record is read with its addresses,
 * how primary contacts and address deletions are saved, and how the parent hierarchy, duplicate
 * names and unknown parents are handled. Each test seeds its own team's rows with sql(), calls the
 * bean, and then reads the tables back. In the first test the steps depend on one another: the
 * deletes reuse the addresses array from the first read, so that read must come first.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** A company's record, addresses, primary contacts and hierarchy (team 7200) */
public class CompanyTest extends ContainerTest {

    @Test
    public void readsAndKeepsACompanysAddressesAndPrimaryContacts() throws Exception {
        RecruiterEJB bean = bean();
        // Company 7201 of team 7200 gets discount 5 and maxsubmitals 3. The discount comes back as
        // a floating value, which is why the check on the next read expects "5.0".
        sql("insert into tcustomercompany (id, teamid, name, discount, maxsubmitals) values (7201, 7200, 'Acme Corp', 5, 3)");
        // Boston is inserted second but is the only row with default_address 1, so its place at
        // index 0 shows the default sorting ahead of the insert order. "New Jersey" read back as
        // "Ne" shows the state is cut to its first two characters.
        sql("insert into tcustomercompanyaddresses (teamid, companyid, addressid, city, state, default_address) values "
                + "(7200, 7201, 1, 'Newark', 'New Jersey', 0), (7200, 7201, 2, 'Boston', 'MA', 1)");
        // Only 7203 starts as a primary contact, so the later checks show which flags were set and
        // which were cleared.
        sql("insert into tcustomer (id, teamid, companyid, isprimarycontact) values (7201, 7200, 7201, 0), (7202, 7200, 7201, 0), (7203, 7200, 7201, 1)");

        CompanyObject company = bean.getCustomerCompany(new CompanyObject(7201), 7201, 7200);
        assertEquals("Acme Corp 5.0 3", company.company_name + " " + company.discount + " " + company.max_subs);
        // the default address first; states are cut to their two-letter code
        assertEquals("Boston", company.addresses[0].city);
        assertEquals("Ne", company.addresses[1].state);

        // The id list "7201, 7202" has a space after the comma and is still parsed. The two listed
        // contacts become primary and 7203 is cleared, as the id-ordered "1", "1", "0" shows.
        assertEquals(Long.valueOf(1), bean.updateCompanyPrimaryContacts(7200, 7201, "7201, 7202"));
        assertEquals(Arrays.asList("1", "1", "0"), sql("select isprimarycontact from tcustomer where teamid=7200 order by id"));
        // An empty list clears the primary flag of every contact of the company.
        bean.updateCompanyPrimaryContacts(7200, 7201, "");
        assertEquals(Arrays.asList("0", "0", "0"), sql("select isprimarycontact from tcustomer where teamid=7200 order by id"));

        // The same address is deleted twice: the first call answers TRUE, and the second answers
        // FALSE because the row is gone. The next read then holds one address instead of two.
        assertEquals(Boolean.TRUE, bean.deleteCompanyAddress(company.addresses[1]));
        assertEquals(Boolean.FALSE, bean.deleteCompanyAddress(company.addresses[1]));
        assertEquals(1, bean.getCustomerCompany(new CompanyObject(7201), 7201, 7200).addresses.length);
        try {
            bean.deleteCompanyAddress(null);
            fail("deleted no address");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }

    @Test
    public void followsTheHierarchyAndRefusesDuplicatesAndMissingParents() throws Exception {
        RecruiterEJB bean = bean();
        // The chain is 7211 over 7212 over 7213. Each parentpath lists the ids from the top down,
        // each followed by a dot, and only 7213 is marked dirty=2.
        sql("insert into tcustomercompany (id, teamid, name, parent_companyid, parentpath, dirty) values "
                + "(7211, 7210, 'Acme Corp', 0, '7211.', 0), (7212, 7210, 'Beta Labs', 7211, '7211.7212.', 0), (7213, 7210, 'Old Labs', 7212, '7211.7212.7213.', 2)");
        // a child marked dirty=2 does not count
        assertEquals(Boolean.TRUE, bean.checkChildrenCompany(new CustomerCompanyData(7211), 7210));
        // The only child of 7212 is 7213, which is marked dirty=2, so 7212 reports no children.
        assertEquals(Boolean.FALSE, bean.checkChildrenCompany(new CustomerCompanyData(7212), 7210));
        // the company and all below it by parent path
        Vector children = bean.getChildrenCompany(7211, 7210);
        // The dirty 7213 is left out, so the list holds two entries; Beta Labs at index 1 puts
        // 7211 itself first.
        assertEquals(2, children.size());
        assertEquals("Beta Labs", ((CustomerCompanyData) children.get(1)).company_name);
        // An unknown company id gives an empty Vector rather than null.
        assertEquals(0, bean.getChildrenCompany(7219, 7210).size());

        // a new company under an existing name gives that company, flagged by discountType 1
        CompanyObject duplicate = new CompanyObject(0);
        duplicate.team_id = 7210;
        // The padding and mixed case still match "Acme Corp", so the name comparison trims and
        // ignores case. The found company returns its stored spelling.
        duplicate.company_name = " acme CORP ";
        CompanyObject found = bean.insertCustomerCompany(duplicate);
        assertEquals(7211 + " Acme Corp 1", found.id + " " + found.company_name + " " + found.discountType);
        // a parent that does not exist: nothing is created, parent_companyid -1
        duplicate.company_name = "New Co";
        duplicate.parent_company_name = "Nobody";
        // The same object is reused with a fresh name and a parent that does not exist.
        assertEquals(-1, bean.insertCustomerCompany(duplicate).parent_companyid);
        // The count of three shows that neither insert call added a row.
        assertEquals(Arrays.asList("3"), sql("select count(*) from tcustomercompany where teamid=7210"));
    }
}
