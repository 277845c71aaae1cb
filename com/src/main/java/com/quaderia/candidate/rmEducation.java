/*
 * An Education subtype adding description, location and completion date; its constructor passes
 * everything to Education.
 */
package com.quaderia.candidate;

import java.util.Date;

public class rmEducation extends Education {
	public String description;
	public String city;
	public String state;
	public String country;
	public Date completiondate;

	public rmEducation(String text, String tag, String degree, String preclevel)
	{
		super(text, tag, degree, preclevel);
	}

}
