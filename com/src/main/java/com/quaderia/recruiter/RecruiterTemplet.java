/*
 * Holds a recruiter's message template and the settings that go with it, such as search request,
 * result set, date range, zip radius and merge flags, as a serializable set of mostly public
 * fields. Only the two-argument constructor builds the placeholder table by calling fillTags, so
 * an object made from a recruiter id alone keeps tags null. Each table entry pairs a
 * double-bracketed placeholder with a field name and a domain label of RFQ, Candidate, Recruiter
 * or General.
 */
package com.quaderia.recruiter;

import com.quaderia.shared.LuceneSearchRequest;
import com.quaderia.superfinder.RSet;

import java.io.Serializable;

public class RecruiterTemplet implements Serializable
{

	public int action_code = 0;
	
	public long recruiterId = 0;
	public int TempletId = 0;
	public RecruiterObject recruiterObj = null;
	public String TempletDescription ;
	public String Templet ;
	/**
	 * Null unless the object came from the two-argument constructor, or when fillTags caught an
	 * exception and returned null.
	 */
	public RecruiterTempletTags[] tags = null;
	public String RSetName;
	public LuceneSearchRequest lsr;
	public String skillCriteria;
	public String printCriteria;
	public int type;
	public long fromDate = 0;
	public long toDate = 0;
	public RSet rset = null;
	public int total = 0;
	public long id;
	public long teamID = 0;
	public int includeEmployeeFlag_EmailMerge;
	public int includePreviouslySentCandidates = 0;	
	public int RSet_End = 0;
	public String zipcode;
	public int zip_miles;
	public int DR_KEEP_EMPLOYEES = 0;
	public int cand_flag = 0;
	public long datecreated;
	public int SMSMerge;
	public int includeMerged;
	public int unlockLimit;
	/**
	 * Sets only recruiterId, so TempletId stays 0 and tags stays null.
	 */
	public RecruiterTemplet(long id)
	{
		recruiterId = id;
	}
	
	/**
	 * Sets both ids and then builds a fresh tag table, printing a line to standard output on every
	 * construction.
	 */
	public RecruiterTemplet(long id,int templetid)
	{
		recruiterId = id;
		TempletId = templetid;
		System.out.println("Before Fill Tags");
		tags = fillTags();
	}
	
	public long getRecruiterId()
	{
		return recruiterId;
	}
	
	public int getTempletId()
	{
		return TempletId;
	}
	
	/**
	 * The accessor pair drops the _EmailMerge suffix but reads and writes
	 * includeEmployeeFlag_EmailMerge.
	 */
	public int getIncludeEmployeeFlag()
	{
		return includeEmployeeFlag_EmailMerge; 
	}
	
	public void setIncludeEmployeeFlag(int includeEmployee)
	{
		includeEmployeeFlag_EmailMerge = includeEmployee;
	}
	
	/**
	 * Builds a new 38-slot array on each call, so each instance owns its own tags. The size must
	 * equal the highest index plus one. A tag added at index 38 without growing the array throws
	 * ArrayIndexOutOfBoundsException, and the catch turns that into a printed message and a null
	 * return.
	 */
	private RecruiterTempletTags[] fillTags()
	{
		try
		{
			RecruiterTempletTags[] tagss = new RecruiterTempletTags[38];
			
			// Each entry is (placeholder text, bind field name, domain). The same field name can
			// sit under different domains, for example FirstName under Candidate at index 7 and
			// under Recruiter at index 9.
			tagss[0] = new RecruiterTempletTags("[[RFQID]]","ID","RFQ");
			tagss[1] = new RecruiterTempletTags("[[Department]]","Department","RFQ");
			tagss[2] = new RecruiterTempletTags("[[City]]","City","RFQ");
			tagss[3] = new RecruiterTempletTags("[[State]]","State","RFQ");				
			tagss[4] = new RecruiterTempletTags("[[Experience]]","Experience","RFQ");
			tagss[5] = new RecruiterTempletTags("[[JobDescription]]","JobDescription","RFQ");
			tagss[6] = new RecruiterTempletTags("[[Positions]]","Positions","RFQ");
			tagss[7] = new RecruiterTempletTags("[[CandidateFirstName]]","FirstName","Candidate");
			tagss[8] = new RecruiterTempletTags("[[CandidateLastName]]","LastName","Candidate");
			tagss[9] = new RecruiterTempletTags("[[YourFirstName]]","FirstName","Recruiter");
			tagss[10] = new RecruiterTempletTags("[[YourLastName]]","LastName","Recruiter");
			tagss[11] = new RecruiterTempletTags("[[YourPhone]]","WorkPhone","Recruiter");
			tagss[12] = new RecruiterTempletTags("[[YourCellPhone]]","CellPhone","Recruiter");
			tagss[13] = new RecruiterTempletTags("[[YourHomePhone]]","HomePhone","Recruiter");
			tagss[14] = new RecruiterTempletTags("[[YourEmail]]","Email","Recruiter");
			tagss[15] = new RecruiterTempletTags("[[TodayDate]]","Date","General");
			tagss[16] = new RecruiterTempletTags("[[Skills]]","Skills","RFQ");
			tagss[17] = new RecruiterTempletTags("[[RequiredSkills]]","RequiredSkills","RFQ");
			tagss[18] = new RecruiterTempletTags("[[JobTitle]]","JobTitle","RFQ");
			tagss[19] = new RecruiterTempletTags("[[JobCountry]]","JobCountry","RFQ");
			tagss[20] = new RecruiterTempletTags("[[YourAddress]]","YourAddress","Recruiter");
			tagss[21] = new RecruiterTempletTags("[[YourTown]]","YourTown","Recruiter");
			tagss[22] = new RecruiterTempletTags("[[YourCity]]","YourCity","Recruiter");
			tagss[23] = new RecruiterTempletTags("[[YourPostCode]]", "YourPostCode","Recruiter");	
			tagss[24] = new RecruiterTempletTags("[[YourZipCode]]", "YourZipCode","Recruiter");					
			tagss[25] = new RecruiterTempletTags("[[YourCounty]]", "YourCounty","Recruiter");					
			tagss[26] = new RecruiterTempletTags("[[YourState]]", "YourState","Recruiter");
			tagss[27] = new RecruiterTempletTags("[[CandidateAddress]]","CandidateAddress","Candidate");
			tagss[28] = new RecruiterTempletTags("[[CandidateTown]]","CandidateTown","Candidate");
			tagss[29] = new RecruiterTempletTags("[[CandidateCity]]","CandidateCity","Candidate");
			tagss[30] = new RecruiterTempletTags("[[CandidatePostCode]]", "CandidatePostCode","Candidate");	
			tagss[31] = new RecruiterTempletTags("[[CandidateZipCode]]", "CandidateZipCode","Candidate");					
			tagss[32] = new RecruiterTempletTags("[[CandidateCounty]]", "CandidateCounty","Candidate");					
			tagss[33] = new RecruiterTempletTags("[[CandidateState]]", "CandidateState","Candidate");
			tagss[34] = new RecruiterTempletTags("[[ClientName]]", "ClientName","RFQ");	
			
			// Indexes 35 to 37 follow ClientName at 34. Array order is the order seen by anyone
			// iterating tags.
			tagss[35] = new RecruiterTempletTags("[[TodayDateLong]]","TodayDateLong","General");
			tagss[36] = new RecruiterTempletTags("[[PostingTitle]]","PostingTitle","RFQ");
			tagss[37] = new RecruiterTempletTags("[[PostingDescription]]","PostingDescription","RFQ");
			
			return tagss;
		}
		catch(Exception e)
		{
			// Prints only the message and returns null, so the constructor stores null in tags.
			System.out.println(e.getMessage());
			return null;
		}
	}
}
