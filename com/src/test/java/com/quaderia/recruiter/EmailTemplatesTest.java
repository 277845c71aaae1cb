/*
 * Exercises the bean's team, recruiter, contact and general email templates against the container
 * database that ContainerTest's sql helper reaches. Templates are written through the bean or
 * seeded with SQL, then read back, deleted and read again. Later checks reuse ids and rows left by
 * earlier steps, so the steps must run in the order written. Template bodies are checked with
 * direct SQL rather than through the bean.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EmailTemplatesTest extends ContainerTest {

    /**
     * Keeps the bean's array order, so each assertion on the result checks both which templates
     * came back and their order.
     */
    private static List<String> descriptions(RecruiterTemplet[] templets) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < templets.length; i++) names.add(templets[i].TempletDescription);
        return names;
    }

    @Test
    public void keepsTheTeamsTemplates() throws Exception {
        RecruiterEJB bean = bean();
        // With i from 1 to 3, template 3 gets type 2 and the others type 1. Descriptions run
        // backwards: i=1 is "Welcome 3" and i=2 is "Welcome 2".
        for (int i = 1; i <= 3; i++) {
            RecruiterTemplet templet = new RecruiterTemplet(0);
            templet.teamID = 8700;
            templet.type = i == 3 ? 2 : 1;
            templet.Templet = "Dear #name# " + i;
            templet.RSetName = "Subject " + i;
            templet.TempletDescription = "Welcome " + (4 - i);
            bean.insertTeamTemplet(templet);
        }
        // by type and description, without the bodies (reading those needs Oracle)
        RecruiterTemplet[] welcome = bean.getTeamTempletsByType(8700, 1, false);
        // Only the two type-1 templates come back, sorted by description. So welcome[0] is the one
        // from i=2 and welcome[1] is the one from i=1.
        assertEquals(Arrays.asList("Welcome 2", "Welcome 3"), descriptions(welcome));
        assertEquals(Arrays.asList("Subject 2", "1"), Arrays.asList(welcome[0].RSetName, "" + welcome[0].type));
        // welcome[1] came from i=1, so its stored body is "Dear #name# 1".
        assertEquals(Arrays.asList("Dear #name# 1"), sql("select template from t_team_templates where templateid = " + welcome[1].TempletId));
        // The first delete reports one row removed. Repeating it reports 0 rather than throwing.
        assertEquals(Integer.valueOf(1), bean.deleteTeamTemplateById(8700, welcome[1].TempletId));
        assertEquals(Integer.valueOf(0), bean.deleteTeamTemplateById(8700, welcome[1].TempletId));
        assertEquals(Arrays.asList("Welcome 2"), descriptions(bean.getTeamTempletsByType(8700, 1, false)));

        // recruiter and contact templates: deleted ones leave the lists
        sql("insert into tteam (id, exclude_emp_default) values (8700, 1)");
        sql("insert into trecruiteremailtemplet (templetid, teamid, description) values (1, 8700, 'Intro')");
        sql("insert into trecruiteremailtemplet (templetid, teamid, description) values (2, 8700, 'Follow up')");
        sql("insert into tcontactemailtemplet (templetid, teamid, description) values (1, 8700, 'Visit')");
        sql("insert into tcontactemailtemplet (templetid, teamid, description) values (2, 8700, 'Thanks')");
        // 8701 was never inserted as a recruiter, yet the team's templates are listed, sorted by
        // description.
        RecruiterTemplet[] templets = bean.getListOfTemplet(8701, 8700);
        assertEquals(Arrays.asList("Follow up", "Intro"), descriptions(templets));
        // "Follow up" is templetid 2. The test expects an include-employee flag of 1, read after
        // the team row with exclude_emp_default 1 was added.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(templets[0].getTempletId(), templets[0].getIncludeEmployeeFlag()));
        bean.deleteTemplate(2, 8700);
        assertEquals(Arrays.asList("Intro"), descriptions(bean.getListOfTemplet(8701, 8700)));
        // Removes "Visit" (id 1), so only "Thanks" is left in the contact list.
        bean.deleteContactTemplate(1, 8700);
        ContactTemplate[] contact = bean.getListOfContactTemplates(8701, 8700);
        assertEquals(1, contact.length);
        assertEquals("Thanks", contact[0].TemplateDescription);

        // general templates, read from the team's main database
        sql("insert into tgeneraltemplate (id, teamid, description, content, subject, type, deleted, datecreated, recruiterid) values (8711, 8700, 'Offer', 'Offer body', 'Offer', 3, 0, sysdate, 8701)");
        sql("insert into tgeneraltemplate (id, teamid, description, content, subject, type, deleted, datecreated, recruiterid) values (8712, 8700, 'Letter', 'Letter body', 'Hello', 4, 0, sysdate, 8702)");
        // The team's general templates are listed by description, so "Letter" comes before
        // "Offer".
        assertEquals(Arrays.asList("Letter", "Offer"), descriptions(bean.getListgeneraltemplates(8700)));
        RecruiterTemplet general = bean.getgeneraltemplate(8700, 8712);
        // content maps to Templet, subject to RSetName, plus type and recruiterid.
        assertEquals(Arrays.asList("Letter body", "Hello", "4", "8702"), Arrays.asList(general.Templet, general.RSetName, "" + general.type, "" + general.getRecruiterId()));
        bean.deletegeneraltemplate(8700, 8712);
        // Once deleted, the template reads as null, the same as one that never existed.
        assertNull(bean.getgeneraltemplate(8700, 8712));
        assertEquals(Arrays.asList("Offer"), descriptions(bean.getListgeneraltemplates(8700)));

        // one that is not there reads as null (one that is needs Oracle's CLOB)
        assertNull(bean.getTeamTemplet(8700, welcome[1].TempletId));
        // No contact template with id 9 was ever inserted.
        assertNull(bean.getContactTemplate(8701, 8700, 9));
    }
}
