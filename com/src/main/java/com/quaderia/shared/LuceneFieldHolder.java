/*
 * Serializable description of one Lucene field: its name, a text value, a LUCENEFIELDTYPE code, a
 * store mode, an INDEX_NO or INDEX_YES flag and a weight.
 */
package com.quaderia.shared;

import java.io.Serializable;

import org.apache.lucene.document.Field;

public class LuceneFieldHolder implements Serializable,Comparable {
	
	public static final int INDEX_NO 				= 0;
	public static final int INDEX_YES 				= 1;
	
	public static final int LUCENEFIELDTYPE_STRING	= 1;
	public static final int LUCENEFIELDTYPE_LONG	= 2;
	public static final int LUCENEFIELDTYPE_GEOPOINT= 3;
	public static final int LUCENEFIELDTYPE_FLOAT	= 4;
	public static final int LUCENEFIELDTYPE_TEXT	= 5;
	

	public String 			name;
	public StringBuffer 	value;
	public int 				type;
	public Field.Store 		store;
	public int 				index;
	public float			weight;

	public LuceneFieldHolder() {
	}

	/**
	 * Orders holders by name alone, so sorting gives alphabetical field order; a null name throws.
	 */
	public int compareTo(Object obj) {
		return this.name.compareTo(((LuceneFieldHolder) obj).name);
	}
}
