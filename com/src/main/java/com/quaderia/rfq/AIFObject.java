/*
 * Gathers employee, withholding, customer, billing, order and assignment values into one
 * Serializable bean, with every field public and no behaviour beyond Java's implicit no-argument
 * constructor. Counts and amounts default to zero, most text to an empty string, and every Date to
 * null, so a fresh object reads as blank except where noted. Serialization writes every field, so
 * any value placed in a field typed as a class must itself be Serializable.
 */
package com.quaderia.rfq;

import com.quaderia.recruiter.JDCurrency;

import java.io.Serializable;
import java.util.Date;

public class AIFObject implements Serializable {

    public long candidateid = 0;
    public long rfqid = 0;
    public long teamid = 0;
    public long interviewid = 0;
    public int aiftype = 0;


    // Employee's details
    public String emp_firstname = "";
    public String emp_lastname = "";
    public String emp_address1 = "";
    public String emp_address2 = "";
    public String emp_city = "";
    public String emp_state = "";
    public String emp_zip = "";
    public String emp_homephone = "";
    public String emp_email = "";

    public String emp_checkhandling = "";
    public String emp_branch = "";
    public String emp_servicerepresent = "";
    public String emp_ssn = "";
    public String emp_w11formYN = "";
    /**
     * The four employee Date fields have no initializer and stay null until set.
     */
    public Date emp_original_hireddate;
    public Date emp_birthdate;
    public String emp_gender = "";
    public Date emp_i9date;
    /**
     * Unlike the other employee text fields, these two have no initializer, so they start as null
     * rather than an empty string, and a caller that concatenates them or calls methods on them
     * must check first.
     */
    public String emp_source;
    public String emp_sourcecomments;


    // Federal withholding
    public String fed_filingstatus = "";
    public int fed_exemption = 0;
    /**
     * Withholding amounts and percentages are doubles starting at 0.0, so an unset value cannot be
     * told apart from a real zero.
     */
    public double fed_addwithholding = 0.0;
    public double fed_estwithholding = 0.0;
    public double fed_withholdingpercent = 0.0;


    // State withholding
    public String state_state = "";
    public String state_filingstatus = "";
    public int state_nodependent = 0;
    public int state_addallowances = 0;
    public double state_addwithholding = 0.0;
    public double state_estwithholding = 0.0;
    public double state_withholdingpercent = 0.0;
    public int state_est_deductallowances = 0;
    public double state_special_exemptamount = 0.0;
    /**
     * The AZ percentage is a double but the CT one on the next line is a String, so code moving
     * values between them must convert explicitly.
     */
    public double state_AZ_withholding_percent = 0.0;
    public String state_CT_withholding_percent = "";

    // Local withholding
    public String local_code = "";
    public String local_filingstatus = "";
    public int local_exemptions = 0;

    // Customer Information
    public String customer_name = "";
    public String customer_companytype = "";
    public String customer_peoplenet_client = "";
    public String customer_primaryapprover_name = "";
    public String customer_primaryapprover_email = "";
    public String customer_secondaryapprover_name = "";
    public String customer_secondaryapprover_email = "";
    public String customer_address1 = "";
    public String customer_address2 = "";
    public String customer_city = "";
    public String customer_state = "";
    public String customer_zip = "";
    public String customer_industry = "";
    public String customer_branch = "";

    // Billing Information
    public String billinfo_attentionto = "";
    public String billinfo_address1 = "";
    public String billinfo_address2 = "";
    public String billinfo_city = "";
    public String billinfo_state = "";
    public String billinfo_zip = "";
    public String billinfo_billingcode = "";
    public String billinfo_wccode = "";
    public String billinfo_ponumber = "";
    public String billinfo_customer_primaryowner = "";

    // Order information
    public String order_jobnum = "";
    public String order_customer_refnum = "";
    public String order_jobtitle = "";
    public String order_primarysales = "";
    public String order_additionalsales = "";
    public String order_address1 = "";
    public String order_address2 = "";
    public String order_city = "";
    public String order_state = "";
    public String order_zip = "";
    public String order_productline = "";
    public String order_industry = "";
    public String order_exemptstatus = "";
    public int order_positiontype = 0;
    public String order_phone = "";
    public String order_contact = "";
    public String order_jobtitlegroupcategory = "";
    public String order_jobtitlegroup = "";

    // Assigment details
    public String assignment_recruiter = "";
    public Date assignment_startdate;
    public Date assignment_invoicedate;
    public Date assignment_estenddate;
    /**
     * This is the only timezone id in the assignment section; the invoice and estimated end dates
     * carry none.
     */
    public String startdate_timezoneid = "";
    public String assignment_schedulecomments = "";
    public double assignment_regularpay = 0.0;
    public String assignment_regularpayunit = "";
    /**
     * Regular pay is described by this currency together with assignment_regularpay and
     * assignment_regularpayunit, and each instance gets its own JDCurrency.
     */
    public JDCurrency assignment_payCurrency = new JDCurrency();   // Multi-Currency support
    public double assignment_regularbill = 0.0;
    public String assignment_regularbillunit = "";
    public JDCurrency assignment_billCurrency = new JDCurrency();   // Multi-Currency support
    /**
     * The overtime and double-time amounts have no unit or currency fields of their own.
     */
    public double assignment_overtimepay = 0.0;
    public double assignment_overtimebill = 0.0;
    public double assignment_doublepay = 0.0;
    public double assignment_doublebill = 0.0;
    public String assignment_billunit = "";


    // Comments
    public String comments = "";


    public int job_contracttype = 0;

}
