/*
 * Holds one note attached to an RFQ, with its text, visibility type, author, dates, sharing level
 * and contact or candidate names. The package-private saved field tracks an edit state.
 * Constructors start it at 0 or 1, setNoteData sets it to 2 and deleteNoteData sets it to 3, and
 * isInserted, isChanged and isDeleted each test for one of those codes. The type is one of three
 * constants, changed through the changeType methods, and sharing counts as on for any positive
 * shared value.
 */
package com.quaderia.rfq;

import java.io.Serializable;

/**
 * RFQ Notes
 *
 * Holds the notes data that correlates to an RFQ
 */

public class RFQNotes implements Serializable {
	
	// Note Type Enumeration
	public static final int TYPE_PUBLIC = 0;
	/**
	 * Visibility codes run from 0 to 2; the constructors accept any int for type and do not check
	 * it against these.
	 */
	public static final int TYPE_TEAM = 1;
	public static final int TYPE_PRIVATE = 2;	
	
	// FIELD DEFINITION
	public String RecruiterName = null;
	public long   candidateID;
	

	int	type;    
	String note;
	public long notelength;
	long  date_created;
	long  date_action;
	long  recruiter_id;
	/**
	 * The saved codes are 1 for inserted, 2 for changed and 3 for deleted, as read by the is
	 * methods below; 0 matches none of them.
	 */
	int	saved;
	long  rfq_id;
	/**
	 * Any value above zero counts as shared; zero or a negative value does not.
	 */
	int	shared;
	int   noteid;
	int   Origin = 0;
	public  int  emid;
	public long contactid = 0;
    public long hotlistid = 0;
    public String contact_firstname = "";
    public String contact_lastname = "";
    public String remark = ""; 
    public int EmailorText = 4;
	public String candidate_firstname = null;
	public String candidate_lastname = null;
	/* Constructors for independently called objects	 */	
	public RFQNotes (int id, 
	                 String newNote, 
	                 int newType, 
	                 long date, 
	                 long recid, 
	                 long rfqid ) {
	                	
		// Starts with saved and shared at 0, so isInserted, isChanged, isDeleted and isShared all
		// return false.
		this.noteid       = id;
		this.note         = newNote;
		this.type         = newType;
		this.date_created = date;
		this.recruiter_id = recid;
		this.shared       = 0;
		this.saved        = 0;
			this.notelength   = 0;
		this.rfq_id       = rfqid;
		this.emid         = 0;
		}

	public RFQNotes ( int id, 
	                     String newNote, 
	                     int newType, 
	                     long date, 
	                     long recid ) 
 
    {	
		// Delegates with an RFQ id of 0, which stays in place until setRfqId is called.
		this (id,newNote,newType,date,recid, 0);
    }
    // Used for member call ups
	public RFQNotes(String newNote, 
	                   int newType,
	                   long rfqid) {
	                	
		// Marks the note as inserted (saved 1); noteid, date_created and recruiter_id are left at
		// 0.
		this.note = newNote;
		this.type = newType;
		this.rfq_id = rfqid;
		this.saved = 1;
		this.shared = 0;
		this.notelength = 0;
		this.emid = 0;
	}


/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		SETTERS         						 --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/
	
	public RFQNotes( int n, int type, long rfqid, String note){
		// Unlike the text-first constructor, this one takes a note id and leaves saved at 0, so
		// none of the state tests is true.
		this.noteid = n;
		this.type = type;
		this.rfq_id = rfqid;
		this.note = note;
		this.saved = 0;
		this.shared = 0;
		this.notelength = 0;
		this.emid = 0;		
	}
	
	public void setNoteData( String note ){
		// Replaces the text and sets saved to 2 whatever it was before. For example, a note built
		// as inserted (1) and then edited reports isChanged true and isInserted false.
		this.note = note;
		this.saved = 2;
	}

	public void deleteNoteData( ){
		// Sets saved to 3 but keeps the text; a later setNoteData would move the note back to
		// changed.
		this.saved = 3;
	}
		
/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		GETTERS         						 --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/

	public boolean isChanged( ){
		// Each state test compares saved with a single code, so at most one of isChanged,
		// isDeleted and isInserted is true at a time.
		if ( this.saved == 2 ){
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean isDeleted( ){
		if ( this.saved == 3 ){
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean isInserted( ){
		if ( this.saved == 1 ){
			return true;
		}
		else {
			return false;
		}
	}
	
/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		SHARED OPERATIONS                     --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/
			
	public boolean isShared(){

		if ( this.shared > 0 )
			return true;
		else
			return false;
	}
	
	public void setShared(int n){
		this.shared = n;
	}
	
	public void setRfqId(long n){
		this.rfq_id = n;
	}
	public void setnotelength(long n){
		// Stored as given rather than computed from the note text; the constructors set it to 0.
		this.notelength = n;
	}
	
	public int getShared(){
		return this.shared;
	}
	
/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		GETTERS         						 --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/

	public int getType () {
		return type;
	}	

	public String getNote () {
		return note;
	}	

	public long getRecruiterID () {
		return recruiter_id;
	}	

	public long getDateCreated () {
		return date_created;
	}	

	public int getID () {
		return noteid;
	}	

	public long getRfqId(){
		return rfq_id;
	}

/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		TYPE CHANGE OPERATIONS  				 --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/

	public void changeTypePublic(){
		// Type changes leave saved alone, so they do not mark the note as changed.
		this.type = TYPE_PUBLIC;
	}
	
	public void changeTypeTeam(){
		this.type = TYPE_TEAM;
	}

	public void changeTypePrivate(){
		this.type = TYPE_PRIVATE;
	}
/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		GETTERS         						 --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/
    public long getDateAction(){
    	// No constructor sets date_action, so it stays 0 until setDateAction is called.
    	return this.date_action;
    }
    public int getOrigin(){
    	return this.Origin;
    }
	public void setOrigin(int n){
		this.Origin = n;
	}

	
	public void setDateAction(long n){
		this.date_action = n;
	}
	
/*		------------------------------------------------
 		------------------------------------------------
 		--                                            --
 		--		STRING         						 --
 		--                                            --
 		------------------------------------------------
 		------------------------------------------------
*/

	public String toString ()
	{
		// Lists the ids, date, names, text and shared value, leaving out type, saved and the
		// contact fields; a null name or note prints as null.
		String temp = "";
		temp +=    "recruiterid=" + this.recruiter_id;
		temp += "\ndatecreated=" + this.date_created;
		temp += "\nnoteid=" + this.noteid;
		temp += "\nrfqid=" + this.rfq_id;
		temp += "\nrecruiterName=" + this.RecruiterName;
		temp += "\ncandidateid=" + this.candidateID;
		temp += "\nnote=" + this.note;
		temp += "\nshared = " + this.shared;

		return temp;
	}	
	
	
} // End of RFQ Note Class Definition
