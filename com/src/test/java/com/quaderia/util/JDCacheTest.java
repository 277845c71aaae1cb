/*
 * Puts fixed tables of states, countries and labels into every cache server that StandIns.start()
 * returns, then checks that JDStates, JDCountries, JDLocale and JDArea read them back. Each entry
 * is a ~-separated string. The assertions depend on GB resolving to the UK entries and on a label
 * missing for a region falling back to a default entry.
 */
package com.quaderia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaderia.shared.CacheServer;
import com.quaderia.shared.StandIns;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class JDCacheTest {

	@Test
	public void statesCountriesAndLabelsComeFromTheCacheServer() throws Exception {
		Hashtable states = new Hashtable();
		// State entries are code, name, short name, country and a last flag. The convention shows
		// NY for the row ending in 0 and the full name for the rows ending in 1.
		states.put("US", new Vector(Arrays.asList("NY~New York~NY~US~0", "CA~California~Calif.~US~1")));
		states.put("UK", new Vector(Arrays.asList("KEN~Kent~KT~UK~1")));
		Hashtable labels = new Hashtable();
		labels.put("en_DF_SAVE", "Save");
		labels.put("fr_FR_SAVE", "Enregistrer");
		CacheServer[] caches = StandIns.start().cache_servers;
		// Every server gets the same data, so results do not depend on which server a lookup
		// reaches.
		for (int i = 0; i < caches.length; i++) {
			caches[i].put("STATES", states);
			caches[i].put("COUNTRIES", new Vector(Arrays.asList("US~United States", "UK~United Kingdom", "FR~France")));
			caches[i].put("LABELS", labels);
		}

		JDStates jdStates = new JDStates();
		// GB finds the UK states, and DE has no entry and adds none; the call still reports
		// success.
		assertEquals("success", jdStates.loadStates(new String[] {"US", "GB", "DE"}));
		String names = "";
		for (int i = 0; i < jdStates.getStates().length; i++) {
			names += jdStates.getStates()[i].getConvention() + " ";
		}
		assertEquals("NY California Kent ", names);

		JDCountries countries = new JDCountries(new String[] {"GB"});
		assertEquals("UK", countries.getTeamCountries()[0].getAbbr());
		assertEquals(2, countries.getCountries().length);
		assertEquals("France", countries.getCountryByCode("FR"));

		// Labels are keyed as language_region_NAME with DF as the default region, so en_GB finds
		// en_DF_SAVE.
		assertEquals("Save", new JDLocale("en_GB").getLabel("SAVE"));
		// fr_CA still finds Enregistrer, and passing 2 returns it in upper case.
		assertEquals("ENREGISTRER", new JDLocale("fr_CA").getLabel("SAVE", 2));
		// a label missing for the region falls back to the default one
		assertEquals("Save", new JDLocale("de_DE").getLabel("SAVE"));
		// isDefault is true when the label came from the DF entry.
		assertTrue(new JDLocale("en_GB").isDefault("SAVE"));
		assertFalse(new JDLocale("fr_FR").isDefault("SAVE"));

		// a state looked up in one country leaves the states of all countries to later lookups
		JDArea area = new JDArea(new String[] {"US"}, "en_US");
		assertEquals("Kent", area.getStateNameFav("KEN", "UK", JDStates.stateName.fullNameOnly));
		assertEquals("California", area.getStateNameAll("CA_US", JDStates.stateName.fullNameOnly));
	}
}
