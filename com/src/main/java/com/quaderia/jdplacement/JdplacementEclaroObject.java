/*
 * Carries one placement record as public fields and has no methods: ids and an action code,
 * candidate and client details, straight-time and overtime rates and margins, commission data for
 * two sales people and two recruiters, and corporate contact data. Callers fill it and read it
 * field by field, and it can be moved or stored through Java serialization. No serialVersionUID is
 * declared, so the serialized form follows the field list, and adding, removing or retyping a
 * field stops older serialized copies from reading back.
 */
package com.quaderia.jdplacement;

import java.io.Serializable;

//------------------------------------------
// Used for updating placements in the Matrix.
//------------------------------------------

public class JdplacementEclaroObject implements Serializable
{
	/**
	 * actioncode and the ids start at 0, so a fresh object reads as a new placement with no ids
	 * set.
	 */
	public int    actioncode    =0;  //0-new, 1-modify
	public long   candidateid   =0;
	public long   rfqid         =0;
	public long   teamid        =0;
	public long   interviewid   =0;

	public int  typeflag;

	/**
	 * Dates are plain long numbers rather than Date objects. Their unit is whatever the filling
	 * code stores, and an unset one reads 0.
	 */
	public long   datecreated;
	public long         dateupdated;

	public String rfqnumber     ;
	public String new_revised;
	public String start_trans;
	public String candidate_name;
	public String candidate_socsec;
	public String candidate_address1;
	public String candidate_address2;
	public String candidate_city;
	public String candidate_state;
	public String candidate_zipcode;
	public String candidate_email;
	public String candidate_homephone;
	public String candidate_cellphone;

	public String emergency_contact;
	public String emergency_phone;
	public String emergency_relation;

	public String AKA1;
	public String AKA2;

	public String client_name;
	public String PO_number;
	public String buyer_name;
	public String manager_name;
	public long   start_date; 
	public long   end_date;
	public long   eff_revision_date;
	public String bill_client;  
	public String client_pays;   
	public float  workday;
	public String per;

	/**
	 * The straight-time block here and the overtime block below mirror each other with ST_ and OT_
	 * prefixes. Each block also carries a few fields the other lacks, such as the totals here and
	 * SOW and expense_line there.
	 */
	public float  ST_hours;
	public double ST_bill_rate;
	public double ST_referral;
	public double ST_pay_rate;
	public double ST_employer_cost;
	public double ST_other_costs;
	public double ST_GM;
	public double total_revenue;
	public double total_GM;
	public double monthly_GM;
	public double ST_gross_margin;


	public float  OT_hours;
	public double OT_bill_rate;
	public double OT_referral;
	public double OT_pay_rate;
	public double OT_employer_cost;
	public double OT_other_costs;
	public double OT_GM;
	public double SOW;
	public double  expense_line;
	public double OT_gross_margin;

	public String account_receivable;
	public String pams_id;
	public String job_title;
	public String job_city;
	public String job_state;
	public String service_type;
	public String service_desc;
	public String candidate_source;

	// Sales Person 1
	public String sales_comm_initial1;
	/**
	 * The two sales groups and two recruiter groups share one shape: initials, then straight-time
	 * and overtime commission and amount fields.
	 */
	public double sales_ST_comm1;
	public double sales_ST1;
	public double sales_OT_comm1;
	public double sales_OT1;

	// Sales Person 2
	public String sales_comm_initial2;
	public double sales_ST_comm2;
	public double sales_ST2;
	public double sales_OT_comm2;
	public double sales_OT2;

	// Recruiter 1
	public String rec_comm_initial1;
	public double rec_ST_comm1;
	public double rec_ST1;
	public double rec_OT_comm1;
	public double rec_OT1;

	// Recruiter 2
	public String rec_comm_initial2;
	public double rec_ST_comm2;
	public double rec_ST2;
	public double rec_OT_comm2;
	public double rec_OT2;

	public double total_ST_comm;
	public double total_OT_comm;
	public double ST_salecost;
	public double OT_salecost;
	public double sales_breakdown1;   // percent
	public double sales_breakdown2;   // percent
	public double rec_breakdown1;     // percent
	public double rec_breakdown2;     // percent



	public String corporate_name;
	public String corporate_suitefloor;
	public String corporate_streetAddress;
	public String corporate_citystate;

	public String contact_name;
	public String title;
	public String contract_signator;
	public String signator_title;
	public String EIN;
	public String incorp_state;
	public String bill_terms;
	public String pay_terms;
	public String contact_phone;
	public String contact_email;
	public String contact_fax;

	public String team_name;
	public String recruiter;
	public String acct_mgr;

	public String client_address1;
	public String client_address2;
	public String client_city;
	public String client_state;
	public String client_zipcode;
	public String client_email;
	public String client_website;

	/**
	 * The spare new_extra fields start as empty strings and zeros, unlike the other reference
	 * fields, which start null. Unused spares therefore read blank rather than null.
	 */
	public String  new_extra1 ="";
	public String  new_extra2 ="";
	public String  new_extra3 ="";

	public double  new_extradouble1=0;
	public double  new_extradouble2=0;
	public double  new_extradouble3=0;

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
