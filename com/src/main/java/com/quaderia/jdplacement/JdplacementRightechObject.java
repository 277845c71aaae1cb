/*
 * Holds one placement row for the Matrix Sheet as public fields and has no methods: job order,
 * company and associate data, tax and state codes, pay and bill rates, dates, staff names and ids.
 * It is Serializable with no declared serialVersionUID, so any field change alters its serialized
 * form.
 */
package com.quaderia.jdplacement;

import java.io.Serializable;

//------------------------------------------
// Used for updating placements in the Matrix Sheet.
//------------------------------------------

public class JdplacementRightechObject implements Serializable
{
	public String joborder_no;        // (req_number)
	public String division;
	public String company;
	public String hiring_manager;       
	public String associate_name;
	public String tcandidate_address;
	public String ssn;                // socsec
	public String filing_status;
	public long   dob;
	public String dependent;
	public String client_name;
	public String home_state;
	public String reporting_state;
	public String job_title;
	public double pay_hourly_rate;
	public double pay_overtime_rate;
	/**
	 * The fixed values noted as always are not set by this class. Numbers start at 0 and Strings
	 * start at null, so hiring_pkg_mailed and master_input_sheet read null, not No, until filled.
	 */
	public int    pay_night_shift;    //always '0'
	public int    pay_ot_after;       //always '0'
	public double pay_mileage_rate;   //always '0'
	public double thpr;               //always '0'
	public double client_per_diem;
	public double rightech_per_diem;  //always '0'
	public long   startdate;          //dpathistory.
	public long   enddate;            //dpathistory.
	public double bill_rate;
	public double bill_overtime_rate;
	public int    bill_night_shift;   //always '0'
	public int    bill_ot_after;      //always '0'
	public double bill_mileage_rate;  //always '0'
	public double markup;             //always '0'
	public double gross_margin;       //always '0'
	public String billing_union;
	public String taxstate_ucstate;
	public String wcstate_code;
	public String hiring_pkg_mailed;  //always 'No'
	public String comments;
	public String sales_rep;          //always '0'
	public String recruiter;
	public String approved_by;
	public String monthly;
	public String master_input_sheet; //always 'No'
	public long   interviewid;
	public long   candidateid;
	public long   rfqid;
	public long         dateupdated;
	public int    actioncode;
	public String account_manager;


	/**
	 * The spare slots start as empty strings and zeros rather than null.
	 */
	public String  new_extra1 ="";
	public String  new_extra2 ="";
	public String  new_extra3 ="";

	public int     new_extraint1=0;
	public int     new_extraint2=0;
	public int     new_extraint3=0;

	public float   new_extrafloat1=0;
	public float   new_extrafloat2=0;
	public float   new_extrafloat3=0;

	public long    new_extralong1=0;
	public long    new_extralong2=0;
	public long    new_extralong3=0;

}
