/*
 * Checks three team-scoped lookups of RecruiterEJB against rows the test writes with the sql
 * helper: a team's supplier contacts, its active VMO recruiters and a company's discount settings.
 * Every lookup is made for team 9300, and decoy rows with another team, another type bit or
 * another permission bit show what each lookup filters out.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SuppliersTest extends ContainerTest {

    @Test
    public void listsSuppliersVmoUsersAndCompanyDiscounts() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcustomercompany (id, teamid, name, maxsubmitals, refcheck, drugtest, discount, discount_type) values (9901, 9300, 'Sup Co', 3, 1, 1, 5, 2)");
        // type bit 8 marks a supplier; a supplier without settings of his own takes his company's
        sql("insert into tcustomer (id, teamid, firstname, lastname, type, companyid) values (9901, 9300, 'Zed', 'adams', 8, 9901)");
        // Type 9 has bit 8 set, so Amy is a supplier; her own maxsubmitals and backcheck are
        // listed, while her refcheck and drugtest read 0 instead of the company's 1.
        sql("insert into tcustomer (id, teamid, firstname, lastname, type, companyid, maxsubmitals, backcheck) values (9902, 9300, 'Amy', 'Baker', 9, 9901, 2, 1)");
        // Type 7 has no bit 8 (7 & 8 is 0), so this contact must not be listed.
        sql("insert into tcustomer (id, teamid, firstname, lastname, type, companyid) values (9903, 9300, 'Not', 'Supplier', 7, 9901)");
        // A supplier of team 9301 is left out because the lookup is keyed by team.
        sql("insert into tcustomer (id, teamid, firstname, lastname, type, companyid) values (9904, 9301, 'Other', 'Team', 8, 9901)");
        List<String> suppliers = new ArrayList<String>();
        for (CustomerData c : bean.getlistOfSuppliers(9300)) {
            suppliers.add(c.last_name + " " + c.max_subs + " " + c.refcheck + " " + c.drugtest + " " + c.backcheck);
        }
        // The expected order puts adams before Baker, which a plain case-sensitive sort by last
        // name would reverse.
        assertEquals(Arrays.asList("adams 3 1 1 0", "Baker 2 0 0 1"), suppliers);

        // VMO users: active ones with permission bit 64
        sql("insert into trecruiter (id, groupid, firstname, lastname, active, permission_recruiter) values (9901, 9300, 'Vic', 'Vmo', 1, 65)");
        // 63 sets bits 1 through 32 but not 64, so Al is not a VMO user.
        sql("insert into trecruiter (id, groupid, firstname, lastname, active, permission_recruiter) values (9902, 9300, 'Al', 'Ord', 1, 63)");
        // Ina has bit 64 but active 0, so she is left out as well.
        sql("insert into trecruiter (id, groupid, firstname, lastname, active, permission_recruiter) values (9903, 9300, 'Ina', 'Ctive', 0, 64)");
        RecruiterObject[] vmo = bean.getlistOfVmoRecruiters(9300);
        assertEquals(1, vmo.length);
        assertEquals("Vic", vmo[0].first_name);

        // an unset discount is -999999999; an unknown company has none
        assertArrayEquals(new double[] {5, -999999999, 2}, bean.getDiscountsComp(9300, 9901), 0);
        // Company 9901 belongs to team 9300, so asking for it under team 9301 finds no row and
        // gives null.
        assertNull(bean.getDiscountsComp(9301, 9901));
    }
}
