/*
 * Holds a candidate's location as public text fields, coordinates included, all null until
 * assigned.
 */
package com.quaderia.candidate;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CandidateAddress implements Serializable
{
	public String city = null;
	public String state = null;
	public String zipcode = null;
	public String latitude = null;
	public String longitude = null;
}
