/*
 * Seeds the same three attachments for contacts and for companies, and two for an event, then
 * checks through RecruiterEJB that each list holds only one owner's files, newest first, with
 * formatted dates, and that deletes honour the team id and report success as a Boolean.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import com.quaderia.rfq.rfqAttachment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The lists and deletes of contact, company and event attachments; their BLOBs are Oracle's (team 7000) */
public class AttachmentListsTest extends ContainerTest {

    /**
     * Renders each attachment as its filename plus its formatted creation date, so a whole list
     * compares as one string.
     */
    private static String files(rfqAttachment[] attachments) {
        List<String> names = new ArrayList<String>();
        for (rfqAttachment a : attachments) names.add(a.filename + " " + a.dtcreated);
        return names.toString();
    }

    @Test
    public void listsAndDeletesTheAttachmentsOfContactsCompaniesAndEvents() throws Exception {
        RecruiterEJB bean = bean();
        // Each string supplies the table and its owner column, so both tables get identical rows
        // and their lists can be compared directly.
        for (String owner : new String[] {"tcontactattachments (id, teamid, contactid", "tcompanyattachments (id, teamid, companyid"}) {
            sql("insert into " + owner + ", filename, datecreated, mandatory, attachment_type) values "
                    + "(7001, 7000, 7001, 'cv.pdf', timestamp '2020-03-01 09:30:00', 1, null), (7002, 7000, 7001, 'nda.pdf', timestamp '2020-03-02 10:00:00', 0, 2), "
                    + "(7003, 7000, 7002, 'other.pdf', timestamp '2020-03-03 10:00:00', 0, 0)");
        }
        sql("insert into teventattachments (id, eventid, filename, datecreated) values "
                + "(7001, 7001, 'agenda.doc', timestamp '2020-03-01 08:00:00'), (7002, 7001, 'minutes.doc', timestamp '2020-03-04 08:00:00')");

        // newest first, the date as MM/DD/YYYY hh24:mi:ss
        rfqAttachment[] contact = bean.getListOfContactAttachments(7000, 7001);
        // Attachment 7003 belongs to owner 7002, so owner 7001 lists only 7002 and 7001, the later
        // one first.
        assertEquals("[nda.pdf 03/02/2020 10:00:00, cv.pdf 03/01/2020 09:30:00]", files(contact));
        assertEquals(2, contact[0].attachment_type);
        assertEquals(1, contact[1].mandatory);
        assertEquals(files(contact), files(bean.getListOfCompanyAttachments(7000, 7001)));
        assertEquals("[minutes.doc 03/04/2020 08:00:00, agenda.doc 03/01/2020 08:00:00]", files(bean.getListOfEventAttachments(7001)));

        // contact and company attachments are marked deleted, within the team; event attachments go
        assertEquals(Boolean.TRUE, bean.deleteContactAttachment(7000, 7002));
        // Team 7099 matches no row, so nothing is marked and the call reports FALSE.
        assertEquals(Boolean.FALSE, bean.deleteContactAttachment(7099, 7001));
        assertEquals("[cv.pdf 03/01/2020 09:30:00]", files(bean.getListOfContactAttachments(7000, 7001)));
        assertEquals(Boolean.TRUE, bean.deleteCompanyAttachment(7000, 7001));
        // Only attachment 7001 was marked; nvl turns the untouched row's null flag into 0.
        assertEquals("[1, 0]", sql("select nvl(deleted, 0) from tcompanyattachments where companyid=7001 order by id").toString());
        assertEquals(Boolean.TRUE, bean.deleteEventAttachment(7001));
        // The first call removed the row, so a repeat finds nothing to delete.
        assertEquals(Boolean.FALSE, bean.deleteEventAttachment(7001));
        assertEquals(1, bean.getListOfEventAttachments(7001).length);
    }
}
