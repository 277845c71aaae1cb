/*
 * Extends XStream's pretty printer so that non-empty text inside an element named imagestream, in
 * any letter case, is written as CDATA. Such text is not escaped. All other text keeps the default
 * escaping.
 */
package com.quaderia.profit;

import com.thoughtworks.xstream.core.util.QuickWriter;
import com.thoughtworks.xstream.io.xml.PrettyPrintWriter;

import java.io.Writer;

public class MyPrettyPrintWriter extends PrettyPrintWriter {
    
    public MyPrettyPrintWriter(Writer writer) {
        super(writer);
    }
    
    /**
     * Set on every startNode call, so it reflects the most recently started element name.
     */
    boolean cdata = false;
    public void startNode(String name) {
        super.startNode(name);
        cdata=name.equalsIgnoreCase("imagestream");
    }
    protected void writeText(QuickWriter writer, String text) {
        // Empty text skips the CDATA wrapper and goes to the default writer.
        if (cdata && !text.isEmpty())
        {
            writer.write("<![CDATA[");
            writer.write(text);
            writer.write("]]>");
        } else {
            super.writeText(writer, text);
        }
    }
};
