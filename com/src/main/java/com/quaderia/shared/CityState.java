/*
 * Groups a city with a state value and a state name, all set by the constructor.
 */
package com.quaderia.shared;

public class CityState 
{
	public String city;
	public String state;
	public String stateName;
	
	public CityState(String city, String state, String stateName)
	{
		this.city = city;
		this.state = state;
		this.stateName = stateName;
	}
}
