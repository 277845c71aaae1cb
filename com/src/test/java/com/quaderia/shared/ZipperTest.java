/*
 * Checks Zipper, which packs a string or a byte array into zip bytes holding one entry named
 * /zipping and unpacks such bytes back. It also zips a folder tree into a zip file whose entry
 * names begin with the folder's own name. The folder test writes under a TemporaryFolder that
 * JUnit clears after each test.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File f, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes());
        out.close();
    }

    @Test
    public void zipsAndUnzipsStringsAndBytes() throws Exception {
        byte[] zipped = Zipper.zipIt("hello recruiter");
        // Here the zipped bytes only have to differ from the input; the round trip on the next
        // line shows that nothing was lost.
        assertFalse(Arrays.equals("hello recruiter".getBytes(), zipped));
        assertEquals("hello recruiter", new String(Zipper.unZipIt(zipped)));

        // several data blocks
        byte[] data = new byte[3 * 2048 + 17];
        new Random(7).nextBytes(data);
        assertArrayEquals(data, Zipper.unZipIt(Zipper.zipIt(data)));
    }

    @Test
    public void aZipFileReadsZippedBytes() throws Exception {
        File f = tmp.newFile("text.zip");
        FileOutputStream out = new FileOutputStream(f);
        out.write(Zipper.zipIt("hello recruiter"));
        out.close();
        ZipFile z = new ZipFile(f);
        // 15 bytes is the length of hello recruiter.
        byte[] text = new byte[15];
        z.getInputStream(z.getEntry("/zipping")).read(text);
        assertEquals("hello recruiter", new String(text));
        z.close();
    }

    @Test
    public void unzipOfBytesThatAreNoZipIsEmpty() throws Exception {
        // Input that is not a zip gives an empty array rather than an exception.
        assertEquals(0, Zipper.unZipIt("not a zip".getBytes()).length);
    }

    @Test
    public void zipsAFolderWithItsSubfolders() throws Exception {
        File cv = tmp.newFolder("cv");
        write(new File(cv, "resume.txt"), "Jane Sample");
        new File(cv, "docs").mkdir();
        write(new File(cv, "docs/letter.txt"), "Dear Sir");
        File zip = new File(tmp.getRoot(), "cv.zip");
        // Entries start with cv/, and the subfolder docs appears only through its file, with no
        // entry of its own.
        Zipper.zipFolder(cv.getPath(), zip.getPath());

        ZipFile z = new ZipFile(zip);
        List<String> names = new ArrayList<String>();
        for (ZipEntry e : Collections.list(z.entries()))
            names.add(e.getName());
        // Sorted because the order in which a folder's files are listed is not fixed.
        Collections.sort(names);
        assertEquals("[cv/docs/letter.txt, cv/resume.txt]", names.toString());
        byte[] letter = new byte[8];
        z.getInputStream(z.getEntry("cv/docs/letter.txt")).read(letter);
        assertEquals("Dear Sir", new String(letter));
        z.close();

        // a folder that is not there gives a zip without entries
        File none = new File(tmp.getRoot(), "none.zip");
        Zipper.zipFolder(new File(tmp.getRoot(), "none").getPath(), none.getPath());
        z = new ZipFile(none);
        assertEquals(0, z.size());
        z.close();
    }
}
