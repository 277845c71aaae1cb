/*
 * A WorkExperience subtype with resume-maker details such as dates, title, subsidiaries,
 * responsibilities, subordinates and tools.
 */
package com.quaderia.candidate;

import java.util.Date;

public class rmWorkExperience extends WorkExperience  {

	
	 public rmWorkExperience(String text,String tag,int months) 
	 {
	   super(text,tag,months);
	 } 
	   /**
	    * This field hides the inherited companyname. Code that holds a WorkExperience reference,
	    * including the copy constructor, reads and writes the other field.
	    */
	   public String companyname;
	   public Date startdate;
	   public Date enddate;
	   public String title;	   
	   public String subsidiary[];
           public String subsidiarydescriptor[];	   
           public String lastsubsidiaryresponsibilities;
	   public String responsibilities;	   
	   public String accomplishments;	   
	   public String contributions;	   
	   public String otheraccomplishments;	   
	   public String participatedin;	   
	   public int subordinates;	   
	   public String superior;	   
	   public String tools;

	  
}
