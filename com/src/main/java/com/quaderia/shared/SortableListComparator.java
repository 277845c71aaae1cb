/*
 * Comparator that casts its first argument to SortableList and returns that object's compareTo
 * result.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Comparator;

class SortableListComparator implements Comparator, Serializable
{
 	public int compare( Object a, Object b )
	{
		return( (( SortableList)a).compareTo( b ) );
	}
}
