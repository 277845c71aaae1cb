/*
 * Declares the remote operations of a cache server that stores values under string keys. Every
 * method can throw RemoteException, so any call may fail in transport as well as in the server.
 * Many operations take the cache key first and then the same arguments as the matching CacheData
 * method, for adding, removing, ranges, filtered lists and sorting. The rest cover whole entries
 * and the server itself: storing and listing keys, update dates, loading through a CacheLoader,
 * refreshing, server info and unreachable-candidate records.
 */
package com.quaderia.shared;

import java.rmi.RemoteException;
import java.util.Comparator;

public interface CacheServerInterface extends NamedServerInterface {
	public void put(String key, Object data) throws RemoteException;
	public void put(String key, Object data, int expires) throws RemoteException;
	public String[] getKeys() throws RemoteException;
	public int getSize(String key) throws RemoteException;
	public int getCacheType(String key) throws RemoteException;
	public void clear(String key) throws RemoteException;
	public boolean exists(String key) throws RemoteException;
	public void add(String key, Object data) throws RemoteException;
	public void add(String key, String name, Object data) throws RemoteException;
	public void add(String key, int index, Object data) throws RemoteException;
	public void addAll(String key, Object data[]) throws RemoteException;
	public void addAll(String key, int index, Object data[]) throws RemoteException;
	public void remove(String key) throws RemoteException;
	public Object remove(String key, long id) throws RemoteException;
	/**
	 * Java picks the overload from the static argument type, so an int argument calls this method
	 * and a long such as 5L calls the long version; callers must pass the intended type
	 * explicitly.
	 */
	public Object remove(String key, int id) throws RemoteException;
	public Object remove(String key, String id) throws RemoteException;
	public int removeRange(String key, int from, int to) throws RemoteException;
	public Object get(String key) throws RemoteException;
	public Object get(String key, int id) throws RemoteException;
	public Object get(String key, String[] keys) throws RemoteException;
	public Object get(String key, long id) throws RemoteException;
	public Object get(String key, String name) throws RemoteException;
	public Object[] getRange(String key, int from, int to) throws RemoteException;
	public ListEntry[] getList(String key) throws RemoteException;
	public ListEntry[] getListRange(String key, int from, int to) throws RemoteException;
	public ListEntry[] getListRefined(String key, String filter) throws RemoteException;
	public ListEntry[] getListByRule(String key, String filter, int rule) throws RemoteException;
	public String[] listItems(String key) throws RemoteException;
	public void sort(String key) throws RemoteException;
	/**
	 * Arguments are marshalled by RMI, so the Comparator passed here must be serializable.
	 */
	public void sort(String key, Comparator comp) throws RemoteException;
	public void sort(String key, String[] name, boolean seq) throws RemoteException;
	public long getDateUpdated(String key) throws RemoteException;
	public boolean isLatest(String key, long date) throws RemoteException;
	/**
	 * CacheLoader implements Serializable, so a loader instance can be sent as an argument.
	 */
	public void load(String key, CacheLoader loader, boolean load_local) throws RemoteException;
	public void refresh(String key, boolean propagate) throws RemoteException;
    public String getInfo() throws RemoteException;
    public UnreachableCandidates getUnreachableCandidatesHash(long id) throws RemoteException;
	public void deleteUnreachableCandidate(long instance_id, long candidate_id) throws RemoteException;
	public void addUnreachableCandidate(long instance_id, long candidate_id, long date) throws RemoteException;
}
