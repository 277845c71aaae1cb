/*
 * Checks the bean's handling of contacts that serve as references for candidates: listing the
 * candidates a contact vouches for, reading one note, reading the team's reference form template,
 * refusing a duplicate and deactivating a reference. The test seeds candidates, references and
 * attachments across two teams, including an inactive reference, so that each lookup must filter
 * by team and by the active flag.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderia.candidate.CandidateData;

import java.util.Arrays;

import org.junit.Test;

/** Contacts as references of candidates (team 7600) */
public class ReferencesTest extends ContainerTest {

    @Test
    public void findsReadsAndDropsAContactsReferences() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tteam (id, reference_template) values (7600, 'How long did you work with {name}?')");
        // Candidate 7603 belongs to team 7601 and 7604's reference is inactive; both are expected
        // to be excluded.
        sql("insert into tcandidate (id, teamid, firstname, lastname) values (7601, 7600, 'Zed', 'Ames'), (7602, 7600, 'amy', 'Bell'), (7603, 7601, 'Other', 'Team'), (7604, 7600, 'Old', 'Ref')");
        sql("insert into tcandidatereferences (customerid, candidateid, recruiter_teamid, note, active) values "
                + "(7601, 7601, 7600, 'Great', 1), (7601, 7602, 7600, 'Solid', 1), (7601, 7603, 7601, 'Elsewhere', 1), (7601, 7604, 7600, 'Gone', 0)");
        sql("insert into treferenceattachments (teamid, customerid, candidateid) values (7600, 7601, 7602), (7601, 7601, 7602)");

        // the team's candidates for whom the contact is an active reference, by name
        CandidateData[] candidates = bean.getReferenceFor(7601, 7600);
        assertEquals(2, candidates.length);
        // "amy" sorts before "Zed", so names are ordered without regard to case.
        assertEquals(7602, candidates[0].getID());
        assertEquals("Zed Ames Great", candidates[1].first_name + " " + candidates[1].last_name + " " + candidates[1].v_notes);
        assertEquals("Great", bean.getReferenceNote(7601, 7601, 7600));
        // Candidate 7603's reference belongs to team 7601, so team 7600 gets an empty note.
        assertEquals("", bean.getReferenceNote(7603, 7601, 7600));
        assertEquals("How long did you work with {name}?", bean.getReferenceFormTemplate(7600));
        // A team with no row yields an empty template, not null.
        assertEquals("", bean.getReferenceFormTemplate(7699));
        // an active reference is not added twice
        CustomerData again = new CustomerData(7601);
        // Attributes carries the candidate id, here the one candidate whose reference is already
        // active.
        again.Attributes = "7601";
        try {
            bean.insertCandidateReference(again, 7600, 7601);
            fail("added a reference twice");
        } catch (Exception e) {
            assertTrue(String.valueOf(e.getMessage()).contains("Duplicated Contact"));
        }

        assertEquals(true, bean.deleteCandidateReference(7601, 7602, 7600));
        assertEquals(1, bean.getReferenceFor(7601, 7600).length);
        // Deleting removes only team 7600's attachment; the reference row itself stays with active
        // set to 0.
        assertEquals(Arrays.asList("7601"), sql("select teamid from treferenceattachments where customerid=7601"));
        assertEquals(Arrays.asList("0"), sql("select active from tcandidatereferences where candidateid=7602"));
    }
}
