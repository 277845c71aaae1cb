/*
 * Holds one placement record as public fields and has no methods: ids and action code, placement
 * and project data, candidate contact and tax class, supplier and referral commission, mail-check
 * address, screening requirements, client and timesheet approvers, worksite, pay and billing
 * terms, and PO data. Callers set and read the fields directly and may move it through Java
 * serialization. No serialVersionUID is declared, so any change to the field list changes its
 * serialized form.
 */
package com.quaderia.jdplacement;

import java.io.Serializable;

//------------------------------------------
// Used for updating placements.
//------------------------------------------

public class JdplacementObject implements Serializable
{
	/**
	 * 0 is both the new case and the default, so an object counts as new until actioncode is set
	 * to 1.
	 */
	public int    actioncode    =0;  //0-new, 1-modify
	public long   candidateid   =0;
	public long   rfqid         =0;
	public long   teamid        =0;
	public long   interviewid   =0;

	public String placement_status;

	/**
	 * Dates and duration are plain longs that read 0 until set, and their unit is whatever the
	 * filling code stores.
	 */
	public long   placement_date;         // primary rfq (insearch)
	public String employment_type;        // primary rfq
	public String position;               // primary rfq
	public String project_code;           // primary rfq
	public String catalog;                // primary rfq
	public long   start_date;             // advantage start date (placement specific)
	public long   end_date;               // advantage end date (placement specific)
	public String url;                    // primary rfq
	public String solutions_assist;       // primary rfq
	public String pm;                     // primary rfq
	public String sales_persons;          // primary rfq
	public String placement_owner;        // primary rfq
	public String recruiters;             // primary rfq (AKA Recruiter/s)
	public String salesperson_commissionsplit;             // sales/recs (placement specific)

	public String placement_source;

	public String purchase_order_number; // advantage
	public long   duration;               // advantage
	public String unit;                   // advantage

	public String candidate_name;    
	public String candidate_address1;
	public String candidate_address2;
	public String candidate_city;
	public String candidate_state;
	public String candidate_zipcode;
	public String candidate_homephone;
	public String candidate_cellphone;
	public String candidate_email;
	public String candidate_taxclass;

	public String   supplier;         // advantage
	/**
	 * The supplier and referring-candidate names each sit beside a numeric id that reads 0 when
	 * unset.
	 */
	public long   supplier_id;         // advantage

	public String referring_candidate;
	public long   referring_candidateid;
	public double commission;
	public String commission_paytype;
	public String mailcheck_name;   
	public String mailcheck_address1;
	public String mailcheck_address2;
	public String mailcheck_city;
	public String mailcheck_state;
	public String mailcheck_zipcode;
	public String workphone;
	public String workemail;
	public String requires_drugtest;
	public String requires_bi;
	public String requires_sec_clearance;
	public String sold_to_client;

	public String end_client;

	public String billing_client;    // advantage
	public String reports_to;
	public String phone_number_reports;
	public String timesheet_approver;
	public String approver_email;
	public String timesheet_approver2;
	public String approver_email2;

	public String timesheet_type;    

	public String worksite_name;

	public String worksite_address1; // advantage
	public String worksite_address2; // advantage
	public String worksite_city;     // advantage
	public String worksite_state;    // advantage
	public String worksite_zipcode;  // advantage

	/**
	 * pay and bill_fee are held as Strings, not numbers, so any arithmetic on them needs parsing
	 * first.
	 */
	public String pay;                // calculated?  how is it to be used?
	public String pay_type;
	public String bill_fee;          // calculated?  how is it to be used?
	public String bill_type;
	public String per_diem;
	public String accounting_instructions;
	public long   dateupdated;

	public String po_status;
	public int for_po_purpose;

	public float hrs_pieces;
	

	/**
	 * The spare slots are fifteen strings, ten ints, five floats and five longs. They start as
	 * empty strings and zeros, so unused ones never read null, unlike the other String fields.
	 */
	public String  new_extra1 ="";
	public String  new_extra2 ="";
	public String  new_extra3 ="";
	public String  new_extra4 ="";
	public String  new_extra5 ="";
	public String  new_extra6 ="";
	public String  new_extra7 ="";
	public String  new_extra8 ="";
	public String  new_extra9 ="";
	public String  new_extra10="";
	public String  new_extra11="";
	public String  new_extra12="";
	public String  new_extra13="";
	public String  new_extra14="";
	public String  new_extra15="";
	

	public int     new_extraint1=0;
	public int     new_extraint2=0;
	public int     new_extraint3=0;
	public int     new_extraint4=0;
	public int     new_extraint5=0;
	public int     new_extraint6=0;
	public int     new_extraint7=0;
	public int     new_extraint8=0;
	public int     new_extraint9=0;
	public int     new_extraint10=0;
	

	public float   new_extrafloat1=0;
	public float   new_extrafloat2=0;
	public float   new_extrafloat3=0;
	public float   new_extrafloat4=0;
	public float   new_extrafloat5=0;
	

	public long    new_extralong1=0;
	public long    new_extralong2=0;
	public long    new_extralong3=0;
	public long    new_extralong4=0;
	public long    new_extralong5=0;
}
