/*
 * Serializable customer-company record. It holds public fields for the name, address, contact
 * channels, parent company, industry and pipeline id lists, and bulk-upload and VMS values, while
 * country and remark stay private behind accessors. It implements SortableList by showing the
 * company name and sorting by the upper-cased name, with the id as a tie-breaker.
 */
package com.quaderia.recruiter;

import com.quaderia.shared.SortableList;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerCompanyData 
implements Serializable ,SortableList
{
	public long				id					= 0;
	public long				team_id;
	public long				divisionid			= 0;
	public ArrayList<Long>	industries			= new ArrayList<Long>();	// company's Industry Types
	public ArrayList<Long>	contactpipeline			= new ArrayList<Long>();	// company's contactpipeline
	public String		company_name		= null;
	public String 		address1 			= null;
	public String 		address2 			= null;
	public String 		city 			    = null;
	public String 		state 			    = null;
	public String 		zipcode 			= null;
	public String		phone				= null;
	public String		fax					= null;
	public String 		url 			    = null;
	public String 		email 			    = null;
	public String 		submittal_instructions 			    = null;

	public int 				posting_division_id;

	public long				parent_companyid;
	public String			parent_company_name;
	public String vms_sitename=null;
	public Long bulk_upload_no=null;
	public String vms_website=null;
	private String countryid;
	private String remark;
    @Override
    public String getDisplayName() {
        return company_name;
    }
	@Override
    public int compareTo(Object o) {
        CustomerCompanyData c2=(CustomerCompanyData)o;

        String companyName_1 = company_name.toUpperCase();
        String companyName_2 = c2.company_name.toUpperCase();
        if(!companyName_1.equals(companyName_2)) {
            return companyName_1.compareTo(companyName_2);
        }
        
        // Names that are equal ignoring case fall back to comparing name plus id as text, so for
        // "ACME" with ids 12 and 9 the keys are "ACME12" and "ACME9", and 12 sorts first because
        // '1' precedes '9'.
        companyName_1+=id;
        companyName_2+=c2.id;

        return (companyName_1).compareTo(companyName_2);
    }
    @Override
    public long getID() {
        return this.id;
    }
    
    public CustomerCompanyData (long id)
    {
    	this.id = id;
    }

	public String getCountryid() {
		return countryid;
	}
	public void setCountryid(String countryid) {
		this.countryid = countryid;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
