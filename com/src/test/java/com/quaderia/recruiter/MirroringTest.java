/*
 * Checks that recruiter and team changes made through the bean are copied into two other
 * databases. One is the central login store (users and granted_authorities); the other is the
 * MySQL click database (tteam, trecruiter, tcostcenter). Each test first seeds or clears its own
 * id range, then calls the bean and reads the target tables with sql on the named data source.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

public class MirroringTest extends ContainerTest {

    /**
     * JNDI names handed to sql so statements run on those databases.
     */
    private static final String CENTRAL = "jdbc/ejb/CentralDS";
    private static final String CLICK = "jdbc/ejb/mysqlclickdb";

    @Test
    public void mirrorsLoginsIntoCentral() throws Exception {
        RecruiterEJB bean = bean();
        sql(CENTRAL, "insert into users (userid, teamid, username, password) values (8601, 8600, 'old@r.test', 'x')");
        sql(CENTRAL, "insert into granted_authorities (userid, teamid, username, authority) values (8601, 8600, 'old@r.test', 'Authenticated')");
        RecruiterObject ann = new RecruiterObject(8601, 8600);
        ann.first_name = "Ann";
        ann.last_name = "Lee";
        ann.email = "ann@r.test";
        // The new email replaces the old username in both central tables, and the description
        // becomes "Ann Lee".
        assertEquals(Boolean.TRUE, bean.updateRecruiter_Adhoc(ann, 0, 8600));
        assertEquals(Arrays.asList("ann@r.test Ann Lee"), sql(CENTRAL, "select username || ' ' || description from users where userid = 8601"));
        assertEquals(Arrays.asList("ann@r.test"), sql(CENTRAL, "select username from granted_authorities where userid = 8601"));
        // without a name only the password changes, Base64-encoded
        RecruiterObject password = new RecruiterObject(0, 8600);
        password.password = "secret";
        // The recruiter id is passed separately as 8601. The object carries no name, so only the
        // password is written: "secret" is stored as its Base64 form, and the username stays.
        bean.updateRecruiter_Adhoc(password, 8601, 8600);
        assertEquals(Arrays.asList("c2VjcmV0 ann@r.test"), sql(CENTRAL, "select password || ' ' || username from users where userid = 8601"));

        // Removes the recruiter's central login and authority rows.
        bean.updatePermissionRecruiter_Adhoc1(8600, 8601);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(sql(CENTRAL, "select count(*) from users where userid = 8601").get(0),
                sql(CENTRAL, "select count(*) from granted_authorities where userid = 8601").get(0)));
        // a team without an authority gets no login (granting one needs Oracle's INSERT ALL)
        assertEquals(Boolean.TRUE, bean.updatePermissionRecruiter_Adhoc0(8610, 8611, "bob@r.test", "pw", "Bob Ray"));
        assertEquals(Arrays.asList("0"), sql(CENTRAL, "select count(*) from users where teamid = 8610"));
    }

    @Test
    public void mirrorsTeamsAndRecruitersIntoTheClickDatabase() throws Exception {
        RecruiterEJB bean = bean();
        // Clears the test's id range, since the click database is not reset between runs.
        sql(CLICK, "delete from trecruiter where id between 8600 and 8699");
        sql(CLICK, "delete from tteam where id between 8600 and 8699");
        sql(CLICK, "delete from tcostcenter where teamid between 8600 and 8699");

        TeamObject team = new TeamObject(8620);
        team.setCompany("Acme");
        team.setDepartment("IT");
        bean.insertTeamInClickDatabase(team, 8620);
        team.setCompany("Acme Corp");
        bean.updateTeamInClickDatabase(team, 8620);
        // Sets active_spiders to 3 while company and department keep their latest values.
        bean.updateMYSQLTeam(8620, 3);
        assertEquals(Arrays.asList("Acme Corp IT 3"), sql(CLICK, "select concat_ws(' ', company, department, active_spiders) from tteam where id = 8620"));

        // a new recruiter is active with leader flags 9220 and the time it entered
        RecruiterObject recruiter = new RecruiterObject(0, 8620);
        recruiter.first_name = "Ann";
        recruiter.cost_center = 4;
        bean.insertRecruiterInClickDatabase(recruiter, 8621);
        recruiter.first_name = "Anne";
        recruiter.division = 2;
        bean.updateRecruiterInClickDatabase(recruiter, 8621);
        // The update changed name and division, while active 1, leader 9220, cost center 4 and a
        // set dateentered remain from the insert.
        assertEquals(Arrays.asList("Anne 1 9220 4 2 1"), sql(CLICK, "select concat_ws(' ', firstname, active, leader, costcenter, division, dateentered is not null) from trecruiter where id = 8621"));

        bean.addCostCenterInClick(8620, "East");
        bean.addCostCenterInClick(8620, "West");
        // Cost centers get per-team ids in the order added, so West is 2 and is renamed Pacific.
        bean.editCostCenterInClick(8620, 2, "Pacific");
        bean.deleteCostCenterInClick(8620, 1);
        // Deleting id 1 keeps the row and sets deleted to 1.
        assertEquals(Arrays.asList("1 East 1", "2 Pacific 0"), sql(CLICK, "select concat_ws(' ', id, name, deleted) from tcostcenter where teamid = 8620 order by id"));

        try {
            bean.insertTeamInClickDatabase(team, 8620);
            fail("a team went in twice");
        } catch (Exception e) {
            // The database's duplicate-key message reaches the caller unchanged.
            assertEquals("Duplicate entry '8620' for key 'PRIMARY'", e.getMessage());
        }
    }

    @Test
    public void leadersAndActivationInTheClickDatabase() throws Exception {
        RecruiterEJB bean = bean();
        sql(CLICK, "delete from trecruiter where id between 8630 and 8639");
        // Three recruiters in team 8630 with default values.
        for (long id = 8631; id <= 8633; id++) {
            bean.insertRecruiterInClickDatabase(new RecruiterObject(0, 8630), id);
        }
        TeamObject team = new TeamObject(8630);
        // adminids and entitlements are paired by index: 8631 with 4096 and 8632 with 0.
        team.adminids = new long[] {8631, 8632};
        team.entitlements = new int[] {4096, 0};
        bean.updateLeaderInClickDatabase(team, 1);
        // the listed ones are active; the others too when leader bit 4096 is set
        team.setCompany("8633");
        bean.updateLeaderInClickDatabase(team, 2);
        // After both calls, 8631 holds leader 4096 and is active, 8632 holds 0 and is inactive,
        // and 8633 keeps the insert's 9220 and stays active.
        assertEquals(Arrays.asList("8631 4096 1", "8632 0 0", "8633 9220 1"), sql(CLICK, "select concat_ws(' ', id, leader, active) from trecruiter where groupid = 8630 order by id"));
    }
}
