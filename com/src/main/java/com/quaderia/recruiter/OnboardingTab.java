/*
 * One onboarding tab of a team, identified by its int id.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class OnboardingTab implements Serializable {
	public int id;
	public long teamid;
	public String tabname;
	public int deleted=0;
	public String description;
	public int isInhouseEmployee=0;
	public int tabtype=0;
	public String city;
	public String state;
	public String remark;
	public int benefit_template_id;
	public String benefit;
	
	/**
	 * Equality and hashing use only id, so tabs with the same id collapse in hash sets. equals
	 * casts without a type check, so a non-tab argument throws ClassCastException and null throws
	 * NullPointerException.
	 */
	public int hashCode() {
        return id;
    }

    public boolean equals(Object obj) {
        return (id==((OnboardingTab)obj).id);
    }	
		
	
}
