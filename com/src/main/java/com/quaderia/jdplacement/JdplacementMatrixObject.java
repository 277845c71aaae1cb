/*
 * Holds one placement as public fields for the Matrix update and has no methods: ids and action
 * code, candidate and corporate details, recruiter and sales names, client site, rates, invoicing
 * address, and contract and start-packet delivery data. It is Serializable with no declared
 * serialVersionUID, so changing the field list changes its serialized form.
 */
package com.quaderia.jdplacement;

import java.io.Serializable;

//------------------------------------------
// Used for updating placements in the Matrix.
//------------------------------------------

public class JdplacementMatrixObject implements Serializable
{
    /**
     * A new object means action 0, new, with zero ids, and the date fields below are plain longs
     * that read 0 until set.
     */
    public int    actioncode    =0;  //0-new, 1-modify
    public long   candidateid   =0;
    public long   rfqid         =0;
    public long   teamid        =0;
    public long   interviewid   =0;

    public long   placement_date;
    public long         dateupdated;


    public String candidate_name;
    public String candidate_socsec;
    public String candidate_status;
    public String candidate_address1;
    public String candidate_address2;
    public String candidate_city;
    public String candidate_state;
    public String candidate_zipcode;
    public String candidate_email;
    public String candidate_homephone;
    public String candidate_cellphone;
    public String candidate_ethnicity;
    public String candidate_gender;
    public String corp_name;
    public String corp_taxid;
    public String corp_address1;
    public String corp_address2;
    public String corp_city;
    public String corp_state;
    public String corp_zipcode;
    public String corp_phone;
    public String corp_email;
    public String prim_recruiter_name;
    public String rec_source;
    public String req_number;
    public String prim_sales_name;
    public String client_name;
    public String manager_name;
    public String contact_email;

    public long   start_date; 
    public String sales_support;
    public float  workday_hours;
    public double bill_rate;
    /**
     * bill_per and pay_per are single chars that default to the zero char when unset, unlike the
     * String fields, which default to null.
     */
    public char   bill_per;

    public String clientsite_address1;
    public String clientsite_address2;
    public String clientsite_city;
    public String clientsite_state;
    public String clientsite_zipcode;

    public String bill_instr;
    public String cand_promises;

    public double pay_rate;
    public char   pay_per;
    public double bill_factor;
    public String invoice_att;
    public String invoice_terms;
    public String payment_terms;
    public String contract_instr;

    public String invoicing_address1;
    public String invoicing_address2;
    public String invoicing_city;
    public String invoicing_state;
    public String invoicing_zipcode;

    public long   contract_send_date;
    public String contract_delivery;

    public long   startPkt_send_date;
    public String startPkt_delivery;
    public String startPkt_type;
    public String contract_sentby;


    /**
     * The six spare strings start empty and the spare numbers start at zero, so unused slots read
     * blank instead of null.
     */
    public String  new_extra1 ="";
    public String  new_extra2 ="";
    public String  new_extra3 ="";
    public String  new_extra4 ="";
    public String  new_extra5 ="";
    public String  new_extra6 ="";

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
