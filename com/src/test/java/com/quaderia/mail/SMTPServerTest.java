package com.quaderia.mail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.mail.AuthenticationFailedException;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** SMTPServer sends through GreenMail on this machine: port 25, which setHost(String) always uses */
public class SMTPServerTest {

    static final String FROM = "recruiter@agency.example";
    /**
     * Shared by all tests through the static start and stop methods.
     */
    static GreenMail server;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        // The only account with a password; the authentication test logs in as relay with secret.
        server.setUser("relay@agency.example", "relay", "secret");
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // setHost(host, protocol, port, ...) puts the mail.* settings into the JVM's properties
        System.getProperties().keySet().removeIf(k -> k.toString().startsWith("mail."));
    }

    @Before
    public void emptyMailboxes() throws Exception {
        server.purgeEmailFromAllMailboxes();
    }

    /** the last mail in each mailbox, by address */
    static Map<String, MimeMessage> delivered() throws Exception {
        // TreeMap keeps the addresses sorted, which is the order the keySet strings in the asserts
        // expect.
        Map<String, MimeMessage> byAddress = new TreeMap<String, MimeMessage>();
        for (GreenMailUser user : server.getUserManager().listUser())
            for (StoredMessage m : server.getManagers().getImapHostManager().getInbox(user).getMessages())
                byAddress.put(user.getEmail(), m.getMimeMessage());
        return byAddress;
    }

    static Part part(MimeMessage m, int i) throws Exception {
        // Valid only for multipart content; the cast fails otherwise.
        return ((MimeMultipart) m.getContent()).getBodyPart(i);
    }

    static byte[] bytes(Part p) throws Exception {
        InputStream in = p.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream returns the decoded content, so base64 attachments compare as their
        // original bytes.
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toByteArray();
    }

    static String addresses(javax.mail.Address[] list) {
        return Arrays.toString(list);
    }

    @Test
    public void sendsTextWithAFileToEachRecipientAndLogsIt() throws Exception {
        // The log file is not created here; SMTPServer writes it.
        File log = new File(tmp.getRoot(), "smtp.log");
        // The attachment's name on the mail is the file's base name, cv.txt.
        File cv = tmp.newFile("cv.txt");
        Files.write(cv.toPath(), "Ten years of Java".getBytes("UTF-8"));
        SMTPServer smtp = new SMTPServer();
        smtp.setHost("127.0.0.1");
        smtp.setLogFileName(log.getPath());

        // The returned id is compared with the Message-ID header of what arrived.
        String id = smtp.sendMailReturnMessageID("ann@crm.example", FROM, "cc@crm.example", "bcc@crm.example",
                "reply@agency.example", "Your resume", "See the file.", cv.getPath());

        Map<String, MimeMessage> got = delivered();
        // To, Cc and Bcc each receive a copy.
        assertEquals("[ann@crm.example, bcc@crm.example, cc@crm.example]", got.keySet().toString());
        MimeMessage m = got.get("bcc@crm.example");
        assertEquals(id, m.getMessageID());
        assertEquals("[ann@crm.example]", addresses(m.getRecipients(MimeMessage.RecipientType.TO)));
        assertEquals("[cc@crm.example]", addresses(m.getRecipients(MimeMessage.RecipientType.CC)));
        // The Bcc address gets the mail, but no Bcc header is sent.
        assertNull(m.getHeader("Bcc"));
        assertEquals("[reply@agency.example]", addresses(m.getReplyTo()));
        assertEquals("[" + FROM + "]", addresses(m.getFrom()));
        assertEquals("Your resume", m.getSubject());
        assertEquals("See the file.", part(m, 0).getContent());
        assertEquals("cv.txt", part(m, 1).getFileName());
        assertEquals("Ten years of Java", new String(bytes(part(m, 1)), "UTF-8"));
        String logged = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The log line ends with CRLF and names only the To address.
        assertTrue(logged, logged.endsWith("Sent mail to=ann@crm.example From=" + FROM + " Subject=Your resume\r\n"));
    }

    @Test
    public void sendsHtmlWithByteAttachmentsToSeveralAddresses() throws Exception {
        SMTPServer smtp = new SMTPServer();
        // The same host and port given explicitly, with null credentials.
        smtp.setHost("127.0.0.1", "smtp", "25", 0, 1, 0, null, null);
        smtp.setContentType(SMTPServer.CONTENT_TYPE_HTML);
        // Names and contents are raw parallel Vectors matched by index, giving one attachment part
        // each after the HTML body.
        Vector names = new Vector(Arrays.asList("offer.pdf", "logo.png"));
        Vector contents = new Vector(Arrays.asList(new byte[] {37, 80, 68, 70}, new byte[] {-119, 80, 78, 71, 0}));

        // The To list mixes comma spacing and holds a malformed entry; the Cc list has no spaces.
        String id = smtp.sendZalrevoMailReturnMessageID("ann@crm.example, no-address, bob@crm.example", FROM,
                "cc1@crm.example,cc2@crm.example", "bcc@crm.example", "", "Offer", "<b>Welcome</b>", names, contents, "Pat Recruiter");

        Map<String, MimeMessage> got = delivered();
        // no-address gets no mailbox, while every other recipient receives the message.
        assertEquals("[ann@crm.example, bcc@crm.example, bob@crm.example, cc1@crm.example, cc2@crm.example]", got.keySet().toString());
        MimeMessage m = got.get("bob@crm.example");
        assertEquals(id, m.getMessageID());
        // The To header keeps only the two well-formed addresses.
        assertEquals("[ann@crm.example, bob@crm.example]", addresses(m.getRecipients(MimeMessage.RecipientType.TO)));
        assertEquals("[cc1@crm.example, cc2@crm.example]", addresses(m.getRecipients(MimeMessage.RecipientType.CC)));
        // The last argument becomes the personal name on the From address.
        assertEquals("Pat Recruiter", ((InternetAddress) m.getFrom()[0]).getPersonal());
        assertTrue(part(m, 0).isMimeType("text/html"));
        assertEquals("<b>Welcome</b>", part(m, 0).getContent());
        assertEquals("offer.pdf", part(m, 1).getFileName());
        assertArrayEquals((byte[]) contents.get(0), bytes(part(m, 1)));
        assertEquals("logo.png", part(m, 2).getFileName());
        assertArrayEquals((byte[]) contents.get(1), bytes(part(m, 2)));
    }

    @Test
    public void sendsACalendarInvitation() throws Exception {
        String ics = "BEGIN:VCALENDAR\r\nMETHOD:REQUEST\r\nBEGIN:VEVENT\r\nSUMMARY:Interview\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
        SMTPServer smtp = new SMTPServer();
        smtp.setHost("127.0.0.1");
        smtp.setContentType(SMTPServer.CONTENT_TYPE_CALENDAR);

        // This overload takes no Cc, Bcc or attachments; the calendar text goes in as the body.
        String id = smtp.sendZalrevoMailReturnMessageID("ann@crm.example", FROM, "Interview", ics, "Pat Recruiter");

        MimeMessage m = delivered().get("ann@crm.example");
        assertEquals(id, m.getMessageID());
        assertTrue(part(m, 0).isMimeType("text/calendar"));
        // CONTENT_TYPE_CALENDAR sends the body as a text/calendar part with this Content-ID.
        assertEquals("calendar_message", part(m, 0).getHeader("Content-ID")[0]);
        // The calendar text arrives unchanged, CRLFs included.
        assertEquals(ics, new String(bytes(part(m, 0)), "UTF-8"));
    }

    @Test
    public void forwardsAReceivedMessage() throws Exception {
        SMTPServer smtp = new SMTPServer();
        smtp.setHost("127.0.0.1");
        // The mail is first sent to ann and read back from GreenMail to serve as the received
        // message.
        smtp.sendMail("ann@crm.example", FROM, "Timesheet", "40 hours");
        MimeMessage received = delivered().get("ann@crm.example");

        // The received message is attached as a part of its own, after the note, which is the
        // first part.
        String id = smtp.forwardMailReturnMessageID("boss@crm.example", "ann@crm.example", "Fwd: Timesheet", received, "For approval");

        MimeMessage m = delivered().get("boss@crm.example");
        assertEquals(id, m.getMessageID());
        assertEquals("Fwd: Timesheet", m.getSubject());
        assertEquals("For approval", part(m, 0).getContent());
        // The attached part's content is a MimeMessage, so its own subject and parts can be read.
        MimeMessage inner = (MimeMessage) part(m, 1).getContent();
        assertEquals("Timesheet", inner.getSubject());
        assertEquals("40 hours", part(inner, 0).getContent());
    }

    @Test
    public void authenticatesWithTheGivenUserOrThePopupAuthenticator() throws Exception {
        SMTPServer smtp = new SMTPServer();
        smtp.setHost("127.0.0.1", "smtp", "25", 0, 0, 0, "relay", "secret");
        // Logs in with the credentials passed to setHost.
        smtp.sendMail("ann@crm.example", FROM, "Signed in", "by user");
        SMTPServer popup = new SMTPServer();
        // This setHost form takes a user and password but no port. The message comes from
        // getMimeMessage on the same object and goes out through sendMessage, which returns true.
        popup.setHost("127.0.0.1", "smtp", "relay", "secret");
        MimeMessage message = popup.getMimeMessage("bob@crm.example", FROM);
        message.setSubject("Signed in");
        message.setText("by authenticator");
        assertTrue(popup.sendMessage(message));
        assertEquals("[ann@crm.example, bob@crm.example]", delivered().keySet().toString());
        assertEquals("by authenticator", delivered().get("bob@crm.example").getContent());

        // The same object can be reconfigured; a wrong password makes sendMail throw
        // AuthenticationFailedException.
        smtp.setHost("127.0.0.1", "smtp", "25", 0, 0, 0, "relay", "wrong");
        try {
            smtp.sendMail("cy@crm.example", FROM, "Signed in", "by user");
            fail("sent with a wrong password");
        } catch (AuthenticationFailedException e) {
        }
        popup = new SMTPServer();
        popup.setHost("127.0.0.1", "smtp", "relay", "wrong");
        try {
            popup.sendMessage(popup.getMimeMessage("cy@crm.example", FROM));
            fail("sent with a wrong password");
        } catch (AuthenticationFailedException e) {
        }
        // Only the two mails sent before the failures arrived.
        assertEquals(2, delivered().size());
    }

    @Test
    public void mailFromASystemAddressWithNoNoRelayServerAlertsOnceAndIsSent() throws Exception {
        SMTPServer smtp = new SMTPServer();
        smtp.setHost("127.0.0.1");
        // Sending from this address also brings a mail to dbalert at the same domain, and the
        // original is still delivered.
        smtp.sendMail("ann@crm.example", "activity@staffco.example", "Hello", "text");
        assertEquals("[ann@crm.example, dbalert@staffco.example]", delivered().keySet().toString());
    }

    @Test
    public void refusesBadAddressesAndReportsAHostThatDoesNotAnswer() throws Exception {
        File log = new File(tmp.getRoot(), "smtp.log");
        SMTPServer smtp = new SMTPServer();
        smtp.setHost("127.0.0.1");
        smtp.setLogFileName(log.getPath());
        try {
            // A malformed recipient throws before anything is sent, with the message asserted
            // below.
            smtp.sendMail("no-address", FROM, "Hello", "text");
            fail("sent to a malformed address");
        } catch (Exception e) {
            assertEquals("Invalid From Address no-address", e.getMessage());
        }
        // the product's auto_ place-holder addresses get nothing
        assertNull(smtp.sendMailReturnMessageID("auto_5001@staffco.example", FROM, "Hello", "text"));
        assertEquals(0, delivered().size());

        // Binding port 0 takes a free port; closing the socket leaves nothing listening there, so
        // the connection fails.
        ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        String port = "" + free.getLocalPort();
        free.close();
        smtp.setHost("127.0.0.1", "smtp", port, 0, 1, 0, null, null);
        try {
            smtp.sendMail("ann@crm.example", FROM, "Hello", "text");
            fail("no server answers on port " + port);
        } catch (MessagingException e) {
        }
        String logged = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // The failed send is logged in the same format, with the subject replaced by an error
        // marker.
        assertTrue(logged, logged.contains("Sent mail to=ann@crm.example From=" + FROM + " Subject=ERROR In SMTPSERVER"));
    }
}
