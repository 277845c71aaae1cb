/*
 * Serializable pair of a project id and hours; the copy constructor duplicates both fields from
 * another instance.
 */
package com.quaderia.profit;

import java.io.Serializable;

public class profit_hourtyperecord implements Serializable
{
	public int projectid;
	public float hours;
	
	public profit_hourtyperecord()
	{
		hours = 0;
	}
	public profit_hourtyperecord(profit_hourtyperecord p)
	{
		projectid = p.projectid;
		hours = p.hours;
	}
}
