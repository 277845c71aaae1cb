/*
 * Runs bean jobs that send mail and checks what arrives at a GreenMail SMTP server on 127.0.0.1.
 * The server is started once for the class, the two host properties are pointed at it, and every
 * mailbox is emptied before each test. received() reduces each arrived message to a sortable line.
 * One test edits a candidate's excluded and included recruiters and checks both the stored rows
 * and who was notified; the other merges a template with two records.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.RecordHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJBException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs that mail, through GreenMail on port 25 of this machine (SMTPSERVERLOCATION, EMAILMERGESMTPSERVER) */
public class MailingJobsTest extends ContainerTest {

    /**
     * Shared by every test in the class. It is created in startServer and must be started before
     * any test sends mail.
     */
    static GreenMail server;

    @BeforeClass
    public static void startServer() {
        server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        server.start();
        // Both host properties point the mailing code at the local server. They are cleared after
        // the class so later classes do not inherit them.
        System.setProperty("SMTPSERVERLOCATION", "127.0.0.1");
        System.setProperty("EMAILMERGESMTPSERVER", "127.0.0.1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("SMTPSERVERLOCATION");
        System.clearProperty("EMAILMERGESMTPSERVER");
    }

    @Before
    public void emptyMailboxes() throws Exception {
        // Without this purge, received() would also return mail left by an earlier test.
        server.purgeEmailFromAllMailboxes();
    }

    /** "to|from|subject|first part" of each mail received, sorted */
    static List<String> received() throws Exception {
        List<String> mails = new ArrayList<String>();
        for (MimeMessage m : server.getReceivedMessages()) {
            // Casts each message to multipart and takes only the first part, so a single-part
            // message would fail the cast.
            Object text = ((MimeMultipart) m.getContent()).getBodyPart(0).getContent();
            mails.add(m.getRecipients(MimeMessage.RecipientType.TO)[0] + "|" + m.getFrom()[0] + "|" + m.getSubject() + "|" + text);
        }
        // Sorting makes the comparison independent of delivery order.
        java.util.Collections.sort(mails);
        return mails;
    }

    @Test
    public void privacyEditsAreStoredAndMailedToTheTeamsPrivacyWatchers() throws Exception {
        RecruiterEJB bean = bean();
        // Clears rows left by earlier runs so the inserts below don't collide.
        sql("delete from trecruiter where id between 5001 and 5006");
        sql("delete from tcandidate where id = 5001");
        sql("insert into tcandidate (id, teamid, firstname, lastname) values (5001, 5001, 'Jane', 'Doe')");
        // the watchers: bit 524288 of user_options, active, in the candidate's team; 5005's address is malformed
        String[] recruiters = {"5001, 'ann@team5001.example', 524288, 1, 5001", "5002, 'bob@team5001.example', 524289, 1, 5001",
                "5003, 'cy@team5001.example', 0, 1, 5001", "5004, 'di@team5001.example', 524288, 0, 5001",
                "5005, 'no-address', 524288, 1, 5001", "5006, 'fay@team5002.example', 524288, 1, 5002"};
        // Only 5001 and 5002 are active, in team 5001 and have bit 524288 set (524289 includes
        // it). 5003 lacks the bit, 5004 is inactive, 5005's address is malformed, and 5006 is in
        // another team, so none of those gets mail.
        for (String r : recruiters)
            sql("insert into trecruiter (id, email, user_options, active, groupid) values (" + r + ")");
        // Expected text after the recipient: an empty separator, then sender, subject and body.
        // The body links the candidate and ends with the edited field's name and a full stop.
        String mail = "|privacyeditor@sender.example|A Candidate's Privacy Setting Edited by Pat Lead|"
                + "The privacy setting of Candidate <a href='" + com.quaderia.shared.Application.getApacheAddress()
                + "/employers/open_candidate.jsp?canid=5001'>Jane Doe</a> was edited by Pat Lead edited the ";

        try {
            bean.updateExcludedRecruiters2(5001, 5001, "Pat Lead", "Excluded <Recruiters>", new Long[] {5003L, 5004L});
        } catch (EJBException e) {
            // the container's form of the bean's RemoteException: its closing read, getExcludedRecruiters2,
            // orders by an alias, which needs Oracle
        }
        assertEquals(Arrays.asList("5003", "5004"), sql("select recruiterid from tcandidate_excludedrecruiters where candidateid=5001 and teamid=5001 order by 1"));
        // The field name's angle brackets arrive HTML-escaped, and the same two watchers receive
        // it.
        assertEquals(Arrays.asList("ann@team5001.example" + mail + "Excluded &lt;Recruiters&gt;.", "bob@team5001.example" + mail + "Excluded &lt;Recruiters&gt;."), received());

        server.purgeEmailFromAllMailboxes();
        try {
            bean.updateIncludedRecruiters2(5001, 5001, "Pat Lead", "Included Recruiters", new Long[] {5001L});
        } catch (EJBException e) {
            // its closing read, getIncludedRecruiters2, orders by an alias, which needs Oracle
        }
        assertEquals(Arrays.asList("5001"), sql("select recruiterid from tcandidate_includedrecruiters where candidateid=5001 and teamid=5001"));
        // Saving the included list also removed the excluded rows stored above.
        assertEquals(Arrays.asList("0"), sql("select count(*) from tcandidate_excludedrecruiters where candidateid=5001 and teamid=5001"));
        assertEquals(Arrays.asList("ann@team5001.example" + mail + "Included Recruiters.", "bob@team5001.example" + mail + "Included Recruiters."), received());
    }

    @Test
    public void emailMergeMailsTheTemplateMergedWithEachRecord() throws Exception {
        // Three named columns; the two rows below fill them in the same order.
        RSet records = new RSet(3);
        RecordHeader header = new RecordHeader(3);
        header.setHeader(0, "FirstName");
        header.setHeader(1, "LastName");
        header.setHeader(2, "Email");
        records.setHeader(header);
        String[][] rows = {{"Ann", "Lee", "ann@crm.example"}, {"Bo", "Kim", "bo@crm.example"}};
        for (String[] row : rows) {
            Record r = new Record(3);
            for (int i = 0; i < 3; i++) r.setField(i, row[i]);
            records.add(r);
        }
        // Each placeholder is replaced wherever it appears, so the first name shows up twice.
        RecruiterTemplet templet = new RecruiterTemplet(5001, 1);
        templet.Templet = "Dear [[CandidateFirstName]] [[CandidateLastName]], [[CandidateFirstName]]!";

        new EmailMergeData(0, records, templet).sendMail();

        // Recipient, sender and subject are the same for both mails. Only the merged body differs
        // per record.
        assertEquals(Arrays.asList("EmailMerge@merge.example|sender@merge.example|Subject test|Dear Ann Lee, Ann!",
                "EmailMerge@merge.example|sender@merge.example|Subject test|Dear Bo Kim, Bo!"), received());
    }
}
