/*
 * Serializable request carrying a code, a database id, one UniversalData record, and a paging
 * start and count.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class UniversalRequest implements Serializable {

	public int reqCode;
	public int dbID;
	public UniversalData univervalData;
	public long recruiterID;
	public long teamID;
	public int record_start;
	public int record_count;	
}
