/*
 * Drives the contact-address methods for team 601: insert, read, update, choosing the default, and
 * soft delete. All of them act on contact 11, with contact 12 as a bystander whose row must stay
 * untouched. Each step builds on the ids, order and default flags left by the one before.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class ContactaddressTest extends ContainerTest {

    /**
     * Builds an address with a fixed state, zip and country, and with freetext joined from street
     * and city. The id and the default flag are left as the constructor sets them.
     */
    private static Contactaddress address(long contactid, String address1, String city) {
        Contactaddress c = new Contactaddress();
        c.setContactid(contactid);
        c.setAddress1(address1);
        c.setCity(city);
        c.setState("NJ");
        c.setZipcode("07306");
        c.setCountryid("US");
        c.setFreetext(address1 + ", " + city);
        return c;
    }

    @Test
    public void insertsUpdatesDeletesAndSetsTheDefaultAddress() throws Exception {
        RecruiterEJB bean = bean();
        long team = 601, contact = 11;
        // Insert returns the new address id, counted per contact: contact 11 gets 1 and then 2,
        // and contact 12 starts again at 1.
        assertEquals(1, bean.insertContactaddress(team, 0, address(contact, "1 Main St", "Jersey City")));
        assertEquals(2, bean.insertContactaddress(team, 0, address(contact, "2 Oak Ave", "Newark")));
        assertEquals(1, bean.insertContactaddress(team, 0, address(12, "9 Elm Rd", "Trenton")));

        Vector all = bean.getContactaddressAll(team, contact);
        assertEquals(2, all.size());
        Contactaddress second = (Contactaddress) all.get(1);
        assertEquals("Newark", second.getCity());
        // A second address is not made the default on insert.
        assertEquals(0, second.getDefaultaddress());

        second.setCity("Hoboken");
        // Update returns the address id, here 2.
        assertEquals(2, bean.updateContactaddress(team, 0, second));
        // Making address 2 the default returns its id and clears the flag on address 1.
        assertEquals(2, bean.setDefaultContactaddress(team, 0, second));
        all = bean.getContactaddressAll(team, contact);
        assertEquals("Hoboken", ((Contactaddress) all.get(1)).getCity());
        assertEquals(1, ((Contactaddress) all.get(1)).getDefaultaddress());
        assertEquals(0, ((Contactaddress) all.get(0)).getDefaultaddress());

        Contactaddress first = (Contactaddress) all.get(0);
        // The call returns address 1's id, so adding 1 gives 2. The default then moves back to
        // address 1.
        assertEquals(2, bean.setDefaultContactaddress(team, 0, first) + 1);
        assertEquals(1, ((Contactaddress) bean.getContactaddressAll(team, contact).get(0)).getDefaultaddress());
        assertEquals(0, ((Contactaddress) bean.getContactaddressAll(team, contact).get(1)).getDefaultaddress());

        // Delete returns 1 and sets deleted=1 rather than removing the row, so
        // getContactaddressAll still returns the address.
        assertEquals(1, bean.deleteContactaddress(team, 0, first));
        assertEquals(Arrays.asList("1", "0"), sql("select deleted from tcustomeraddress where teamid=601 and contactid=11 order by id"));
        assertEquals(1, ((Contactaddress) bean.getContactaddressAll(team, contact).get(0)).getDeleted());
        // another team's contact is not touched
        assertEquals(Arrays.asList("Trenton"), sql("select city from tcustomeraddress where contactid=12"));
    }
}
