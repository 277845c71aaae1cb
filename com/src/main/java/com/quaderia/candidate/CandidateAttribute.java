/*
 * Ties one free-text attribute to a candidate and a team, with a creation time. Public fields are
 * filled directly by callers. toString renders the record as a tag-wrapped block with one line per
 * field.
 */
package com.quaderia.candidate;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

 public class CandidateAttribute implements Serializable {
	 
 public CandidateAttribute(){}

 public long candidateID;
 public long teamID;
 /**
  * Holds epoch milliseconds. A value of 0 means unset and is printed as "empty" instead of being
  * formatted as a date.
  */
 public long dateCreated;
 public String Attribute;

	 
	 
	 public String toString(){

		// Builds a new formatter on each call in the default time zone. For example, 86400000
		// prints as 01/02/1970 plus a time shifted by that zone.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		String ret = "";

		ret = ret + "<CandidateAttribute>\n";

		ret = ret + "candidateID   : "+candidateID+"\n";
		ret = ret + "teamID        : "+teamID+"\n";
		if(dateCreated != 0) ret = ret + "dateCreated   : "+sdf.format(new Date(dateCreated))+"\n";
		else ret = ret + "dateCreated   : empty\n";

		ret = ret + "Attribute     : "+Attribute+"\n";

		ret = ret + "</CandidateAttribute>\n";

		return ret;
	}

 }
