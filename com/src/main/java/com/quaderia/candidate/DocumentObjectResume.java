/*
 * Extends DocumentObject with an array of WorkExperience entries plus public text and byte-array
 * fields for other forms of the same document.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class DocumentObjectResume extends DocumentObject implements Serializable
{
	private WorkExperience[] wes;
	public String RTFDocument = null;
	public String PlainText = null;
	public String UTFText = null;
	public String XMLTag = null;
	
	public byte[] ZIP_RTFDocument = null;
	public byte[] ZIP_OriginalDocument = null;

	public String OriginalFilename = null;
	
	public DocumentObjectResume(int type, String content, String description, WorkExperience[] we)
	{
		super(type, content, description);
		
		this.wes = we;
	}
	
	/**
	 * Leaves wes null, so getWorkExperiences returns null for objects built this way.
	 */
	public DocumentObjectResume(int id, int type, String content, String description, long date_created)
	{
		super(id, type, content, description, date_created);
	}
	
	public WorkExperience[] getWorkExperiences()
	{
		return wes;
	}
}
