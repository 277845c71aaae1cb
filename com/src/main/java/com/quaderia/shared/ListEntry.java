/*
 * Serializable pair of a numeric id and a list string, set in the constructor and read through two
 * getters.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class ListEntry implements Serializable
{
	long id;
	String list;

	public ListEntry(long id, String list)
	{
		this.id = id;
		this.list = list;
	}

	public long getID()
	{
		return this.id;
	}

	public String getList()
	{
		return this.list;
	}
}
