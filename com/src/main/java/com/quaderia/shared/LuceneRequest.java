/*
 * Serializable request to a Lucene service: a request code with candidate, team, document and
 * field data, and a nested search request.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.ArrayList;

public class LuceneRequest implements Serializable
{
	public  int 	reqCode;
	public  int 	dbID;
	public long 	candidateID;
	public long 	teamID;
	public String 	xmlText;
	public int 		docID;
	public  ArrayList fieldHolders;
	public Object   	otherData;
	public LuceneSearchRequest luceneSearchRequest;
}
