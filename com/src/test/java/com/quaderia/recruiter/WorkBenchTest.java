/*
 * Tests shared work benches. updateWorkBench writes a bench's name, note, active flag, contact and
 * RFQ link, and renews its list of recruiters in tworkbench_recruiter. Other calls mark and query
 * whether a recruiter was e-mailed, remove candidates from a bench, delete the bench or replace
 * its recruiters outright. The workBench helper fills every field the first test checks, always
 * for bench 8901 of recruiter 8902.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class WorkBenchTest extends ContainerTest {

    private static WorkBenchObject workBench(String name, long rfqid, long contactid, Long[] recruiters) {
        WorkBenchObject bench = new WorkBenchObject(8901, 8902);
        bench.WorkBenchName = name;
        bench.Note = "Senior only";
        bench.Active = 1;
        bench.rfqid = rfqid;
        bench.contactid = contactid;
        bench.recruilerList = recruiters;
        return bench;
    }

    @Test
    public void sharesAWorkBenchAmongRecruiters() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tworkbench (id, teamid, recruiterid, name, datecreated, active) values (8901, 8900, 8902, 'Java', sysdate, 1)");
        assertEquals(Boolean.TRUE, bean.updateWorkBench(workBench("Java developers", 8903, 8904, new Long[] {8902L, 8906L})));
        // The contact id is stored in the customerid column.
        assertEquals(Arrays.asList("Java developers Senior only 1 8904"), sql("select name || ' ' || notes || ' ' || active || ' ' || customerid from tworkbench where id = 8901"));
        // The RFQ id is returned only for the bench's own team; asked under team 8999 it gives 0.
        assertEquals(8903, bean.getWorkBenchRFQID(8901, 8900));
        assertEquals(0, bean.getWorkBenchRFQID(8901, 8999));
        assertEquals(Arrays.asList("8902", "8906"), sql("select recruiterid from tworkbench_recruiter where workbenchid = 8901 order by recruiterid"));

        assertEquals(Boolean.FALSE, bean.IsEmailed(8901, 8906));
        bean.updateEmailedRecruiter(8901, 8906);
        assertEquals(Boolean.TRUE, bean.IsEmailed(8901, 8906));
        // The e-mailed mark is kept per recruiter, so 8902 stays unmarked.
        assertEquals(Boolean.FALSE, bean.IsEmailed(8901, 8902));

        sql("insert into tcandidate_hotlist (candidateid, hotlist_id, recruiter_teamid) values (8910, 8901, 8900)");
        sql("insert into tcandidate_hotlist (candidateid, hotlist_id, recruiter_teamid) values (8911, 8901, 8900)");
        // Only candidate 8910 is removed, and the bench's other candidates stay.
        bean.deleteCandidateWorkBench(new WorkBenchDetailObject(8901, 8910), 8900);
        assertEquals(Arrays.asList("8911"), sql("select candidateid from tcandidate_hotlist where hotlist_id = 8901"));
        bean.deleteWorkBench(new WorkBenchObject(8901, 8902));
        // Deleting sets deleted to 1 instead of removing the row.
        assertEquals(Arrays.asList("1"), sql("select deleted from tworkbench where id = 8901"));
    }

    @Test
    public void aNewRecruiterListKeepsTheOnesStillOnIt() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tworkbench (id, teamid, recruiterid, name) values (8921, 8900, 8902, 'Sales')");
        WorkBenchObject bench = new WorkBenchObject(8921, 8902);
        // This bench object has no contact or RFQ set, unlike the ones the helper builds.
        bench.recruilerList = new Long[] {8922L, 8923L};
        bean.updateWorkBench(bench);
        // Marking 8923 lets the next update show whether its row survives untouched.
        bean.updateEmailedRecruiter(8921, 8923);
        // dropped ones leave, kept ones stay as they were, new ones join; no contact clears it
        bench.recruilerList = new Long[] {8923L, 8924L};
        bean.updateWorkBench(bench);
        // 8923 still has emailreceived 1, so its row was not recreated; 8924 joins with no mark,
        // and 8922 is gone.
        assertEquals(Arrays.asList("8923 1", "8924 -"), sql("select recruiterid || ' ' || nvl(to_char(emailreceived), '-') from tworkbench_recruiter where workbenchid = 8921 order by recruiterid"));
        assertEquals(Arrays.asList((String) null), sql("select customerid from tworkbench where id = 8921"));
        // This call replaces the whole list: 8923 and 8924 leave and only 8925 remains.
        bean.InsertMultipleRecruiter_WorkBench(8921, new Long[] {8925L}, 8902, 0);
        assertEquals(Arrays.asList("8925"), sql("select recruiterid from tworkbench_recruiter where workbenchid = 8921"));
    }
}
