/*
 * Checks that VmsContext groups VmsConfig rows by category into value-to-description maps and HTML
 * option strings. It covers two ways of building them: an explicit loadConfig followed by sync,
 * and the rows given to the constructor, where each category is built on demand.
 */
package com.quaderia.vms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

public class VmsContextTest {

    private static VmsConfig row(String category, String value, String description) {
        VmsConfig c = new VmsConfig();
        c.setCategory(category);
        c.setValue(value);
        c.setDescription(description);
        return c;
    }

    /**
     * The two status rows are not next to each other, so the options must gather a category's rows
     * from the whole vector and keep their order. The reason row's null description must come out
     * as empty option text.
     */
    private static Vector rows() {
        Vector v = new Vector();
        v.add(row("status", "1", "Open"));
        v.add(row("reason", "R", null));
        v.add(row("status", "2", "Closed"));
        return v;
    }

    @Test
    public void loadsRowsIntoMapsAndOptionsPerCategory() {
        VmsContext context = new VmsContext();
        context.loadConfig(rows());
        context.sync();
        assertEquals("Closed", context.getConfigMap("status").get("2"));
        assertEquals("<option value='1'>Open</option><option value='2'>Closed</option>", context.htmlOptions("status"));
        assertEquals("<option value='R'></option>", context.htmlOptions("reason"));

        // without sync each category is built when first asked for
        VmsContext lazy = new VmsContext(rows());
        assertEquals("<option value='R'></option>", lazy.htmlOptions("reason"));
        // Two entries, from the first and third rows, with the reason row left out.
        assertEquals(2, lazy.getConfigMap("status").size());
        // A category that has no rows gives the empty string rather than null.
        assertEquals("", lazy.htmlOptions("none"));
        // no rows loaded
        assertNull(new VmsContext(null).getConfigMap("status"));
    }

    @Test
    public void syncAgainOrNewConfigRebuildsTheOptions() {
        VmsContext context = new VmsContext(rows());
        context.sync();
        // A second sync must not append the options again: the expected text still has exactly two
        // options.
        context.sync();
        assertEquals("<option value='1'>Open</option><option value='2'>Closed</option>", context.htmlOptions("status"));
        Vector v = new Vector();
        v.add(row("status", "3", "Hold"));
        // Loading new rows replaces the status options instead of adding to them, so values 1 and
        // 2 are gone.
        context.loadConfig(v);
        assertEquals("<option value='3'>Hold</option>", context.htmlOptions("status"));
    }
}
