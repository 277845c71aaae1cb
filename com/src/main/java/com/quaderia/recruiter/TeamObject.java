/*
 * Serializable settings record for a team. It holds company and contact details, licence and
 * discount figures, email-merge and email-server options, SMS gateway credentials, EEO and status
 * options, time zone, region, date format and default flags. The earlier fields have package
 * access and go through get/set pairs, while the later fields are public and mostly read or
 * written directly. The option fields are plain ints or longs whose codes come from callers.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.TimeZone;

public class TeamObject implements Serializable
{
	/**
	 * id and admin_id start at 0; the no-argument constructor leaves id at 0 until setID.
	 */
	long id = 0;
	long admin_id = 0;
	String company;
	String password;
	String department;
	int noteprivacy;
	int no_of_licences;
	double discount_pct = 0.00;
	String email;
	int exclude_emp_default;
	int CandInfoChange;
	int EmailMergeLink;
	int EmailMergeCanInterestedLink;
	/**
	 * The two opt-out link flags are public with no accessors, unlike EmailMergeLink and
	 * EmailMergeCanInterestedLink above.
	 */
	public int EmailMergeOptOutLink;
	public int EmailMergeOptOutLink_Contact;
	/**
	 * adminids and entitlements are null until assigned.
	 */
	public long adminids[];
	public int entitlements[];
	public String domain_name;
	public String smtp_server;
	/**
	 * Raw bytes, null until assigned.
	 */
	public byte[] logo;
	public String website_url;
	public int action_code;
	public int eeo_activity_option = 0;
	public int eeo_applying_cand_option = 0;
	public int eeo_interested_option = 0;
	public int eeo_portal_option = 0;
	/**
	 * Both option words are longs starting at 0.
	 */
	public long team_options = 0;
	public long team_options2 = 0;
	public int cancel_start_option = 0;
	public int allow_womapping_search = 0;
	
	/**
	 * email_server_save_option starts at 0, and the server strings start empty rather than null.
	 */
	public int email_server_save_option = 0;
	public String email_server_ip = "";
	public String email_server_name = "";
	public String email_server_port = "";
	public String extra1 = "";
	
	
	public String address1;
	public String address2;
	public String city;
	public String state;
	public String zipcode;
	public String phone;
	public String fax;
	public String company_email;
	public String  company_profile;
	public int default_nopost;
	public int default_harvester_noassign;
	public int default_harvester_noschedule;
	public int default_autofill_job_instructions;
	public int default_jobtitle_select;
	public int default_diva_mail;
	public int default_contact_roleid;
		
	public TimeZone timezone;
	public String region_code;
	public String dateformatstr;
	
	public int inemailsource = 0;
	public String sms_username;
	public String sms_passwd;
	public String sms_apiid;
	public String sms_apitype;
	/**
	 * An Integer, so it can be null; getSmsActive returns it as is, and unboxing a null into an
	 * int throws NullPointerException.
	 */
	public Integer sms_active;
	public String sms_fromphone;
	
	public int user_candidate_portal = 0;
	public int use_diva_financials = 0;
	public String start_notification_url;
	/**
	 * countries and currency are null until assigned.
	 */
	public String[] countries;
	public JDCurrency currency;
	public String security_code;
	public String security_code_proveit;
	public String security_code_assess;
	/**
	 * These four status fields start at 1, while most other int options here start at 0.
	 */
	public int veteranstatus = 1;
	public int disabilitystatus= 1;
	public int LGBTstatus= 1;
	public int ethnicitystatus= 1;
	
	public int opt_status = 0;
	public int call_type = 0;
	public int candEmail;
	public int contactEmail;
	public int candReceiveEmail;
	/**
	 * No initializer, so it starts at 0.0.
	 */
	public double savedemails_purge_after;
	
	/**
	 * Sets only id; every other field keeps its initializer or its Java default of 0, null or
	 * false.
	 */
	public TeamObject(long id) 
	{
			this.id = id;
	}

	public TeamObject()  
	{

	}

	public long getID() 
	{
			return id;
	}

	/**
	 * Reads admin_id; setADMINID writes it.
	 */
	public long getADMINID() 
	{
			return admin_id;
	}

	public String getCompany() 
	{
			return company;
	}

	public String getPassword() 
	{
			return password;
	}
	public String getDepartment() 
	{
			return department;
	}
	
	public int getNotePrivacy() 
	{
			return noteprivacy;
	}
	
	public int getNoOfLicences() 
	{
			return no_of_licences;
	}

	public double getDiscountPct() 
	{
			return discount_pct;
	}

	public String getEmail() 
	{
			return email;
	}
	public int getExcludeEmpDefault() 
	{
			return exclude_emp_default;
	}
	public int getCandInfoChange() 
	{
			return CandInfoChange;
	}
	public int getEmailMergeLink() 
	{
			return EmailMergeLink;
	}
	public int getEmailMergeCanInterestedLink() 
	{
			return EmailMergeCanInterestedLink;
	}

	public void setID(long id) 
	{
			this.id = id;
	}

	public void setADMINID(long admin_id) 
	{
			this.admin_id = admin_id;
	}

	public void setCompany(String company) 
	{
			this.company = company;
	}

	public void setPassword(String password) 
	{
			this.password = password;
	}
	
	public void setDepartment(String department) 
	{
			this.department= department;
	}
	
	public void setNotePrivacy(int noteprivacy) 
	{
			this.noteprivacy= noteprivacy;
	}
	
	public void setNoOfLicences(int no_of_licences) 
	{
			this.no_of_licences= no_of_licences;
	}

	public void setDiscountPct(double discount_pct) 
	{
			this.discount_pct = discount_pct;
	}

	public void setEmail(String email) 
	{
			this.email = email;
	}
	public void setExcludeEmpDefault(int exclude_emp_default) 
	{
			this.exclude_emp_default= exclude_emp_default;
	}
	public void setCandInfoChange(int CandInfoChange) 
	{
			this.CandInfoChange= CandInfoChange;
	}
	
	public void setEmailMergeLink(int EmailMergeLink) 
	{
			this.EmailMergeLink= EmailMergeLink;
	}
	
	public void setEmailMergeCanInterestedLink(int EmailMergeCanInterestedLink) 
	{
			this.EmailMergeCanInterestedLink= EmailMergeCanInterestedLink;
	}
	/**
	 * default_contact_roleid is public, so this pair and direct field access reach the same value.
	 */
	public int getDefaultContactRoleID() 
	{
			return default_contact_roleid;
	}
	public void setDefaultContactRoleID(int default_contact_roleid) 
	{
			this.default_contact_roleid = default_contact_roleid;
	}
	
	/**
	 * The SMS accessors pair with the public sms_ fields, so callers can use either the methods or
	 * the fields.
	 */
	public String getSmsUsername() {
		return sms_username;
	}
	public void setSmsUsername(String sms_username) {
		this.sms_username = sms_username;
	}
	public String getSmsPasswd() {
		return sms_passwd;
	}
	public void setSmsPasswd(String sms_passwd) {
		this.sms_passwd = sms_passwd;
	}
	public String getSmsApiid() {
		return sms_apiid;
	}
	public void setSmsApiid(String sms_apiid) {
		this.sms_apiid = sms_apiid;
	}

	public String getSmsApitype() {
		return sms_apitype;
	}
	public void setSmsApitype(String sms_apitype) {
		this.sms_apitype = sms_apitype;
	}
	public Integer getSmsActive() {
		return sms_active;
	}
	public void setSmsActive(Integer sms_active) {
		this.sms_active = sms_active;
	}
	
	public String getSmsFromphone() {
		return sms_fromphone;
	}
	public void setSmsFromphone(String sms_fromphone) {
		this.sms_fromphone = sms_fromphone;
	}

}
