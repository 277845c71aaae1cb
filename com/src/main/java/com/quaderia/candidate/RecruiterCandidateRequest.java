/*
 * A serializable set of public fields describing a candidate search: paging bounds, field and sort
 * lists, session and request codes, contact and employment filters, custom-field vectors,
 * assignment criteria and a search pattern. toString gives a multi-line dump of part of it.
 */
package com.quaderia.candidate;

import com.quaderia.organizer.FSSearchReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class RecruiterCandidateRequest implements Serializable
{
	public  int searchLC=0;
	public  int searchHR=0;
	public  int LCselect=0;
	public  String fromdate="07/01/2008";
	public  String todate="12/31/2100";

	/**
	 * Lists only the paging, field, session, request and pattern fields, one per line.
	 * searchPattern is dereferenced directly, so it must be set before this is called.
	 */
	public String toString()
	{
		String str=new String();   	   		
		str="\n<RecruiterCandidateRequest>"+"to="+to;
		str=str+"\nfrom="+from;
		str=str+"\nfields="+fields;
		str=str+"\norderby="+orderby;
		str=str+"\nsessionID="+sessionID;
		str=str+"\nRSetName="+RSetName;
		str=str+"\nreqCode="+reqCode;
		str=str+"\nrfqid="+rfqid;   	   		
		str=str+"\nsearchPattern="+searchPattern.toString();
		str=str+"\n<SuperFinderRequest>";
		return str;   	   		
	} 	
   	public Object data;
   	
   	public String address,city,state,zipcode,country_id, email; 
   	public String firstName,lastName,homephone,workphone,cellphone;    	
   	
   	/**
   	 * These start at -1 rather than 0, as do sessionID, reqCode and rfqid, so an unset value
   	 * differs from a real zero.
   	 */
   	public int to=-1,from=-1;     	   	    	   	    	
   	public String fields=new String();;
   	public String orderby=new String();;
   	   		
   	public long sessionID=-1;
   	public String RSetName=new String();
   		
   	public int reqCode=-1;
   	public long rfqid=-1;     // rfq or requisition id 
        public long teamid=0;
   	
   	public Vector userFieldsV=null;
   	public Vector userFieldsVHR=null;
   	public Vector socialnetwork=null;
   	
   	public HashMap<String, Object> assignmentCriteria=new HashMap<String, Object>();
   	public FSSearchReq searchPattern=null;
	public Vector CatSubCatV=null;
	public CandidateHR candHR=null;
	public boolean currentEmployee=false;
        public boolean pastEmployee=false;
        public boolean onSchedule=false;
        public boolean isOnlyAvailablePeople=false;
}
