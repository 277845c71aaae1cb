package com.quaderia.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

public class ZipperTest {

    @Test
    public void zipsAndUnzipsStringsAndBytes() throws Exception {
        byte[] zipped = Zipper.zipIt("hello recruiter");
        assertFalse(Arrays.equals("hello recruiter".getBytes(), zipped));
        assertEquals("hello recruiter", new String(Zipper.unZipIt(zipped)));

        // several data blocks
        byte[] data = new byte[3 * 2048 + 17];
        new Random(7).nextBytes(data);
        assertArrayEquals(data, Zipper.unZipIt(Zipper.zipIt(data)));
    }

    @Test
    public void unzipOfBytesThatAreNoZipIsEmpty() throws Exception {
        assertEquals(0, Zipper.unZipIt("not a zip".getBytes()).length);
    }
}
