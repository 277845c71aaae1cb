/*
 * Starts the servers once through StandIns and exercises NamedServer's static lookups over RMI:
 * spreading list edits to each cache server, finding the search-result server of a session, and
 * replacing cached stubs whose server no longer answers. NamedServer.services is static and keyed
 * by environment and service name, so entries put there by one test are seen by the others.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.rmi.Remote;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Vector;

import com.quaderia.recruiter.CustomerData;
import com.quaderia.stubs.ProductServers;

import org.junit.BeforeClass;
import org.junit.Test;

public class NamedServerTest {

	static ProductServers servers;

	@BeforeClass
	public static void start() throws Exception {
		servers = StandIns.start();
	}

	static CustomerData customer(long id, String first, String last) {
		CustomerData c = new CustomerData(id);
		c.first_name = first;
		c.last_name = last;
		return c;
	}

	/**
	 * Casts the value cached under the group to an array and joins the IDs of its CustomerData
	 * entries with spaces, for example "3 2".
	 */
	static String ids(CacheServer cache, String group) throws Exception {
		Object[] list = (Object[]) cache.get(group);
		String ids = "";
		for (int i = 0; i < list.length; i++) {
			ids += ((CustomerData) list[i]).getID() + " ";
		}
		return ids.trim();
	}

	@Test
	public void addToAllAndRemoveFromAllReachEveryCacheServer() throws Exception {
		String group = "CUSTOMER_LIST:TEAM77";
		// Both cache servers get the same two-customer list, so the check below can compare them
		// one by one.
		for (int i = 0; i < 2; i++) {
			servers.cache_servers[i].put(group, new SortableList[] {customer(1, "Ann", "Lee"), customer(2, "Bob", "Ray")});
		}

		NamedServer.addToAll(group, customer(3, "Cid", "Ames"), StandIns.ENV);
		assertEquals(1L, ((CustomerData) NamedServer.removeFromAll(group, 1L, StandIns.ENV)).getID());
		// No server holds this group, so adding to it must not create it.
		NamedServer.addToAll("CUSTOMER_LIST:TEAM78", customer(4, "Dan", "Fox"), StandIns.ENV);

		for (int i = 0; i < 2; i++) {
			// Customer 3 was added and customer 1 removed on each server, which leaves 3 ahead of
			// 2.
			assertEquals("3 2", ids(servers.cache_servers[i], group));
			assertFalse(servers.cache_servers[i].exists("CUSTOMER_LIST:TEAM78"));
		}
	}

	@Test
	public void findCacheServiceReachesTheSearchResultServerOfTheSession() throws Exception {
		SessionServer_Stub sessions = (SessionServer_Stub) NamedServer.findService("SessionServer");
		long session = sessions.createSession("ann@team.example",
				new AuthenticationToken(11, AuthenticationToken.LOGIN_TYPE_RECRUITER, 5, 0, "Ann Lee", "Acme", "", 0, 0, 0), "127.0.0.1");

		// The id of the new session leads to its search-result server; an id with no session
		// behind it leads to null.
		SearchResultServerInterface cache = (SearchResultServerInterface) NamedServer.findCacheService(session);
		assertTrue(cache instanceof SearchResultServer_Stub);
		assertTrue(cache.AreYouAlive());
		assertNull(NamedServer.findCacheService(session + 1));
	}

	@Test
	public void aDeadCachedServerGivesWayToTheOneAtTheLocation() throws Exception {
		NamedServer.findService("SessionServer");
		NamedServer dead = new NamedServer() {
			public Object dumpData(boolean get_all_cookies) { return null; }
			public void receiveDumpedData(boolean get_all_cookies, Object data) { }
		};
		// The stub is taken while the object is exported, and the object is then unexported, so
		// nothing answers calls on the stub.
		Remote stub = RemoteObject.toStub(dead);
		UnicastRemoteObject.unexportObject(dead, true);
		// With the dead stub stored under this key, findService must still come back with a
		// working SessionServer_Stub.
		NamedServer.services.put(StandIns.ENV + " SessionServer", stub);
		assertTrue(NamedServer.findService("SessionServer") instanceof SessionServer_Stub);
		// The CacheServer entry is a Vector of stubs; even when it holds only the dead one,
		// findService must yield a server that answers isAlive.
		NamedServer.services.put(StandIns.ENV + " CacheServer", new Vector(Arrays.asList(stub)));
		assertTrue(((NamedServerInterface) NamedServer.findService("CacheServer")).isAlive());
	}
}
