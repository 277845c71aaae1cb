/*
 * Serializable holder for one administrator request about an employer: ids, contact and location
 * fields, a request code, a result-set name, a team id, a from/to pair and a session id, with
 * toString rendering part of it for logging.
 */
package com.quaderia.administrator;

import java.io.Serializable;

public class AdministratorEmployerRequest implements   Serializable
{

    public long administrator_id;
    public long employer_id;
    public String userid;
    public String company; 
    public String city; 
    public String state; 
    public String zipcode; 
    public String firstName;
    public String lastName;
    public String email; 
    public long reqCode;
    public String RSetName;
    public long teamid;
	public  int to; 
    public  int from; 
    
    public long sessionID;


    /**
     * reqCode, to, from and sessionID start at -1, and the ids start at 0; text fields start null
     * except RSetName, which is an empty string.
     */
    public AdministratorEmployerRequest()
    {
	administrator_id =0;
	employer_id = 0;
	userid  = null;
	company  = null;
	city  = null;
	state  = null;
	zipcode  = null;
	firstName = null;
	lastName = null;
	email = null;
	reqCode = -1;
	RSetName = new String();
	to = -1;
	from = -1;
	sessionID = -1;
	teamid = 0;

    }

    public String toString()
    {
	// Only employer_id (labelled recruiterId), company, teamid, state, sessionID, RSetName,
	// reqCode, from and to are printed.
	String returnString = new String();
	returnString += "\n<AdministratorEmployerRequest>";
	returnString += "recruiterId=" + employer_id;
	returnString += "\nCompany=" + company; 
	// teamid, reqCode and to are appended with no label or newline, so each runs onto the value
	// before it; company Acme with teamid 5 prints as Company=Acme5.
	returnString += "" + teamid; 
	returnString += "\nState=" + state; 
	returnString += "\nsessionID=" + sessionID ;  
	returnString += "\nRSetName=" + RSetName;  
	returnString += "" + reqCode;  
	returnString += "\nFrom=" + from;  
	returnString += "" + to;  
	returnString += "\n<AdministratorEmployerRequest>";
	return returnString;
    }
    
}
