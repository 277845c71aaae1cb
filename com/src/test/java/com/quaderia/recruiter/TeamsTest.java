/*
 * Covers the team records of RecruiterEJB: creating and reading a team, its admins and
 * entitlements, names and URLs, overhead and hour settings, and password checks. It also covers
 * how region, currency and countries are resolved, the portal links, and the routing of teams
 * through the central database to a main database. Rows are written straight into tables with sql,
 * some on the central data source, and then read back through the bean. Each assertion ties a
 * table column to the field or return value that exposes it.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class TeamsTest extends ContainerTest {

    @Test
    public void keepsTheTeamsSettings() throws Exception {
        RecruiterEJB bean = bean();
        TeamObject created = new TeamObject(0);
        created.setCompany("Acme");
        created.setPassword("pw");
        created.setNoOfLicences(5);
        created.domain_name = "acme.test";
        // insertTeam returns the new team's id as a Long, which every later read of this team
        // uses.
        long id = bean.insertTeam(created).longValue();
        TeamObject read = bean.getTeam(id, -1);
        // Fields never set come back as an empty company_profile and a default contact role of -1.
        assertEquals(Arrays.asList("Acme", "pw", "acme.test", "", "-1"),
                Arrays.asList(read.getCompany(), read.getPassword(), read.domain_name, read.company_profile, "" + read.getDefaultContactRoleID()));
        assertEquals(5, read.getNoOfLicences());

        sql("insert into tteam (id, company, password, website_url, attribute_template, region_code, strtimezone) values (8500, 'Beta', 'pw', 'www.beta.test', 'Skills:', 'en_GB', 'Europe/London')");
        sql("insert into trecruiter (id, groupid, leader) values (8501, 8500, 4096)");
        sql("insert into trecruiter (id, groupid, leader) values (8502, 8500, 0)");
        read = bean.getTeam(8500, 0);
        // Both trecruiter rows of team 8500 are listed as admins, whatever their leader value.
        // adminids and entitlements are parallel arrays, and each entitlement is that row's leader
        // column.
        assertArrayEquals(new long[] {8501, 8502}, read.adminids);
        assertArrayEquals(new int[] {4096, 0}, read.entitlements);
        sql("insert into trfq (id, teamid, rfqno_team) values (8503, 8500, 'BETA-7')");
        // strtimezone becomes a TimeZone with that ID, and getRFQNO_Team is looked up by RFQ id,
        // not by team.
        assertEquals(Arrays.asList("Europe/London", "Beta", "www.beta.test", "Skills:", "BETA-7"), Arrays.asList(read.timezone.getID(),
                bean.getTeamName(8500, 0), bean.getTeamWebsiteURL(8500), bean.getTeamAttributeTemplate(8500), bean.getRFQNO_Team(8503)));
        bean.updateteam_rejworeason(8500, 1);
        assertEquals(Arrays.asList("1"), sql("select rejectwithnoreason from tteam where id = 8500"));

        // overheads, hours per day and days per month, the calculator flag rounded
        bean.updateTeamOverheadsOnly(8500, new double[] {1, 2, 3, 4, 8, 20, 1, 0, 5, 6, 0.6});
        // Only the first ten values come back as overheads; the eleventh, 0.6, is the calculator
        // flag and is kept apart.
        assertEquals("[1.0, 2.0, 3.0, 4.0, 8.0, 20.0, 1.0, 0.0, 5.0, 6.0]", Arrays.toString(bean.getTeamOverheadsOnly(8500)));
        // Items 4 and 5 of the saved array (8 hours, 20 days) are also what getTeamHoursOnly
        // returns.
        assertEquals("[8.0, 20.0]", Arrays.toString(bean.getTeamHoursOnly(8500)));
        // 0.6 is rounded up to 1 rather than truncated to 0.
        assertEquals(1, bean.getTeamHideCalculatorOnly(8500));
        // The team created above never had hours saved, so both values read -999999999, which Java
        // prints in scientific notation.
        assertEquals("[-9.99999999E8, -9.99999999E8]", Arrays.toString(bean.getTeamHoursOnly(id)));

        TeamObject password = new TeamObject(8500);
        password.setPassword("new");
        // authPWD compares the given password with the stored one, so "new" fails until updatePWD
        // writes it.
        assertEquals(Boolean.FALSE, bean.authPWD(password));
        bean.updatePWD(password);
        assertEquals(Boolean.TRUE, bean.authPWD(password));
    }

    @Test
    public void regionCurrencyAndCountries() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tteam (id, region_code, strtimezone) values (8510, 'en_IE', 'Europe/Dublin')");
        sql("insert into tteam (id, strtimezone) values (8511, 'UTC')");
        sql("insert into tregion_country (region, countryid) values ('en_IE', 'IE')");
        sql("insert into tcurrency (id, name, symbol) values (8512, 'Euro', 'E')");
        sql("insert into tteam_currency (teamid, currencyid, defaultcurrency) values (8510, 8512, 1)");
        // the countries of the region, unless the team has its own; the euro gets its sign
        TeamObject team = bean.getTeamRegion(8510, -1);
        assertEquals(Arrays.asList("en_IE", "Euro", "\u0080", "Europe/Dublin"), Arrays.asList(team.region_code, team.currency.name, team.currency.symbol, team.timezone.getID()));
        assertArrayEquals(new String[] {"IE"}, team.countries);
        sql("insert into tteam_country (teamid, countryid) values (8510, 'GB')");
        // Once tteam_country has a row for the team, its countries replace the region's list.
        assertArrayEquals(new String[] {"GB"}, bean.getTeamRegion(8510, 0).countries);
        // no region: en_US and the dollar
        sql("insert into tregion_country (region, countryid) values ('en_US', 'US')");
        team = bean.getTeamRegion(8511, -1);
        // Team 8511 has no region_code, so the field reads "", yet the countries come from en_US
        // and the currency is USD with no tcurrency row.
        assertEquals(Arrays.asList("", "USD", "$"), Arrays.asList(team.region_code, team.currency.name, team.currency.symbol));
        assertTrue(Arrays.asList(team.countries).contains("US"));
    }

    @Test
    public void portalLinksAreMadeOnceWithTheTeamId() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tteam (id, portal_url, candidate_portal_version) values (8520, 'portal.test', 1)");
        // The vector holds the candidate link first and the supplier link second.
        Vector links = bean.getTeamPortalLink(8520);
        String candidate = (String) links.get(0);
        String supplier = (String) links.get(1);
        // Only the fixed pieces of the query parameter are matched literally; the rest is matched
        // by character class and length.
        assertTrue(candidate, candidate.matches("http://portal\\.test/private/myjobs/searchjobsdone_outside\\.jsp\\?a=[0-9a-z]{2}jdnw[0-9a-z]{24}2148[0-9a-z]{30}"));
        assertTrue(supplier, supplier.matches("http://portal\\.test/suppliers/indexfromlogin\\.jsp\\?a=[0-9a-z]{2}jdnw[0-9a-z]{24}2148[0-9a-z]{30}"));
        // A second call must return equal links, so no part of the value may change between calls.
        assertEquals(links, bean.getTeamPortalLink(8520));
    }

    @Test
    public void theCentralDatabaseRoutesTeams() throws Exception {
        RecruiterEJB bean = bean();
        // The central data source maps team 8590 to main database 9.
        sql("jdbc/ejb/CentralDS", "insert into tmaindb_teamid (teamid, maindbid) values (8590, 9)");
        sql("jdbc/ejb/CentralDS", "insert into tmaindbs (id) values (8509)");
        sql("jdbc/ejb/CentralDS", "insert into temailsource (teamid, email) values (8530, 'jobs@gamma.test')");
        assertEquals(9, bean.getMainDBID(8590));
        // A team with no mapping gives 0.
        assertEquals(0, bean.getMainDBID(8591));
        // Only a lower bound is checked, because the maximum covers every row of tmaindbs and not
        // just this one.
        assertTrue(bean.getMaxMainDbID() >= 8509);
        assertEquals("jobs@gamma.test", bean.getTeamEmail(8530));
        assertEquals("", bean.getTeamEmail(8531));
        // a recruiter is read from the main database of its team (the cache refills when empty)
        com.quaderia.shared.MainDBCache.fill(new java.util.Hashtable());
        try {
            // Team 8590 maps to database 9, and a failure message naming MainDS9 shows that the
            // read was sent there.
            bean.getRecruiter(8591, 8590);
            fail("read outside the team's main database");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().indexOf("MainDS9") >= 0);
        }

        // team option 32 stays only with an e-mail source
        sql("insert into tteam (id, team_options) values (8530, 33)");
        sql("insert into tteam (id, team_options) values (8531, 33)");
        assertEquals(33, bean.getTeam(8530, -1).team_options);
        // 33 is 32 | 1. Team 8530 has a row in temailsource, so bit 32 stays; 8531 has none, so
        // reading it drops bit 32 and leaves 1.
        assertEquals(1, bean.getTeam(8531, -1).team_options);
        // The cleared option is also written back to tteam, not just returned.
        assertEquals(Arrays.asList("1"), sql("select team_options from tteam where id = 8531"));
    }
}
