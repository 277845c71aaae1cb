/*
 * Checks CacheData ordering and filtering over CustomerTypeData items. Built from an array,
 * CacheData keeps items in their compareTo order; sort reorders them by named public fields; the
 * list filters match the typed text literally.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaderia.recruiter.CustomerTypeData;

import java.util.Arrays;

import org.junit.Test;

public class CacheDataSortTest {

    private static CustomerTypeData type(long id, String name, int sortid) {
        CustomerTypeData t = new CustomerTypeData(id);
        t.type_name = name;
        t.sortid = sortid;
        return t;
    }

    private static CacheData types() {
        // The items are passed out of order. Client and client tie on name without case, so their
        // ids decide.
        return new CacheData(new SortableList[] {type(3, "vendor", 1), type(1, "Client", 2), type(2, "client", 1), type(4, "Agency", 2)});
    }

    @Test
    public void keepsSortableListsInTheirOwnOrderAndSortsByFields() {
        // SortableListComparator: the items' compareTo (name without case, then id)
        CacheData cache = types();
        // Client has id 1 and client has id 2, so Client comes first.
        assertEquals("[Agency, Client, client, vendor]", Arrays.toString(cache.listItems()));
        assertEquals("client", ((CustomerTypeData) cache.get(2L)).type_name);

        // ObjectComparator: public fields in turn, then the ids
        cache.sort(new String[] {"sortid", "type_name"}, false);
        // The two items with sortid 1, client and vendor, come before Agency and Client with
        // sortid 2; within each group, type_name decides.
        assertEquals("[client, vendor, Agency, Client]", Arrays.toString(cache.listItems()));
        cache.sort(new String[] {"type_name"}, true);
        assertEquals("[Agency, Client, client, vendor]", Arrays.toString(cache.listItems()));
        try {
            // A field name the items do not have makes sort throw ClassCastException with the
            // message below.
            cache.sort(new String[] {"rank"}, true);
            fail("sorted");
        } catch (ClassCastException e) {
            assertEquals("Field named rank does not exist", e.getMessage());
        }
    }

    @Test
    public void filtersByTheFilterTextAsTyped() {
        // "c++" is plain text, not a pattern that matches every name starting with c
        CacheData cache = new CacheData(new SortableList[] {type(1, "C++ Developer", 1), type(2, "Clerk", 1), type(3, "Senior C++", 1)});
        ListEntry[] found = cache.getListRefined("c++");
        // Clerk starts with C but lacks the ++, so only the two names holding c++ match, in their
        // list order.
        assertEquals(2, found.length);
        assertEquals("C++ Developer", found[0].getList());
        assertEquals("Senior C++", found[1].getList());
        // With 1 as the second argument, the same text gives one item.
        assertEquals(1, cache.getListByRule("c++", 1).length);
    }
}
