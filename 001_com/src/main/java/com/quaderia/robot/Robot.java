package com.quaderia.robot;

import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.DocumentObject;
import com.quaderia.candidate.DocumentObjectResume;
import com.quaderia.candidate.WorkExperience;

import java.util.Date;

/* The resume robot's entry: a resume's text into the candidate record that the experience parsers fill */
public class Robot
{
	public CandidateData parse(String resume, Date dateReceived, int resumeSourceFlag, long teamid) throws Exception
	{
		CandidateData cd = new CandidateData();
		cd.teamid = teamid;
		cd.work_experience = new WorkExperience[0];
		cd.resume = new DocumentObjectResume(0, DocumentObject.DOCUMENT_TYPE_RESUME, resume, "", dateReceived.getTime());
		cd.resume.teamid = teamid;
		cd.resume.ResumeSourceFlag = resumeSourceFlag;
		cd.resume.date_received = dateReceived.getTime();
		return cd;
	}
}
