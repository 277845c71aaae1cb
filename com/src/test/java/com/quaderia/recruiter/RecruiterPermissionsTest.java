/*
 * Exercises the recruiter bean's permission storage against the test container's database. Each
 * test seeds team and recruiter rows with raw SQL and passes a TeamObject whose fields carry the
 * inputs: the team in its id, the recruiter in its admin id, and the value in licences, extra1 or
 * team_options. It then writes each permission kind through the bean's update methods and reads it
 * back through the matching getters or through SQL. The second test drives updateActive with a
 * comma-separated id list held in the company field.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

public class RecruiterPermissionsTest extends ContainerTest {

    @Test
    public void keepsEachRecruitersPermissions() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tteam (id) values (8400)");
        sql("insert into trecruiter (id, groupid, firstname) values (8401, 8400, 'Ann')");
        sql("insert into trecruiter (id, groupid, firstname) values (8402, 8400, 'Bob')");
        // the team in the id, the recruiter in the admin id, the value in the licences
        TeamObject ann = new TeamObject(8400);
        ann.setADMINID(8401);
        ann.setNoOfLicences(288);
        bean.updatePermission(ann);
        ann.setNoOfLicences(64);
        bean.updatePermissionRecruiter(ann);
        ann.extra1 = "0110";
        bean.updatePermission2Recruiter(ann);
        ann.team_options = 5;
        bean.updatePermissionPrivacy(ann);
        // The permission kinds live apart: the later writes of 64, "0110" and 5 leave the 288
        // written first in place.
        assertEquals(Arrays.asList(288L, 64L, 5L), Arrays.asList(bean.getPermission(ann), bean.getPermissionRecruiter(ann), bean.getPermissionPrivacy(ann)));
        assertEquals("0110", bean.getPermission2Recruiter(ann));
        TeamObject bob = new TeamObject(8400);
        bob.setADMINID(8402);
        // Bob has no stored row, so his numeric permission reads as 0 rather than null.
        assertEquals(Long.valueOf(0), bean.getPermission(bob));
        // none stored: a thousand cleared flags
        String cleared = bean.getPermission2Recruiter(bob);
        assertEquals(1000, cleared.length());
        assertEquals("", cleared.replaceAll("0", ""));

        ann.setDefaultContactRoleID(3);
        bean.updateDefaultRoleID(ann);
        assertEquals(Arrays.asList("3"), sql("select default_contact_roleid from tteam where id = 8400"));

        // another team's rows of the type stay
        bean.setPermissionForType(8430, new LinkedList(Arrays.asList(8431L)), "R8400", 1);
        // For team 8400 the type's set of recruiters is replaced on each call: after the third
        // call only 8402 with value 0 remains, and 8401 from the second call is gone.
        bean.setPermissionForType(8400, new LinkedList(Arrays.asList(8401L, 8402L)), "R8400", 1);
        bean.setPermissionForType(8400, new LinkedList(Arrays.asList(8402L)), "R8400", 0);
        assertEquals(Arrays.asList("8400 8402 0", "8430 8431 1"),
                sql("select teamid || ' ' || recruiterid || ' ' || permvalue from trecruiter_report_permission where permtype = 'R8400' order by teamid"));

        TeamObject team = new TeamObject(8400);
        // The company field holds recruiter ids separated by commas; "x" cannot be parsed, and the
        // parse error's message reaches the caller unchanged.
        team.setCompany("8401,x");
        try {
            bean.updateActive(team);
            fail("activated a recruiter named x");
        } catch (Exception e) {
            assertEquals("For input string: \"x\"", e.getMessage());
        }
    }

    @Test
    public void activationSparesLeadersAndSpiders() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into trecruiter (id, groupid, active, leader) values (8411, 8410, 1, 0)");
        // Leader values 4096 and 16384 are expected to keep 8412 and 8413 active although they are
        // not listed.
        sql("insert into trecruiter (id, groupid, active, leader) values (8412, 8410, 1, 4096)");
        sql("insert into trecruiter (id, groupid, active, leader) values (8413, 8410, 1, 16384)");
        sql("insert into trecruiter (id, groupid, active, leader, loginfailures) values (8414, 8410, 0, 0, 3)");
        sql("insert into trecruiter (id, groupid, active, leader) values (8415, 8420, 1, 0)");
        // the listed ones are active with their failures reset, the others of the team inactive
        TeamObject team = new TeamObject(8410);
        // The space after the comma and the trailing comma are both tolerated when the list is
        // split.
        team.setCompany("8414, 8415,");
        assertEquals(Boolean.TRUE, bean.updateActive(team));
        // Only 8411, an unlisted plain member of team 8410, turns inactive; 8414's failure count
        // of 3 becomes 0; 8415 belongs to team 8420 and keeps its null count.
        assertEquals(Arrays.asList("8411 0 -", "8412 1 -", "8413 1 -", "8414 1 0", "8415 1 -"),
                sql("select id || ' ' || active || ' ' || nvl(to_char(loginfailures), '-') from trecruiter where id between 8411 and 8415 order by id"));
    }
}
