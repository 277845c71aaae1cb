/*
 * Stand-in for the session table of the product's session server (not in this code base): the
 * sessions it opens, kept in memory as the project's own SessionProperties with their cookies and
 * their idle and dead rules, and the search-result cache locations handed to new sessions. It is in
 * this package because SessionProperties is package-private; com.quaderia.session.SessionServer
 * serves it over RMI.
 */
package com.quaderia.shared;

import com.quaderia.session.AccessDeniedException;
import com.quaderia.session.SessionExpiredException;

import java.rmi.RemoteException;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

public class SessionTable {

	private Hashtable sessions = new Hashtable();
	private Vector cache_locations = new Vector();
	private int last_cache_location = 0;
	private SecureRandom random = new SecureRandom();

	public synchronized void addCacheLocation(String location) {
		cache_locations.add(location);
	}

	public synchronized long open(String username, AuthenticationToken token, String remote_ip) {
		String cache_location = "";
		if (cache_locations.size() > 0) {
			last_cache_location = (last_cache_location + 1) % cache_locations.size();
			cache_location = (String) cache_locations.get(last_cache_location);
		}
		long id = 0;
		while (id == 0 || sessions.containsKey(new Long(id))) {
			id = random.nextLong() & Long.MAX_VALUE;
		}
		sessions.put(new Long(id), new SessionProperties(username, id, token.type, token.team_id, token.sharing_type,
				token.users_Name, token.companyName, remote_ip, cache_location, token.smtpServer,
				token.window_preference, token.matchingwindow_preference, token.highlighting_preference));
		return id;
	}

	// a dead session is dropped: its cookies are gone
	private SessionProperties find(long id) {
		SessionProperties session = (SessionProperties) sessions.get(new Long(id));
		if (session != null && session.isDead()) {
			sessions.remove(new Long(id));
			return null;
		}
		return session;
	}

	public synchronized Object getCookie(long id, String key) {
		SessionProperties session = find(id);
		return session == null ? null : session.getValue(key);
	}

	// an idle session is invalidated: it keeps only its login type, and no longer authenticates
	public synchronized void authenticate(long id, int check_flags) throws RemoteException {
		SessionProperties session = find(id);
		if (session == null) {
			throw new SessionExpiredException("No session " + id, null);
		}
		if (session.isValid() && session.isIdle()) {
			session.invalidate();
		}
		if (!session.isValid()) {
			throw new SessionExpiredException("Session " + id + " has expired", null);
		}
		if ((session.getLoginType() & check_flags) == 0) {
			throw new AccessDeniedException("Session " + id + " is not allowed here", null);
		}
		session.resetLastUsed();
	}
}
