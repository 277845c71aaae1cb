/*
 * Stand-in for the product's SearchResultServer (not in this code base), the per-session search
 * result cache that NamedServer.findCacheService reaches at a session's SYS_CACHE_LOCATION. It
 * implements SearchResultServerInterface itself, so RMI hands out SearchResultServer_Stub. It answers
 * AreYouAlive, the one member that this code base calls; the others refuse.
 */
package com.quaderia.shared;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.SuperFinderRequest;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

/**
 * Exported over RMI by the UnicastRemoteObject constructor, it answers AreYouAlive with true and
 * serves nothing else: every other member throws the RemoteException built by refused, so a caller
 * can use it only as a liveness check.
 */
public class SearchResultServer extends UnicastRemoteObject implements SearchResultServerInterface {

	public SearchResultServer() throws RemoteException {
		super();
	}

	public boolean AreYouAlive() throws RemoteException {
		return true;
	}

	// members that no caller in this code base uses
	private RemoteException refused() {
		return new RemoteException("not served by the SearchResultServer stand-in");
	}

	public long getTotalCount(SuperFinderRequest sfr) throws Exception { throw refused(); }
	public void refreshDbDates() throws RemoteException { throw refused(); }
	public int getDBNumber(int dbnum) throws RemoteException { throw refused(); }
	public String getServletAddress(int dbnum) throws RemoteException { throw refused(); }
	public boolean isDbLucene(int dbnum) throws RemoteException { throw refused(); }
	public int getDBIDForDate(long tx) throws RemoteException { throw refused(); }
	public int getDBCount() throws RemoteException { throw refused(); }
	public boolean isZipcodeValid(String zipCode) throws RemoteException { throw refused(); }
	public Object getVMResults(SuperFinderRequest sfr) throws Exception { throw refused(); }
	public Object getHLResults(SuperFinderRequest sfr) throws Exception { throw refused(); }
	public Object getSFResults(SuperFinderRequest sfr) throws Exception { throw refused(); }
	public Object getZalrevoResults(SuperFinderRequest sfr) throws Exception { throw refused(); }
	public Object getResultsByDateRange(SearchRequest sr) throws RemoteException { throw refused(); }
	public Object getExpandedRSet(SuperFinderRequest sfr, int rSourceType) throws Exception { throw refused(); }
	public boolean removeFromHL(SuperFinderRequest sfr) throws RemoteException, Exception { throw refused(); }
	public RSet getRSet(long sessionID, String rsetName, int idx, int resultsPerPage) throws RemoteException { throw refused(); }
	public int getRSetSize(long sessionID, String rsetName) throws RemoteException { throw refused(); }
	public long getLastDateCreated(long sessionID, String rsetName) throws RemoteException { throw refused(); }
	public void appendRSet(long sessionID, String rsetName, RSet rset) throws RemoteException { throw refused(); }
	public int appendSFRset(long sessionID, String rsetName, int dbID, int idx, int records_to_return, RSet rset, boolean paging, int defStartIdx, int defEndIdx, int existingRSS) throws RemoteException { throw refused(); }
	public void sortRSet(long sessionID, String rsetName, int offsetIdx, int compareByWhat, int listSizeType, int customListSize) throws RemoteException { throw refused(); }
	public boolean setRecord(long sessionID, String rsetName, String key, Record newValue) throws RemoteException { throw refused(); }
	public Record getRecord(long sessionID, String rsetName, String key) throws RemoteException { throw refused(); }
	public boolean deleteRecord(long sessionID, String rsetName, String key) throws RemoteException { throw refused(); }
	public void appendWebSiteResults(long sessionID, long timestamp, RSet rs, String key) throws RemoteException { throw refused(); }
	public void mergeWebsiteResults(long sessionID, String rsetName) throws RemoteException { throw refused(); }
	public String getLuceneCriteria(SuperFinderRequest sfRequest, long sessionID, String rSetName) throws Exception { throw refused(); }
	public void putCookie(long sessionID, String csName, Object csData) throws RemoteException { throw refused(); }
	public void putCookies(long sessionID, String[] csNameArray, Object[] csDataArray) throws RemoteException { throw refused(); }
	public Object getCookie(long sessionID, String csName) throws RemoteException { throw refused(); }
	public Object[] getCookies(long sessionID, String[] names) throws RemoteException { throw refused(); }
	public SessionProperties getCookies(long sessionID) throws RemoteException { throw refused(); }
	public void removeSession(long sessionID) throws RemoteException { throw refused(); }
	public Hashtable getSessions() throws RemoteException { throw refused(); }
	public SessionProperties getSession(long sessionID) throws RemoteException { throw refused(); }
	public String getInfo() throws RemoteException { throw refused(); }
	public void shutdown() throws RemoteException { throw refused(); }
	public Hashtable dumpHash() throws RemoteException { throw refused(); }
}
