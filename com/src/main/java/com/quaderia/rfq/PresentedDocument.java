/*
 * Holds a document presented for a candidate on an RFQ, keyed by the candidate, RFQ and team ids
 * passed to the constructor. It stores the document's bytes, text, extension and file name
 * alongside those ids.
 */
package com.quaderia.rfq;

import com.quaderia.recruiter.JDCurrency;

import java.io.Serializable;

public class PresentedDocument implements Serializable
{
	// Encoded Presented Document
	long    candidateid  = 0;
	long    rfqid        = 0;
	public long    recruiterid  = 0;
	long    teamid;
	public long    datecreated  = 0;
	public long    interviewid  = 0;
	public byte[]  documentBytes;
	public String  document     = null;
	public String  ext          = null;
	public String  filename     = null;
	
	// RFQ Sub Decision Status Fields
	public double[] dollars = new double [3];
	/**
	 * All six status arrays have three slots; numeric slots start at zero, and the recruiters and
	 * payCurrency slots start null.
	 */
	public long[] times = new long[3];
	public String[] recruiters = new String [3];
	public int[] corporate_flag = new int[3];
	public byte[] payrates = new byte[3];
	public JDCurrency[] payCurrency = new JDCurrency [3];
	
	public PresentedDocument(long cid, long rfqid, long teamid) 
	{
		this.candidateid = cid;
		this.rfqid = rfqid;
		this.teamid = teamid;
	}
	
	public long getCandidateId()
	{
		return candidateid;
	}
	
	public long getRfqId()
	{
		return rfqid;
	}
	
	public long getTeamId()
	{
		return teamid;
	}
	
	public String toString()
	{
		// Builds a readable dump of the ids, the creation date and the document text, leaving out
		// the byte array and the status arrays.
		String s = new String();
		s = "\n<PresentedDocument>";
		s += "RFQID=" + rfqid;
		s += "\nCandidateid=" + candidateid;
		s += "\nRecruiterid=" + recruiterid;
		s += "\nTeamid=" + teamid;
		s += "\nDateCreated=" + datecreated;
		s += "\nDocument=" + this.document;

		s += "\n<PresentedDocument>";
		
		return s;
	}
}
