/*
 * Carries person, recruiter, client and job values between layers as a Serializable bean whose
 * fields are all public and read or written directly. Each numeric field starts at zero and each
 * text field at an empty string, while the three Date fields and quals start as null, so readers
 * must treat "not set" differently by type. Money values pair a float amount with a unit string
 * and a JDCurrency created for each instance.
 */
package com.quaderia.rfq;

import com.quaderia.recruiter.JDCurrency;
import com.quaderia.superfinder.RSet;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/** An object representing an Australian AIF data
  * 
  */


public class AIFAUObject implements Serializable
{
    public long teamid = 0;
    public long candidateid = 0;
    public long rfqid = 0;
    public long interviewid = 0;
    public long contactid = 0;
    public long companyid = 0;

    public int actioncode = 0;
    public int pinktype = 0;

    // Personal details
    public String firstname = "";
    public String lastname = "";
    public String address1 = "";
    public String address2 = "";
    public String city = "";
    public String state = "";
    public String zipcode = "";
    public String countryid = "";
    public String homephone = "";
    public String cellphone = "";
    public String email = "";

    // Recruiter details
    public String salesname = "";
    public String recruitername = "";
    public long salesid = 0;
    public long recruiterid = 0;
    public String divisionname = "";

    // Client details
    public String client_name = "";
    public String client_contactname = "";
    public String client_address1 = "";
    public String client_address2 = "";
    public String client_city = "";
    public String client_state = "";
    public String client_zipcode = "";
    public String client_country = "";
    public String client_email = "";

    // Job details
    public String job_rfqno = "";
    public String job_address1 = "";
    public String job_address2 = "";
    public String job_city = "";
    public String job_state = "";
    public String job_zipcode = "";
    public String job_country = "";
    public int job_positiontypeid = 0;
    public String job_positiontype = "";
    public float payrate = 0.0f;
    public String payrateunit = "";
    /**
     * Serializing an instance also serializes this JDCurrency and the one for finalbillrate, so
     * that class must be Serializable for writeObject to succeed.
     */
    public JDCurrency payrateCurrency = new JDCurrency();   // Multi-Currency support
    public float finalbillrate = 0.0f;
    public String finalbillrateunit = "";
    public JDCurrency finalbillrateCurrency = new JDCurrency();
    /**
     * Each date here has its own timezone id string, except termination_date, which has none.
     */
    public Date startdate = null;
    public String startdate_timezoneid = "";
    public Date enddate = null;
    public String enddate_timezoneid = "";
    public Date termination_date = null;
    public String ratenote = "";
    
    // comment fields
    public String comments = "";
    public String remark = "";

    /**
     * A raw Vector, so any element type is accepted and callers must cast on read.
     */
    public Vector udfs = new Vector();

    public RSet quals;

    public AIFAUObject()
    {
    }
}
