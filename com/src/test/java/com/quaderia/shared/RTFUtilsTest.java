/*
 * Loads a two-paragraph RTF résumé into RTFUtils, bolds words and centres a line, then reads back
 * the RTF it writes and checks the plain text, the bold runs and the alignment at character
 * offsets of its Swing document.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.text.StyleConstants;

import org.junit.Test;

public class RTFUtilsTest {

    private static final String RTF = "{\\rtf1\\ansi{\\fonttbl\\f0\\fswiss Helvetica;}\\f0\\pard\n"
            + "Jane Sample\\par\nJava developer. JAVA and SQL.\\par\n}";

    /**
     * Reads the attributes of the paragraph or character element at an offset in the document that
     * RTFUtils holds.
     */
    private static int alignment(RTFUtils rtf, int offset) {
        return StyleConstants.getAlignment(rtf.doc.getParagraphElement(offset).getAttributes());
    }

    private static boolean bold(RTFUtils rtf, int offset) {
        return StyleConstants.isBold(rtf.doc.getCharacterElement(offset).getAttributes());
    }

    @Test
    public void rtfToTextBoldCentredAndBack() {
        RTFUtils rtf = new RTFUtils(RTF.getBytes(), "RTF");
        String text = rtf.getPlainText();
        assertEquals("Jane Sample\nJava developer. JAVA and SQL.\n", text);

        // The lower-case search bolds both Java and JAVA, so matching ignores case.
        rtf.boldAllOccurances("java");
        rtf.alignCenter("Jane Sample");
        String out = rtf.getRTFText();
        assertTrue(out, out.startsWith("{\\rtf1\\ansi"));
        assertTrue(out, out.contains("\\qc"));
        assertTrue(out, out.contains("\\b Java\\b0  developer. \\b JAVA\\b0  and SQL."));

        RTFUtils back = new RTFUtils(out.getBytes(), "RTF");
        // Only the prefix is compared, so any text the round trip adds at the end does not fail
        // the check.
        assertEquals(text, back.getPlainText().substring(0, text.length()));
        assertEquals(StyleConstants.ALIGN_CENTER, alignment(back, 0));
        // In the plain text, offset 12 is the J of Java after "Jane Sample\n", 28 is the J of JAVA
        // sixteen characters later, and 41 is the newline after "SQL.", which must stay unbolded.
        assertTrue(bold(back, 12) && bold(back, 28) && !bold(back, 41));

        // plain text becomes a document too, and so does RTF input that holds no RTF
        String plain = "Plain resume text";
        RTFUtils fromText = new RTFUtils(plain.getBytes(), "TEXT");
        assertTrue(fromText.getPlainText().startsWith(plain));
        assertTrue(fromText.getRTFText().contains(plain));
        assertTrue(new RTFUtils(plain.getBytes(), "RTF").getPlainText().startsWith(plain));
    }

    @Test
    public void boldsFirstOrEveryOccurrenceIgnoringCase() {
        RTFUtils first = new RTFUtils(RTF.getBytes(), "RTF");
        first.boldFirstOccurance("JAVA");
        // Only the first match, at 12, is bolded; offset 16 is the space right after that Java,
        // which shows that the bold stops with the word.
        assertTrue(bold(first, 12) && !bold(first, 28));
        assertFalse(bold(first, 16));

        RTFUtils all = new RTFUtils(RTF.getBytes(), "RTF");
        all.boldAllOccurances("Java");
        assertTrue(bold(all, 12) && bold(all, 28));

        // a word that is not there changes nothing
        all.boldFirstOccurance("Perl");
        all.alignCenter("Perl");
        // The first paragraph stays left-aligned, and nothing at offset 0 is bolded.
        assertEquals(StyleConstants.ALIGN_LEFT, alignment(all, 0));
        assertFalse(bold(all, 0));
    }
}
