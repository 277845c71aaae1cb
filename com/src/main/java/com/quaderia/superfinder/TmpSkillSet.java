/*
 * Parses one skill's string fields into integer limits, storing experience as months, and formats
 * them as a tagged block of lines.
 */
package com.quaderia.superfinder;

class TmpSkillSet{
  
	public String skill  = null;
	public int primary =-1;
	public int minexp    = 0;
	public int maxexp    =-1;
	public int recent    =-1;

	public TmpSkillSet(String iskill, String iprimary, String iexp, String imaxexp,String irecent) {
		this.skill= iskill;
		this.primary = Integer.parseInt(iprimary);
		this.recent    = Integer.parseInt(irecent);
		// parseInt and parseDouble throw NumberFormatException on null or non-numeric input, so
		// every string argument must hold a number.
		double expval = Double.parseDouble(iexp);		
		if		(expval > 0 && expval <= 0.25) expval = 0.3;
		// years to months, rounded down to a multiple of 3
		expval = expval*12.0; 
		// For example, 1.4 years gives 16.8 months, truncated to 16 and floored to 15, while zero
		// or negative input keeps minexp at 0.
		if (expval > 0)	this.minexp = ((int)expval/3)*3; 
		double maxval = Double.parseDouble(imaxexp)*12.0;
		if (maxval > 0)	this.maxexp = (int)maxval;
	}
	
	public TmpSkillSet() {
		
	}
	
	public String toString(){
		String line = new String();

		line = line + "\n<Skill>";
		line = line + "\nSkill=" + skill;
		line = line + "\nPrimary=" + primary;
		line = line + "\nMinExp=" + minexp;
		line = line + "\nMaxExp=" + maxexp;
		line = line + "\nRecent=" + recent;
		line = line + "\n</Skill>";
		
		return line;
		
	}							
}
