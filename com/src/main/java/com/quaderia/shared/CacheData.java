/*
 * Holds one cached value together with its creation time and lifetime, and stores it in one of
 * four shapes chosen once at construction. A Hashtable is kept as given. An array of SortableList
 * is copied into a TreeSet ordered by SortableListComparator, plus a side index from ID string to
 * element. Any other array is copied into a Vector, and any other object is kept by reference.
 * Every operation branches on data_type, casts data to the matching collection and throws
 * ClassCastException for shapes it does not support; each method that changes the TreeSet also
 * updates index. Most methods that read or change data are synchronized on the instance; getUnSync
 * reads without the lock.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Pattern;

class CacheData implements Serializable {
	/**
	 * Creation time in milliseconds since the epoch, taken from Date.getTime when the object is
	 * built.
	 */
	long date_created;
	/**
	 * Lifetime in milliseconds, added to date_created by isExpired.
	 */
	int expiration;
	/**
	 * Maps the decimal string of each SortableList ID to its element; it is only assigned for the
	 * TreeSet shape and stays null for the others.
	 */
	Hashtable index;
	/**
	 * One of the DATA_TYPE constants, set once in createObject; it decides how every method casts
	 * data.
	 */
	int data_type;
	Object data;
	public final static int DATA_TYPE_OTHER = 0;
	public final static int DATA_TYPE_VECTOR = 1;
	public final static int DATA_TYPE_TREESET = 2;
	public final static int DATA_TYPE_HASHTABLE = 3;
	
	/**
	 * Picks the storage shape by testing the input in a fixed order. The SortableList[] test must
	 * come before the generic array test, or such arrays would land in a Vector unsorted. A null
	 * input fails all three tests and throws NullPointerException at o.getClass().
	 */
	private void createObject(Object o, int expire) {
		date_created = new Date().getTime();
		expiration = expire;
		int i;
		//  if a hashtable was passed in - simply change it to a cache data
		if (o instanceof Hashtable) {
			System.out.println("CacheData>>the input is hashtable");
			data_type = DATA_TYPE_HASHTABLE;
			data = o;
		}else if (SortableList[].class.isInstance(o)) {
			// display message
			System.out.println("CacheData>>the input is sortableList and will be sorted");
			// treat the input as an array of sortable lists
			SortableList[] list = (SortableList[])o;
			// initialize a tree set (plus the comparator or sorter)
			TreeSet tree = new TreeSet(new SortableListComparator());
			// The comparator decides uniqueness as well as order, so elements it treats as equal
			// are stored once and the size printed after loading can be smaller than the original
			// length.
			data_type = DATA_TYPE_TREESET;
			// print debug message
			System.out.println (Thread.currentThread().getName() + "Original Size=" + list.length);
			index = new Hashtable();
			// add all items into tree
			for (i=0; i<list.length; i++)
				tree.add(list[i]);
			// create an index
			index = reIndex(tree.toArray());
			data = tree;
			// print debug message
			System.out.println (Thread.currentThread().getName() + "New Size=" + tree.size());
		}else if (o.getClass().isArray()) {
			// the input is an array of objects - use a vector to save
			System.out.println("CacheData>>the input is array");
			Vector vector = new Vector();
			data_type = DATA_TYPE_VECTOR;
			// Reflection handles every array kind, including primitive ones: an int[] of {1,2}
			// becomes a Vector of two boxed Integers.
			for (i=0; i<java.lang.reflect.Array.getLength(o); i++)
				vector.add(java.lang.reflect.Array.get(o,i));
			data = vector;
		}else {
			// the input is a generic object - just keep a reference to the object
			System.out.println("CacheData>>the input is other type");
			data_type = DATA_TYPE_OTHER;
			data = o;
		}
	}

	public CacheData(Object o) {
		// by default - never expires
		createObject(o, Integer.MAX_VALUE);
	}

	public CacheData(Object o, int expire) {
		createObject(o, expire);
	}
	
	protected long getDateCreated() {
		return date_created;
	}

	protected int getType() {
		return data_type;
	}

	/**
	 * Compares the current time with creation time plus lifetime; the sum is computed in long
	 * arithmetic. Example: an entry created at 1,000 with expiration 500 reports expired only once
	 * the clock passes 1,500.
	 */
	protected boolean isExpired() {
		if ((new Date()).getTime() > (date_created + expiration)) {
			return true;
		}
		else
			return false;
	}

	/**
	 * A generic object reports size 0 rather than throwing.
	 */
	protected synchronized int getSize() throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER)
			return 0;
		else if (data_type == DATA_TYPE_VECTOR)
			return ((Vector)data).size();
		else if (data_type == DATA_TYPE_TREESET)
			return ((TreeSet)data).size();
		else if (data_type == DATA_TYPE_HASHTABLE)
			return ((Hashtable)data).size();
		else
			throw new ClassCastException("Class type not found!");
	}

	/**
	 * Only the Vector and TreeSet shapes accept an add without a key. For the TreeSet, o must be a
	 * SortableList, because its ID string is also recorded in index so that get(long) and
	 * remove(long) can find it.
	 */
	protected synchronized void add(Object o) throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER)
			throw new ClassCastException("Unable to add object into generic cache object");
		else if (data_type == DATA_TYPE_VECTOR)
			((Vector)data).add(o);
		else if (data_type == DATA_TYPE_TREESET) {
			((TreeSet)data).add(o);
			index.put(""+((SortableList)o).getID(), o); 
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to add object into Hashtable without a key");
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	/**
	 * Only the Hashtable shape takes key/value pairs; put replaces any value already stored under
	 * key.
	 */
	protected synchronized void add(String key, Object o) throws ClassCastException{
		if (data_type == DATA_TYPE_HASHTABLE) {
			((Hashtable)data).put(key, o);
		}else {
			throw new ClassCastException("Unable to add value pairs into non-Hashtable object");
		}
	}

	/**
	 * Inserts at position i and shifts later elements right; Vector throws
	 * ArrayIndexOutOfBoundsException if i is negative or beyond the size.
	 */
	protected synchronized void add(int i, Object o) throws ClassCastException{
		if (data_type == DATA_TYPE_VECTOR) {
			((Vector)data).add(i,o);
		}else {
			throw new ClassCastException("Unable to add object into non-Array object at a specific position");
		}
	}

	/**
	 * Calls add for each element, so the TreeSet shape also indexes every new item and the Vector
	 * shape appends in array order.
	 */
	protected synchronized void addAll(Object o[]) throws ClassCastException{
		int i;
		if (data_type == DATA_TYPE_OTHER)
			throw new ClassCastException("Unable to add array of objects into generic cache object");
		else if (data_type == DATA_TYPE_HASHTABLE)
			throw new ClassCastException("Unable to add array of objects into Hashtable object");
		else
			for (i=0; i<o.length; i++)
				add(o[i]);
	}

	/**
	 * Inserting element j at i+j keeps the block in its given order: with i=3 and three items,
	 * they end up at positions 3, 4 and 5.
	 */
	protected synchronized void addAll(int i, Object o[]) throws ClassCastException{
		int j;
		if (data_type == DATA_TYPE_VECTOR) {
			for (j=0; j<o.length; j++)
				((Vector)data).add(i+j, o[j]);
		}else {
			throw new ClassCastException("Unable to add array of objects into non-Array object at a specific position");
		}
	}

	/**
	 * For the TreeSet, i is a position in the current sorted order, found through a fresh toArray
	 * snapshot. The removal then rebuilds the whole index, so each call costs time proportional to
	 * the set size.
	 */
	protected synchronized Object remove(int i) throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to remove object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to remove object from Hashtable by index");
		}else if (data_type == DATA_TYPE_VECTOR) {
			return ((Vector)data).remove(i);
		}else if (data_type == DATA_TYPE_TREESET) {
			TreeSet list = (TreeSet) data;
			Object o = list.toArray()[i];
			list.remove(o);
			data = list;
			//Re-index
			index = reIndex(list.toArray());
			return o;
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	/**
	 * Looks the element up through index by the decimal string of id, and returns null with the
	 * set unchanged when no element has that ID.
	 */
	protected synchronized Object remove(long id) throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to remove object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to remove object from Hashtable by index");
		}else if (data_type == DATA_TYPE_VECTOR) {
			throw new ClassCastException("Unable to remove object from Array by ID");
		}else if (data_type == DATA_TYPE_TREESET) {
			TreeSet list = (TreeSet) data;
			Object o = index.get(""+id);
			System.out.println ("index size=" + index.size() + " o="+o);
			if (o == null)
				return null;
			list.remove(o);
			data = list;
			//Re-index
			index = reIndex(list.toArray());
			return o;
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	/**
	 * Returns the removed value, or null when key was absent.
	 */
	protected synchronized Object remove(String key) {
		if (data_type == DATA_TYPE_HASHTABLE) {
			Object o = ((Hashtable)data).get(key);
			((Hashtable)data).remove(key);
			return o;
		}else {
			throw new ClassCastException("Unable to remove object from a non-Hashtable cache object by key");
		}
	}

	/**
	 * Removes positions from (inclusive) to to (exclusive) and returns how many were removed.
	 */
	protected synchronized int removeRange(int from, int to) throws ClassCastException{
		int count = 0;
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to remove object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to remove object from Hashtable cache object by index range");
		}else if (data_type == DATA_TYPE_VECTOR) {
			// Each removal at from shifts the rest left, so removing at the same position to-from
			// times clears the range: from=2, to=5 removes the elements that started at 2, 3 and
			// 4.
			for (long i=from; i<to; i++) {
				remove (from);
				count ++;
			}
		}else if (data_type == DATA_TYPE_TREESET) {
			TreeSet list = (TreeSet) data;
			// The snapshot is taken once before removing, so every position refers to the order
			// before any removal.
			Object[] oo = list.toArray();
			for (int i=from; i<to; i++) {
				list.remove(oo[i]);
				count ++;
			}
			data = list;
			//Re-index
			index = reIndex(list.toArray());
		}else {
			throw new ClassCastException("Class type not found!");
		}
		return count;
	}

	protected synchronized void clear() throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to remove object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			((Hashtable)data).clear();
		}else if (data_type == DATA_TYPE_VECTOR) {
			((Vector)data).clear();
		}else if (data_type == DATA_TYPE_TREESET) {
			// Clearing index together with the set keeps get(long) from returning elements that
			// are gone.
			index.clear();
			((TreeSet)data).clear();
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	/**
	 * Hashtable keys are cast to String, so a non-String key throws ClassCastException; the
	 * TreeSet shape yields display names in sorted order.
	 */
	protected synchronized String[] listItems()throws ClassCastException {
		String[] res = null;
		Object[] oo = null;
		int i;
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			res = new String[((Hashtable)data).size()];
			i = 0;
			Enumeration enu = ((Hashtable)data).keys();
			while (enu.hasMoreElements())
				res[i++] = (String)enu.nextElement();
		}else if (data_type == DATA_TYPE_VECTOR) {
			throw new ClassCastException("Unable to retrieve list from an Array cache object");
		}else if (data_type == DATA_TYPE_TREESET) {
			res = new String[((TreeSet)data).size()];
			i = 0;
			oo = ((TreeSet)data).toArray();
			for (int ii=0; ii<res.length; ii++)
				res[ii] = ((SortableList)oo[ii]).getDisplayName();
		}else {
			throw new ClassCastException("Class type not found!");
		}
		return res;
	}

	/**
	 * Covers the whole TreeSet through getListRange; the other shapes throw there.
	 */
	protected synchronized ListEntry[] getList()throws ClassCastException {
		return getListRange(0, getSize());
	}

	/**
	 * Returns entries whose text contains filter at the start of a word, ignoring case; a null or
	 * empty filter returns the full list instead.
	 */
	protected synchronized ListEntry[] getListRefined(String filter)throws ClassCastException {
		ListEntry[] and1 = null;
		String s = null;
		String match = null;
		Pattern p1 = null;
		int i=0, cnt_match=0;
		Object[] oo = null;
		ListEntry[] res;
		
		// initialization and setup
		i = 0;
		int start = i;
		int end   = getSize();
		if (filter == null || filter.length()<=0) 
			return getList();
		
		// separate logics for different internal format
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_VECTOR) {
			// The buffer is sized for every element and trimmed to the match count at the end.
			and1 = new ListEntry[end-start];
			// The elements are copied into a String array, so every Vector element must be a
			// String or the copy throws ArrayStoreException.
			int cnt_and1 = 0;

			// put objects into a String array
			String[] objs = (String[])((Vector)data).toArray(new String[0]);
			
			// create a pattern
			Pattern p = Pattern.compile("(^|\\s+)" + Pattern.quote(filter), Pattern.CASE_INSENSITIVE);

			// try to match the filter
			for (i=start; i<end ; i++) {
				if (i<20) System.out.println("first 20 items in data:"+objs[i]);
				match = objs[i];
				// The pattern needs the quoted filter at the string start or after whitespace, so
				// filter "ap" matches "green apple" but not "grape". Quoting makes characters such
				// as dots literal.
				if (p.matcher(match).find()) {
					if (cnt_match<11) System.out.println("found match:"+cnt_match+"  match:"+match);	
					// Vector entries carry their position i as the ListEntry ID, since plain
					// strings have no ID of their own.
					and1[cnt_match-start] = new ListEntry(i, match);
					cnt_match ++;
				}
			}

			res = new ListEntry[cnt_match];
			for (i=0; i<cnt_match; i++)
				res[i] = and1[i];
			return res;
		}else if (data_type == DATA_TYPE_TREESET) {
			and1 = new ListEntry[end-start];
			int cnt_and1 = 0;

			// put objects into a Object array
			oo = ((TreeSet)data).toArray();
			
			String mm = null;
			int pos = -1;

			// create a pattern
			Pattern p = Pattern.compile("(^|\\s+)" + Pattern.quote(filter), Pattern.CASE_INSENSITIVE);

			// try to match the filter
			for (i=start; i<end ; i++) {
				// get the display name
				mm = ((SortableList)oo[i]).getDisplayName();
				// find any strings before -- (which is used a sign for plural)
				pos = mm.indexOf("--");
				// Only the text before the first "--" is searched, but the full display name goes
				// into the entry: "Box--es" is found by "box", while text found only after the
				// "--" does not count.
				if (pos == -1)
					match = mm;
				else
					match = mm.substring(0, pos);
				// test if this display name really contains the keyword to be tested
				if (p.matcher(match).find()) {
					// oo [i] contained the string
					and1[cnt_and1 - start] = new ListEntry (((SortableList)oo[i]).getID(), mm);
					cnt_and1 ++;
				}
			}
			res = new ListEntry[cnt_and1];
			for (i=0; i<cnt_and1; i++)
				res[i] = and1[i];
			return res;
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}
	
	/**
	 * Works like the TreeSet branch of getListRefined, but rule picks the anchor, and any value
	 * other than 0 or 1 keeps the word-start pattern. With filter "app", "Green apple" matches
	 * under rule 0 but not under rule 1.
	 */
	protected synchronized ListEntry[] getListByRule(String filter, int rule)throws ClassCastException {
		ListEntry[] and1 = null;
		String s = null;
		Pattern p1 = null;
		int i=0;
		Object[] oo = null;
		ListEntry[] res;
		
		// initialization and setup
		i = 0;
		int start = i;
		int end   = getSize();
		String match = null;
		String patString = "(^|\\s+)";
		// rule 0: match at the start of any word, rule 1: match at the start of the name
		if (rule == 0) {
			patString = "(^|\\s+)";
		}else if (rule == 1) {
			patString = "^\\s*";
		}
		
		if (filter == null || filter.length()<=0) 
			return getList();
		
		// separate logics for different internal format
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_VECTOR) {
			throw new ClassCastException("Unable to retrieve list from an Array cache object");
		}else if (data_type == DATA_TYPE_TREESET) {
			and1 = new ListEntry[end-start];
			int cnt_and1 = 0;

			// put objects into a Object array
			oo = ((TreeSet)data).toArray();
			
			String mm = null;
			int pos = -1;

			// create a pattern
			Pattern p = Pattern.compile(patString + Pattern.quote(filter), Pattern.CASE_INSENSITIVE);

			// try to match the filter
			for (i=start; i<end ; i++) {
				// get the display name
				mm = ((SortableList)oo[i]).getDisplayName();
				// find any strings before -- (which is used a sign for plural)
				pos = mm.indexOf("--");
				if (pos == -1)
					match = mm;
				else
					match = mm.substring(0, pos);
				// test if this display name really contains the keyword to be tested
				if (p.matcher(match).find()) {
					// oo [i] contained the string
					and1[cnt_and1 - start] = new ListEntry (((SortableList)oo[i]).getID(), mm);
					cnt_and1 ++;
				}
			}

			res = new ListEntry[cnt_and1];
			for (i=0; i<cnt_and1; i++) 
				res[i] = and1[i];
			return res;
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}
	
	/**
	 * Builds entries from positions start (inclusive) to end (exclusive) of the sorted order. A
	 * range outside 0..size throws ArrayIndexOutOfBoundsException, and end less than start throws
	 * NegativeArraySizeException.
	 */
	protected synchronized ListEntry[] getListRange(int start, int end)throws ClassCastException {
		String[] res = null;
		Object[] oo = null;
		ListEntry[] loo2;
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to retrieve list from a generic cache object");
		}else if (data_type == DATA_TYPE_VECTOR) {
			throw new ClassCastException("Unable to retrieve list from an Array cache object");
		}else if (data_type == DATA_TYPE_TREESET) {
			loo2 = new ListEntry[end-start];
			int cnt_and1 = 0;
			
			// put objects into a Object array
			oo = ((TreeSet)data).toArray();
			
			// add objects (list entry) into a array of listentry
			for (int ii=start; ii<end; ii++)
				loo2[ii - start] = new ListEntry (((SortableList)oo[ii]).getID(), ((SortableList)oo[ii]).getDisplayName());
			return loo2;
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	/**
	 * Vector and TreeSet contents come back as a fresh array from toArray, so changing that array
	 * does not touch the cache; the Hashtable and generic shapes return the stored object itself.
	 */
	protected synchronized Object get()throws ClassCastException {
		if (data_type == DATA_TYPE_OTHER)
			return data;
		else if (data_type == DATA_TYPE_HASHTABLE)
			return data;
		else if (data_type == DATA_TYPE_VECTOR)
			return ((Vector)data).toArray();
		else if (data_type == DATA_TYPE_TREESET)
			return ((TreeSet)data).toArray();
		else
			throw new ClassCastException("Class type not found!");
	}

	// this function does not have to be synchronized
	protected Object getUnSync()throws ClassCastException {
		// Gives the same result as get, but without taking the instance lock.
		if (data_type == DATA_TYPE_OTHER)
			return data;
		else if (data_type == DATA_TYPE_HASHTABLE)
			return data;
		else if (data_type == DATA_TYPE_VECTOR)
			return ((Vector)data).toArray();
		else if (data_type == DATA_TYPE_TREESET)
			return ((TreeSet)data).toArray();
		else
			throw new ClassCastException("Class type not found!");
	}

	protected synchronized Object get(int i) throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to get object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to get object from a Hashtable object by index");
		}else if (data_type == DATA_TYPE_VECTOR) {
			return ((Vector)data).get(i);
		}else if (data_type == DATA_TYPE_TREESET) {
			//Setup an array of objects
			return ((TreeSet)data).toArray()[i];
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	/**
	 * Falls back to "en_DF" plus everything after the first five characters: "fr_FRtitle" is
	 * retried as "en_DFtitle", while a key of five characters or fewer is retried as "en_DFen_DF".
	 */
	protected synchronized Object get(String key) throws ClassCastException{
		if (data_type != DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to get object from a non Hashtable object by key");
		}
		// if we got the key - return it
		if (((Hashtable)data).containsKey(key))
			return ((Hashtable)data).get(key);
		
		// if not found - replace the 5-character language prefix with en_DF, and try again
		return ((Hashtable)data).get("en_DF" + 
									 (key==null || key.length()<=5 ? "en_DF" : key.substring("en_DF".length())));
	}

	/**
	 * Builds a new Hashtable keyed by the requested keys, using the same fallback as get(String)
	 * for each key. The result keeps the requested key even when the value came from the fallback,
	 * and keys found in neither form are left out.
	 */
	protected synchronized Object get(String[] key) throws ClassCastException{
		if (data_type != DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to get objects from a non Hashtable object by keys");
		}
		Hashtable oo = new Hashtable();
		Object value;
		for (int i=0; i<key.length; i++) {
			if (((Hashtable)data).containsKey(key[i])) {
				value = ((Hashtable)data).get(key[i]);
				if (value != null) {
					oo.put(key[i], value);
				}
			}else {
				// try english keys
				value = ((Hashtable)data).get("en_DF" + 
						(key[i]==null || key[i].length()<=5 ? "en_DF" : key[i].substring("en_DF".length())) );
				if (value != null)
					oo.put(key[i], value);
			}
		}
		return oo;
	}

	protected synchronized Object get(long id) throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to get object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to get object from a Hashtable object by index");
		}else if (data_type == DATA_TYPE_VECTOR) {
			throw new ClassCastException("Unable to get object from a Array object by ID");
		}else if (data_type == DATA_TYPE_TREESET) {
			// Returns null when no element has this ID.
			return index.get(""+id);
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}


	/**
	 * Copies positions start (inclusive) to end (exclusive); for the TreeSet, the positions follow
	 * the sorted order of a single snapshot.
	 */
	protected synchronized Object[] getRange(int start, int end) throws ClassCastException{
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to get object from a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to get object from a Hashtable object by index");
		}else if (data_type == DATA_TYPE_VECTOR) {
			Object[] oo = new Object[end-start];
			for (int i=start; i<end; i++)
				oo[i - start] = ((Vector)data).get(i);
			return oo;
		}else if (data_type == DATA_TYPE_TREESET) {
			//Setup an array of objects
			Object table[] = ((TreeSet)data).toArray();
			Object[] oo = new Object[end-start];
			for (int i=start; i<end; i++)
				oo[i - start] = table[i];
			return oo;
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	protected synchronized void sort()throws ClassCastException {
		sort((Comparator)null);
	}

	/**
	 * A null comparator means natural ordering, so the elements must then be Comparable.
	 */
	protected synchronized void sort(Comparator comp)throws ClassCastException {
		if (data_type == DATA_TYPE_OTHER) {
			throw new ClassCastException("Unable to sort a generic cache object");
		}else if (data_type == DATA_TYPE_HASHTABLE) {
			throw new ClassCastException("Unable to sort a Hashtable object");
		}else if (data_type == DATA_TYPE_VECTOR) {
			Object[] oo = ((Vector)data).toArray();
			if (comp == null)
				Arrays.sort(oo);
			else
				Arrays.sort(oo, comp);
			Vector ve = new Vector();
			for (int i=0; i<oo.length; i++)
				ve.add(oo[i]);
			data = ve;
		}else if (data_type == DATA_TYPE_TREESET) {
			// The TreeSet is rebuilt under the new comparator and refilled through add, which also
			// rebuilds index; elements the new comparator treats as equal are merged.
			Object[] oo = ((TreeSet)data).toArray();
			data = new TreeSet(comp);
			index = new Hashtable();
			for (int i=0; i<oo.length; i++)
				add (oo[i]);
		}else {
			throw new ClassCastException("Class type not found!");
		}
	}

	protected synchronized void sort(String[] name, boolean seq)throws ClassCastException {
		sort (new ObjectComparator (name, seq));
	}

	/**
	 * Maps each element's ID, as a decimal string, to the element; with duplicate IDs, the later
	 * array entry replaces the earlier one.
	 */
	private Hashtable reIndex(Object[] list) {
		Hashtable h = new Hashtable();
		for (int i=0; i<list.length; i++) {
			h.put(""+((SortableList)list[i]).getID(), list[i]);
		}
		return h;
	}
}
