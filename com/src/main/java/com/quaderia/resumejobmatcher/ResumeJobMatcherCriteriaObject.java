/*
 * Holds one job's matching criteria next to the resume's values, with a met flag per criterion,
 * and renders them as tagged text. For city, state, country and area code, a list of accepted
 * criteria values sits beside one resume value. Skills are a separate tree, a skills object
 * holding root skills that each hold alternate skills. That tree prints itself with growing
 * indentation when this object's text is built. Both render methods print only some fields, so a
 * value can be set here yet missing from the output.
 */
package com.quaderia.resumejobmatcher;

import java.io.Serializable;

public class ResumeJobMatcherCriteriaObject implements Serializable {
	/**
	 * Every met flag starts as "NA" until matching code replaces it.
	 */
	public String criteriaOverallMet="NA";
	/**
	 * Criteria arrays start empty rather than null, so the render loops run zero times instead of
	 * failing.
	 */
	public String criteriaCities[] = new String[0];
	public String resumeCity = "";
	public String criteriaCityMet="NA";
	public String criteriaStates[] = new String[0];
	public String resumeState = "";
	public String criteriaStateMet="NA";
	public String criteriaCountries[] = new String[0];
	public String resumeCountry = "";
	public String criteriaCountryMet="NA";
	public String criteriaAreacodes[] = new String[0];
	public String resumeAreacode = "";
	public String criteriaAreaCodeMet="NA";
	public String criteriaZipCode = "";
	/**
	 * Zip code, miles and zip met flag appear in neither render method.
	 */
	public int criteriaZipMiles= 0;
	public String criteriaZipMet="NA";
	public String criteriaDegree = "";
	public String criteriaDegreeMet="NA";
	public String criteriaMajor = "";
	public String criteriaMajorMet="NA";
	/**
	 * Not printed by either render method.
	 */
	public String REGION_CODE = "en_US";
	/**
	 * Stays null until a skills tree is attached; string concatenation then prints the word "null"
	 * in its place.
	 */
	public ResumeJobMatcherCriteriaSkills skills = null;
	
	
	/**
	 * Same as toString, except that it adds the criteria countries, the resume country and the
	 * country met flag between the state and area code sections.
	 */
	public String toString_countries() {
		String returnVal = new String();
		returnVal += "\n<ResumeJobMatcherCriteriaObject>";
		returnVal += "\n  Overall Criteria Met=" + criteriaOverallMet;
		returnVal += "\n  Criteria Cities=";
		// Each entry gets a trailing ", ", so cities A and B print as "A, B, ", and an empty array
		// prints nothing after the label.
		for (int i=0;i<criteriaCities.length; i++) {
			returnVal += criteriaCities[i] + ", ";
		}
		returnVal += "\n  Resume City=" + resumeCity;
		returnVal += "\n  Criteria City Met=" + criteriaCityMet;
		returnVal += "\n  Criteria States=";
		for (int i=0;i<criteriaStates.length; i++) {
			returnVal += criteriaStates[i] + ", ";
		}
		returnVal += "\n  Resume State=" + resumeState;
		returnVal += "\n  Criteria State Met=" + criteriaStateMet;
		returnVal += "\n  Criteria Countries=";
		for (int i=0;i<criteriaCountries.length; i++) {
			returnVal += criteriaCountries[i] + ", ";
		}
		returnVal += "\n  Resume Country=" + resumeCountry;
		returnVal += "\n  Criteria Country Met=" + criteriaCountryMet;
		returnVal += "\n  Criteria Areacodes=";
		for (int i=0;i<criteriaAreacodes.length; i++) {
			returnVal += criteriaAreacodes[i] + ", ";
		}
		returnVal += "\n  Resume Areacode=" + resumeAreacode;
		returnVal += "\n  Criteria AreaCode Met=" + criteriaAreaCodeMet;
		returnVal += "\n  Criteria Degree=" + criteriaDegree;
		returnVal += "\n  Criteria Degree Met=" + criteriaDegreeMet;
		returnVal += "\n  Criteria Major=" + criteriaMajor;
		returnVal += "\n  Criteria Major Met=" + criteriaMajorMet;
		
		// Concatenation calls the skills toString, whose fixed two-space indent lines up with the
		// fields above.
		returnVal += skills;
		returnVal += "\n</ResumeJobMatcherCriteriaObject>";
		return returnVal;
	}
	/**
	 * Leaves out the country criteria that toString_countries prints, as well as the zip fields
	 * and REGION_CODE.
	 */
	public String toString() {
		String returnVal = new String();
		returnVal += "\n<ResumeJobMatcherCriteriaObject>";
		returnVal += "\n  Overall Criteria Met=" + criteriaOverallMet;
		returnVal += "\n  Criteria Cities=";
		for (int i=0;i<criteriaCities.length; i++) {
			returnVal += criteriaCities[i] + ", ";
		}
		returnVal += "\n  Resume City=" + resumeCity;
		returnVal += "\n  Criteria City Met=" + criteriaCityMet;
		returnVal += "\n  Criteria States=";
		for (int i=0;i<criteriaStates.length; i++) {
			returnVal += criteriaStates[i] + ", ";
		}
		returnVal += "\n  Resume State=" + resumeState;
		returnVal += "\n  Criteria State Met=" + criteriaStateMet;
		returnVal += "\n  Criteria Areacodes=";
		for (int i=0;i<criteriaAreacodes.length; i++) {
			returnVal += criteriaAreacodes[i] + ", ";
		}
		returnVal += "\n  Resume Areacode=" + resumeAreacode;
		returnVal += "\n  Criteria AreaCode Met=" + criteriaAreaCodeMet;
		returnVal += "\n  Criteria Degree=" + criteriaDegree;
		returnVal += "\n  Criteria Degree Met=" + criteriaDegreeMet;
		returnVal += "\n  Criteria Major=" + criteriaMajor;
		returnVal += "\n  Criteria Major Met=" + criteriaMajorMet;
		
		returnVal += skills;
		returnVal += "\n</ResumeJobMatcherCriteriaObject>";
		return returnVal;
	}
}
