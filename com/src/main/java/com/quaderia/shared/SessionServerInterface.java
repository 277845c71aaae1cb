/*
 * Declares the remote contract of a session server reached through Java RMI: a set of login calls,
 * keyed by username and password with an optional team id and IP address or by a zip code plus a
 * social account id, each returning a long; checks on an existing session id; per-session
 * key/value storage; statistics and a liveness probe; logout; and registration of cache servers.
 * Every method declares RemoteException, so each call can fail in transport and callers must
 * handle that.
 */
package com.quaderia.shared;

import java.rmi.RemoteException;

public interface SessionServerInterface extends NamedServerInterface {
	long AuthenticateLogin(String username, String password, String ipaddress) throws RemoteException;

	long AuthenticateLoginTeam(long teamId, String username, String password, String ipaddress) throws RemoteException;

	long AuthenticatePrivateCandidateLogin(long teamId, String username, String password, String ipaddress) throws RemoteException;

	long AuthenticateSupplierLogin(long teamId, String username, String password, String ipaddress) throws RemoteException;

	long AuthenticateVMSManagerLogin(long teamId, String username, String password, String ipaddress) throws RemoteException;
	long AuthenticateVMSSupplierLogin(long teamId, String username, String password, String ipaddress) throws RemoteException;
	long AuthenticateVMSEmployeeLogin(long teamId, String username, String password, String ipaddress) throws RemoteException;
	long AuthenticateZalrevoCandidateLogin(String username, String password, String ipaddress) throws RemoteException;
	long AuthenticateJobanzaCandidateFacebookLogin(String zipCode, String facebookId) throws RemoteException;
	long AuthenticateJobanzaCandidateGooglePlusLogin(String zipCode, String googleId) throws RemoteException;
	long AuthenticateZalrevoEmployerLogin(String username, String password, String ipaddress) throws RemoteException;

	long AuthenticateMobileLogin(String username, String password, String ipaddress) throws RemoteException;

	/**
	 * Neither overload returns a value, so a caller learns the outcome only from whether the call
	 * returns normally or throws; the second overload also passes the caller's IP address.
	 */
	void		AuthenticateSession(long sessionid, int checkFlags) throws RemoteException;
	void		AuthenticateSession(long sessionid, int checkFlags, String ipAddress) throws RemoteException;
	
	long		createSession(String username, AuthenticationToken auth_token, String request_created_by) throws RemoteException;
	void		putCookie(long session_id, String key, Object value) throws RemoteException;
	void			putCookies(long session_id, String[] keys, Object[] values) throws RemoteException;
	/**
	 * Unlike the putCookie overload above, this one takes no session id and returns a long instead
	 * of void.
	 */
	long			putCookie(String key, Object value) throws RemoteException;
	Object		getCookie(long session_id, String key) throws RemoteException;
	Object[]		getCookies(long session_id, String[] keys) throws RemoteException;
	SessionServerStatistics	getStatistics() throws RemoteException;
	boolean			AreYouAlive() throws RemoteException;
	Object			getInfo(long session) throws RemoteException;
	int			getIdleTime() throws RemoteException;
	void			logoutSession(String loginName) throws RemoteException;
	void			logoutSession(long sessionID) throws RemoteException;
	void			registerCacheServer(String cacheServ) throws RemoteException;
	void			shutdownCacheServer(String cacheServ) throws RemoteException;
	void			refreshDbDates() throws RemoteException;
}
