package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.Date;

/**
 * One note attached to a contact, with optional links to a candidate and an opportunity.
 */
public class CustomerNotes
implements Serializable
{
	public long		customerid	= 0;		// link to CustomerData
	public long		noteid		= 0;
	public String	note		= null;		// the text of the note
	public int		type		= 0;		// type of note
	public long		datecreated	= 0;		// date created as millisecond
	public long		recruiterid	= 0;		// user ID of recruiter who wrote note
	public String	firstname	= null;		// first name of the recruiter who wrote note
	public String	lastname	= null;		// last name of the recruiter who wrote note
	public long		rfqid		= 0;
	public long		teamid		= 0;
	public String	address1	= null;
	public long			emailmergeid	= 0;	
	public int			emailmergstatus	= 0;
	/**
	 * Unlike datecreated, which is a millisecond count, this is a Date and may be null.
	 */
	public Date			datemodified= null;
	public String		remark		= "";
	
    public long candidateid     = 0;
    public long cand_teamid     = 0;
    public String candname      = "";
    public String jobrefno      = "";
    public String opportunityname  = "";
    public long opportunityid = 0;
}
