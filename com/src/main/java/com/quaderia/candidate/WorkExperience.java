/*
 * A serializable work-history entry with public fields for raw text, tag, month count, a date
 * range held as longs, company, address, title and several ids. It can be built empty, from text,
 * tag and months, or as a field-by-field copy of another entry.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class WorkExperience implements Serializable {

	public String tag;
	public String text;
        public int months=0;
        public long fromDate=0;
        public long toDate=0;
        public String companyname;
        public String address1;
        public String address2;
        public String city;
        public String state;
        public String country;
        public String zipcode;
        public String jobtitle;
        public String department;
        public String subsite;
        public long workexpid=0;
	public long candidateid=0;
	public int docid=0;
        public long teamid=0;
        public long globalid=0;
        public long dateupdated=0;
        public long networkRep=0;
        public String addon;
        
        public WorkExperience()
        {        	        	
        }
        /**
         * A null argument leaves every field at its default. Otherwise each field is copied except
         * networkRep and addon, which stay 0 and null. Strings are shared references.
         */
        public WorkExperience(WorkExperience WorkExperience)
        {    
        	if( WorkExperience!=null) 
        	{
        		this.text=WorkExperience.getText();
        		this.tag=WorkExperience.getTag();
        		this.months=WorkExperience.getMonths();
        		this.fromDate=WorkExperience.fromDate;                
        		this.toDate=WorkExperience.toDate;                
        		this.companyname=WorkExperience.companyname;
        		this.address1=WorkExperience.address1;
        		this.address2=WorkExperience.address2;
        		this.city=WorkExperience.city;
        		this.state=WorkExperience.state; 
        		this.country=WorkExperience.country;
        		this.zipcode=WorkExperience.zipcode;
        		this.jobtitle=WorkExperience.jobtitle;
        		this.department=WorkExperience.department;
        		this.subsite=WorkExperience.subsite;
        		this.workexpid=WorkExperience.workexpid;
        		this.candidateid=WorkExperience.candidateid;
        		this.docid=WorkExperience.docid;
        		this.teamid=WorkExperience.teamid;
        		this.globalid=WorkExperience.globalid;
        		this.dateupdated=WorkExperience.dateupdated;        		        		
        	} 	
        	
        }
        
	/**
	 * Sets only text, tag and months; the dates and ids stay 0 and the other strings null.
	 */
	public WorkExperience(String text,String tag,int months) 
	{
		this.text=text;
		this.tag=tag;
		this.months=months;
	} 	
	public String getText()
	{
		return text;
	} 
	public void setText(String t)
	{
		text=t;
	} 	
	public String getTag()
	{
		return tag;
	}
	public int getMonths()
	{
		return months;
	}
}
