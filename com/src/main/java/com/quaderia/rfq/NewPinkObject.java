/*
 * Collects a candidate's contact, address, tax withholding, customer billing, worksite, rate and
 * hiring manager details in one serializable object. Callers read and write its public fields
 * directly, and no methods enforce rules between them. Strings start as empty text and numbers as
 * zero, so most fields can be read without a null check. The exceptions are udfs, which starts as
 * an empty Vector, and changestartdate, which starts null. Date-named fields such as dob and
 * effectivedate are long values, except changestartdate, which is a java.util.Date.
 */
package com.quaderia.rfq;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * This Object is used to hold the candidate information during the RFQ
 * Forward and Search operation.
 */
public class NewPinkObject implements Serializable {
	
	
	/**
	 * Does nothing itself: every field gets its starting value from its own initializer, so a new
	 * object is a blank record that the caller then fills in.
	 */
	public NewPinkObject() {}

	/**
	 * Each id is a long that stays 0 until a caller assigns it, and nothing here checks that the
	 * ids belong together.
	 */
	public long    teamid       = 0,
                   candidateid  = 0,
                   rfqid        = 0,
                   interviewid  = 0,
                   contactid    = 0,    // candidate contact
                   companyid    = 0;    // candidate company

	/**
	 * No constants for actioncode or pinktype exist in this class, so their accepted values are
	 * whatever the code that fills the object uses.
	 */
	public int     actioncode   = 0,
                   pinktype     = 0;
    public String  ss           = "",
                   name         = "",
                   homephone    = "",   // home phone
                   workphone    = "",   // work phone
                   cellphone    = "",   // cell phone
                   email        = "",   // prim. email
                   alt_email    = "";   // alt email

    public int     gender       = 0;   
    public long    dob          = 0;
    public String  workertype   = "";
    public String  legaladdress1 = "";
    public String  legaladdress2 = "";
    public String  legalcity     = "";
    public String  legalstate    = "";
    public String  legalzipcode  = "";
    public String  mailaddress1  = "";
    public String  mailaddress2  = "";
    public String  mailcity      = "";
    public String  mailstate     = "";
    public String  mailzipcode   = "";
    public String  federalmarital   = "";
    public String  federaldependents= "";
    /**
     * Withholding amounts are float, so decimal amounts such as 0.10 are stored only
     * approximately.
     */
    public float   federaladdwitholding = 0.0f;
    public long    federalexemption = 0;
    public long    federali9receivedate = 0;
    public String  statemarital     = "";
    public String  statedependents  = "";
    public float   stateaddwitholding = 0.0f;
    public long    stateexemption   = 0;
    public long    statei9receiveddate = 0;
    public float   azct          = 0.0f;  // AZ CT
    public String  ct            = "";  // CT
    public String  startsource   = ""; 

    public String  essentialsjobno = "";
    public String  region          = "";
    public String  trinitials      = "";

    public String  aeinitials  = "";
   
    public String  comments   = ""; 
    public long    effectivedate = 0; 

    public int     newcustomer   = 0;
    public String  customername  = "";
    public int    otcalculation   = 0;  
    public String  attentionto    = "";
    public String  billingaddress1 = "";
    public String  billingaddress2 = "";
    public String  billingcity     = "";
    public String  billingstate    = "";
    public String  billingzipcode  = "";
    public String  reqcustomername = "";
    public int    hourscollection = 0;
    public int    hoursincrements = 0;
    public String  fasttimeapemail = "";
    
    public String  worksitecity        = "";
    public String  worksitestate       = "";
    public String  worksitezipcode     = "";
    public String  locationcode        = "";
    public String  salescode         = "";
    public String  payrollloc        = "";
    public String  jobcode           = "";
    public String  worksitedescription = "";
    public String  supervisorname      = "";
    public String  supervisorphone     = "";
    public int    compensationtype      = 0;
    public String  adshift             = "";
    public String  po                  = "";
    /**
     * Pay and bill rates come in pairs for hourly, overtime, double time, holiday and per diem
     * work; as floats, they hold cents only approximately.
     */
    public float   payhourlyrate       = 0.0f;
    public float   billhourlyrate      = 0.0f;
    public float   payovertime         = 0.0f;
    public float   billovertime        = 0.0f;
    public float   paydoubletime       = 0.0f;
    public float   billdoubletime      = 0.0f;
    public float   payholiday      = 0.0f;
    public float   billholiday      = 0.0f;
    /**
     * perdiem is an int held apart from the float payperdiem and billperdiem amounts below it.
     */
    public int    perdiem           = 0;
    public float   payperdiem           = 0.0f;
    public float   billperdiem           = 0.0f;

    public String  new_maritalstatus        = "";
    public String  new_vendorlocation        = "";
    public String  new_staffingbranch        = "";
    public String  new_fieldglasscustomer        = "";
    public String  new_aeemail        = "";
    public String  new_tremail        = "";
    public String  new_holidayschedule        = "";
    public String  new_fasttimeapprovername        = "";
    public String  new_fasttimeapproverphone       = "";
    public String  new_fasttimeapproveremaiol      = "";
    public String  new_extra1        = "";
    public String  new_extra2        = "";
    public String  new_extra3        = "";

    public String  hiringmanagername = "";
    public String  hiringmanagerphone = "";
    /**
     * Starts as an empty raw Vector, so callers can add entries at once; the class does not fix
     * what type the entries are.
     */
    public Vector udfs = new Vector();

    public int sameasabove = 0;
    public long hiringmanagerid = 0 ;
    public long supervisorid = 0 ;
    /**
     * The only field without an initializer, so it is null until set, and code reading it must
     * check for null before use.
     */
    public Date changestartdate;
    /**
     * An int rather than a boolean, starting at 0.
     */
    public int isUnitOnly = 0;
    
    public String  jobtitle           = "";
    
} // End of NewPinkObject
