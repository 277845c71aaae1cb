/*
 * Read-only triple for one merge placeholder: the literal text shown in a template, the field name
 * it binds to and a domain label. RecruiterTemplet.fillTags creates these.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class RecruiterTempletTags implements Serializable{

	private String displayText;
	private String bindFieldName;
	
	private String Domain;
	
	
	public RecruiterTempletTags(String displayText, String bindFieldName,String domain)
	{
		this.displayText = displayText;
		this.bindFieldName = bindFieldName;	
		this.Domain = domain;
		
	}
	
	public String getDisplayText()
	{
		return displayText;
	}
	/**
	 * The getter is spelled getbindFieldName, in lower case after "get".
	 */
	public String getbindFieldName()
	{
		return bindFieldName;
	}
	
	public String getDomain()
	{
		return Domain;
	}
}
