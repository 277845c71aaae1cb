/*
 * Contact entry for sortable email lists that meets SortableList through getID, getDisplayName and
 * compareTo, with null-safe helpers for the display text.
 */
package com.quaderia.recruiter;

import com.quaderia.shared.SortableList;

import java.io.Serializable;

//require an id, display name , sortable method
public class ContactEmailData  implements Serializable, SortableList
{
	public int action_code; 	
	long id = 0;
	public String email = "";
	public String first_name = "";
	public String last_name = "";
	public String company_name = "";
	public ContactEmailData()
	{
		
	}
	public ContactEmailData(long id)
	{
		this.id = id;
	}
	public long getID()
	{
		return id;	
	}
	public void setID(long id)
	{
		this.id = id;
	}
	/**
	 * Joins first name, last name and email with commas and adds the company after "--"; each part
	 * is stripped of those separators first, so a last name "B,C" shows as "BC" and the result
	 * splits cleanly.
	 */
	public String getDisplayName()
	{	
		return cleanStr(first_name) + ","+ cleanStr(last_name) + ","+ cleanStr(email)
		+"--"+ cleanStr(company_name);
	}
	   private String cleanStr(String str)
	    { 	// remove , or -- from string
	    	return denull(str).replaceAll(",","").replaceAll("--","");	    	
	    }

	public  int compareTo(Object obj)
	{
		ContactEmailData ced = (ContactEmailData)obj;
		String comp = company_name;
		String comp2 = ced.company_name;
		if (comp == null)
			comp = "";
		if (comp2 == null)
			comp2 = "";
		// Upper-casing makes the order ignore case; the id is appended as text, so for equal names
		// id 10 sorts before 9.
		String compare1 = last_name.toUpperCase()+ ", "+ first_name.toUpperCase()+
			" -- " + comp.toUpperCase() + id;
		String compare2 = ced.last_name.toUpperCase()+ ", "+ ced.first_name.toUpperCase()+
			" -- " + comp2.toUpperCase() + ced.getID();
		   return compare1.compareTo(compare2);		
		 
	}
	public String denull(String check)
	{
		if (check == null)
			return "";
		return check;
	}
}
