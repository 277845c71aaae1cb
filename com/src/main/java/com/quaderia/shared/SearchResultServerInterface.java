/*
 * RMI remote interface of a search-results server. Clients use it to run searches, to page through
 * and edit named result sets, to store per-session values, and to query database and server
 * status. Result sets are addressed by a session id plus a set name, and single records by a
 * string key within a set.
 */
package com.quaderia.shared;

import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;
import com.quaderia.superfinder.SuperFinderRequest;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

public interface SearchResultServerInterface extends Remote {
    
    /**
     * Declares Exception rather than RemoteException, as do several search and criteria calls
     * below, so callers must catch the wider type for those.
     */
    public long getTotalCount (SuperFinderRequest sfr) throws Exception;    
    public void refreshDbDates() throws RemoteException;
    public int getDBNumber(int dbnum) throws RemoteException;
    public String getServletAddress(int dbnum) throws RemoteException;
    public boolean isDbLucene(int dbnum) throws RemoteException;
    public int getDBIDForDate(long tx) throws RemoteException;
    public int getDBCount() throws RemoteException;    
    public boolean isZipcodeValid(String zipCode) throws RemoteException;    
    
    //--- getResults APIs
    public Object getVMResults(SuperFinderRequest sfr) throws Exception;
    public Object getHLResults(SuperFinderRequest sfr) throws Exception;
    public Object getSFResults(SuperFinderRequest sfr) throws Exception;    
    public Object getZalrevoResults(SuperFinderRequest sfr) throws Exception;
    public Object getResultsByDateRange(SearchRequest sr) throws RemoteException;    
    public Object getExpandedRSet(SuperFinderRequest sfr, int rSourceType) throws Exception;
    public boolean removeFromHL(SuperFinderRequest sfr) throws RemoteException, Exception;
    
    
    //--- RSet APIs
    public RSet getRSet(long sessionID, String rsetName, int idx, int resultsPerPage) throws RemoteException;	
	public int getRSetSize(long sessionID, String rsetName) throws RemoteException;
	public long getLastDateCreated(long sessionID, String rsetName) throws RemoteException;
	public void appendRSet(long sessionID, String rsetName,RSet rset) throws RemoteException;	
	public int appendSFRset(long sessionID, String rsetName, int dbID, int idx, int records_to_return, RSet rset, boolean paging, int defStartIdx, int defEndIdx, int existingRSS) throws RemoteException;
	public void sortRSet(long sessionID, String rsetName, int offsetIdx, int compareByWhat, int listSizeType, int customListSize) throws RemoteException;
	public boolean setRecord(long sessionID, String rsetName, String key, Record newValue) throws RemoteException;	
	public Record getRecord(long sessionID, String rsetName, String key) throws RemoteException;	
	public boolean deleteRecord(long sessionID, String rsetName, String key) throws RemoteException;
	public void appendWebSiteResults(long sessionID, long timestamp, RSet rs, String key) throws RemoteException;
	public void mergeWebsiteResults(long sessionID, String rsetName) throws RemoteException;
	public String getLuceneCriteria(SuperFinderRequest sfRequest, long sessionID, String rSetName) throws Exception;
    
    
    //--- Session/Cookie APIs
    public void putCookie(long sessionID, String csName, Object csData) throws RemoteException;
    /**
     * Takes parallel arrays: the name at each index pairs with the data at the same index.
     */
    public void putCookies(long sessionID, String[] csNameArray, Object[] csDataArray) throws RemoteException;
    public Object getCookie(long sessionID, String csName) throws RemoteException;
    public Object[] getCookies(long sessionID, String[] names) throws RemoteException;    
     
    /**
     * This overload takes only a session id and returns the whole SessionProperties; the overload
     * above returns the values for the given names.
     */
    public SessionProperties getCookies(long sessionID) throws RemoteException;    
    public void removeSession(long sessionID) throws RemoteException;
    /**
     * SessionProperties is package-private, so only code in this package can name the session type
     * returned here and by getSession.
     */
    public Hashtable getSessions() throws RemoteException;
    public SessionProperties getSession(long sessionID) throws RemoteException;

    //-- Misc APIs
    public String getInfo() throws RemoteException;
    public void shutdown() throws RemoteException;
	public Hashtable dumpHash() throws RemoteException;
    public boolean AreYouAlive() throws RemoteException;
}
