/*
 * Tops the skills tree, holding root skills and an overall met flag. It renders them as text
 * starting at a fixed indent, with each deeper level indented further.
 */
package com.quaderia.resumejobmatcher;

import java.io.Serializable;

public class ResumeJobMatcherCriteriaSkills implements Serializable {
	public ResumeJobMatcherCriteriaRootSkill rootskills[] = null;
	public String criteriaMet="NA";
	
	public String toString() {
		String returnString = new String();
		// Fixed at two spaces so this block lines up with the two-space fields of the enclosing
		// criteria object.
		int level = 2;
		returnString += "\n" + getSpaces(level) + "<ResumeJobMatcherCriteriaSkills>";
		returnString += "\n" + getSpaces(level) + "Criteria Met = " + criteriaMet;
		if (rootskills != null) {
			for (int i=0; i<rootskills.length; i++) {
				// Root skills render at level 4, their alternate skills at 6.
				returnString += rootskills[i].toString(level+2);				
			}
		}
		returnString += "\n" + getSpaces(level) + "</ResumeJobMatcherCriteriaSkills>";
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
