/*
 * Orders Records by a single column, parsed according to a data-type code, for the TreeSet in
 * RSet.sort.
 */
package com.quaderia.superfinder;

import java.util.Comparator;

public class RecordComparator implements Comparator{

	private int sortCol;
	private int sortDataType;
	private int sortOrder;

	public RecordComparator(int col, int type, int order){
		this.sortCol			= col;
		this.sortDataType		= type;
		this.sortOrder			= order;
	}

	/**
	 * Type 1 parses longs, type 2 compares strings ignoring case, and type 3 parses doubles. Order
	 * 2 is descending and any other value is ascending; for example, type 1 ascending with 3
	 * against 10 gives -1. Equal values give -1, never 0, so a TreeSet keeps both rows, while
	 * other type codes always return 0. Numbers that cannot be parsed throw NumberFormatException.
	 */
	public int compare(Object o1, Object o2) throws ClassCastException {
		Record r1,r2;
		int result=0;
	   long l1,l2;
	   double dl1,dl2;
		r1 = (Record)o1;
		r2 = (Record)o2;

		if(sortDataType==1){
			l1 = new Long(r1.getField(sortCol)).longValue();
			l2 = new Long(r2.getField(sortCol)).longValue();
			if(sortOrder!=2){
				if (l1 <= l2)
					result = -1;
				else if(l1 > l2)
					result = 1;
			}
			if(sortOrder==2){
				if(l1>=l2)
					result = -1;
				else if( l1<l2)
					result = 1;
			}
		}
		else if(sortDataType==2){      
			String s1,s2;
			s1=r1.getField(sortCol);
			s2=r2.getField(sortCol);      
			if(sortOrder!=2){
				if ( s1.compareToIgnoreCase(s2) <= 0)
					result = -1;
				else if(s1.compareToIgnoreCase(s2) > 0)
					result = 1;
			}
			if(sortOrder==2){
				if(s1.compareToIgnoreCase(s2) >= 0)
					result = -1;
				else if( s1.compareToIgnoreCase(s2) < 0)
					result = 1;
			}
		}
		else if(sortDataType==3){
			dl1 = new Double(r1.getField(sortCol)).doubleValue();
			dl2 = new Double(r2.getField(sortCol)).doubleValue();
			if(sortOrder!=2){
				if (dl1 <= dl2)
					result = -1;
				else if(dl1 > dl2)
					result = 1;
			}
			if(sortOrder==2){
				if(dl1>=dl2)
					result = -1;
				else if( dl1<dl2)
					result = 1;
			}
		}
	return result;
	}
}
