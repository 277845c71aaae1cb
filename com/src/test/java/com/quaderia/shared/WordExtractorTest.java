/*
 * Checks that WordExtractor.getText pulls plain text out of Office documents given either as a
 * file path or as raw bytes, one line per paragraph. It also checks that main prints the same text
 * followed by a timing line. The docx and file helpers build a Word document in memory with Apache
 * POI and store it in a temporary folder that JUnit's rule deletes after each test. The refusal
 * helper turns a rejected input into the simple name of the exception class.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WordExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each argument becomes one paragraph with a single run, so the expected text is the arguments
     * joined by newlines, with a trailing newline.
     */
    private static byte[] docx(String... paragraphs) throws Exception {
        XWPFDocument doc = new XWPFDocument();
        for (String p : paragraphs)
            doc.createParagraph().createRun().setText(p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.write(out);
        doc.close();
        return out.toByteArray();
    }

    private File file(byte[] bytes) throws Exception {
        File f = tmp.newFile();
        FileOutputStream out = new FileOutputStream(f);
        out.write(bytes);
        out.close();
        return f;
    }

    /**
     * A String is taken as a path and any other object as bytes, so passing a byte array selects
     * the byte overload.
     */
    private static String refusal(Object input) {
        try {
            if (input instanceof String)
                WordExtractor.getText((String) input);
            else
                WordExtractor.getText((byte[]) input);
        } catch (Exception e) {
            return e.getClass().getSimpleName();
        }
        fail("accepted");
        return null;
    }

    @Test
    public void docxFileAndBytesToText() throws Exception {
        byte[] docx = docx("Jane Sample", "Java developer, 10 years");
        File f = file(docx);
        assertEquals("Jane Sample\nJava developer, 10 years\n", WordExtractor.getText(f.getPath()));
        assertEquals("Jane Sample\nJava developer, 10 years\n", WordExtractor.getText(docx));

        // System.out is swapped for a buffer only around main and restored in finally, so a
        // failure inside main cannot leave later tests printing into the buffer.
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            WordExtractor.main(new String[] { f.getPath() });
        } finally {
            System.setOut(stdout);
        }
        assertTrue(printed.toString(), printed.toString().startsWith("Jane Sample\nJava developer, 10 years\n"));
        assertTrue(printed.toString().contains("time elapsed="));

        // Plain text bytes are rejected with POI's NotOLE2FileException, and a path to a file that
        // does not exist fails with FileNotFoundException.
        assertEquals("NotOLE2FileException", refusal("plain text, no Word file".getBytes()));
        assertEquals("FileNotFoundException", refusal(new File(tmp.getRoot(), "missing.doc").getPath()));
    }

    @Test
    public void olderOfficeFilesGoThroughPoifsAndTheScratchpadExtractors() throws Exception {
        // a .doc takes this path too: an OLE2 file, read by an extractor of poi-scratchpad
        HSLFSlideShow ppt = new HSLFSlideShow();
        // A slide show is built with HSLF because it is an OLE2 file like a .doc, so it exercises
        // the same reading path through both the byte and the path overloads.
        ppt.createSlide().createTextBox().setText("Old office text");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ppt.write(out);
        ppt.close();
        assertTrue(WordExtractor.getText(out.toByteArray()).contains("Old office text"));
        assertTrue(WordExtractor.getText(file(out.toByteArray()).getPath()).contains("Old office text"));
    }
}
