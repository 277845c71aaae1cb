/*
 * Serializable holder of one zip code and six strings keyed by distance in miles, which toString
 * prints as tagged lines.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class ZipCodes implements Serializable {
	
		/**
		 * Every field starts as an empty string, so toString prints blank values until they are
		 * set.
		 */
		public String zipcode = "";
		public String mile_5= "";
		public String mile_10= "";
		public String mile_20= "";
		public String mile_50= "";
		public String mile_100= "";
		public String mile_200= "";
		
		public String toString()
		{
			String ret=new String();
			ret += "\n<Zipcodes>";
			ret += "\nZipcode="+zipcode;
			ret += "\nMile_5="+mile_5;
			ret += "\nMile_10="+mile_10;
			ret += "\nMile_20="+mile_20;
			ret += "\nMile_50="+mile_50;
			ret += "\nMile_100="+mile_100;
			ret += "\nMile_200="+mile_200;
			
			ret += "\n</Zipcodes>";
			return ret;
		}
	
	}
