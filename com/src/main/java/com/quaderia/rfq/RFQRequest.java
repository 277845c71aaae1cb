/*
 * Serializable request object whose public fields are set directly by callers and read by the code
 * that serves the request. It carries an RFQ's identity and location, customer and recruiter
 * names, paging and date-range bounds, and many int flags that select counts or filters. There are
 * no setters and no validation: the constructor only lays down defaults, and toString renders a
 * subset of the fields for logging.
 */
package com.quaderia.rfq;

import java.io.Serializable;
import java.util.Vector;

public class RFQRequest implements Serializable{

	public long rfqid;
	public long recruiter_id;
	public String RfqRefNo;
	public String department;
	public String city;
	public String state;
	public String zipcode;
	public String zip_radius;
	public String province;
	public int positions;
	public String rfq_title;
	public int job_status;
	public String strJobStatus;
	public long customerid;
	public String CustomerFirstName;
	public String CustomerLastName;
	public String RecruiterFirstName;
	public String RecruiterLastName;
	
	/**
	 * Every get* field here is a plain int, not an accessor method, and the constructor sets each
	 * of them to 0.
	 */
	public int getPrimary;
	public long reqCode;
	public String RSetName; //Resultset Name
	/**
	 * to and from start at -1 rather than 0, so a caller that never sets them sends -1; the same
	 * holds for job_status, reqCode and sessionID.
	 */
	public int to;
	public int from;
	
	public long sessionID;
		
	public long teamid;
	
	/**
	 * The constructor never assigns fromDate, toDate, fromDate2 or toDate2, so they stay at the
	 * Java default of 0 unless a caller sets them.
	 */
	public long fromDate;
	public long toDate;
	
	//Additional
	public String Skill;
	public String Skill2;
	public String rfqno_team;
	public int myself;
	
	public String idxString;
	public int nextrec;
	public int prevrec;
	public long myrecruiterid;
	
	//No of Submission Details get
	public long fromDate2;
	public long toDate2;
	public int getPresents;
	public int getInterviews;
	public int getHires;
	public int getPermanent;
	public int getContract;
	public int getRight;
	public int getPermCont;
	public String positiontypes;
	public int getAll;
	public int getUnmarked;
	public int harvesterstatus;
	public int jobpriority;
	public int divisionid;
	public String description;
	public String remark;
	
	/**
	 * A raw Vector with no element type; the constructor sets it to null, so it is null until a
	 * caller assigns one.
	 */
	public java.util.Vector userFieldsV;
	
//Additional
	public int max_subs;
	/**
	 * max_subs, cur_subs, country_id, searchChildCompanies, working_remotely, recruiter_id and
	 * positions are not touched by the constructor and hold 0 or null unless assigned.
	 */
	public int cur_subs;

	public int getOT; // Overtime
	public int getRefCheck;
	public int getTravel;
	public int getDrugTest;
	public int getBackCheck;
	public int getSecClearance;

	public long companyId;	
	public String country_id;

	public int searchChildCompanies;
	public int working_remotely;
	/**
	 * Set here and again at the end of the constructor, so this field starts as "" rather than
	 * null.
	 */
	public String working_remotely_text = "";

	/**
	 * Reference fields mostly start as null and ids start at 0, while a few control fields start
	 * at -1; RSetName is the one string given a non-null value.
	 */
	public RFQRequest(){

		rfqid = 0;
		RfqRefNo = null;
		department = null;
		city = null;
		state = null;
		zipcode = null;
		zip_radius = null;
		province = null;
		rfq_title = null;
		job_status = -1;
		strJobStatus = null;
		customerid = 0;
		CustomerFirstName = null;
		CustomerLastName = null;
		RecruiterFirstName = null;
		RecruiterLastName = null;
		
		getPrimary = 0;
		
		reqCode = -1;	
		// Because RSetName starts as an empty String, toString prints "RSetName=" for a fresh
		// object instead of "RSetName=null".
		RSetName = new String();
		to = -1;
		from = -1;
		teamid = 0;
		sessionID = -1;
		Skill = null;
		Skill2 = null;
		myself = 0;
		
		idxString = null;
		nextrec = 0;
		prevrec = 0;
		myrecruiterid = 0;
		
		getPresents = 0;
		getInterviews = 0;
		getHires = 0;
		
		getPermanent = 0;
		getContract = 0;
		getPermCont = 0;
		positiontypes = null;
		getAll = 0;
		getUnmarked = 0;
		getRight = 0;
		getOT = 0;
		getTravel = 0;
		getRefCheck = 0;
		getDrugTest = 0;
		getBackCheck = 0;
		getSecClearance = 0;
		
		harvesterstatus = 0;
		jobpriority = 0;
		companyId = 0;
		divisionid = 0;
		description = null;
		remark = null;
		userFieldsV = null;
		working_remotely_text = "";
	}

	/**
	 * Builds the text by repeated concatenation, one "\nLabel=value" line per field, wrapped
	 * between two identical <RFQRequest> markers. Null strings print as "null". For a fresh
	 * object, for example, the output includes "RFQID=0", "JobStatus=-1", "From=-1" and "To=-1".
	 */
	public String toString(){
		String inputstr = new String();

		inputstr += "\n<RFQRequest>RFQID=" + rfqid;
		inputstr += "\nRecruiterid="+recruiter_id;
		// The Company label prints the department field; the numeric companyId follows on its own
		// line.
		inputstr += "\nCompany=" + department;
		inputstr += "\nCompanyId=" + companyId;
		inputstr += "\nRFQTitle=" + rfq_title;
		inputstr += "\nTeamID=" + teamid;
		inputstr += "\nState=" + state;
		inputstr += "\nsessionID=" + sessionID;
		inputstr += "\nRSetName=" + RSetName;
		inputstr += "\nreqCode=" + reqCode;
		inputstr += "\nCustomerid=" + customerid;
		inputstr += "\nFrom=" + from;
		inputstr += "\nTo=" + to;
		inputstr += "\nJobStatus=" + job_status;
		inputstr += "\nFromDate=" + fromDate;
		inputstr += "\nToDate=" + toDate;
		inputstr += "\nMySelf=" + myself;
		inputstr += "\nSkill=" + Skill;
		inputstr += "\nSkill2=" + Skill2;
		inputstr += "\nRFQNO_TEAM=" + rfqno_team;
		inputstr += "\nIdxString=" + idxString;
		inputstr += "\nNextRec=" + nextrec;
		inputstr += "\nPrevRec=" + prevrec;	
		inputstr += "\n<RFQRequest>";

		return inputstr;
	}
}
