/*
 * Runs StringUtils' phone formatting, trimming, word wrapping and text-to-HTML conversions on
 * small inputs with exact expected outputs.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void formatsTelephones() {
        assertEquals("(212) 555-0100", StringUtils.formatTelephone("2125550100"));
        // Ten digits become area code, exchange and line, and the two digits after the tenth
        // become the extension x42; seven digits are left as they are.
        assertEquals("(212) 555-0100 x42", StringUtils.formatTelephone("212555010042"));
        assertEquals("5550100", StringUtils.formatTelephone("5550100"));
        assertEquals("", StringUtils.formatTelephone(null));
    }

    @Test
    public void trimsWrapsAndNullsToEmpty() {
        // Spaces, tabs, carriage returns and line feeds are all trimmed; trim keeps null as null,
        // while nullToString turns it into an empty string.
        assertEquals("a b\t\r\n", StringUtils.leftTrim(" \r\n\ta b\t\r\n"));
        assertEquals(" \r\n\ta b", StringUtils.rightTrim(" \r\n\ta b\t\r\n"));
        assertEquals("a b", StringUtils.trim(" \r\n\ta b\t\r\n"));
        assertEquals("", StringUtils.trim(" \t "));
        assertNull(StringUtils.trim(null));
        assertEquals("", StringUtils.nullToString(null));

        // Words are packed up to the width: "Senior Java" is 11 characters and fits in 12, but
        // adding developer would not; with the last argument true, the space stays before each
        // break.
        assertEquals("Senior Java<br>developer in<br>New York", StringUtils.wrapText("Senior Java developer in New York", 12, "<br>", false));
        assertEquals("Senior <br>Java <br>developer", StringUtils.wrapText("Senior Java developer", 8, "<br>", true));
        assertEquals("", StringUtils.wrapText("", 8, "<br>", false));
    }

    @Test
    public void textToHtmlAndBack() {
        String text = "if a<b && c>d then \"e\"";
        String html = StringUtils.getHTMLString(text + "\nend");
        assertEquals("if a&lt;b &amp;&amp; c&gt;d then &quot;e&quot;<BR>end", html);
        // The <BR> is dropped rather than turned back into a line break, so the two lines run
        // together.
        assertEquals(text + "end", StringUtils.simpleHTMLToText(html));
        // a tag that holds an @ is an address, kept as text
        assertEquals("Mail <jane@example.com> now", StringUtils.simpleHTMLToText("<b>Mail</b> <jane@example.com> now"));
    }

    @Test
    public void keepsAmpersandsThatStartNoEntity() {
        // Ampersands that start no known entity are kept, while &lt; and &gt; are decoded.
        assertEquals("AT&T, Q&A and <b> &", StringUtils.simpleHTMLToText("AT&T, Q&A and &lt;b&gt; &"));
    }

    @Test
    public void htmlToTextThroughJsoup() {
        // The script content is dropped, the non-breaking space becomes a plain space, list items
        // start with an asterisk, and lines end in CR LF.
        assertEquals("Jane Sample \r\n Java developer \r\nNew York \r\n\r\n* SQL \r\n* Perl",
                StringUtils.HTML2Text("<div>Jane&nbsp;Sample</div><div>Java developer<br/>New York</div>"
                        + "<script>alert(1)</script><p></p><p></p><ul><li>SQL</li><li>Perl</li></ul>").trim());
    }
}
