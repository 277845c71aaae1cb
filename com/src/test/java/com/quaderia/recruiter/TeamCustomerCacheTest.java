/*
 * Verifies that updating a team turns an administrator whose entitlement has bit 32 into a
 * customer row of that team. It also checks that the same customer is appended to the team's
 * customer list in every cache server started by StandIns. Each cache is seeded with a one-item
 * list first, so the new customer must show up at index 1 after it.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import com.quaderia.shared.CacheServer;
import com.quaderia.shared.SortableList;
import com.quaderia.shared.StandIns;

import java.util.Arrays;

import org.junit.Test;

public class TeamCustomerCacheTest extends ContainerTest {

    @Test
    public void updateTeamPutsTheAdministratorsNewCustomerIntoTheCache() throws Exception {
        CacheServer[] caches = StandIns.start().cache_servers;
        RecruiterEJB bean = bean();
        sql("insert into trecruiter (id, groupid, firstname, lastname, company, city, email, active) "
                + "values (6062, 6061, 'Eve', 'Stone', 'Acme', 'Newark', 'eve@acme.example', 1)");
        // Hal has no city, e-mail or active flag, and his entitlement below lacks bit 32, so he
        // must not become a customer.
        sql("insert into trecruiter (id, groupid, firstname, lastname, company) values (6063, 6061, 'Hal', 'Ward', 'Acme')");
        CustomerData known = new CustomerData(1);
        known.first_name = "Ann";
        known.last_name = "Lee";
        for (int i = 0; i < caches.length; i++) {
            // Every cache server gets the same preloaded list, so the loop below can check that
            // each one was updated and not just the first.
            caches[i].put("CUSTOMER_LIST:TEAM6061", new SortableList[] {known});
        }

        // entitlement 32 makes a team administrator a customer (contact) of the team
        TeamObject team = new TeamObject(6061);
        team.adminids = new long[] {6062, 6063};
        // Entitlements pair with adminids by index: 6062 gets 36 (bits 32 and 4) and 6063 gets
        // only 4.
        team.entitlements = new int[] {32 | 4, 4};
        assertEquals(Boolean.TRUE, bean.updateTeam(team, 6061));

        assertEquals(Arrays.asList("Eve"), sql("select firstname from tcustomer where teamid = 6061"));
        for (int i = 0; i < caches.length; i++) {
            Object[] list = (Object[]) caches[i].get("CUSTOMER_LIST:TEAM6061");
            assertEquals(2, list.length);
            // The display name joins the first and last name and then the company after " -- ",
            // all taken from Eve's trecruiter row.
            assertEquals("Eve Stone -- Acme", ((CustomerData) list[1]).getDisplayName());
            assertEquals("Newark", ((CustomerData) list[1]).city);
        }
    }
}
