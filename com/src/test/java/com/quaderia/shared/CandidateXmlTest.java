/*
 * Drives the string-editing helpers of LuceneUtil and XMLUtil on small resume XML documents,
 * checking the per-team tags they write. Each call takes the document and returns the edited one,
 * so calls chain and their order matters: later calls see the tags earlier ones added. Team ids
 * appear in tag names padded to ten digits. The helpers at the top build the address, categories
 * and licences those calls take.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderia.candidate.CandidateAddress;
import com.quaderia.candidate.CandidateData;
import com.quaderia.category.CandidateCategories;
import com.quaderia.category.Category;
import com.quaderia.category.Licence;
import com.quaderia.category.SubCategory;

import org.junit.Test;

public class CandidateXmlTest {

    /**
     * One address, whose zip, city and state the ZIP, CITY and TeamID tags are expected to merge
     * in.
     */
    private static CandidateData candidate(String city, String state, String zip) {
        CandidateData d = new CandidateData();
        CandidateAddress a = new CandidateAddress();
        a.city = city;
        a.state = state;
        a.zipcode = zip;
        a.latitude = "40.7";
        a.longitude = "-74.1";
        d.candidate_addresses = new CandidateAddress[] {a};
        return d;
    }

    /**
     * A category with the given id, holding one subcategory for each id passed.
     */
    private static Category category(int id, int... subIds) {
        Category c = new Category();
        c.id = id;
        c.subcategories = new SubCategory[subIds.length];
        for (int i = 0; i < subIds.length; i++) {
            c.subcategories[i] = new SubCategory();
            c.subcategories[i].ID = subIds[i];
        }
        return c;
    }

    private static Licence licence(long id, String state, int verified, long expiry) {
        Licence l = new Licence();
        l.id = id;
        l.state = state;
        l.verified = verified;
        l.expiry_date = expiry;
        return l;
    }

    @Test
    public void writesOneTeamsTagsAndRemovesThemWhenTheTeamLeaves() throws Exception {
        CandidateData d = candidate("Newark", "NJ", "07102");
        String xml = "<Resume><WorkExperience>java</WorkExperience></Resume>";
        // The 7 becomes the 0000000007 suffix on the team's tags.
        xml = LuceneUtil.insertDateReceived(20240101L, 7, 1, xml);
        xml = LuceneUtil.replaceFirstName("Ann", 7, 1, xml);
        xml = LuceneUtil.replaceState("NY", 7, 0, xml);
        // Of the two numbers passed, only the first is expected in PH0000000007.
        xml = LuceneUtil.replaceHomePhone("", null, "2015550123", "2015550999", 7, 0, xml);
        // The new zip 10001 is joined to the address zip 07102 by a tilde, new first; the city
        // below follows the same rule.
        xml = LuceneUtil.replaceZipCode("10001", "40.75", "-73.99", 7, d, xml);
        xml = LuceneUtil.replaceCity(7, "Jersey City", 0, d, xml);
        xml = LuceneUtil.replaceNoteFlag(7, xml);
        xml = LuceneUtil.replaceFirstName("Bob", 8, 0, xml);
        assertEquals(" 20240101 ", XMLUtil.getTagValue(xml, "DATERECEIVED0000000007"));
        assertEquals(" Ann ", XMLUtil.getTagValue(xml, "FN"));
        assertEquals(" NY ", XMLUtil.getTagValue(xml, "ST0000000007"));
        assertEquals(" 2015550123 ", XMLUtil.getTagValue(xml, "PH0000000007"));
        assertEquals(" 10001~07102 ", XMLUtil.getTagValue(xml, "ZIP0000000007"));
        assertEquals(" Jersey City~Newark ", XMLUtil.getTagValue(xml, "CITY0000000007"));

        // Removing team 7 drops every tag added for it, the date and first name included, and
        // keeps team 8's FN tag and the resume body.
        assertEquals("<Resume><FN0000000008> Bob </FN0000000008><WorkExperience>java</WorkExperience></Resume>",
                LuceneUtil.deleteTeamIDNew(7, 1, xml));
        // a document without a Resume tag is left as it is
        assertEquals("<Other/>", LuceneUtil.replaceFirstName("Ann", 7, 1, "<Other/>"));
    }

    @Test
    public void buildsTeamSalaryCategoryAndLicenceTags() throws Exception {
        String xml = "<Resume><TeamID></TeamID><Latest>java dev</Latest><WorkExperience>text</WorkExperience></Resume>";
        // insertTeamID needs an existing TeamID element, as the exception at the end of this test
        // shows.
        xml = XMLUtil.insertTeamID(7, xml);
        // Wraps the Latest content in L0000000007.
        xml = XMLUtil.insertTeamIDInLatest(7, xml);
        xml = XMLUtil.replaceTeamIDNew(7, "2015550123", "9735550000", null, null, "agg", "ny", 50f, 'h', 0f, 'y',
                candidate("Newark", "NJ", "07102"), xml);
        xml = XMLUtil.replaceCategories(7, new Category[] {category(1, 10, 11), category(3, 7)}, xml);
        long now = System.currentTimeMillis();
        xml = XMLUtil.replaceLicences(7, new Licence[] {licence(5, "NY", 1, now - 1000), licence(6, null, 0, now + 86400000L)}, xml);

        assertEquals("7", XMLUtil.getSharingTeamIDs(xml));
        // The value holds the padded team id, the upper-cased state argument NY, the address state
        // NJ, the area codes 201 and 973 from the first three digits of each phone, an empty
        // field, and two salary tokens.
        assertEquals("0000000007 1J NY 1J NJ 1J 201 1J 973 1J  1J SalaryIS019 1J Salary20IS004",
                XMLUtil.getTagValue(xml, "TeamID0000000007"));
        // 50 per hour gives 94000, padded to ten digits.
        assertEquals(" 0000094000 ", XMLUtil.getTagValue(xml, "SALARY0000000007"));
        assertTrue(xml, xml.contains("<Latest><L0000000007>java dev</L0000000007></Latest>"));
        // Subcategory ids are padded to three digits under one C tag per category, whose id is
        // padded to two, and TeamCats lists those tag names.
        assertTrue(xml, xml.contains("<Categories><T0000000007><T0000000007C01> 010 1J 011 </T0000000007C01>"
                + "<T0000000007C03> 007 </T0000000007C03></T0000000007><TeamCats>T0000000007C01 T0000000007C03  AA</TeamCats></Categories>"));
        // a licence past its expiry date is tagged EXP1
        assertEquals(" ST0NY V1 OF0 EXP1 A ", XMLUtil.getTagValue(xml, "TLIC0000000007LIC0005"));
        // A null state leaves the ST field empty. Verified 0 with an expiry a day ahead gives V0
        // and EXP0. Licence ids are padded to four digits in the tag name.
        assertEquals("  V0 OF0 EXP0 A ", XMLUtil.getTagValue(xml, "TLIC0000000007LIC0006"));

        try {
            XMLUtil.insertTeamID(7, "<Resume></Resume>");
            fail("inserted");
        } catch (Exception e) {
            assertEquals("Unable to insert TeamID Tag", e.getMessage());
        }
    }

    /**
     * Writes only a SALARY tag for team 1 into an empty resume and returns its text.
     */
    private static String salary(float rate1, char unit1, float rate2, char unit2) throws Exception {
        return XMLUtil.getTagValue(XMLUtil.replaceSalary(1, rate1, unit1, rate2, unit2, "<Resume></Resume>"), "SALARY0000000001");
    }

    @Test
    public void salaryIsTheYearlyAmountOfTheRateWanted() throws Exception {
        // Worked from the expectations: hourly 50 × 1880 = 94000, weekly 2000 × 52 = 104000,
        // monthly 8000 × 12 = 96000, each padded to ten digits.
        assertEquals(" 0000094000 ", salary(50f, 'H', 0f, 'H'));
        assertEquals(" 0000104000 ", salary(2000f, 'W', 0f, 'H'));
        // the second rate wins over the first
        assertEquals(" 0000096000 ", salary(50f, 'H', 8000f, 'M'));
        // Zero rates give zero.
        assertEquals(" 0000000000 ", salary(0f, 'H', 0f, 'H'));
    }

    @Test
    public void teamCatsFollowEachTeamsCategories() throws Exception {
        String xml = "<Resume><WorkExperience>text</WorkExperience></Resume>";
        xml = XMLUtil.replaceCategories(7, new Category[] {category(1, 10)}, xml);
        xml = XMLUtil.replaceCategories(8, new Category[] {category(2, 5)}, xml);
        // A second call for team 7 replaces its block rather than adding to it, so C01 is gone
        // while team 8's C02 stays.
        xml = XMLUtil.replaceCategories(7, new Category[] {category(3, 7)}, xml);
        // Runs of spaces are collapsed because the tag pads its entries with spaces of varying
        // length.
        assertEquals("T0000000007C03 T0000000008C02 AA", XMLUtil.getTagValue(xml, "TeamCats").replaceAll(" +", " "));
        // A null array removes team 7's block and its TeamCats entry.
        xml = XMLUtil.replaceCategories(7, (Category[]) null, xml);
        assertEquals("<Categories><T0000000008><T0000000008C02> 005 </T0000000008C02></T0000000008>"
                + "<TeamCats>T0000000008C02  AA</TeamCats></Categories>", xml.substring(xml.indexOf("<Categories>"), xml.indexOf("</Resume>")));

        // a team without a category array is left out of an update of all teams
        CandidateCategories none = new CandidateCategories();
        none.teamid = 8;
        CandidateCategories seven = new CandidateCategories();
        seven.teamid = 7;
        seven.categories = new Category[] {category(1, 10)};
        xml = XMLUtil.replaceCategoriesAllTeams(new CandidateCategories[] {none, seven}, xml);
        // Only team 7 is left afterwards, so team 8's earlier C02 block does not survive an update
        // of all teams that gives it no array.
        assertEquals("T0000000007C01 AA", XMLUtil.getTagValue(xml, "TeamCats").replaceAll(" +", " ").trim());
    }
}
