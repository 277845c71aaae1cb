/*
 * Message template of a recruiter holding its text, subject, recipient ids, criteria and merge
 * tags. The constructor records the recruiter and template id and fills tags with a fixed
 * placeholder list, so every instance starts with the same tag set while the other fields wait for
 * callers to assign them.
 */
package com.quaderia.recruiter;

import com.quaderia.superfinder.RSet;

import java.io.Serializable;

public class ContactTemplate implements Serializable
{
	public long recruiterId;
	public long contactId;
	public long candidateId;
	/**
	 * Set only through the constructor here and read back by getTempletId.
	 */
	public int TemplateId;	
	public long teamID;
	public String TemplateDescription;
	public String Template;
	public String Subject;
	public RecruiterObject recruiterObj;
	public Object[] criteriaObj;
	public String printCriteria;
	public RecruiterTempletTags[] tags;
	public int SMSMerge;
	public RSet rset;
	public int total = 0;
	public ContactTemplate(long recruiterId, int templateid)
	{
		this.recruiterId  = recruiterId;
		this.TemplateId = templateid;
		tags = fillTags();
	}
	
	public long getContactId()
	{
		return contactId;
	}
	public int getTempletId()
	{
		return TemplateId;
	}

	
	/**
	 * Builds 29 tags, each from the bracketed placeholder text, a field label and one of the
	 * groups Contact, Recruiter or General; the index i fills slots 0 through 28 in this exact
	 * order.
	 */
	private RecruiterTempletTags[] fillTags()
	{
		try
		{
			int i = 0;
 			// This size must match the number of tags below: adding one without raising 29 throws
 			// ArrayIndexOutOfBoundsException, which the catch turns into a printed message and a
 			// null return, leaving the tags field null.
 			RecruiterTempletTags[] tags  =  new RecruiterTempletTags[29];
			tags[i++] = new RecruiterTempletTags("[[ContactFirstName]]","FirstName","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactLastName]]","LastName","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactCompanyName]]","CompanyName","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactDepartment]]","Department","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactTitle]]","Title","Contact");
			tags[i++] = new RecruiterTempletTags("[[YourFirstName]]","FirstName","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourLastName]]","LastName","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourCompanyName]]","YourCompanyName","Recruiter");	
			tags[i++] = new RecruiterTempletTags("[[YourPhone]]","WorkPhone","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourCellPhone]]","CellPhone","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourHomePhone]]","HomePhone","Recruiter");			
			tags[i++] = new RecruiterTempletTags("[[YourEmail]]","Email","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[TodayDate]]","Date","General");
			// Recruiter address tags come in town and city, postcode and zipcode, county and state
			// variants; the Contact block below repeats the same set.
			tags[i++] = new RecruiterTempletTags("[[YourAddress]]","YourAddress","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourTown]]","YourTown","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourCity]]","YourCity","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourPostCode]]","YourPostCode","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourZipCode]]","YourZipCode","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourCounty]]","YourCounty","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[YourState]]","YourState","Recruiter");
			tags[i++] = new RecruiterTempletTags("[[ContactAddress]]","ContactAddress","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactTown]]","ContactTown","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactCity]]","ContactCity","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactPostCode]]","ContactPostCode","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactZipCode]]","ContactZipCode","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactCounty]]","ContactCounty","Contact");
			tags[i++] = new RecruiterTempletTags("[[ContactState]]","ContactState","Contact");
			tags[i++] = new RecruiterTempletTags("[[TodayDateLong]]","TodayDateLong","General");
			tags[i++] = new RecruiterTempletTags("[[YourFax]]","YourFax","Recruiter");			
			return tags;
		}
		catch (Exception e)
		{
			System.out.println(e.getMessage());
		}
		return null;
		
	}
	
}
