/*
 * One licence: a long id, state and country text, two int markers and a long expiry value.
 */
package com.quaderia.category;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Licence implements Serializable
{
	public long id;
	public String state = null;
	public String countryid = null;
	public int verified;
	public int onfile;
	public long expiry_date;
}
