/*
 * Holds one candidate's identifiers (rfqid, candidateId, teamId, docid), several integer flags and
 * an untyped data payload as a serializable value object with public fields.
 */
package com.quaderia.superfinder;

import java.io.Serializable;

public class CandidateRFQRefUpdateObj implements Serializable
{
	public long rfqid					;
	public long candidateId				;
	public long teamId				;
	public int viewFlag				;
	public int checklistFlag		;
	public int docid				;
	public int rating				;
	public int notes				;
	public int submittals			;

	public Object data				;
 
	public CandidateRFQRefUpdateObj() {
	}
	
	/**
	 * Prints only the three ids, viewFlag, checklistFlag and docid; rating, notes, submittals and
	 * data are left out, and the block's closing tag repeats the opening one.
	 */
	public String toString()
	{
		String line 			= new String();
		line 					= line + "\n<SuperFinderRequest>" + "candidateId=" + candidateId;
		line 					= line + "\nrfqid="				 	+ rfqid;
		line 					= line + "\nviewFlag="	 	+ viewFlag;
		line 					= line + "\ncheclListFlag=" + checklistFlag;
		line 					= line + "\nDocID="  	+ docid;
		line 					= line + "\nteamId=" 	+ teamId;
		line 					= line + "\n<SuperFinderRequest>";
		
		return line;		
	}
 
}
