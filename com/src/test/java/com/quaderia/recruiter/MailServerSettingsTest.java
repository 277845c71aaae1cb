/*
 * Stores and reads team and recruiter mail-server settings through the bean, using rows seeded in
 * tteam and trecruiter. A team's settings are written with updateTeamEmailServerInfo and read back
 * field by field. A recruiter's settings are then written twice, the second time asking the bean
 * to keep the stored folders. A second test checks that null settings raise an exception.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MailServerSettingsTest extends ContainerTest {

    @Test
    public void storesTheTeamsAndRecruitersMailServers() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into tteam (id, email_server_save_option) values (701, 3)");
        sql("insert into tteam (id) values (702)");
        sql("insert into trecruiter (id, groupid, firstname, lastname) values (7011, 701, 'Ann', 'Lee')");

        // Stores the SMTP host for team 701. Team 702 has a row with no host, so it reads as null.
        // Team 799 has no row at all and reads as "", not null.
        assertEquals(Boolean.TRUE, bean.insertSMTPServer(701, "smtp.team701.test"));
        assertEquals("smtp.team701.test", bean.getSMTPServer(701));
        assertNull(bean.getSMTPServer(702));
        assertEquals("", bean.getSMTPServer(799));

        // The ids passed here are not used to choose the row; the team id comes from the first
        // argument of the update.
        RecruiterObject team = new RecruiterObject(0L, 0L);
        team.email_server_ip = "imap.team701.test";
        team.extra2 = "smtp.team701.test";
        team.use_ssl = 1;
        team.smtp_tls = 1;
        team.exchange_version = "2016";
        assertEquals(true, bean.updateTeamEmailServerInfo(701, team));
        RecruiterObject read = bean.getTeamEmailServerInfo(701);
        assertEquals("imap.team701.test", read.email_server_ip);
        assertEquals("smtp.team701.test", read.extra2);
        assertEquals(1, read.use_ssl);
        assertEquals(1, read.smtp_tls);
        // smtp_ssl was never set on the object, so it reads back as 0.
        assertEquals(0, read.smtp_ssl);
        assertEquals("2016", read.exchange_version);

        // Recruiter 7011 of team 701. The team row holds email_server_save_option 3, the same
        // value that receiveReportEmails is later checked against.
        RecruiterObject recruiter = new RecruiterObject(7011L, 701L);
        recruiter.email_server_ip = "imap.ann.test";
        recruiter.email_server_port = "993";
        recruiter.email_server_username = "ann";
        recruiter.email_server_password = "secret";
        recruiter.email_server_inboxfolder = "INBOX";
        recruiter.email_server_sentfolder = "Sent";
        recruiter.smtp_ssl = 1;
        assertEquals(true, bean.updateRecruiterEmailServerInfo(recruiter, 0));
        read = bean.getRecruiterEmailServerInfo(7011, 701);
        assertEquals("imap.ann.test", read.email_server_ip);
        assertEquals("993", read.email_server_port);
        assertEquals("secret", read.email_server_password);
        // first_name comes back as first and last name joined by a space.
        assertEquals("Ann Lee", read.first_name);
        assertEquals("INBOX", read.email_server_inboxfolder);
        assertEquals("Sent", read.email_server_sentfolder);
        assertEquals(1, read.smtp_ssl);
        assertEquals(3, read.receiveReportEmails);

        // the folders are kept when the caller says not to save them
        recruiter.email_server_inboxfolder = "DONOTSAVETHISCHOICE!@#";
        // The port still changes, while the sentinel in the inbox folder leaves the stored folders
        // as they were.
        recruiter.email_server_port = "143";
        assertEquals(true, bean.updateRecruiterEmailServerInfo(recruiter, 0));
        read = bean.getRecruiterEmailServerInfo(7011, 701);
        assertEquals("143", read.email_server_port);
        assertEquals("INBOX", read.email_server_inboxfolder);
    }

    @Test
    public void aMissingRecruiterIsRefused() throws Exception {
        try {
            // Null settings must end in an exception, not a silent no-op.
            bean().updateTeamEmailServerInfo(701, null);
            fail("updated without settings");
        } catch (Exception e) {
            // the bean's catch turns the failure into an exception for the caller
        }
    }
}
