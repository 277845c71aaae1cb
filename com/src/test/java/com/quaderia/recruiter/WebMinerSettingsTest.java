/*
 * Tests the harvester search criteria kept in the miner data source: adding, replacing, reading,
 * listing, copying and deleting rows keyed by team, web id, user name and criteria number. It also
 * covers the RFQ id sequence and the harvest_enable flag of jobs. The criteria helper builds a
 * setting with the fields most assertions use. rows reads tharvestercriteria straight from the
 * miner data source as one space-joined line per row, ordered by web id and criteria number, so
 * each change can be checked against the stored columns.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaderia.minerinfo.WebMinerSetting;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBException;

import org.junit.Test;

public class WebMinerSettingsTest extends ContainerTest {

    private static final String MINER = "jdbc/ejb/QuaderiaDSMiner";

    private static WebMinerSetting criteria(long team, long web, String user, int no, String skills, long priority, long rfqid) {
        WebMinerSetting s = new WebMinerSetting(team, web, user, no);
        s.setSkills(skills);
        s.priority = priority;
        s.rfqid = rfqid;
        return s;
    }

    /**
     * A null column joins as an empty string, which is why a row with no priority shows two spaces
     * in a row.
     */
    private static List<String> rows(long team) throws Exception {
        return sql(MINER, "select webid||' '||username||' '||criteriano||' '||skills||' '||priority||' '||rfqid from tharvestercriteria"
            + " where teamid = " + team + " order by webid, criteriano");
    }

    @Test
    public void keepsEachHarvestersSearchCriteria() throws Exception {
        RecruiterEJB bean = bean();
        long rfqid = bean.getNewRFQID();
        // Consecutive calls give consecutive ids.
        assertEquals(rfqid + 1, bean.getNewRFQID());

        // a criteria number of -1 adds one after the last; another replaces its row
        WebMinerSetting java = criteria(9270, 9271, "miner1", -1, "java~0~sql~-1", 3, 9701);
        java.setStates("NJ~NY");
        java.zipcode = "07306";
        java.miles = 25;
        java.notskills = "cobol~-1";
        assertEquals(1, bean.UpdateCriteria(java));
        // With -1 again the next number, 2, is taken.
        bean.UpdateCriteria(criteria(9270, 9271, "miner1", -1, "c~-1", 5, 9702));
        // Number 2 already exists, so its row is replaced and priority 5 becomes 1.
        bean.UpdateCriteria(criteria(9270, 9271, "miner1", 2, "c~-1", 1, 9702));
        assertEquals(Arrays.asList("9271 miner1 1 java~0~sql~-1 3 9701", "9271 miner1 2 c~-1 1 9702"), rows(9270));

        WebMinerSetting read = bean.getWebMinerSetting(9270, 9271, 1, "miner1");
        assertEquals(Arrays.asList("java", "sql"), read.getVectorSkills());
        assertEquals(Arrays.asList("NJ", "NY"), read.getVectorStates());
        assertEquals(Arrays.asList("07306", "25", "cobol~-1", "true"), Arrays.asList(read.zipcode, "" + read.miles, read.notskills, "" + read.mandatory));
        // An unknown criteria number gives a setting with empty skills and empty prepared
        // criteria, not null.
        assertEquals("", bean.getWebMinerSetting(9270, 9271, 9, "miner1").getSkills());
        assertEquals("", bean.getWebMinerSetting(9270, 9271, 9, "miner1").getPreparedCriteria());

        // by priority; a first-time criteria is listed once as such; a search never made dates from 1969
        sql(MINER, "update tharvestercriteria set pfirsttime = 1, datelastsearch = date '2024-03-04' where teamid = 9270 and rfqid = 9701");
        Vector list = bean.getWebMinerSettingList(9270, 9271, "", "", "miner1");
        WebMinerSetting first = (WebMinerSetting) list.get(0), second = (WebMinerSetting) list.get(1);
        // Criteria 1, with priority 3, comes before criteria 2, with priority 1. The second was
        // never searched and shows the 1969 default.
        assertEquals(Arrays.asList("1 1 03/04/2024", "2 0 01/01/1969"), Arrays.asList(first.getCriteriaNo() + " " + first.pfirsttime + " "
            + first.datelastsearch, second.getCriteriaNo() + " " + second.pfirsttime + " " + second.datelastsearch));
        // Listing reset criteria 1's pfirsttime to 0 so it is reported as first-time only once;
        // criteria 2 never had the flag and stays null.
        assertEquals(Arrays.asList("0", null), sql(MINER, "select pfirsttime from tharvestercriteria where teamid = 9270 order by criteriano"));
        // The recruiter listing made afterwards therefore sees 0 for that criteria.
        assertEquals(0, ((WebMinerSetting) bean.getWebMinerSettingListRecruiter(9270, 9271, "", "", "miner1").get(0)).pfirsttime);

        sql("insert into trfq (id, teamid, harvest_enable) values (9701, 9270, 0)");
        sql("insert into trfq (id, teamid, harvest_enable) values (9702, 9270, 2)");
        bean.updateJobHarvestEnable(9270, 0);
        // Job 9701 went from 0 to 1, while 9702 kept its 2.
        assertEquals(Arrays.asList("1", "2"), sql("select harvest_enable from trfq where teamid = 9270 order by id"));
        try {
            // 7 is not accepted, and the bean's RemoteException arrives wrapped in an
            // EJBException.
            bean.updateJobHarvestEnable(9270, 7);
            fail();
        } catch (EJBException e) {
            assertEquals(RemoteException.class, e.getCausedByException().getClass());
        }
    }

    @Test
    public void duplicatesAndDeletesCriteriaByJob() throws Exception {
        RecruiterEJB bean = bean();
        bean.UpdateCriteria(criteria(9275, 9271, "miner1", -1, "java~-1", 3, 9701));
        bean.UpdateCriteria(criteria(9275, 9271, "miner1", -1, "c~-1", 5, 9702));
        // each item "criteriano~rfqid" goes to the other site and user, numbered after its last
        WebMinerSetting copy = criteria(9275, 9271, "miner1", 0, "", 0, 0);
        // Each item pairs a source criteria number with the RFQ id its copy gets.
        copy.data = new Vector<String>(Arrays.asList("1~9711", "2~9712"));
        copy.duplacatewebid = 9272;
        copy.duplicateusername = "miner2";
        bean.duplicateWebMinerSetting(copy);
        // The copies keep the source's skills and priority and are numbered 1 and 2 under the new
        // web id and user.
        assertEquals(Arrays.asList("9271 miner1 1 java~-1 3 9701", "9271 miner1 2 c~-1 5 9702", "9272 miner2 1 java~-1 3 9711",
            "9272 miner2 2 c~-1 5 9712"), rows(9275));

        // an evergreen job's mandatory criteria change on every site
        sql(MINER, "insert into tharvestercriteria (teamid, webid, username, criteriano, rfqid, mandatory, skills) values (9275, 9273, 'x', 1, 9701, 0, 'old')");
        sql(MINER, "insert into tharvestercriteria (teamid, webid, username, criteriano, rfqid, mandatory, skills) values (9275, 9274, 'x', 1, 9702, 1, 'old')");
        // Of the rows for job 9701, the miner1 row takes the new skills and priority, while the
        // site 9273 row, with mandatory 0, keeps "old".
        assertEquals(1, bean.UpdateEverGreenCriteria(criteria(9275, 0, "", 0, "go~-1", 9, 9701)));
        assertEquals(1, bean.deleteWebMinerSetting(criteria(9275, 9272, "miner2", 2, "", 0, 0)));
        // The same row is already gone, so a second delete returns 0.
        assertEquals(0, bean.deleteWebMinerSetting(criteria(9275, 9272, "miner2", 2, "", 0, 0)));
        // deleting all removes the criteria's job from every site
        assertEquals(2, bean.deleteWebMinerSetting_all(criteria(9275, 9271, "miner1", 2, "", 0, 0)));
        assertEquals(Arrays.asList("9271 miner1 1 go~-1 9 9701", "9272 miner2 1 java~-1 3 9711", "9273 x 1 old  9701"), rows(9275));
    }
}
