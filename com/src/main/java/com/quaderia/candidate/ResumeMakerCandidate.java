/*
 * A candidate record that adds resume-maker work-experience and education arrays, both null until
 * assigned.
 */
package com.quaderia.candidate;

public class ResumeMakerCandidate extends CandidateData 
{


	public ResumeMakerCandidate(long id) 
	{
		super(id);
	}
	public String test;
	
	public rmWorkExperience rmwork_experience[]=null;	
	public rmEducation rmeducation[]=null;	

	
	

}
