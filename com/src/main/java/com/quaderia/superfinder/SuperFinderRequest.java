/*
 * Carries one search request's paging, sorting, location, salary, education, text and category
 * criteria as public fields. The not-prefixed fields hold the matching exclusion criteria. Most
 * string fields start empty rather than null, but zip_longitude and zip_latitude start null.
 */
package com.quaderia.superfinder;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming fields changes it, and requests serialized earlier then no longer deserialize.
 */
public class SuperFinderRequest implements Serializable{
	
	public int to					=-1;
	public int from					=-1;		
	public String fields			=new String();
	public String orderby			=new String();
	public long sessionID			=-1;
	public String RSetName			=new String();
	public int reqCode				=-1;
	public long rfqid				=-1;
	public long fromDate			=0;
	public long toDate   			=0;
	public String city				=new String();
	public String states			=new String();
	public String areacodes			=new String();
	public String salary_min		=new String();
	public String salary_max		=new String();
	public String salary_per		=new String();
	public String edu_degree		=new String();
	public String edu_major			=new String();
	public String resumeText		=new String();
	public int stateAreacodeRelation=0;
	public String categories		=new String();
	public String attributes		=new String();	
	public String zipcode		    =new String();
	public int zip_miles			=0;
	public String zip_longitude;
	public String zip_latitude;
	public long searchStamp;
	
	public int websiteSearch = 0;
	public String websiteSearch_JobBoards = "";
	
	public String job_titles		="";	
	public String countries			="";
	
	public String notjobboards      = "";
	
	/**
	 * data and notdata are untyped, and whatever they hold must itself be serializable for the
	 * request to serialize.
	 */
	public Object data				=null;
	
	public Object	notdata				=null;
	public String notcity			=new String();
	public String notstates			=new String();
	public String notareacodes		=new String();
	public String notsalary_min		=new String();
	public String notsalary_max		=new String();
	public String notsalary_per		=new String();
	public String notedu_degree		=new String();
	public String notedu_major		=new String();
	public String notresumeText		=new String();
	public String notcategories		=new String();

	public SuperFinderRequest(){
	}
	
	/**
	 * Prints paging, sorting and most criteria fields. It leaves out rfqid, the dates, city, the
	 * zip fields, searchStamp, the website and job-board fields, job_titles, countries, data,
	 * notdata and notcity. The block's closing tag repeats the opening one.
	 */
	public String toString(){
		String line 			= new String();
		line                    = line + "\n<SuperFinderRequest>" + "to=" 				+ to;
		line 					= line + "\nfrom=" 				+ from;
		line 					= line + "\nfields=" 			+ fields;
		line 					= line + "\norderby=" 			+ orderby;
		line 					= line + "\nsessionID=" 			+ sessionID;
		line 					= line + "\nRSetName="  		+ RSetName;
		line 					= line + "\nreqCode=" 			+ reqCode;
		line 					= line + "\nstates=" 			+ states;
		line 					= line + "\nareacodes=" 		+ areacodes;
		line 					= line + "\nsalary_min=" 		+ salary_min;
		line 			 	    = line + "\nsalary_max=" 		+ salary_max;
		line 					= line + "\nsalary_per=" 		+ salary_per;
		line 					= line + "\nedu_degree=" 		+ edu_degree;
		line 					= line + "\nedu_major=" 		+ edu_major;
		line 					= line + "\nresumeText=" 		+ resumeText;
		line 					= line + "\nstateAreacodeRelation="	+ stateAreacodeRelation;
		line 					= line + "\ncategories=" 		+ categories;
		line 					= line + "\nattributes=" 		+ attributes;				
		line 					= line + "\nnotstates=" 			+ notstates;
		line 					= line + "\nnotareacodes=" 		+ notareacodes;
		line 					= line + "\nnotsalary_min=" 		+ notsalary_min;
		line 			 	    = line + "\nnotsalary_max=" 		+ notsalary_max;
		line 					= line + "\nnotsalary_per=" 		+ notsalary_per;
		line 					= line + "\nnotedu_degree=" 		+ notedu_degree;
		line 					= line + "\nnotedu_major=" 		+ notedu_major;
		line 					= line + "\nnotresumeText=" 		+ notresumeText;
		line 					= line + "\nnotcategories=" 		+ notcategories;
		
		line 					= line + "\n<SuperFinderRequest>";
		
		return line;		
	}
}
