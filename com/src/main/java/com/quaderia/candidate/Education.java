/*
 * Holds one education entry as four public strings; year is kept as text, and the no-argument
 * constructor leaves all four null.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class Education implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	public String	degree;
	public String	school;
	public String	major;
	public String	year;
	
	public Education()
	{
		
	}
	
	public Education(String degree, String school, String major, String year)
	{
		this.degree = degree;
		this.school = school;
		this.major = major;
		this.year = year;
	}
}
