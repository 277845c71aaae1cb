/*
 * Holds a UK form's employee, bank, limited company, client account, contract, work week, contact,
 * billing and wage values as public fields on a Serializable bean. Text fields start empty and the
 * int and double fields at zero, while the three Date fields and wagetypelist begin as null. The
 * constructor does nothing, so every value comes from these defaults or from later direct
 * assignment.
 */
package com.quaderia.rfq;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/*
    this is bean class for UK application information form
*/


public class AIFUKObject implements Serializable
{
  public long candidateid = 0;
  public long rfqid = 0;
  public long teamid = 0;
  public long interviewid = 0;
  public int aiftype = 0;

  // Employee information
  public String emp_firstname = "";
  public String emp_lastname = "";
  /**
   * Stays null until assigned, as do contract_startdate and contract_enddate.
   */
  public Date emp_dateofbirth;
  public String emp_gender = "";
  public String emp_requirementnum = "";
  public String emp_tech_costcenter = "";
  /**
   * An int rather than a String like the surrounding employee fields, defaulting to 0.
   */
  public int emp_workedbefore = 0;
  public String emp_division = "";
  public String emp_companyname = "";
  public String emp_address1 = "";
  public String emp_address2 = "";
  public String emp_city = "";
  public String emp_county = "";
  public String emp_zip = "";
  public String emp_homephone = "";
  public String emp_countryid = "";
  public String emp_bankname = "";
  public String emp_nameonbank = "";
  public String emp_bankaddr1 = "";
  public String emp_bankaddr2 = "";
  public String emp_banktown = "";
  public String emp_bankzip = "";
  public String emp_bankaccountnum = "";
  public String emp_banksortcode = "";
  public String emp_buildingrefno = "";

  // PAYE tax information
  public String paye_ninumber = "";

  // Limited company details
  public String lim_companyname = "";
  public String lim_companyaddr1 = "";
  public String lim_companyaddr2 = "";
  public String lim_companycity = "";
  public String lim_companyzip = "";
  public String lim_companycounty = "";
  public String lim_vatregistered = "";
  public String lim_vatregnum = "";
  public String lim_coinum = "";
  public String lim_billaddr1 = "";
  public String lim_billaddr2 = "";
  public String lim_billcity = "";
  public String lim_billcounty = "";
  public String lim_billzip = "";

  // Client account details
  public String lim_clientaccountnum = "";
  public String lim_projectnum = "";
  public String lim_ponum = "";
  public String lim_forattention = "";
  public String lim_poduration = "";

  // Contract details
  public Date contract_startdate;
  public Date contract_enddate;
  public String payfrequency = "";
  public String billfrequency = "";

  // Standard work week details
  public String standardworkweek_hour = "";
  public String standardworkweek_day = "";
  public String jobtitle = "";

  // Contact information
  public String managername = "";
  public int optworkingtime = 0;
  public String recruitername = "";
  public String wageslipby = "";
  public String primary_email = "";
  public String additionalinfo = "";

  // Billing details (standard)
  public String consultantcode = "";
  public String brandcode = "";
  public String locationcode = "";

  // Wage type information
  public String emp_contractortype = "";
  /**
   * Rates are doubles starting at 0.0, each paired with one of the free-text unit fields below.
   */
  public double wagetype_payrate = 0.0;
  public double wagetype_billrate = 0.0;
  public String wagetype_payunits = "";
  public String wagetype_billunits = "";
  public String wagetype_note = "";

  /**
   * This Vector is not created here, so it is null after construction and must be assigned before
   * elements are added or read.
   */
  public Vector wagetypelist;     // wage type list of the contractor

  public AIFUKObject() {
  }

}
