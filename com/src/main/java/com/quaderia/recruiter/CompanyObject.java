/*
 * Serializable company record kept as public fields: identity and team, addresses, discounts,
 * parent company, industries, screening flags and a block of financial and timesheet settings. The
 * constructor sets only id; every other field keeps its declared initial value or the Java default
 * until callers assign it, so addresses, company_name and the unset strings start null.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyObject  implements Serializable
{
	public long recruiterid;
	public long id = 0;
	public long team_id;
	public String company_name = null;
	public String submittal_instructions = null;
	public CompanyAddressObject[] addresses;
	public double discount;
	public double discountPct;
	public int discountType; // discount or discountPCt
	public long parent_companyid;
	public long divisionid = 0;
	/**
	 * Starts as an empty list so industry ids can be added without a null check.
	 */
	public ArrayList<Long> industries= new ArrayList<Long>(); 
	public String parent_company_name;
	public int default_jobtitle_select;
	public int max_subs;
	public int refcheck;
	public int drugtest;
	public int backcheck;
	public int secclearance;
	public int  companytype;
	public String types; 
	public int numAttachments;
	
	public int 		financial_frequency = 0;
	public int		payroll_frequency = 0;
	public int 		financial_weekending = 0;
	public int 		financial_billingunit = 0;
	public float 	financial_hours = 0;
	public int 		financial_invoicebyid = 0;
	public String 	financial_invoicecomment;
	public double 	financial_standartOT;
	public double 	financial_standartOT_pay;
	public int		otexempt_billing = 0;
	public int		otexempt_payroll = 0;
	public String   financial_vmstimesheetWebsite;
	/**
	 * Unlike the other financial int settings, which start at 0, this one defaults to 1.
	 */
	public int 		financial_timesheetonportal = 1;
	public long     financials_billingcontact = 0; // billing contactid
	public int		invoice_contact_preference = 0;
	public long     paymentterms = 0;
	public int financial_grouping_expenses = 0;
	public int financial_expensecategorytotal = 0;
	public int financial_invoicedate = 0;
	public int financial_invoicedate_sub = 0;
	public int financial_mstimesheetalert = 0;	
	public int timesheet_entryformat = 0;
	public long bulk_upload_no = 0;
	public String vms_website;
	
	public CompanyObject(long id)
	{
		this.id = id;
	}
}
