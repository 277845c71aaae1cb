/*
 * Holds one customer company's record in public fields and sorts companies for a SortableList by
 * upper-cased name, using the id only to split equal names.
 */
package com.quaderia.recruiter;

import com.quaderia.shared.SortableList;

import java.io.Serializable;

public class CustomerCompanyData implements Serializable, SortableList
{
 public CustomerCompanyData(long Id)
 {
  super();
  // The id passed in replaces the field's initializer of 0.
  id = Id;
 }

 public long id = 0;
 public long team_id;
 public long divisionid=0;
 public String company_name = null;
 public String address1 = null;
 public String address2 = null;
 public String city = null;
 public String state = null;
 public String zipcode = null;
 public String phone = null;
 public String fax = null;
 public String url = null;
 public String email = null;
 public String submittal_instructions = null;
 public int posting_division_id;
 public long parent_companyid;
 public String parent_company_name;
 public String vms_sitename = null;
 public Long bulk_upload_no = null;
 /**
  * countryid and remark are private and reached only through their getters and setters, unlike the
  * public fields around them.
  */
 private String countryid;
 private String remark;
 public String getDisplayName()
  { 
   return company_name; 
  }
 
 /**
  * Compares names without regard to case; when the names match, each id is appended as text, so
  * "ACME"+12 against "ACME"+3 compares "ACME12" with "ACME3" and 12 sorts first.
  */
 public int compareTo(Object o)
  {
   CustomerCompanyData rhs = (CustomerCompanyData)o;
   String c1 = company_name.toUpperCase();
   String c2 = rhs.company_name.toUpperCase();

   if (!c1.equals(c2))
    return c1.compareTo(c2);
   else
    return (c1+id).compareTo(c2+rhs.id);
  } 


 public long getID()
  {
   return id;
  }

 public String getCountryid() {
  return countryid;
 }

 public void setCountryid(String countryid) {
  this.countryid = countryid;
 }

 public String getRemark() {
  return remark;
 }

 public void setRemark(String remark) {
  this.remark = remark;
 }

}
