/*
 * Holds the location, skills and education values read from one resume, for comparison against the
 * criteria objects.
 */
package com.quaderia.resumejobmatcher;

import java.io.Serializable;
import java.util.Hashtable;

public class ResumeJobMatcherResumeParsedObject implements Serializable {
	public String city = "";
	public String state = "";
	public String areacode = "";
	public String country = "";
	public String zipcode = "";
	/**
	 * A raw Hashtable with no key or value types, so the code using it must cast entries on
	 * retrieval.
	 */
	public Hashtable skillsHash = new Hashtable();
	public String latestSkills = "";
	public Hashtable educationHash = new Hashtable();
	public String maxDegree = "";
	public String allMajors = "";
	
	/**
	 * Prints only city, state, area code, latest skills, max degree and majors; country, zip code
	 * and both hashes are left out.
	 */
	public String toString() {
		String returnVal = new String();
		returnVal += "\n<ResumeJobMatcherResumeParsedObject>";
		returnVal += "\n  city=" + city;
		returnVal += "\n  state=" + state;
		returnVal += "\n  areacode=" + areacode;
		returnVal += "\n  latestSkills=" + latestSkills;
		returnVal += "\n  maxDegree=" + maxDegree;
		returnVal += "\n  allMajors=" + allMajors;
		returnVal += "\n</ResumeJobMatcherResumeParsedObject>";
		return returnVal;
	}
}
