/*
 * Checks the query builders of this package. Criteria.getCriteriaText and getNotCriteriaText turn
 * ~-separated search fields into Oracle Text query strings scoped to a team's sections, and
 * SkillSet builds a Contains SQL query from an AND/OR tree. It also checks that
 * LuceneSearchCriteria grades salaries and reads mandatory qualifications, and that RSet sorts and
 * walks Record rows. Whole strings are compared, so any change in spacing or clause order shows up
 * here.
 */
package com.quaderia.superfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quaderia.shared.LuceneSearchCriteria;

import java.util.Vector;

import org.junit.Test;

public class CriteriaTest {

    @Test
    public void buildsOracleTextQueryWithinTeamSections() {
        // Team 7 is padded to ten digits, and each team clause is paired with the shared team
        // 0000000000. JAVA's 2.0 shows as S024 here and 1 shows as S012 below, twelve per unit.
        // The OR-joined second skill is searched in S000.
        assertEquals("( ({JAVA} WITHIN S024  AND ({JAVA} WITHIN L0000000007 OR {JAVA} WITHIN L0000000000)) OR {J2EE JDN0M} WITHIN S000 )"
                + " AND (( {JDTITL3 Developer} WITHIN S000 ))  AND ((( ( {NY} OR {NJ})  AND 0000000007) Within TeamID0000000007)"
                + " OR (( ( {NY} OR {NJ})  AND 0000000000) Within TeamID0000000000)) AND ({M1PI1PT1P} Within MS)"
                + " AND ((( {Team Lead} )) WITHIN TATTRIBUTE0000000007) AND (1 Within HASPRSNT0000000007) AND (\"JERSEY CITY\" Within CITY0000000007)",
                Criteria.getCriteriaText("JAVA~0~2.0~1~0~J2EE~1~0~0~1", "7", "NY~NJ~", null, null, null, null, "MS", "M.I.T.", "4~0~0~",
                        "Team Lead~0~1~1", "Jersey City", "Developer~0~0~0~0"));
        // no skills and no team: a placeholder skill and the shared records
        assertEquals("( {1J} WITHIN S000 ) AND ((0000000000 Within TeamID0000000000) OR (0000000000 Within TeamID0000000000))",
                Criteria.getCriteriaText(null, null, null, null, null, null, null, null, null, null, null, null));
        // Skills come in groups of five fields. JAVA~0~1 has only three, so an error prefix is put
        // in front of the rest of the query.
        assertTrue(Criteria.getCriteriaText("JAVA~0~1", "7", null, null, null, null, null, null, null, null, null, null)
                .startsWith("***ERROR*** Skills Format is not correct AND "));
    }

    @Test
    public void salaryStepsAndCategoriesOfTheNotCriteria() {
        // 40000-45000 a year, 20% either side: steps of 5000; wider ranges (50-60 an hour) steps of 20000
        String text = Criteria.getNotCriteriaText("C#~0~1~0~0", "7", "TX", null, "40000", "45000", "Y", "", "", "2~5~0", "Austin");
        assertTrue(text, text.startsWith("( {C1H} WITHIN S012 ) AND ((( ( {TX})  AND (SalaryIS011 OR SalaryIS010 OR SalaryIS009"
                + " OR SalaryIS008 OR SalaryIS007 OR SalaryIS006 OR SalaryIS000)  AND 0000000007) Within TeamID0000000007) OR "));
        // The category field 2~5~0 gives category 02 with value 5 padded to 005.
        assertTrue(text, text.endsWith(" AND (((005) WITHIN T0000000007C02)) AND (\"AUSTIN\" Within CITY0000000007)"));
        // Here the category field is 3~7~1; a third field of 1 adds the alternative of candidates
        // not marked in the category.
        text = Criteria.getNotCriteriaText(null, "7", null, "201", "50", "60", "H", "", "", "3~7~1", null);
        assertTrue(text, text.startsWith("((( ( 201)  AND (Salary20IS007 OR Salary20IS006 OR Salary20IS005 OR Salary20IS004 OR Salary20IS000)"));
        // category 3 also takes candidates not marked in it
        assertTrue(text, text.endsWith(" AND ((((007) WITHIN T0000000007C03) OR (AA NOT T0000000007C03 WITHIN TeamCats)))"));
    }

    @Test
    public void skillSetTreeGeneratesContainsQuery() {
        // Operator nodes take true and an operator name, leaf nodes take false and a skill with
        // its experience, and appendLeft and appendRight attach the children.
        SkillSet and = new SkillSet(true, "AND", 0, 0);
        SkillSet or = new SkillSet(true, "OR", 0, 0);
        // experience is rounded up to a multiple of 4
        and.appendLeft(new SkillSet(false, "java", 5, 0));
        and.appendRight(or);
        // The apostrophe is doubled inside the SQL literal, and 12 stays S012 because it is
        // already a multiple of 4.
        or.appendLeft(new SkillSet(false, "o'reilly", 12, 0));
        or.appendRight(new SkillSet(false, "sql", 0, 0));
        assertEquals("Select CandidateID, DocID, DateCreated from tWorkExperience_Parsed  Where Contains(TEXT,"
                + "'(  java WITHIN S008  AND (  o''reilly WITHIN S012  OR   sql WITHIN S000 ))')>0 ", and.GenerateSQL());
    }

    @Test
    public void luceneSearchCriteriaSalaryAndMandatoryQualifications() {
        // 60000 lies inside 50000-70000 and gives 2. 42000 is at or above 40000, which is 20%
        // below the minimum, and gives 1. 90000 is above 84000, which is 20% over the maximum, and
        // gives 0.
        LuceneSearchCriteria c = new LuceneSearchCriteria();
        c.minSalary = 50000;
        c.maxSalary = 70000;
        assertTrue(c.searchingOnSalary());
        // 2: in range, 1: within 20% of it, 0: outside
        assertEquals("2", c.salaryCriteriaMet("60000"));
        assertEquals("1", c.salaryCriteriaMet("42000"));
        assertEquals("0", c.salaryCriteriaMet("90000"));

        // index~values~type (1: mandatory)
        c.qualifications = "1~3,4~1~2~5~0~";
        assertTrue(c.searchingOnInclusiveCriteria());
        Vector q = c.getQualifications();
        assertEquals(1, q.size());
        assertEquals(1, ((Object[]) q.get(0))[0]);
        c.qualifications = "2~5~0";
        assertFalse(c.searchingOnInclusiveCriteria());
    }

    @Test
    public void rsetSortKeepsRecordsWithEqualValues() {
        RSet rs = new RSet(3);
        String[][] rows = {{"1", "b", "2.5"}, {"2", "A", "10"}, {"3", "c", "2.5"}, {"4", "a", "-1"}};
        for (String[] row : rows) {
            Record r = new Record(3);
            for (int i = 0; i < 3; i++) {
                r.setField(i, row[i]);
            }
            rs.add(r);
        }
        // Field 2 as numbers ascending gives -1, 2.5, 2.5, 10; records 1 and 3 tie and keep their
        // order.
        rs.sort(2, 3, 1);
        assertEquals("4 1 3 2", ids(rs));
        // Field 1 descending by character code puts lowercase c, b, a ahead of uppercase A.
        rs.sort(1, 2, 2);
        assertEquals("3 1 4 2", ids(rs));
        rs.sort(0, 1, 2);
        assertEquals("4 3 2 1", ids(rs));
    }

    @Test
    public void rsetLastThenPreviousGivesTheLastRecord() {
        RSet rs = new RSet(1);
        // An empty set returns null from first and last instead of throwing.
        assertNull(rs.first());
        assertNull(rs.last());
        Record r = new Record(1);
        rs.add(r);
        assertSame(r, rs.last());
        // With a single record, previous after last returns that same record again.
        assertSame(r, rs.previous());
    }

    /**
     * Joins field 0 of each record with single spaces.
     */
    private static String ids(RSet rs) {
        String s = "";
        for (int i = 0; i < rs.size(); i++) {
            s += (i > 0 ? " " : "") + ((Record) rs.get(i)).getField(0);
        }
        return s;
    }
}
