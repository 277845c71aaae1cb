/*
 * Serializable record of a zip code with its coordinates, a radius in miles and strings kept per
 * distance, read through getStatesWithin for eight fixed distances.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class Zipcode implements Serializable {
	public String zip;
	public double latitude;
	public double longitude;
	public int radius;
	public String states_5mile;
	public String states_10mile;
	public String states_20mile;
	public String states_30mile;
	public String states_40mile;
	public String states_50mile;
	public String states_75mile;
	public String states_100mile;
	

	public double getRadiusKM()
	{
		// Converts miles with a factor of 1.6, so a radius of 10 gives 16.0.
		return 1.6*radius;
	}

	public double getRadiusMiles()
	{
		return 1.0*radius;
	}
	
	public String getStatesWithin(int num)
	{
		// Only 5, 10, 20, 30, 40, 50, 75 and 100 select a field, which may still be null if never
		// set; any other distance, such as 25, gives an empty string.
		if(num==5) return states_5mile;
		else if(num==10) return states_10mile;
		else if(num==20) return states_20mile;
		else if(num==30) return states_30mile;
		else if(num==40) return states_40mile;
		else if(num==50) return states_50mile;
		else if(num==75) return states_75mile;
		else if(num==100) return states_100mile;
		else
		{
			return "";
		}
	}
}
