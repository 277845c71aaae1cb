/*
 * A mutable bean for one address of a contact, with private fields behind get and set pairs. The
 * setters store exactly what they receive, null included, and the getters hand it back unchanged,
 * with no checks, trimming or conversions. teamid can be set but has no getter here.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

/* A contact's address: a row of tcustomeraddress */
public class Contactaddress implements Serializable
{
	private long id;
	private long contactid;
	private long teamid;
	private String address1 = null;
	private String address2 = null;
	private String city = null;
	private String state = null;
	private String zipcode = null;
	private String countryid = null;
	private String freetext = null;
	/**
	 * Kept as an int rather than a boolean, so any value a setter passes is stored as given; it is
	 * 0 until setDefaultaddress runs.
	 */
	private int defaultaddress;
	/**
	 * Also a plain int, 0 until setDeleted runs; nothing in this class reads it or filters on it.
	 */
	private int deleted;

	/**
	 * Leaves every String field null and every number 0 until the setters are called.
	 */
	public Contactaddress()
	{
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public long getContactid()
	{
		return contactid;
	}

	public void setContactid(long contactid)
	{
		this.contactid = contactid;
	}

	public void setTeamid(long teamid)
	{
		this.teamid = teamid;
	}

	public String getAddress1()
	{
		return address1;
	}

	public void setAddress1(String address1)
	{
		this.address1 = address1;
	}

	public String getAddress2()
	{
		return address2;
	}

	public void setAddress2(String address2)
	{
		this.address2 = address2;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getState()
	{
		return state;
	}

	public void setState(String state)
	{
		this.state = state;
	}

	public String getZipcode()
	{
		return zipcode;
	}

	public void setZipcode(String zipcode)
	{
		this.zipcode = zipcode;
	}

	public String getCountryid()
	{
		return countryid;
	}

	public void setCountryid(String countryid)
	{
		this.countryid = countryid;
	}

	public String getFreetext()
	{
		return freetext;
	}

	public void setFreetext(String freetext)
	{
		this.freetext = freetext;
	}

	public int getDefaultaddress()
	{
		return defaultaddress;
	}

	public void setDefaultaddress(int defaultaddress)
	{
		this.defaultaddress = defaultaddress;
	}

	public int getDeleted()
	{
		return deleted;
	}

	public void setDeleted(int deleted)
	{
		this.deleted = deleted;
	}
}
