/*
 * Tests WorkExpUtil, which keeps per-team data inside single text columns. The formats are
 * ~-fenced lists of team ids, a padded original value followed by ~team~value# entries,
 * ~team~flag# entries and ~team~id~value# entries. One test runs reads and writes against an
 * in-memory H2 database in Oracle mode; the others work only on strings. Java strings are
 * immutable, so each edit returns a new string and later assertions can reuse the same input.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class WorkExpUtilTest {

    @Test
    public void editsTeamTagsOnTheCallersConnection() throws Exception {
        // The database name is used only by this test, and H2 drops an in-memory database when its
        // last connection closes, so the tables are created fresh on each run.
        Connection c = DriverManager.getConnection("jdbc:h2:mem:workexp10;MODE=Oracle", "sa", "");
        Statement st = c.createStatement();
        st.execute("create table tworkexperience_parsed (candidateid number, teamid number, docid number, notes_1 varchar2(4000), presented_1 varchar2(4000))");
        st.execute("create table tcandidaterfqref (candidateid number, recruiter_teamid number, licences_1 varchar2(4000))");
        st.execute("create table tcandidate_hotlist (candidateid number, recruiter_teamid number, licences_1 varchar2(4000))");
        // This is team 3's row for candidate 7 and document 1. notes_1 lists teams 1, 5 and 13,
        // and presented_1 lists team 5.
        st.execute("insert into tworkexperience_parsed values (7, 3, 1, '~1~5~13~', '~5~')");
        st.execute("insert into tcandidaterfqref values (7, 3, null), (7, 3, null), (7, 4, null)");
        st.execute("insert into tcandidate_hotlist values (7, 3, null), (7, 4, null)");

        // the teams that have notes on the candidate: read, then edited
        String notes = WorkExpUtil.selectFlags(c, 7, 3, 1, 1);
        assertEquals("~1~5~13~", notes);
        assertEquals(1, WorkExpUtil.isTeamIDParsed(notes, 5));
        assertEquals(0, WorkExpUtil.isTeamIDParsed(notes, 3));
        // A new team is appended at the end with a closing ~, so every id stays fenced on both
        // sides.
        assertEquals("~1~5~13~3~", WorkExpUtil.updateTeamIDParsed(notes, 3));
        // Removal works the same for the first id and the last id, and it keeps the ~ fencing.
        assertEquals("~5~13~", WorkExpUtil.removeTeamIDParsed(notes, 1));
        assertEquals("~1~5~", WorkExpUtil.removeTeamIDParsed(notes, 13));
        assertEquals("~5~", WorkExpUtil.selectFlags(c, 7, 3, 1, 2));
        assertEquals("*** NOT FOUND ***", WorkExpUtil.selectFlags(c, 7, 3, 2, 1));

        // the team's licences, written to its references and hot lists
        String licences = WorkExpUtil.updateTeamPlusAnotherIDParsed(null, 3, 12, "EXP1 A");
        // Returns 1, yet both of team 3's reference rows take the new value, as the count below
        // shows. Team 4's hot list row keeps null.
        assertEquals(1, WorkExpUtil.updateLicences_Rfqref(c, 7, 3, 1, licences));
        ResultSet rs = st.executeQuery("select count(*) from tcandidaterfqref where licences_1 = '~3~12~EXP1 A#' and recruiter_teamid = 3");
        rs.next();
        assertEquals(2, rs.getInt(1));
        rs = st.executeQuery("select licences_1 from tcandidate_hotlist where recruiter_teamid = 4");
        rs.next();
        assertEquals(null, rs.getString(1));
        c.close();
    }

    @Test
    public void perTeamStringsFlagsAndTaggedValues() throws Exception {
        // original value padded to 50 characters, then ~team~value# for each team that changed it
        String name = WorkExpUtil.updateTeamStringParsed("John", 4, "Jon");
        // The original part is exactly what justified returns for John padded with spaces to width
        // 50.
        assertEquals(WorkExpUtil.justified("John", " ", 50, 1) + "~4~Jon#", name);
        // A second value for team 4 replaces its entry rather than adding another one.
        name = WorkExpUtil.updateTeamStringParsed(name, 4, "Johnny");
        assertEquals("Johnny", WorkExpUtil.getTeamStringParsed(name, 4));
        assertEquals("John", WorkExpUtil.getTeamStringParsed(name, 9));
        // The result adds no entry for team 9 and equals the unchanged string trimmed on the
        // right.
        assertEquals(WorkExpUtil.rTrim(name), WorkExpUtil.updateTeamStringParsed(name, 9, "john"));
        // With team 4's entry gone only the original is left, and it comes back without its
        // padding.
        assertEquals("John", WorkExpUtil.removeTeamStringParsed(name, 4));

        // Flag entries are added in call order, team 13 first and then team 3.
        String flags = WorkExpUtil.updateTeamFlagParsed(WorkExpUtil.updateTeamFlagParsed(null, 13, "1"), 3, "2");
        assertEquals("~13~1#~3~2#", flags);
        assertEquals("2", WorkExpUtil.getTeamFlagParsed(flags, 3));
        // A team with no entry reads as 0.
        assertEquals("0", WorkExpUtil.getTeamFlagParsed(flags, 1));
        assertEquals("~13~1#~3~5#", WorkExpUtil.updateTeamFlagParsed(flags, 3, "5"));
        assertEquals("~3~2#", WorkExpUtil.removeTeamFlagParsed(flags, 13));

        // Whole-team reads return id~value for each of the team's entries, in order; team 4's
        // entry is left out.
        String tagged = "~3~12~EXP1 A#~3~7~B#~4~1~C#";
        assertArrayEquals(new String[] {"12~EXP1 A", "7~B"}, WorkExpUtil.getTeamPlusAnotherIDParsed_WholeTeam(tagged, 3));
        assertEquals("B", WorkExpUtil.getTeamPlusAnotherIDParsed(tagged, 3, 7));
        assertEquals("~3~12~EXP1 A#~4~1~C#", WorkExpUtil.removeTeamPlusAnotherIDParsed(tagged, 3, 7));
        assertEquals("~4~1~C#", WorkExpUtil.removeTeamPlusAnotherIDParsed_WholeTeam(tagged, 3));
    }

    @Test
    public void removingATeamKeepsABlankOriginalValue() throws Exception {
        // The original value is empty, so the padded original part is all spaces ahead of the
        // entries for teams 4 and 5.
        String name = WorkExpUtil.updateTeamStringParsed(WorkExpUtil.updateTeamStringParsed("", 4, "Jon"), 5, "Ann");
        name = WorkExpUtil.removeTeamStringParsed(name, 4);
        // A team without an entry gets the blank original back as an empty string, and team 5's
        // entry survives the removal of team 4.
        assertEquals("", WorkExpUtil.getTeamStringParsed(name, 9));
        assertEquals("Ann", WorkExpUtil.getTeamStringParsed(name, 5));
    }
}
