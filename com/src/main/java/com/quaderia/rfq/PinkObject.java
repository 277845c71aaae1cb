/*
 * Holds a candidate record in one serializable object of public fields. It covers identity and
 * contact data, legal and mailing addresses, federal and state withholding, customer billing,
 * worksite, pay and bill rates, assignment entry data, and vendor and payroll details. Every field
 * has an initializer, with strings set to empty text and numbers to zero, so a new object has no
 * null fields until a caller stores one. Compared with NewPinkObject, it splits the name into
 * firstname and lastname and has one phone and one email. It also adds fields such as classtype,
 * porequired, supervisoremail, assignmentnumber and fasttimeid.
 */
package com.quaderia.rfq;

import java.io.Serializable;

/**
 * This Object is used to hold the candidate information during the RFQ Forward and Search
 * operation.
 */
public class PinkObject implements Serializable 
{
	/**
	 * Empty constructor: all starting values come from the field initializers, and callers set
	 * fields directly afterwards.
	 */
	public PinkObject() 
    {
    }

    /**
     * actioncode and pinktype are plain ints, and no constants for them are defined in this class.
     */
    public int       actioncode    = 0;
	public long	     candidateid   = 0;
	public long	     rfqid         = 0;
	public long      teamid        = 0;
	public long      interviewid   = 0;
	public int       pinktype      = 0;
	public String    ss            = "";
	/**
	 * The name is split into first and last parts here, unlike the single name field in
	 * NewPinkObject.
	 */
	public String    firstname     = "";
	public String    lastname      = "";
	public int       classtype     = 0;
	public int       deliverymethod = 0;
	public String    homephone     = "";
    public String    email         = "";
    public int       gender        = 0;
	/**
	 * Date-named fields in this class, such as dob, federali9receivedate, perdiemenddate and
	 * dateentered, are all longs that start at 0.
	 */
	public long      dob           = 0;
	public String    workertype    = "";
	public String    workertypenote = "";
	public String    legaladdress1 = "";
	public String    legaladdress2 = "";
	public String    legalcity     = "";
	public String    legalstate    = "";
	public String    legalzipcode  = "";
	public String    mailaddress1  = "";
	public String    mailaddress2  = "";
	public String    mailcity    = "";
	public String    mailstate    = "";
	public String    mailzipcode  = "";
	public String    federalmarital   = "";
	public String    federaldependents= "";
	public float     federaladdwitholding = 0.0f;
	public long      federalexemption = 0;
	public long      federali9receivedate = 0;
	public  String    statemarital     = "";
	public String    statedependents  = "";
	public float     stateaddwitholding = 0.0f;
	public long      stateexemption   = 0;
	public  long      statei9receiveddate = 0;
	public  float     azct          = 0.0f;
	public  String    ct            = "";
	public  String    startsource   = "";
	public  String    essentialsjobno = "";
	public  String    region          = "";
	public  String    trinitials      = "";
	/**
	 * lengthofassignment is free text, not a number, so nothing here checks or converts it.
	 */
	public  String    lengthofassignment = "";
	public  String    aeinitials      = "";
	public  String    productline = "";
	public  String    comments    = "";
	public  long      effectivedate = 0;
	public  int       newcustomer   = 0;
	public  String    customername  = "";
	/**
	 * porequired, fasttimecustomer, hourscollection and hoursincrements are ints starting at 0,
	 * and this class gives them no other value.
	 */
	public  int       porequired    = 0;
	public  int       otcalculation   = 0;
	public  String    attentionto    = "";
	public  String    billingaddress1 = "";
	public  String    billingaddress2 = "";
	public  String    billingcity     = "";
	public  String    billingstate    = "";
	public  String    billingzipcode  = "";
	public  String    customernumber  = "";
	public  String    reqcustomername = "";
	public  int       fasttimecustomer  = 0;
	public  int       hourscollection = 0;
	public  int       hoursincrements = 0;
	public  String    fasttimeapemail = "";
	public  String    worksitecity      = "";
	public  String    worksitestate     = "";
	public  String    worksitezipcode   = "";
	public  String    locationcode      = "";
	public  String    salescode         = "";
	public  String    payrollloc        = "";
	public  String    jobcode           = "";
	public  String    worksitedescription = "";
	public  String    supervisorname      = "";
	public  String    supervisorphone     = "";
	public  String    supervisoremail     = "";
	public  int       compensationtype      = 0;
	public  String    adshift             = "";
	public  String    po                  = "";
	/**
	 * Pay and bill rates are paired for hourly, overtime, double time, holiday and per diem work,
	 * all as floats.
	 */
	public  float     payhourlyrate       = 0.0f;
	public  float     billhourlyrate      = 0.0f;
	public  float     payovertime         = 0.0f;
	public  float     billovertime        = 0.0f;
	public  float     paydoubletime       = 0.0f;
	public  float     billdoubletime      = 0.0f;
	public  float     payholiday          = 0.0f;
	public  float     billholiday         = 0.0f;
	public  int       perdiem             = 0;
	public  float     payperdiem           = 0.0f;
	public  float     billperdiem           = 0.0f;
	public  long      perdiemenddate        = 0;
	/**
	 * frequency is a long, unlike the int flags around it.
	 */
	public  long      frequency           = 0;
	public  String    assignmentnumber    = "";
	public  String    enteredby           = "";
	public  long      dateentered         = 0;
	public  String    managerapproval     = "";
	public  long      fasttimeid          = 0;
	public  String    new_phonetype = "";
	public  String    new_emailtype = "";
	public  String    new_maritalstatus = "";
	public  String    new_vendorname = "";
	public  String    new_vendorid = "";
	public  String    new_vendorlocation = "";
	public  String    new_company = "";
	public  String    new_department= "";
	public  String    new_jobcode = "";
	public  String    new_benefitprogram = "";
	public  String    new_paygroup = "";
	public  String    new_staffingbranch = "";
	public  String    new_fieldglasscustomer = "";
	public  String    new_employeeid = "";
	public  String    new_aeemail = "";
	public  String    new_tremail = "";
	public  String    new_holidayschedule = "";
	public  String    new_fasttimeapprovername = "";
	public  String    new_fasttimeapproverphone = "";
	public  String    new_fasttimeapproveremaiol = "";
	/**
	 * Spare slots: four strings, two ints and two floats, all starting blank or zero.
	 */
	public  String    new_extra1 = "";
	public  String    new_extra2 = "";
	public  String    new_extra3 = "";
	public  String    new_extra4 = "";
	public int 	      new_extraint1 = 0;
	public int 		  new_extraint2 = 0;
    public  float	  new_extrafloat1 = 0.0f;
	public  float     new_extrafloat2 = 0.0f;

} // End of PinkObject
