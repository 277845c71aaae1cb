/*
 * Keeps an ordered list of Record rows in the inherited Vector, plus a Hashtable index and a
 * cursor for paging. The String-keyed methods (addSFRecord, setField, getRecord, setRecord,
 * deleteRecord) need the table to map each key to its row's position. sort makes those positions
 * stale, and sortSF or synchronizeHash rebuild them. add(Long, Record) and append(int, RSet) use
 * the table only as a seen-set of Long ids. next, previous, first, last and the paging methods all
 * share and move the cursor position, while toString restores it after use.
 */
package com.quaderia.superfinder;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.TreeSet;
import java.util.Vector;

public class RSet extends Vector implements Serializable{

	private RecordHeader header; 
	private int columns;
	private int position;

	public int from = 0;
	public int to = 0;
	public int total = 0 ;
	public String RSetName = null ;
	public boolean hasMoreResults;
	public Object data = null;
	public Object tag = null;
	public Hashtable myHashtable;
	/**
	 * Column copied from the stored row when addSFRecord swaps in a replacement row; it is static,
	 * so changing it affects every RSet.
	 */
	public static int dtCreated_col	= 5;

 
	/**
	 * Only the first record seen for an id is appended and later ones are dropped. The table
	 * stores the id itself, not a position.
	 */
	public void add(Long id, Record record){
		if(!myHashtable.containsKey(id)){
			myHashtable.put(id,id);
			this.add(record);
		}
	}
	
	/**
	 * The stored Integer is elementCount before the add, which is the index the record takes. The
	 * existing row's objects list must be non-null, and Record(int) leaves it null.
	 */
	public void addSFRecord(String key, Record record, Long objectId) {
		Integer index = (Integer)myHashtable.get(key);
		
		if(index != null) {
			Record record1 = (Record)get(index.intValue());
			record1.objects.add(objectId);
			set(index.intValue(), record1);
		} else {
			Integer i = new Integer(elementCount);
			myHashtable.put(key, i);
			add(record);
		}
	}
	
	/**
	 * candidateId and docId are column indexes, and both columns must parse as long. Each merged
	 * row collects "candidate_doc" strings in objects without repeats; for example, columns
	 * holding 42 and 7 give "42_7".
	 */
	public void addSFRecord(String key, Record record, int candidateId, int docId) {
		Integer index = (Integer) myHashtable.get(key);	
		
		long nCandidateId	= Long.parseLong(record.getField(candidateId));
		long nDocId			= Long.parseLong(record.getField(docId));		
		String sCDoc		= nCandidateId + "_" + nDocId; 
		
		if(index != null) {
			Record record1 = (Record)get(index.intValue());
			
			// A stored row with a non-zero candidate is replaced by an incoming row whose
			// candidate is zero or negative, and the incoming row inherits the stored objects list
			// and creation column. In every other case the stored row is kept.
			if(Long.parseLong(record1.getField(candidateId)) != 0 && nCandidateId<= 0) {
				record.objects = record1.objects;
				record.setField(dtCreated_col, record1.getField(dtCreated_col));
				
				if(!record.objects.contains(sCDoc)) record.objects.add(sCDoc);
				
				set(index.intValue(), record);
			} else {				
				if(!record1.objects.contains(sCDoc)) record1.objects.add(sCDoc);
				set(index.intValue(), record1);
			}
		} else {
			record.objects		= new Vector();			
			record.objects.add(sCDoc);
			
			Integer i = new Integer(elementCount);
			myHashtable.put(key, i);
			add(record);
		}
	}
	
	public boolean setField(String eid, int colIndex, String value){
		Integer index = (Integer)myHashtable.get(eid);
		
		if(index != null){
			Record record = (Record)get(index.intValue());
			record.setField(colIndex,value);
			set(index.intValue(),record);
			return true;
		}
		return false;
	}
	/**
	 * Removing a row shifts every later row down one, so the index is rebuilt. synchronizeHash
	 * keys rows by column 0, so lookups are restored only when keys are column-0 values.
	 */
	public boolean deleteRecord(String dkey){
		Integer index = (Integer)myHashtable.get(dkey);
				
		if(index != null){
			this.remove(index.intValue());
			this.myHashtable.remove(dkey);
			this.synchronizeHash();
			return true;
		}
		return false;
	}

	public Record getRecord(String rkey){
		Record record = null;
		Integer index = (Integer)myHashtable.get(rkey);
		
		if(index != null)
			record = (Record)get(index.intValue());
		return record;
	}

	/**
	 * Returns false and leaves the set unchanged when the key is absent or its slot holds null.
	 */
	public boolean setRecord(String rkey, Record record){
		boolean bset  = false;
		Integer index = (Integer)myHashtable.get(rkey);
		if(index != null){
			Record rec = (Record)get(index.intValue());
			if(rec != null){
				set(index.intValue(),record);
				bset = true;
			}
		}
		return bset;
	}
	
	/**
	 * Merges rows by keyColumn through addSFRecord, then sets total and, if asked, sorts and
	 * reindexes. Any exception is printed and swallowed, so rows merged before it stay in the set.
	 */
	public void appendSFRset(int keyColumn, int nCandidateId, int docId, RSet myRSet, boolean doSort, int sortColumn, int sortDataType, int sortOrder) {
		try {
			Object obj = null;

			for (int nRSetIndex = 0; nRSetIndex < myRSet.elementCount; nRSetIndex++) {
				Record tmpObj = (Record) myRSet.get(nRSetIndex);

				if ((tmpObj != null)) {
					String key		= tmpObj.getField(keyColumn);
					String sCDoc	= tmpObj.getField(nCandidateId) + "_" + tmpObj.getField(docId);
					
					addSFRecord(key, tmpObj, nCandidateId, docId);
				}
			}
			
			total = elementCount;
			
			if (doSort)	sortSF(keyColumn, sortColumn, sortDataType, sortOrder);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
	}
	
	/**
	 * The hashtable still points at the old positions afterwards, so use sortSF when String-key
	 * lookups follow. Null rows are dropped from the result.
	 */
	public void sort(int col, int type, int order) {
		RecordComparator comparator = new RecordComparator(col, type, order);

		TreeSet treeSet = new TreeSet(comparator);

		// For types 1 to 3 the comparator returns -1 on ties, which puts the newcomer first.
		// Adding from the last row back therefore keeps equal rows in their original order: A then
		// B stay A, B. Any other type compares everything as equal, and the TreeSet keeps only one
		// row.
		for (int i = elementCount - 1; i >= 0; i--) { //change made for reverse indexing
			Record record = (Record) get(i);

			if (record != null)
				treeSet.add(record);
			else
				System.out.println("Null Record In Sort");
		}
		
		removeAllElements();

		Object[] tmpObjectArray = treeSet.toArray();

		for (int i = 0; i < Array.getLength(tmpObjectArray); i++)
			add((Record)tmpObjectArray[i]);

		treeSet		= null;
		tmpObjectArray = null;
	}
	
	/**
	 * Sorts, then maps each row's keyColumn value to its new position.
	 */
	public void sortSF(int keyColumn, int col, int type, int order) {
		int nRSetIndex;
		sort(col, type, order);
		myHashtable = new Hashtable();
		
		for (nRSetIndex = 0; nRSetIndex < elementCount; nRSetIndex++) {
			String eid = ((Record)get(nRSetIndex)).getField(keyColumn);
			myHashtable.put(eid, new Integer(nRSetIndex));
		}
	}
	
	public RSet(int columns) {
		super();

		this.columns 	= columns;
		this.position 	= 0;
		myHashtable 	= new Hashtable();		
	}
  
	public int getNoOfColumns() {
		return columns;
	}

	/**
	 * Values past elementCount reset to 0. elementCount itself is allowed, and next() then returns
	 * null.
	 */
	public void setPosition(int pos) {
		if(pos > elementCount)
			pos =0;
		position = pos;
	}

	public int getPosition() {
		return position;
	}

	public void setHeader(RecordHeader header) {
		this.header = header;
	}

	public RecordHeader getHeader() {
		return this.header;
	}

	/**
	 * Reads column 0 as the key, and a duplicate key keeps the last position.
	 */
	public void synchronizeHash(){  
	    myHashtable  = new Hashtable();
		String eid;
		
		for(int i=0; i < this.size(); i++){
			eid = ((Record)get(i)).getField(0);
			myHashtable.put(eid,new Integer(i));
		}	
	}
	
	/**
	 * Column entityIDCol must parse as long, and later rows with an id already seen are skipped.
	 * total becomes the new size.
	 */
	public void append(int entityIDCol, RSet myRSet){
		int i;
		Object obj=null;
		Record tmpObj = null;

		for (i=0;i<myRSet.elementCount ; i++) {
			tmpObj = (Record)myRSet.get(i);
			if (tmpObj != null) {
				this.add(new Long(tmpObj.getField(entityIDCol)),tmpObj);
			}
		}
		total = elementCount ;
	}
      	    
	/**
	 * Adds every non-null row with no dedupe and no index update.
	 */
	public void append(RSet myRSet) {
		int i;
		Object obj = null;
		Record tmpObj = null;

		for (i=0;i<myRSet.elementCount ; i++) {
			obj = myRSet.get(i);
			if (obj != null) {
				tmpObj = (Record)obj;
				if (tmpObj != null) 
					this.add(tmpObj); 
			}
		}
		total = elementCount ;
	}

	/**
	 * The increment happens before get runs, so reading past the end still advances position.
	 */
	public Object next() {
		  try {
				return get(this.position++);
		  } catch (ArrayIndexOutOfBoundsException e) {
				return null;
		  }
	}
     
	/**
	 * from and to are 1-based and inclusive, and this set's cursor ends after the last row read.
	 * With 25 rows, (21, 30) returns rows 21 to 25 with to=25 and total=25, and (5, 3) becomes (3,
	 * 3). A from past the end returns an empty set with from and to at 0.
	 */
	public Object getRSet(int from, int to) {
		RSet rset = new RSet(columns);	   
		rset.header = header;
			    
		if(from < 1) 
			from = 1;		
		if(to < 1)
			to = 1;
		if(from > this.elementCount)
			return rset;
		if(from > to)
			from = to;
		this.position = from - 1;
		rset.from = from;
		
		try {
		    for(int i=from; (i <= to && i <= this.elementCount) ; i++){
		    	Record record = (Record) next();
		
		    	if (record == null)
		    		break;
		    	
		    	rset.add(record);
		    }

			rset.to = this.position;
			rset.total = this.elementCount;			
			rset.RSetName = this.RSetName;
			rset.synchronizeHash();
		    return rset;
		  } catch (ArrayIndexOutOfBoundsException e) {
		    return null;
		  } 
	}

	/**
	 * Here from is the 0-based cursor, not the 1-based value getRSet uses, and the page's
	 * hashtable is not built.
	 */
	public Object next(int n) {
    	RSet rset = new RSet(columns);	   
    	rset.header = header;
	    rset.from = this.position;

	    try {
		    for(int i=0; i<n; i++){
		    	Record record = (Record) next();
		    	if (record == null)
		    		break;
		    	rset.add(record);
		    }
			rset.to = this.position;
			rset.total = this.elementCount;			
		    return rset;
		  } catch (ArrayIndexOutOfBoundsException e) {
		    return null;
		  } 
	}

	/**
	 * Steps back n, not below 0, then reads n forward, so the cursor ends where it started. At
	 * position 20, previous(10) returns the rows at 10 to 19 and leaves the cursor at 20.
	 */
	public Object previous(int n) {
	    RSet rset = new RSet(columns);	   
	    rset.header = header;

		try {
			this.position = this.position -n;
			if(this.position <= 0) this.position = 0;	 
			rset.from = this.position;
			    
			for(int i=0; i < n; i++){
				Record record = (Record) next();
				if (record == null)
					break;	    		
				rset.add(record);
			}
			rset.to = this.position;
			rset.total = this.elementCount;			
			return rset;
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		} 
	}

	/**
	 * At position 0 the cursor becomes -1 and null is returned.
	 */
	public Object  previous() {
		try{
			return get(--this.position);
		} catch (ArrayIndexOutOfBoundsException e) {
			return null;
		}
	}
	
	/**
	 * The cursor is set to 0, so a following next() returns this same row again. An empty set
	 * gives null.
	 */
	public Object first() {
		try{
			this.position=0;
			return firstElement();
		} catch (ArrayIndexOutOfBoundsException | NoSuchElementException e) {
      		return null;
		}
	}

	/**
	 * The cursor is set past the end, so next() then gives null and previous() gives the last row.
	 */
	public Object last() {
		 try{
				this.position=this.elementCount;
				return lastElement();
		  } catch (ArrayIndexOutOfBoundsException | NoSuchElementException e) {
				return null;
		  }
	}	

	/**
	 * Walks from position 0 with next() until it gets null, then restores the caller's cursor.
	 */
	public String toString() {
		String line = new String("<RSet>");
		int  position = 0 ;

		line = line + "\nRSetName=" + RSetName;
		line = line + "\nPosition=" + this.position;
		line = line + "\nElementCount=" + elementCount;
		line = line + "\nFrom=" + from;
		line = line + "\nTo="  + to;
		line = line + "\nTotal="+ total;

		position = this.position;
		this.position = 0 ;
		Record rec = (Record)next();
		for ( ; rec != null ;rec = (Record)next()) {
			line = line + "\n" + rec.toString();
		}
		line = line + "\n</RSet>";
		this.position = position ;
		return line;		
	}   
}
