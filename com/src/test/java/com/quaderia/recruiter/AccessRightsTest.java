package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** Who may see or edit a contact, candidate or company (team 7900) */
public class AccessRightsTest extends ContainerTest {

    @BeforeClass
    public static void recruitersAndLists() throws Exception {
        // Cy is inactive
        sql("insert into trecruiter (id, groupid, firstname, lastname, active) values (7901, 7900, 'Ann', 'Lee', 1), (7902, 7900, 'Bob', 'Ray', 1), (7903, 7900, 'Cy', 'Old', 0)");
        // contact 7901: Ann excluded, Bob and the inactive Cy included; candidate 7905: Bob excluded
        sql("insert into tcustomerexcludedrecruiters (customerid, teamid, recruiterid) values (7901, 7900, 7901)");
        sql("insert into tcustomerincludedrecruiters (customerid, teamid, recruiterid) values (7901, 7900, 7902), (7901, 7900, 7903)");
        sql("insert into tcandidate_excludedrecruiters (candidateid, teamid, recruiterid) values (7905, 7900, 7902)");
    }

    @Test
    public void readsAndStoresTheRecruitersRights() throws Exception {
        RecruiterEJB bean = bean();
        // the active recruiters by name: 1 excluded, 0 included; -10 asks for a candidate's
        assertEquals("7901,7901,Ann Lee,1~7901,7902,Bob Ray,0~", bean.getAuthorizedRecruitersByType(7901, 7900, "VIEW").toStringByType("VIEW"));
        assertEquals("7905,7902,Bob Ray,1~", bean.getAuthorizedRecruitersByType(7905, 7900, "VIEW", (short) -10).toStringByType("VIEW"));

        // each row reads as recruiter, type and value joined, such as 7903EDIT1, ordered by type
        // and then recruiter
        String rights = "select recruiterid || righttype || rightvalue from tcustomerrights2recruiters where customerid=7904 order by righttype, recruiterid";
        sql("insert into tcustomerrights2recruiters (customerid, teamid, recruiterid, righttype, rightvalue) values (7904, 7900, 7903, 'EDIT', 1)");
        // a value of 20 is not below 10, so the EDIT row of 7903 stays
        bean.updateAuthorizedRecruitersByType(7904, 7900, new Long[] {7901L, 7902L}, "VIEW", (short) 20);
        assertEquals(Arrays.asList("7903EDIT1", "7901VIEW20", "7902VIEW20"), sql(rights));
        // a right value below 10 drops the rights of the other types
        Customer2RecruiterRights given = new Customer2RecruiterRights(7904, 7900);
        given.addRecruiterRights("VIEW", 7901, "Ann Lee", (short) 5);
        bean.updateAuthorizedRecruitersByType("VIEW", given);
        assertEquals(Arrays.asList("7901VIEW5"), sql(rights));
        // "0000" takes all rights away
        bean.updateAuthorizedRecruitersByType(7904, 7900, new Long[0], "0000", (short) 0);
        assertEquals(Arrays.asList(), sql(rights));
        try {
            // a null recruiter list has to end in an exception
            bean.updateAuthorizedRecruitersByType(7904, 7900, null, "VIEW", (short) 5);
            fail("stored rights of no recruiters");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }

    /**
     * one y or n per recruiter, in the order given
     */
    private static String tokens(RecruiterEJB bean, long owner, String type, int value, long... recruiters) throws Exception {
        String answers = "";
        for (long recruiter : recruiters) answers += bean.hasAuthorizationTokenByType(owner, recruiter, 7900, type, (short) value) ? "y" : "n";
        return answers;
    }

    @Test
    public void grantsTokensByExclusionInclusionAndRightValue() throws Exception {
        RecruiterEJB bean = bean();
        // VIEW: excluded no, included yes, not on an existing include list no, no lists yes; -2: a candidate's lists
        assertEquals("nyn", tokens(bean, 7901, "VIEW", 0, 7901, 7902, 7909));
        // 7906 has no lists, so anyone may view
        assertEquals("y", tokens(bean, 7906, "VIEW", 0, 7901));
        // candidate 7905's list excludes Bob (n) but not Ann (y)
        assertEquals("ny", tokens(bean, 7905, "VIEW", -2, 7902, 7901));
        // COMP and EDIT: when the stored value is the one asked, only those listed; else all but those listed
        sql("insert into tcompanyrights2recruiters (companyid, teamid, recruiterid, rightvalue) values (7907, 7900, 7901, 1)");
        // 7907 stores Ann at 1: asking for 1 grants only Ann
        assertEquals("yn", tokens(bean, 7907, "COMP", 1, 7901, 7909));
        // asking for 2 grants everyone but Ann
        assertEquals("ny", tokens(bean, 7907, "COMP", 2, 7901, 7909));
        sql("insert into tcustomerrights2recruiters (customerid, teamid, recruiterid, righttype, rightvalue) values (7908, 7900, 7902, 'EDIT', 2)");
        // Bob is stored with EDIT 2 and asked for 2, so only Bob gets a token
        assertEquals("ny", tokens(bean, 7908, "EDIT", 2, 7901, 7902));
    }
}
