package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serializable holder for a company's settings, including invoicing, payroll and timesheet
 * options. All fields are public and are read and written directly.
 */
public class CompanyObject implements Serializable {

	public long				recruiterid;
	public long				id						= 0;
	public long				team_id;
	public String			company_name			= null;
	public String			submittal_instructions	= null;
	/**
	 * Null until a caller assigns it, so check for null before iterating.
	 */
	public CompanyAddressObject addresses[];
	
	public long				parent_companyid;
	public String			parent_company_name;
	public long				divisionid				= 0;
	
	public ArrayList<Long>	industries				= new ArrayList<Long>();
	public double           discount;
    public double           discountPct;
    public int              discountType;
	public int				default_jobtitle_select;
	
	public int max_subs,refcheck,drugtest,backcheck,secclearance,companytype;
	
	public int invoice_contact_preference = 0;
	
	public long				paymentterms			= 0;		// paymentterms codelist id
	public int				timesheet_entryformat	= 0;		// 0=Normal,1=Capture Time when Entered (Simple)
	public String types;
	public int  numAttachments;
	public int				financial_frequency		= 0;		// 0=Weekly,1=Bi-Weekly,	
	public int				payroll_frequency		= 0;
	public int 				financial_weekending	= 0;		// 0-6 (zero based codelist of day of week)
	public int				financial_billingunit	= 0;		// 0=Daily,1=Hourly
	public float			financial_hours			= 0.0f;		// Usually 8.0f for Daily to get Hourly rate
	public int				financial_invoicebyid	= 0;		// recruiterid (User ID of recruiter)
	public String			financial_invoicecomment;
	public double 			financial_standartOT,  financial_standartOT_pay;
	
	// timesheet settings
	public int otexempt_billing=0;
	public int otexempt_payroll=0;
	public int enable_timesheet=1;
	public String financial_vmstimesheetWebsite;
    
    // flags whether suppliers may access the timesheet on the portal
    public int financial_timesheetonportal=1;

	// billing contact
	public long financials_billingcontact			= 0;
	
	public int financial_grouping_expenses = 0; 
	public int financial_expensecategorytotal = 0;
	
	public int financial_invoicedate = 0; //0=DayWorked, 1=DateSent
	public int financial_invoicedate_sub = 0;
	
    public int financial_mstimesheetalert=0;
    public long bulk_upload_no = 0;
    public String vms_website;
	
    public Date biWeekly_schedule_start;
    public Date biWeekly_schedule_end;
    public String str_biWeekly_schedule_start;
    public String str_biWeekly_schedule_end;
	/**
	 * Sets only the id. Every other field keeps its declared default, or zero or null where none
	 * is given.
	 */
	public CompanyObject(long id) {
		this.id = id;
	}
}
