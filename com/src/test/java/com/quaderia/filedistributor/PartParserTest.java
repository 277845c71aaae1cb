/*
 * Tests PartParser on hand-built MIME text. parse takes the raw body and its Content-Type value,
 * splits the body at the boundary named there, and getSections returns one entry per piece. Text
 * parts are decoded and HTML is turned into plain text, while other parts give empty sections that
 * keep their place. parseMimeBodyPart is checked on a message written out with JavaMail and read
 * back.
 */
package com.quaderia.filedistributor;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Test;

public class PartParserTest {

    private static final String B = "--Boundary_(ID_0GayrW+CJcBCtMImhop9Lw)";

    private static String part(String headers, String body) {
        // The delimiter line is two dashes before the boundary; the headers get CRLF line ends and
        // a blank line before the body.
        return "--" + B + "\r\n" + headers.replace("\n", "\r\n") + "\r\n\r\n" + body + "\r\n";
    }

    @Test
    public void splitsAMessageIntoSectionsWithHtmlAsText() {
        String message = part("Content-Type: text/plain; charset=us-ascii", "Plain part")
                + part("Content-Type: text/html; charset=\"us-ascii\"\nContent-Transfer-Encoding: quoted-printable",
                        "<html><head><meta http-equiv=3D\"Content-Type\" content=3D\"text/html\"></head>"
                        + "<body><p>Html <b>part</b> with a long li=\r\nne</p></body></html>")
                + part("Content-Type: image/gif; name=\"logo.gif\"\nContent-Transfer-Encoding: base64", "R0lGODlhAQABAAAAACw=")
                + part("Content-Type: application/pdf;\nContent-Disposition: attachment; filename=\"cv.pdf\"", "%PDF")
                + "--" + B + "--\r\n";
        PartParser p = new PartParser();
        p.parse(message, "multipart/mixed; boundary=\"" + B + "\"");
        // Four parts give five sections, because the text after the closing delimiter becomes the
        // last one.
        assertEquals(5, p.getSections().size());
        // The plain section is returned untrimmed, starting with a CRLF.
        assertEquals("\r\nPlain part\r\n--", p.getSections().get(0));
        // quoted-printable decoded, meta tag dropped, HTML to text (htmlToTxt)
        assertEquals("Html part with a long line", ((String) p.getSections().get(1)).trim());
        assertEquals("", p.getSections().get(2));
        assertEquals("", p.getSections().get(3));
        assertEquals("--\r\n", p.getSections().get(4));

        // no boundary: the content is one section as it is
        PartParser single = new PartParser();
        single.parse("<p>not split</p>", "text/html");
        // Without a boundary, even HTML content comes back unconverted.
        assertEquals("[<p>not split</p>]", single.getSections().toString());
    }

    @Test
    public void parsesAnUnquotedBoundaryAndTheBodyInANestedPart() {
        String message = "--outer\r\nContent-Type: multipart/alternative; boundary=\"inner\"\r\n\r\n--inner\r\n"
                + "Content-Type: text/plain; charset=us-ascii\r\nContent-Transfer-Encoding: base64\r\n\r\nSGVsbG8=\r\n--inner--\r\n--outer--\r\n";
        PartParser p = new PartParser();
        // The outer boundary is unquoted, and the base64 text part inside the inner multipart is
        // decoded.
        p.parse(message, "multipart/mixed; boundary=outer");
        assertEquals("Hello", ((String) p.getSections().get(0)).trim());
    }

    @Test
    public void parsesTheDecodedContentOfAMimeBodyPart() throws Exception {
        MimeMultipart mp = new MimeMultipart("alternative");
        MimeBodyPart text = new MimeBodyPart();
        text.setText("Plain part", "us-ascii");
        mp.addBodyPart(text);
        MimeBodyPart html = new MimeBodyPart();
        html.setText("<p>Html <i>part</i></p>", "us-ascii", "html");
        mp.addBodyPart(html);
        MimeMessage outer = new MimeMessage((Session) null);
        outer.setContent(mp);
        // saveChanges sets the multipart Content-Type with its boundary, so writeTo emits headers
        // that the MimeBodyPart constructor reads back.
        outer.saveChanges();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        outer.writeTo(bytes);

        PartParser p = new PartParser();
        p.parseMimeBodyPart(new MimeBodyPart(new ByteArrayInputStream(bytes.toByteArray())), null);
        // Two parts give three sections, as with parse.
        assertEquals(3, p.getSections().size());
        // a section runs to the next boundary, the delimiter's leading "--" included
        assertEquals("Plain part\r\n--", ((String) p.getSections().get(0)).trim());
        // This section ends in a bare LF before the dashes, not CRLF.
        assertEquals("Html part\n--", ((String) p.getSections().get(1)).trim());
    }
}
