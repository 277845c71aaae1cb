/*
 * Adds a detail code to DocumentObject; type_detail is set by either constructor and has no
 * setter, so it stays fixed for the object's life.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class DocumentObjectNonResume extends DocumentObject implements Serializable
{
	private int type_detail;
	
	public DocumentObjectNonResume(int type, String content, String description, int type_detail)
	{
		super(type, content, description);
		
		this.type_detail = type_detail;
	}
	
	public DocumentObjectNonResume(int id, int type, String content, String description, long date_created, int type_detail)
	{
		super(id, type, content, description, date_created);
		
		this.type_detail = type_detail;
	}
	
	public int getTypeDetail()
	{
		return type_detail;
	}	
}
