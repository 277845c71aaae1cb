package com.quaderia.recruiter;

import java.io.Serializable;

/**
 * Address fields are public with null or 0 defaults. Only countryid and remark are private and go
 * through the accessors below.
 */
public class CompanyAddressObject implements Serializable 
{
	public long company_id = 0;	
	public long team_id = 0;
	public long divisionid = 0;
	public int address_id = 0;	
	public String address1 = null;
	public String address2 = null;
	public String city = null;
	public String state = null;
	private String countryid; 
	public String zipcode = null;
	public String phone = null;
	public String fax = null;
	public String url = null;
	public String email = null;
	private String remark;
	public int default_address = 0;
	
	public CompanyAddressObject()
	{
	}

	/**
	 * @return Returns the countryid.
	 */
	public String getCountryid() {
		return countryid;
	}

	/**
	 * @param countryid The countryid to set.
	 */
	public void setCountryid(String countryid) {
		this.countryid = countryid;
	}

	/**
	 * @return Returns the remark.
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark The remark to set.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
