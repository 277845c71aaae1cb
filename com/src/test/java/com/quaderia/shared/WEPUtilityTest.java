/*
 * Checks WEPUtility.updateTag, which edits a job posting's XML in two places: it appends a team
 * number to the TeamID element and fills DateCreated with counts of hours, days and years. It
 * throws when an element it has to change is not there. The helper refusal runs one call and
 * returns the exception message, and fails the test if the call returns normally.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class WEPUtilityTest {

    private static final String POSTING = "<Job><TeamID>0000000007</TeamID><DateCreated>x</DateCreated><Title>Dev</Title></Job>";

    private static String refusal(long teamId, long created, String xml) {
        try {
            WEPUtility.updateTag(teamId, created, xml);
        } catch (Exception e) {
            return e.getMessage();
        }
        // Reached only when updateTag returned without throwing; fail throws, so the return below
        // it never runs.
        fail("accepted");
        return null;
    }

    @Test
    public void addsTheTeamAndTheDateBuckets() throws Exception {
        // 3653 days and 12 hours after 01/01/1980
        long created = new SimpleDateFormat("MM/dd/yyyy HH:mm").parse("01/01/1990 12:00").getTime();
        String xml = WEPUtility.updateTag(12, created, POSTING);
        // Team 12 is padded to ten digits after the existing value. Each DAYn equals 3653 divided
        // by n with the fraction dropped, for example 3653 / 7 = 521 and 3653 / 120 = 30. HOUR is
        // 3653 × 24 + 12 = 87684.
        assertEquals("<Job><TeamID>0000000007 1J 0000000012</TeamID><DateCreated><HOUR>87684</HOUR><DAY1>3653</DAY1>"
                + "<DAY3>1217</DAY3><DAY7>521</DAY7><DAY15>243</DAY15><DAY30>121</DAY30><DAY120>30</DAY120>"
                + "<YEAR>10</YEAR><YEAR5>2</YEAR5><YEAR10>1</YEAR10></DateCreated><Title>Dev</Title></Job>", xml);

        // a team already tagged is not added twice; 0 leaves a tag alone
        assertEquals(xml, WEPUtility.updateTag(7, created, WEPUtility.updateTag(12, 0, xml)));
        assertEquals(POSTING, WEPUtility.updateTag(0, 0, POSTING));
    }

    @Test
    public void refusesPostingsWithoutTheTags() {
        assertEquals("Unable to add TeamID Tag", refusal(12, 0, "<Job><DateCreated/></Job>"));
        assertEquals("Unable to add DateCreated Tag", refusal(12, 1, "<Job><TeamID></TeamID></Job>"));
        // A DateCreated with an opening tag but no closing tag counts as missing, even when team 0
        // leaves TeamID untouched.
        assertEquals("Unable to add DateCreated Tag", refusal(0, 1, "<Job><DateCreated></Job>"));
    }
}
