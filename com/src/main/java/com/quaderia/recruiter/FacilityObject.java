/*
 * A facility belonging to a customer company, with its address and an action code; the no-argument
 * constructor leaves id at 0.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class FacilityObject implements Serializable
{
  public FacilityObject(long Id)
  {
    super();
    id = Id;
  }
  public FacilityObject()
  {
	  super();

  }

  public long id = 0;
  public long team_id;
  public String name = null;
  public CompanyAddressObject address;
  public int action;
  public long companyid;
  public String company_name;

}
