/*
 * Groups the alternate skills under one root skill with a met flag. It renders them as an indented
 * tagged block, each child at two more spaces.
 */
package com.quaderia.resumejobmatcher;

import java.io.Serializable;

public class ResumeJobMatcherCriteriaRootSkill implements Serializable {
	public ResumeJobMatcherCriteriaAlternateSkill altskills[] = null;
	public String criteriaMet="NA";
	
	public String toString(int level) {
		String returnString = new String();
		returnString += "\n" + getSpaces(level) + "<ResumeJobMatcherCriteriaRootSkill>";
		returnString += " criteria Met = " + criteriaMet;
		// A null array prints just the open and close tags around the met flag.
		if (altskills != null) {
			for (int i=0; i<altskills.length; i++) {
				// A root at level 4 puts each alternate skill at level 6.
				returnString += altskills[i].toString(level+2);				
			}
		}
		returnString += "\n" + getSpaces(level) + "</ResumeJobMatcherCriteriaRootSkill>";
		return returnString;
	}
	private String getSpaces(int level) {
		String space = "";
		for (int i=0; i<level; i++) {
			space += " ";
		}
		return space;
	}
}
