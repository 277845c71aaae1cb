/*
 * Carries one document record: an int id, an int type code, text content, a description and a long
 * creation time, plus many public metadata fields that callers read and write directly.
 * DocumentObjectNonResume adds a detail code to it, and DocumentObjectResume adds work-experience
 * and alternate-format fields.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class DocumentObject implements Serializable
{
	/**
	 * Starts at 0; only the five-argument constructor or setID gives it another value.
	 */
	int id = 0;
	int type;
	String content;
	String description;
	long date_created;
	
	public long teamid = 0;
	public long original_date = 0;
	public int ResumeSourceFlag = 0;
	
	public String ResumeSource = null;
	public long date_received = 0;
	public long date_received_original = 0;
	public String global_id = null;
	public int dbid = 0;
	public int matched_idx = 0;
	public int jobboard_id = 0;
	public String jobboard_resume_id = null;
	public long date_refreshed = 0;
	
	public String summary;
	
	public long recruiterid = 0;
	
	public String recruiter_firstname = null;
	public String recruiter_lastname = null;

	public String exp_tag;
	/**
	 * Private, unlike the fields around it, so it is reached only through setResumeSourceReferer
	 * and getResumeSourceReferer.
	 */
	private String ResumeSourceReferer = null;
	public String EEOResumeSourceReferer = null;
	public long EEOResumeSourceRefererID = 0;
	
	public String rfqtitles = null;
	
	/**
	 * Codes for the type field; the constructors store whatever int is passed and never check it
	 * against these values.
	 */
	public static final int DOCUMENT_TYPE_RESUME 		= 1;
	public static final int DOCUMENT_TYPE_NON_RESUME	= 2;
	public static final int DOCUMENT_TYPE_IMAGE			= 3;
	public static final int DOCUMENT_TYPE_VIDEO			= 4;
	public static final int DOCUMENT_TYPE_AUDIO			= 5;
	
	/**
	 * A separate code set whose values also run 1 to 5, so a detail code can't be told from a type
	 * code by value alone; DocumentObjectNonResume keeps one in type_detail.
	 */
	public static final int DOCUMENT_TYPE_DETAIL_OTHER			= 1;
	public static final int DOCUMENT_TYPE_DETAIL_REFERENCES		= 2;
	public static final int DOCUMENT_TYPE_DETAIL_EXPLETTERS		= 3;
	public static final int DOCUMENT_TYPE_DETAIL_PHOTO			= 4;
	public static final int DOCUMENT_TYPE_DETAIL_INTERVIEW		= 5;
	
	/**
	 * Leaves id and date_created at 0; fill them later with setID and setDateCreated, or use the
	 * five-argument constructor instead.
	 */
	public DocumentObject(int type, String content, String description)
	{
		this.id = 0;
		this.type = type;
		this.content = content;
		this.description = description;
		this.date_created = 0;
	}
	
	public DocumentObject(int id, int type, String content, String description, long date_created)
	{
		this.id = id;
		this.type = type;
		this.content = content;
		this.description = description;
		this.date_created = date_created;
	}
	
	public String getContent()
	{
		return content;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public int getType()
	{
		return type;
	}

	public long getDateCreated()
	{
		return date_created;
	}

	public void setDateCreated(long date_created)
	{
		this.date_created = date_created;
	}	

	public void setContent(String content)
	{
		this.content = content;
	}
	
	public int getID()
	{
		return id;
	}

	public void setID(int id)
	{
		this.id = id;
	}

	public void setResumeSourceReferer(String ResumeSourceReferer)
	{
		this.ResumeSourceReferer = ResumeSourceReferer;
	}
	
	public String getResumeSourceReferer()
	{
		return ResumeSourceReferer;
	}

}
