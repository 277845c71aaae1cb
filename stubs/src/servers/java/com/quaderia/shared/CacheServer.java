/*
 * Stand-in for the product's CacheServer (not in this code base): the RMI server that NamedServer,
 * JDStates, JDCountries, JDLocale and RecruiterEJBClass reach through CacheServer_Stub. It keeps
 * keyed entries in memory as the project's own CacheData, fills them through a CacheLoader, and keeps
 * the unreachable candidates per instance. The members that no caller here uses refuse.
 */
package com.quaderia.shared;

import java.rmi.RemoteException;
import java.util.Comparator;
import java.util.Hashtable;

/**
 * Keeps string-keyed CacheData entries in memory and serves them over RMI; every read goes through
 * entry, which first reruns a registered CacheLoader when needToRun is true, stores its result
 * only if non-null, then drops and hides an expired entry. load calls expireNow on the loader,
 * registers it and reads the key once through entry. add and remove need a live entry and throw
 * RemoteException otherwise, while get answers null. Unreachable candidates map candidate id to
 * date per instance id, and each add or effective delete bumps that set's version.
 */
public class CacheServer extends NamedServer implements CacheServerInterface {

	private Hashtable entries = new Hashtable();
	private Hashtable loaders = new Hashtable();
	private Hashtable unreachable = new Hashtable();

	public CacheServer() throws RemoteException {
		super();
	}

	// the entry of a key, (re)loaded first when its loader is due, and dropped once expired
	private synchronized CacheData entry(String key) {
		CacheLoader loader = (CacheLoader) loaders.get(key);
		if (loader != null && loader.needToRun()) {
			Object data = loader.run();
			if (data != null) {
				entries.put(key, new CacheData(data));
			}
		}
		CacheData data = (CacheData) entries.get(key);
		if (data != null && data.isExpired()) {
			entries.remove(key);
			return null;
		}
		return data;
	}

	private CacheData existing(String key) throws RemoteException {
		CacheData data = entry(key);
		if (data == null) {
			throw new RemoteException("No cache entry " + key);
		}
		return data;
	}

	public void put(String key, Object data) throws RemoteException {
		entries.put(key, new CacheData(data));
	}

	public void put(String key, Object data, int expires) throws RemoteException {
		entries.put(key, new CacheData(data, expires));
	}

	public boolean exists(String key) throws RemoteException {
		return entry(key) != null;
	}

	public void add(String key, Object data) throws RemoteException {
		existing(key).add(data);
	}

	public void add(String key, String name, Object data) throws RemoteException {
		existing(key).add(name, data);
	}

	public Object remove(String key, long id) throws RemoteException {
		return existing(key).remove(id);
	}

	public Object remove(String key, int id) throws RemoteException {
		return existing(key).remove(id);
	}

	public Object remove(String key, String id) throws RemoteException {
		return existing(key).remove(id);
	}

	public Object get(String key) throws RemoteException {
		CacheData data = entry(key);
		return data == null ? null : data.get();
	}

	public Object get(String key, String name) throws RemoteException {
		CacheData data = entry(key);
		return data == null ? null : data.get(name);
	}

	public void load(String key, CacheLoader loader, boolean load_local) throws RemoteException {
		loader.expireNow();
		loaders.put(key, loader);
		entry(key);
	}

	public synchronized void addUnreachableCandidate(long instance_id, long candidate_id, long date) throws RemoteException {
		UnreachableCandidates candidates = (UnreachableCandidates) unreachable.get(new Long(instance_id));
		if (candidates == null) {
			candidates = new UnreachableCandidates(new Hashtable(), 0);
			unreachable.put(new Long(instance_id), candidates);
		}
		candidates.hash.put(new Long(candidate_id), new Long(date));
		candidates.version++;
	}

	public synchronized void deleteUnreachableCandidate(long instance_id, long candidate_id) throws RemoteException {
		UnreachableCandidates candidates = (UnreachableCandidates) unreachable.get(new Long(instance_id));
		if (candidates != null && candidates.hash.remove(new Long(candidate_id)) != null) {
			candidates.version++;
		}
	}

	public void receiveDumpedData(boolean get_all_cookies, Object data) {
	}

	// members that no caller in this code base uses
	private RemoteException refused() {
		return new RemoteException("not served by the CacheServer stand-in");
	}

	public Object dumpData(boolean get_all_cookies) throws RemoteException { throw refused(); }
	public String[] getKeys() throws RemoteException { throw refused(); }
	public int getSize(String key) throws RemoteException { throw refused(); }
	public int getCacheType(String key) throws RemoteException { throw refused(); }
	public void clear(String key) throws RemoteException { throw refused(); }
	public void add(String key, int index, Object data) throws RemoteException { throw refused(); }
	public void addAll(String key, Object data[]) throws RemoteException { throw refused(); }
	public void addAll(String key, int index, Object data[]) throws RemoteException { throw refused(); }
	public void remove(String key) throws RemoteException { throw refused(); }
	public int removeRange(String key, int from, int to) throws RemoteException { throw refused(); }
	public Object get(String key, int id) throws RemoteException { throw refused(); }
	public Object get(String key, String[] keys) throws RemoteException { throw refused(); }
	public Object get(String key, long id) throws RemoteException { throw refused(); }
	public Object[] getRange(String key, int from, int to) throws RemoteException { throw refused(); }
	public ListEntry[] getList(String key) throws RemoteException { throw refused(); }
	public ListEntry[] getListRange(String key, int from, int to) throws RemoteException { throw refused(); }
	public ListEntry[] getListRefined(String key, String filter) throws RemoteException { throw refused(); }
	public ListEntry[] getListByRule(String key, String filter, int rule) throws RemoteException { throw refused(); }
	public String[] listItems(String key) throws RemoteException { throw refused(); }
	public void sort(String key) throws RemoteException { throw refused(); }
	public void sort(String key, Comparator comp) throws RemoteException { throw refused(); }
	public void sort(String key, String[] name, boolean seq) throws RemoteException { throw refused(); }
	public long getDateUpdated(String key) throws RemoteException { throw refused(); }
	public boolean isLatest(String key, long date) throws RemoteException { throw refused(); }
	public void refresh(String key, boolean propagate) throws RemoteException { throw refused(); }
	public String getInfo() throws RemoteException { throw refused(); }
	public UnreachableCandidates getUnreachableCandidatesHash(long id) throws RemoteException { throw refused(); }
}
