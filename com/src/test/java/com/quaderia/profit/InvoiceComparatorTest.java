/*
 * Checks that InvoiceComparator orders "number_date" keys by the number as an integer and then by
 * the MM/DD/YYYY date as a calendar date, and that sorting holds with many equal keys.
 */
package com.quaderia.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class InvoiceComparatorTest {

    @Test
    public void sortsByNumberThenDate() {
        List<String> keys = new ArrayList<String>(Arrays.asList("2_01/05/2024", "10_01/01/2023", "2_12/31/2023", "1_06/30/2024"));
        Collections.sort(keys, new InvoiceComparator());
        // 10 sorts after 2 numerically, and 12/31/2023 comes before 01/05/2024 although it is the
        // larger string.
        assertEquals("[1_06/30/2024, 2_12/31/2023, 2_01/05/2024, 10_01/01/2023]", keys.toString());
        // a key without a date comes first; one without a number is refused
        assertEquals(-1, new InvoiceComparator().compare("3_soon", "1_01/01/2024"));
        assertEquals(1, new InvoiceComparator().compare("1_01/01/2024", "3_soon"));
        try {
            new InvoiceComparator().compare("x_01/01/2024", "1_01/01/2024");
            fail("compared");
        } catch (NumberFormatException e) {
            // expected
        }
    }

    @Test
    public void sortsKeysWithRepeats() {
        List<String> keys = new ArrayList<String>();
        for (int i = 0; i < 400; i++) keys.add((i % 3) + "_01/01/2024");
        Collections.sort(keys, new InvoiceComparator());
        // Of 400 keys, i % 3 gives 134 zeros and 133 each of ones and twos, so index 133 is the
        // last 0, 134 the first 1 and 399 the last 2.
        assertEquals("[0_01/01/2024, 1_01/01/2024, 2_01/01/2024]", Arrays.asList(keys.get(133), keys.get(134), keys.get(399)).toString());
    }
}
