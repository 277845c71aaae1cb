/*
 * Checks RecruiterEJB's candidate calls on a public team-0 candidate and on a team-8100 candidate
 * that also has a team-0 row: e-mail lookup, the employee checks, copy-on-update of public
 * candidates, the e-mail alert setting, the refused delete of an employee, and a client check made
 * only for team 190.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderia.candidate.CandidateData;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class CandidateMaintenanceTest extends ContainerTest {

    /**
     * Builds a candidate with only id, team, names and e-mail set; every other field keeps
     * CandidateData's default.
     */
    private static CandidateData candidate(long id, long teamid, String first, String last, String email) {
        CandidateData c = new CandidateData(id);
        c.teamid = teamid;
        c.first_name = first;
        c.last_name = last;
        c.email = email;
        return c;
    }

    @Test
    public void maintainsTheTeamsCandidates() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tcandidate (id, teamid, firstname, lastname, email, dateupdated) values (8101, 0, 'Ann', 'Lee', 'ann@x.test', sysdate - 2)");
        sql("insert into tcandidate (id, teamid, firstname, lastname, email) values (8102, 0, 'Bob', 'Ray', 'bob@y.test')");
        // Same id 8102 as the team-0 row but with the e-mail in other case, so both the team
        // preference and case-insensitive matching are tested.
        sql("insert into tcandidate (id, teamid, firstname, lastname, email) values (8102, 8100, 'Bob', 'Ray', 'Bob@Y.test')");
        sql("insert into tcandidate_category (candidateid, teamid, catid, dcatid) values (8102, 8100, 1, 77)");

        // the team's own row first, the e-mail in any case
        assertEquals(8102, bean.getCandidateIDfromEmail("BOB@y.test", 8100));
        // 8101 exists only in team 0, so the lookup falls back to that row.
        assertEquals(8101, bean.getCandidateIDfromEmail("ann@x.test", 8100));
        assertEquals(0, bean.getCandidateIDfromEmail(null, 8100));
        // Returns dcatid 77 from 8102's category row in team 8100; 8101 has no such row and gets
        // 0.
        assertEquals(77, bean.checkEmployee2(8102, 8100));
        assertEquals(0, bean.checkEmployee2(8101, 8100));
        // 1 when the given last name differs from the stored Ray, 0 when it matches.
        assertEquals(1, bean.checkEmployee3(candidate(8102, 8100, "Bob", "Roy", null), 8100));
        assertEquals(0, bean.checkEmployee3(candidate(8102, 8100, "Bob", "Ray", null), 8100));

        // a public candidate gets the team's own copy, which later updates change
        CandidateData ann = candidate(8101, 0, "Ann", "Lee", "ann@x.test");
        ann.city = "Edison";
        Object[] result = bean.updateCandidate(ann, 8100, 1, "Rec", "");
        // result[0] holds the candidate id as a Long and result[1] the integer 0.
        assertEquals(Arrays.asList(8101L, 0), Arrays.asList(result[0], result[1]));
        ann.teamid = 8100;
        ann.city = "Newark";
        ann.home_phone = "555-0101";
        bean.updateCandidate(ann, 8100, 1, "Rec", "");
        // The team-0 row keeps its null city, while the team copy made by the first update takes
        // the second update's city and phone; nvl2 appends the phone only when there is one.
        assertEquals(Arrays.asList("0 null", "8100 Newark 555-0101"),
                sql("select teamid || ' ' || nvl(city, 'null') || nvl2(homephone, ' ' || homephone, '') from tcandidate where id = 8101 order by teamid"));
        // the licence e-mail alert rides on a sample name, its value in the last name
        bean.updateCandidate(candidate(8102, 8100, "emailAlertOn_Sample_08112010", "5", null), 8100, 1, "Rec", "");
        assertEquals(Arrays.asList("5"), sql("select lic_email_alert from tcandidate where id = 8102 and teamid = 8100"));

        try {
            bean.deleteCandidate(candidate(8102, 8100, "Bob", "Ray", null), 8100, 0, "session", "");
            fail("an employee was deleted");
        } catch (Exception e) {
            // The message must contain EMPLOYEE after its first character; 8102 is the candidate
            // that checkEmployee2 found in a category.
            assertTrue(e.getMessage(), e.getMessage().indexOf("EMPLOYEE") > 0);
        }
    }

    @Test
    public void onlyTeam190ChecksTheClientOfTheLastEmployment() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tinterviewschedule (id, recruiter_teamid, candidateid, lastemployment) values (8111, 190, 8110, 1)");
        sql("insert into tcandidate_userfields (candidateid, teamid, userfield_id, userfield_value) values (8110, 190, 33, 'client A')");
        sql("insert into tcandidate_userfields (candidateid, teamid, userfield_id, userfield_value) values (8110, 190, 49, 'parent id')");
        sql("insert into tcandidate_userfields (candidateid, teamid, userfield_id, userfield_value) values (8110, 190, 50, 'parent name')");
        sql("insert into tstartrecord_userfields (startid, teamid, userfield_id, userfield_value) values (8111, 190, 44, 'client B')");

        // Interview 8111 is 8110's last employment in team 190; update[0] is TRUE, update[1] holds
        // the candidate's field-33 client and the start record's field-44 client, and update[2]
        // the values of fields 49 and 50.
        Object[] update = bean.checkClientUpdate(190, new CandidateData(8110));
        assertEquals(Boolean.TRUE, update[0]);
        assertEquals(new Vector(Arrays.asList("client A", "client B")), update[1]);
        assertArrayEquals(new String[] {"parent id", "parent name"}, (String[]) update[2]);
        // another team: nothing to check
        assertEquals(Boolean.FALSE, bean.checkClientUpdate(8100, new CandidateData(8110))[0]);
    }
}
