package com.quaderia.shared;

import java.io.Serializable;

/**
 * This class contains search fields for all the different ways you can request
 * a list of attributes from the server.
 */
public class AttributeRequest implements Serializable {
	/**
	 * No constructor sets these fields, so any field a request leaves unset stays 0 or null.
	 */
	public int reqCode;
	public int dbID;
	public long candidateID;
	
	public long teamID;
	public long noteID;
	
	public String firstName;
	public String lastName;
	public long dateCreateFrom;
	public long dateCreatedTo;
	public long dateActionFrom;
	public long dateActionTo;
	public String actionTypes;	
	public int includeDeleted;
	public int auto_or_manual;
	public String recruiterIDs;	
	public String attribute;
	public String xmlText;
	
	public int record_count;
	public int record_start;
}
