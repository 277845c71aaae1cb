/*
 * Serializable zip code entry with location strings defaulting to null and action_code to 0; it
 * carries no team id.
 */
package com.quaderia.robotadmin;

import java.io.Serializable;

public class ignoredZipCodes implements Serializable {
	public String zipcode = null;
	public String city = null;
	public String state = null;
	public String statename = null;
	public String areacode = null;
	public int action_code = 0;
}
