/*
 * Checks how the bean keeps each team's resume sources (job boards), their reference addresses
 * with an auto-reply flag, and their inbound addresses. Every call takes a String array laid out
 * as value, source id and team, and ids that come back are read out of RSet columns with the
 * column helper. The second test checks that a source row is deleted once it has neither
 * references nor addresses left.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaderia.superfinder.RSet;

import java.util.Arrays;

import javax.ejb.EJBException;

import org.junit.Test;

public class ResumeSourcesTest extends ContainerTest {

    @Test
    public void keepsEachTeamsJobBoardsAndTheirAddresses() throws Exception {
        RecruiterEJB bean = bean();
        String team = "9250";
        // An empty id asks for a new source; the returned id is turned into a string for the later
        // arrays.
        String dice = "" + bean.addResumeSourcesName(new String[] {"Dice", "", team});
        String monster = "" + bean.addResumeSourcesName(new String[] {"monster", "", team});
        // Consecutive adds are expected to receive consecutive ids.
        assertEquals(Long.parseLong(dice) + 1, Long.parseLong(monster));
        bean.modifyResumeSourcesName(new String[] {"Dice.com", dice, team});
        bean.addResumeSourcesName(new String[] {"Other team's", "", "9251"});
        // Column 1 holds the name; the renamed board and monster appear, and the other team's
        // board does not.
        assertEquals(Arrays.asList("Dice.com", "monster"), column(bean.getResumeSourceNames(team), 1));

        bean.insertResumeSourcesRef(new String[] {"dice@jobdiva.com", dice, team});
        bean.insertResumeSourcesRef(new String[] {"Apply@dice.test", dice, team});
        bean.insertResumeSourcesAddress(new String[] {"resumes@dice.test", dice, team});
        bean.insertResumeSourcesRef(new String[] {"monster@jobdiva.com", monster, team});
        RSet[] sources = bean.getResumeSources(dice, team);
        // references (with auto-reply on) by name, then the inbound addresses
        assertEquals(Arrays.asList("Apply@dice.test", "dice@jobdiva.com"), column(sources[0], 1));
        assertEquals(Arrays.asList("1", "1"), column(sources[0], 2));
        assertEquals(Arrays.asList("resumes@dice.test"), column(sources[1], 1));
        String apply = column(sources[0], 0).get(0);
        // The array is reference id, source id, team, an unused empty slot, then the new flag.
        bean.updateResumeSourcesAutoreply(new String[] {apply, dice, team, "", "0"});
        assertEquals(Arrays.asList("0", "1"), column(bean.getResumeSources(dice, team)[0], 2));
        // only a jobdiva reference is a posting reference
        assertEquals("dice@jobdiva.com", bean.getPostingRef_byjobboardname(team, "DICE.COM"));

        try {
            // A non-numeric team id surfaces as an EJBException that wraps the
            // NumberFormatException.
            bean.getResumeSourceNames("Dice");
            fail();
        } catch (EJBException e) {
            assertEquals(NumberFormatException.class, e.getCausedByException().getClass());
        }
    }

    @Test
    public void aSourceGoesWhenItHasNeitherReferenceNorAddress() throws Exception {
        RecruiterEJB bean = bean();
        String team = "9252";
        String board = "" + bean.addResumeSourcesName(new String[] {"Board", "", team});
        bean.insertResumeSourcesRef(new String[] {"board@jobdiva.com", board, team});
        bean.insertResumeSourcesAddress(new String[] {"in@board.test", board, team});
        RSet[] sources = bean.getResumeSources(board, team);
        String ref = column(sources[0], 0).get(0), address = column(sources[1], 0).get(0);
        // another team's ids do not reach the source
        bean.deleteResumeSourcesRef(new String[] {ref, board, "9253"});
        assertEquals(1, bean.getResumeSources(board, team)[0].size());
        bean.deleteResumeSourcesRef(new String[] {ref, board, team});
        assertEquals(0, bean.getResumeSources(board, team)[0].size());
        // With the jobdiva reference gone, no posting reference is found and the result is empty.
        assertEquals("", bean.getPostingRef_byjobboardname(team, "BOARD"));
        bean.deleteResumeSourcesAddress(new String[] {address, board, team});
        // After the last address is removed, the source has nothing left and its row is deleted.
        assertEquals(Arrays.asList(), sql("select id from tresumesource where teamid = 9252"));
    }
}
