/*
 * Holds one alternate skill, comparing the months and recency a criteria asks for with what a
 * resume shows, plus a met flag.
 */
package com.quaderia.resumejobmatcher;

import java.io.Serializable;

public class ResumeJobMatcherCriteriaAlternateSkill implements Serializable {
	public String skillName="";
	public int criteriaMonths=0;
	public int resumeMonths=0;
	public int criteriaLatest=0;
	public int resumeLatest=0;
	/**
	 * Starts as "NA" until a matcher sets it.
	 */
	public String criteriaMet="NA";
	
	/**
	 * Builds a single tagged line, indented by level spaces so it nests under its root skill's
	 * output.
	 */
	public String toString(int level) {
		String returnString = new String();
		returnString += "\n" + getSpaces(level) + "<ResumeJobMatcherCriteriaAlternateSkill>";
		returnString += "skillName=" + skillName;
		returnString += ", Criteria Months=" + criteriaMonths;
		returnString += ", Resume Months=" + resumeMonths;
		returnString += ", Criteria Latest=" + criteriaLatest;
		returnString += ", Resume Latest=" + resumeLatest;
		returnString += ", Criteria Met=" + criteriaMet;
		returnString += "</ResumeJobMatcherCriteriaAlternateSkill>";
		return returnString;
	}
	/**
	 * Returns level spaces, or an empty string when level is zero or negative.
	 */
	private String getSpaces(int level) {
		String space = "";
		for (int i=0; i<level; i++) {
			space += " ";
		}
		return space;
	}
}
