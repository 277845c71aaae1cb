/*
 * Checks XMLConfigReader, which reads an XML file given at construction and answers lookups by tag
 * name. getValue returns a tag's text or an empty string, getMultipleValues returns every
 * occurrence in order, and the two-argument getValue reads from the given string instead of the
 * file.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class XMLConfigReaderTest {

    @Test
    public void readsTagValuesFromAConfigurationFile() throws Exception {
        File f = File.createTempFile("config", ".xml");
        // No TemporaryFolder rule is used here, so deleteOnExit removes the file when the JVM
        // ends.
        f.deleteOnExit();
        FileOutputStream out = new FileOutputStream(f);
        out.write("<config><smtp>localhost</smtp><Offering>one</Offering><Offering>two</Offering></config>".getBytes());
        out.close();
        XMLConfigReader config = new XMLConfigReader(f.getPath());
        assertEquals("localhost", config.getValue("smtp"));
        assertEquals("", config.getValue("port"));
        assertArrayEquals(new String[] {"one", "two"}, config.getMultipleValues("Offering"));
        assertEquals("b", config.getValue("<a>b</a>", "a"));
        // a file that cannot be read gives no values
        assertEquals("", new XMLConfigReader(f.getPath() + ".missing").getValue("smtp"));
    }
}
