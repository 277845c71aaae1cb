/*
 * Stand-in for the product's session server (not in this code base), which XMLServlet and
 * NamedServer.findCacheService reach through SessionServer_Stub: it extends the abstract
 * com.quaderia.shared.SessionServer, the class that implements SessionServerInterface, so RMI hands
 * out that stub. It opens sessions (createSession, with the search-result cache locations given by
 * registerCacheServer), answers their cookies and authenticates them, on a SessionTable of the
 * project's SessionProperties. The members that no caller here uses refuse.
 */
package com.quaderia.session;

import com.quaderia.shared.AuthenticationToken;
import com.quaderia.shared.SessionServerStatistics;
import com.quaderia.shared.SessionTable;

import java.rmi.RemoteException;

public class SessionServer extends com.quaderia.shared.SessionServer {

	private SessionTable sessions = new SessionTable();

	public SessionServer() throws RemoteException {
		super();
	}

	public long createSession(String username, AuthenticationToken auth_token, String request_created_by) throws RemoteException {
		return sessions.open(username, auth_token, request_created_by);
	}

	public void registerCacheServer(String cacheServ) throws RemoteException {
		sessions.addCacheLocation(cacheServ);
	}

	public Object getCookie(long session_id, String key) throws RemoteException {
		return sessions.getCookie(session_id, key);
	}

	public void AuthenticateSession(long sessionid, int checkFlags) throws RemoteException {
		sessions.authenticate(sessionid, checkFlags);
	}

	public boolean AreYouAlive() throws RemoteException {
		return true;
	}

	public void receiveDumpedData(boolean get_all_cookies, Object data) {
	}

	// members that no caller in this code base uses
	private RemoteException refused() {
		return new RemoteException("not served by the SessionServer stand-in");
	}

	public Object dumpData(boolean get_all_cookies) throws RemoteException { throw refused(); }
	public long AuthenticateLogin(String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateLoginTeam(long teamId, String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticatePrivateCandidateLogin(long teamId, String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateSupplierLogin(long teamId, String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateVMSManagerLogin(long teamId, String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateVMSSupplierLogin(long teamId, String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateVMSEmployeeLogin(long teamId, String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateZalrevoCandidateLogin(String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateJobanzaCandidateFacebookLogin(String zipCode, String facebookId) throws RemoteException { throw refused(); }
	public long AuthenticateJobanzaCandidateGooglePlusLogin(String zipCode, String googleId) throws RemoteException { throw refused(); }
	public long AuthenticateZalrevoEmployerLogin(String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public long AuthenticateMobileLogin(String username, String password, String ipaddress) throws RemoteException { throw refused(); }
	public void AuthenticateSession(long sessionid, int checkFlags, String ipAddress) throws RemoteException { throw refused(); }
	public void putCookie(long session_id, String key, Object value) throws RemoteException { throw refused(); }
	public void putCookies(long session_id, String[] keys, Object[] values) throws RemoteException { throw refused(); }
	public long putCookie(String key, Object value) throws RemoteException { throw refused(); }
	public Object[] getCookies(long session_id, String[] keys) throws RemoteException { throw refused(); }
	public SessionServerStatistics getStatistics() throws RemoteException { throw refused(); }
	public Object getInfo(long session) throws RemoteException { throw refused(); }
	public int getIdleTime() throws RemoteException { throw refused(); }
	public void logoutSession(String loginName) throws RemoteException { throw refused(); }
	public void logoutSession(long sessionID) throws RemoteException { throw refused(); }
	public void shutdownCacheServer(String cacheServ) throws RemoteException { throw refused(); }
	public void refreshDbDates() throws RemoteException { throw refused(); }
}
