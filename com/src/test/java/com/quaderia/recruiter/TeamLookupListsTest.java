/*
 * Exercises the per-team lookup lists of RecruiterEJB: rejection reasons, rate units,
 * requirements, cost centers, user branches, job position types, UK counties and the requirements
 * a company shares with its contacts. Each list is filled through the bean, then edited or deleted
 * by id and read back as rows. Column 0 of a row holds an id or code and column 1 a name, read
 * with the inherited column helper. Rows of other teams are added so the reads can show that each
 * team's list stays apart.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TeamLookupListsTest extends ContainerTest {

    @Test
    public void keepsEachTeamsLookupLists() throws Exception {
        RecruiterEJB bean = bean();
        long team = 901;
        sql("insert into tteam (id, rejectwithnoreason) values (901, 1)");

        bean.addRejectionReason(team, "Salary too high");
        bean.addRejectionReason(team, "Not available");
        // A reason saved for team 902 must not appear in team 901's listing.
        bean.addRejectionReason(902, "Other team");
        // the reasons by name, then the team's REJECTWITHNOREASON flag
        assertEquals(Arrays.asList("2", "1", "1"), column(bean.listRejectionReasons(team), 0));
        // The rows are sorted by name, so the second reason added (id 2) comes first. The trailing
        // row has an empty name and carries the flag 1 inserted into tteam.
        assertEquals(Arrays.asList("Not available", "Salary too high", ""), column(bean.listRejectionReasons(team), 1));
        // Id 2 is "Not available", so only "Salary too high" and the flag row remain.
        bean.deleteRejectionReason(team, 2);
        assertEquals(Arrays.asList("Salary too high", ""), column(bean.listRejectionReasons(team), 1));

        // codes are characters from '!' on, one sequence per side; -1 adds to both sides
        assertEquals(Boolean.TRUE, bean.addRateUnit(team, "Hour", 0));
        // With side -1 the unit is written for both sides: on side 0 it takes the code after "!",
        // and on side 1, whose sequence is still empty, it takes "!" itself.
        assertEquals(Boolean.TRUE, bean.addRateUnit(team, "Week", -1));
        assertEquals(Arrays.asList("!", "\""), column(bean.listRateUnits(team, 0), 0));
        assertEquals(Arrays.asList("Hour", "Week"), column(bean.listRateUnits(team, 0), 1));
        assertEquals(Arrays.asList("!"), column(bean.listRateUnits(team, 1), 0));
        // Side -1 lists both sides together: two units on side 0 plus one on side 1.
        assertEquals(3, bean.listRateUnits(team, -1).size());
        // 33 is the character code of '!', so this removes Hour, the first unit of side 0.
        bean.deleteRateUnit(team, 33, 0);
        assertEquals(Arrays.asList("Week"), column(bean.listRateUnits(team, 0), 1));
        // The all-units listing still has a row for the deleted Hour, giving two rows where
        // listRateUnits gives one.
        assertEquals(Arrays.asList("1", "0"), column(bean.listRateUnitsAll(team, 0), 4));

        bean.addRequirement(team, "Drug test");
        bean.addRequirement(team, "Background check");
        bean.editRequirement(team, 1, "Drug screen");
        // Ids follow the order of adding within each list: renaming 1 and deleting 2 leaves only
        // the renamed drug test.
        bean.deleteRequiremnent(team, 2);
        assertEquals(Arrays.asList("Drug screen"), column(bean.listRequirements(team), 1));

        bean.addCostCenter(team, "East");
        bean.addCostCenter(team, "West");
        bean.editCostCenter(team, 2, "Pacific");
        // Here the edit targets id 2 and the delete targets id 1, so only the renamed West
        // survives.
        bean.deleteCostCenter(team, 1);
        assertEquals(Arrays.asList("Pacific"), column(bean.listCostCenter(team), 1));

        bean.addUserBranch(team, "Newark");
        bean.addUserBranch(team, "Edison");
        bean.editUserBranch(team, 1, "Jersey City");
        bean.deleteUserBranch(team, 2);
        assertEquals(Arrays.asList("Jersey City"), column(bean.listUserBranch(team), 1));

        sql("insert into trfq_position_types (id, teamid, name) values (1, 0, 'Contract')");
        sql("insert into trfq_position_types (id, teamid, name) values (2, 0, 'Direct Hire')");
        sql("insert into trfq_position_types (id, teamid, name) values (5, 901, 'Temp to Hire')");
        // Rows with teamid 0 are the defaults, and once a team has a type of its own only that
        // type is listed.
        assertEquals(Arrays.asList("Temp to Hire"), column(bean.listJobPosTypes(team), 1));
        // a team without its own types gets the defaults
        assertEquals(Arrays.asList("Contract", "Direct Hire"), column(bean.listJobPosTypes(903), 1));

        sql("insert into tukcounty (abbreviation, county) values ('KEN', 'Kent')");
        // Counties are looked up by abbreviation in tukcounty, with no team involved.
        assertEquals("Kent", bean.getRFQ_county("KEN"));
    }

    @Test
    public void aCompanysRequirementsGoToItsContacts() throws Exception {
        RecruiterEJB bean = bean();
        // Both contacts belong to company 9100 in team 911.
        sql("insert into tcustomer (id, teamid, companyid) values (9101, 911, 9100)");
        sql("insert into tcustomer (id, teamid, companyid) values (9102, 911, 9100)");
        // The second argument is 1 when the id is the company's and 2 when it is a contact's. The
        // last argument 1 makes the list reach the company's contacts too.
        bean.saveCommonRequirements(911, 1, 9100, new Integer[] {4, 7}, 1);
        assertArrayEquals(new Integer[] {4, 7}, bean.getCommonRequirements(911, 1, 9100));
        assertArrayEquals(new Integer[] {4, 7}, bean.getCommonRequirements(911, 2, 9102));
        bean.saveCommonRequirements(911, 1, 9100, new Integer[] {7}, 1);
        // The second save replaces the list rather than adding to it, and it reaches the other
        // contact, 9101, as well.
        assertArrayEquals(new Integer[] {7}, bean.getCommonRequirements(911, 2, 9101));
        // saved without updating the related ones: the contacts keep theirs
        bean.saveCommonRequirements(911, 1, 9100, new Integer[] {3}, 0);
        assertArrayEquals(new Integer[] {3}, bean.getCommonRequirements(911, 1, 9100));
        assertArrayEquals(new Integer[] {7}, bean.getCommonRequirements(911, 2, 9101));
    }

    @Test
    public void noRateUnitPastTheLastCode() throws Exception {
        // A unit coded '_' already exists, and the bean refuses to add one after it, returning
        // FALSE.
        sql("insert into trateunits (teamid, unitid, name, ratetype, deleted) values (921, '_', 'Last', 0, 0)");
        assertEquals(Boolean.FALSE, bean().addRateUnit(921, "One more", 0));
    }
}
