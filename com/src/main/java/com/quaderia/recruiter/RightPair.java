/*
 * Serializable named right with an id, a short value and a short active value, all set only
 * through the constructors.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class RightPair implements Serializable{

	private long id;
	private String name;
	private short value;
	private short active;
	/**
	 * This form leaves active at 0, so getActiveValue returns 0 for pairs built this way.
	 */
	public RightPair(long id,String name,short value)
	{
		this.id = id;
		this.name = name;
		this.value = value;
	}
	
	public RightPair(long id,String name,short value,short active)
	{
		this.id = id;
		this.name = name;
		this.value = value;
		this.active = active;
	}
	
	public long getID()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public short getValue()
	{
		return value;
	}
	public short getActiveValue()
	{
		return active;
	}
}
