package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

/** Company types and owners (teams 7300-7309) */
public class CompanyTypesOwnersTest extends ContainerTest {

    @Test
    public void keepsEachTeamsCompanyTypes() throws Exception {
        RecruiterEJB bean = bean();
        // The supplier type always has code 0.
        sql("insert into tcustomer_company_types (id, teamid, typename, deleted) values (0, 7300, 'Supplier', 0)");
        // new codes follow the highest one and start at 2
        assertEquals(Boolean.TRUE, bean.addCustomerCompanyType(7300, "Prospect"));
        // Prospect took 2, Client 3; team 7301 starts at 2 although it has no supplier row.
        bean.addCustomerCompanyType(7300, "Client");
        bean.addCustomerCompanyType(7301, "Vendor");
        // the supplier type (0) first, then by name
        assertEquals(Arrays.asList("0", "3", "2"), column(bean.listCustomerCompanyTypes(7300), 0));
        // Each entry is "code,name~", in the same order as listCustomerCompanyTypes.
        assertEquals("0,Supplier~3,Client~2,Prospect~", bean.getListCustomerCompanyTypes2(7300));
        assertEquals("2,Vendor~", bean.getListCustomerCompanyTypes2(7301));
        assertEquals(Boolean.TRUE, bean.deleteCustomerCompanyType(7300, 2));
        assertEquals(Arrays.asList("Supplier", "Client"), column(bean.listCustomerCompanyTypes(7300), 1));
        try {
            // The type codes are parsed as numbers, so "x" fails.
            bean.updateCustomerCompanyTypes(7302, 7300, "2,x", "0");
            fail("saved a type that is no number");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }

    @Test
    public void theSupplierTypeMarksTheCompanyAndItsContactsAndTheLastOwnerIsPrimary() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomercompany (id, teamid, name) values (7301, 7305, 'Acme')");
        // Contact 7302's type 9 already holds bit 8.
        sql("insert into tcustomer (id, teamid, companyid, type) values (7301, 7305, 7301, 1), (7302, 7305, 7301, 9)");
        String contactTypes = "select type from tcustomer where teamid=7305 order by id";
        // type 0 makes a supplier; from the account page ("1") the contacts get bit 8 once
        assertEquals(Long.valueOf(1), bean.updateCustomerCompanyTypes(7301, 7305, "0,2", "1"));
        assertEquals(Arrays.asList("0", "2"), sql("select typeid from tcustomer_company_type where companyid=7301 order by typeid"));
        assertEquals(Arrays.asList("1"), sql("select supplier from tcustomercompany where id=7301"));
        // 1 became 9, and 9 stayed 9 because the bit is set, not added.
        assertEquals(Arrays.asList("9", "9"), sql(contactTypes));
        // not from the account page: the contacts keep their bits
        bean.updateCustomerCompanyTypes(7301, 7305, "2", "0");
        assertEquals(Arrays.asList("0"), sql("select supplier from tcustomercompany where id=7301"));
        assertEquals(Arrays.asList("9", "9"), sql(contactTypes));
        // "-1" removes every type. From the account page, bit 8 is cleared again, so 9 becomes 1.
        bean.updateCustomerCompanyTypes(7301, 7305, "-1", "1");
        assertEquals(Arrays.asList("1", "1"), sql(contactTypes));
        assertEquals(Arrays.asList("0"), sql("select count(*) from tcustomer_company_type where companyid=7301"));

        // the owners, then the primary owner's id (0: none)
        String owners = "select recruiterid || ':' || isprimaryowner from tcustomer_company_owners where companyid=7301 order by recruiterid";
        // Owner 7302 appears twice but is stored once; the last element names it primary.
        assertEquals("Done", bean.updateCustomerCompanyOwners(7301, 7305, new Long[] {7301L, 7302L, 7302L}));
        assertEquals(Arrays.asList("7301:0", "7302:1"), sql(owners));
        // The new array replaces the earlier owners, and 0 leaves no primary owner.
        bean.updateCustomerCompanyOwners(7301, 7305, new Long[] {7303L, 0L});
        assertEquals(Arrays.asList("7303:0"), sql(owners));
    }
}
