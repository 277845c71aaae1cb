/*
 * Carries one customer contact in public fields, including phones, notes, type ids and a linked
 * company record. syncName splits a free-form full name into first and last names. getDisplayName
 * and compareTo build their strings from those names, so first_name and last_name must be set,
 * either directly or through setFullname followed by syncName, before a contact is shown or
 * sorted.
 */
package com.quaderia.recruiter;

import com.quaderia.candidate.SocialNetwork;
import com.quaderia.shared.Phone;
import com.quaderia.shared.SortableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class CustomerData implements Serializable, SortableList
{
  public CustomerData()
  {
  }

  public CustomerData(long Id)
  {
   super();
   id = Id;
  }

  public int isPrimaryContact = 0;
  public int action_code;
  /**
   * id is package-private; code outside the package reads and writes it through getID and setID.
   */
  long id = 0;
  public String first_name;
  public String last_name;
  public String company_name = null;
  public String department_name = null;
  public String title = null;
  public String address1 = null;
  public String address2 = null;
  public String city = null;
  public String state = null;
  public String zipcode = null;
  public String zip_radius = null;
  public String country_id = null;
  public String work_phone = null;
  public String work_phone_ext = null;
  public String home_phone = null;
  public String cell_phone = null;
  public String contact_fax = null;
  public String email = null;
  public long time_entered;
  public int private_info;
  public long recruiter_id;
  public long team_id;
  public int active;
  public String contact_notes = null;
  public long edit_date;
  public int emailnotification = 0;
  public String excludedRecruiters = null;
  public String includedRecruiters = null;
  public String ownerRecruiters = null;
  public CustomerNotes[] notes = null;
  public long type = 0;
  public ArrayList<Long> types = new ArrayList<Long>();
  public long companyid = 0;
  public CustomerCompanyData company = null;
  public String reportsTo = "";
  public String Attributes = "";
  public double discount;
  public double discountPct;
  public int discountType;
  public long pastEmployerCompanyID = 0;
  public long pastEmployerContactID = 0;
  public String pastEmployerCompanyName = "";
  public String pastEmployerContactName = "";
  public long ifRecruiterThenID = 0;
  public Phone[] phones = null;
  public SocialNetwork[] socialnetwork = null;
  public int max_subs;
  public int refcheck;
  public int drugtest;
  public int backcheck;
  public int secclearance;
  public int invoice_contact_preference = 0;
  public long receive_feedback_email = 0;
  public long receive_job_change_email = 0;
  /**
   * phone_types starts as a string of twelve spaces, not null.
   */
  public String phone_types = "            ";
  public String home_phone_ext = null;
  public String cell_phone_ext = null;
  public String contact_fax_ext = null;
  public String alternate_email = null;
  public Long bulk_upload_no = null;
  public int existingflag;
  public long newMail = 0;
  public int numAttachments;
  public long customer_options = 0;
  public long leader = 0;
  public long financials_billingcontact = 0L;
  public int consentFlag = 0;
  public int consentSource = 0;
  public long consentDate = 0;
  public long privacyApplied = 0;
	private String fullname;
  
public Vector contactaddresses = new Vector();

 public long getID()
  {
   return id;
  }


  public void setID(long id) {
    this.id = id;
  }



 public String getFullname() {
  return fullname;
 }

 public void setFullname(String fullname) {
  this.fullname = fullname;
 }

 /**
  * Requires fullname to be non-null. With a comma after the first character, text before the first
  * comma becomes last_name and the text after it becomes first_name, both trimmed: "Smith, John"
  * gives last "Smith" and first "John", and anything after a second comma is dropped. Without such
  * a comma, fullname itself is trimmed and then split at its last space: "Mary Ann Lee" gives
  * first "Mary Ann" and last "Lee".
  */
 public void syncName() {
  // The test is > 0, so a comma at position 0 does not count and ",John" goes to the space-based
  // branch.
  if(fullname.indexOf(",") > 0) {
   String[] strArr = fullname.split(",");
   // "Smith," splits into one element because split drops trailing empty strings, so first_name
   // keeps whatever value it had before.
   if(strArr.length > 1){
    first_name = strArr[1].replaceAll("^\\s*","").replaceAll("\\s*$","");
   }
   last_name = strArr[0].replaceAll("^\\s*","").replaceAll("\\s*$","");
  } else {
   fullname = fullname.replaceAll("^\\s*","").replaceAll("\\s*$","");
   
   int index = fullname.lastIndexOf(" ");
   if(index > 0) {
    first_name = fullname.substring(0,index).replaceAll("^\\s*","").replaceAll("\\s*$","");
    last_name = fullname.substring(index).replaceAll("^\\s*","").replaceAll("\\s*$","");
   } else {
    // With no inner space, a single word fills both names; an empty name fills each with
    // placeholder text instead.
    first_name = (fullname.length() > 0)?fullname:"unknown";
    last_name = (fullname.length() > 0)?fullname:"unknow";
   }
  }
 }

 public String getDisplayName()
  { 
   // A null company shows as an empty string, giving "John Smith -- ".
   String company = (company_name == null) ? "" : company_name;
   return first_name+" "+last_name+" -- "+company; 
  }
 
 /**
  * Compares combined strings such as "SMITH, JOHN -- ACME7", so the order is last name, then first
  * name, then company, with the id appended as text as a final tie-break. A null company counts as
  * empty, but both names must be non-null.
  */
 public int compareTo(Object o)
  {
   CustomerData rhs = (CustomerData)o;
   String c1 = (company_name == null) ? "" :company_name;
   String c2 = (rhs.company_name == null) ? "" :rhs.company_name;
 
   String s1 = last_name.toUpperCase()+", "+first_name.toUpperCase()+" -- "+c1.toUpperCase()+getID();
   String s2 = rhs.last_name.toUpperCase()+", "+ rhs.first_name.toUpperCase()+" -- "+c2.toUpperCase()+rhs.getID();

   int retcode = s1.compareTo(s2);
 
   return retcode;
  } 

}
