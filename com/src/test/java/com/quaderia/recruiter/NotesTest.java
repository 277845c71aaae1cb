/*
 * Exercises company and contact notes and the note action types kept per team. The first test
 * seeds notes with SQL, then lists, reads and deletes them through the bean, checking which
 * deletes take effect and how the latest-note mark moves. The second seeds eight system actions
 * and then adds, updates, deletes and lists the team's own actions and candidate actions. The
 * bean's list results are reduced to strings by the row and column helpers.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;

import java.util.Arrays;

import org.junit.Test;

/** Company and contact notes (their CLOB texts are Oracle's), note action types (teams 7050-7059) */
public class NotesTest extends ContainerTest {

    /**
     * Builds a note carrying only the three fields the delete calls below use.
     */
    private static CustomerNotes note(long owner, long noteid, long recruiter) {
        CustomerNotes note = new CustomerNotes();
        note.customerid = owner;
        note.noteid = noteid;
        note.recruiterid = recruiter;
        return note;
    }

    @Test
    public void listsAndDeletesCompanyAndContactNotes() throws Exception {
        RecruiterEJB bean = bean();
        // Note 7054 belongs to company 7059, so company 7051 has three notes. A maximum of 0 puts
        // no limit on the list.
        sql("insert into trecruiter (id, groupid, firstname, lastname) values (7051, 7050, 'Ann', 'Lee'), (7052, 7050, 'Bob', 'Ray')");
        sql("insert into tcustomercompanynotes (noteid, companyid, recruiter_teamid, recruiterid, type, datecreated) values "
                + "(7051, 7051, 7050, 7051, 1, sysdate), (7052, 7051, 7050, 7052, 2, timestamp '2020-01-02 10:00:00'), "
                + "(7053, 7051, 7050, 7051, 3, sysdate), (7054, 7059, 7050, 7051, 3, sysdate)");
        assertEquals(3, bean.getCustomerCompanyNotes(7051, 7050, 0).length);
        // a maximum count cuts the list
        assertEquals(2, bean.getCustomerCompanyNotes(7051, 7050, 2).length);
        CustomerNotes one = bean.getCustomerCompanyNote(7051, 7050, 7052);
        assertEquals("2 7052", one.type + " " + one.recruiterid);
        // datecreated is read back as epoch milliseconds.
        assertEquals(java.sql.Timestamp.valueOf("2020-01-02 10:00:00").getTime(), one.datecreated);
        // The note exists, but under a different company, so it reads as null.
        assertNull(bean.getCustomerCompanyNote(7051, 7050, 7054));

        // only its author deletes a company note
        bean.deleteCustomerCompanyNotes(note(7051, 7052, 7051), 7050);
        assertEquals(3, bean.getCustomerCompanyNotes(7051, 7050, 0).length);
        assertEquals(Boolean.TRUE, bean.deleteCustomerCompanyNotes(note(7051, 7052, 7052), 7050));
        CustomerNotes[] left = bean.getCustomerCompanyNotes(7051, 7050, 0);
        // Two notes remain, and the first is joined to its author's first name.
        assertEquals("2 Ann", left.length + " " + left[0].firstname);

        // a deleted contact note that was the latest hands the mark to the newest one left
        sql("insert into tcustomernotes (noteid, customerid, recruiter_teamid, latestnotes, deleted, datecreated) values "
                + "(7051, 7052, 7050, 1, 0, timestamp '2020-01-03 10:00:00'), (7052, 7052, 7050, 0, 0, timestamp '2020-01-02 10:00:00'), "
                + "(7053, 7052, 7050, 0, 0, timestamp '2020-01-01 10:00:00')");
        String marks = "select deleted || ':' || latestnotes from tcustomernotes where customerid=7052 order by noteid";
        // Deleting the latest note 7051 moves the mark to 7052, the newest one left.
        assertEquals(Boolean.TRUE, bean.deleteCustomerNotes(note(0, 7051, 0)));
        assertEquals(Arrays.asList("1:0", "0:1", "0:0"), sql(marks));
        // 7053 was not the latest, so only its deleted flag changes.
        bean.deleteCustomerNotes(note(0, 7053, 0));
        assertEquals(Arrays.asList("1:0", "0:1", "1:0"), sql(marks));
        try {
            bean.deleteCustomerCompanyNotes(null, 7050);
            fail("deleted no note");
        } catch (Exception e) {
            // the bean's catch hands the failure on
        }
    }

    /**
     * Reads fields 0 to 3 of the given record as "id:name:flag:active".
     */
    private static String row(RSet rset, int row) {
        Record r = (Record) rset.get(row);
        return r.getField(0) + ":" + r.getField(1) + ":" + r.getField(2) + ":" + r.getField(3);
    }

    @Test
    public void keepsTheTeamsNoteActionsAboveTheSystemOnes() throws Exception {
        RecruiterEJB bean = bean();
        // System actions 1 to 8 for team 7055, all active.
        for (int i = 1; i <= 8; i++) sql("insert into tactiontype (id, teamid, name, active, deleted) values (" + i + ", 7055, 'S" + i + "', 1, 0)");
        // the team's own actions get ids from 10 on (flag 0); ids up to 9 are the system's (flag 1) and stay
        assertEquals(Boolean.TRUE, bean.addNoteAction(7055, new String[] {null, null, "Coffee", "1"}));
        bean.addNoteAction(7055, new String[] {null, null, "Lunch", "1"});
        assertEquals("10:Coffee:0:1", row(bean.listNoteAction(7055), 0));
        assertEquals("11:Lunch:0:1", row(bean.listNoteAction(7055), 1));
        // Id 8 is a system action, so the delete is refused.
        assertEquals(Boolean.FALSE, bean.deleteNoteAction(7055, 8));
        // active ones first, by name
        assertEquals(Boolean.TRUE, bean.updateNoteAction(7055, new String[] {null, "10", null, "0"}));
        assertEquals("1:S1:1:1", row(bean.listNoteAction(7055), 1));
        assertEquals(Boolean.TRUE, bean.deleteNoteAction(7055, 11));
        // Eight system actions plus Coffee remain after Lunch is deleted.
        assertEquals(9, bean.listNoteAction(7055).size());
        // with the inactive ones: the five built-in ones, then all of the table as the team's own
        assertEquals(Arrays.asList("1", "2", "3", "7", "8", "11"), column(bean.listNoteAction_with_inactive(7055), 0).subList(0, 6));
        assertEquals(15, bean.listNoteAction_with_inactive(7055).size());

        assertEquals(Boolean.TRUE, bean.addNoteActionCandidate(7056, new String[] {null, null, "Screened", "1"}));
        bean.addNoteActionCandidate(7056, new String[] {null, null, "Placed", "1"});
        // Makes Placed (id 11) inactive, so it lists after the active Screened.
        bean.updateNoteActionCandidate(7056, new String[] {null, "11", null, "0"});
        assertEquals("11:Placed:0:0", row(bean.listNoteActionCandidate(7056), 1));
        // Id 9 is in the system range, so nothing is deleted.
        assertEquals(Boolean.FALSE, bean.deleteNoteActionCandidate(7056, 9));
        bean.deleteNoteActionCandidate(7056, 10);
        assertEquals(Arrays.asList("11"), column(bean.listNoteActionCandidate(7056), 0));
        try {
            // The active flag "yes" is not a number, so the bean's catch raises an exception for
            // the caller.
            bean.addNoteAction(7055, new String[] {null, null, "Bad", "yes"});
            fail("added an action without active flag");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }
}
