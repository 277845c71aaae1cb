/*
 * Serializable record for an administrator account, with public contact and login fields; the id
 * and entitlement are package-private and come from the constructor.
 */
package com.quaderia.administrator;

import java.io.Serializable;

public class AdministratorObject  implements Serializable {

    long id = 0;
    public String userid;
      public String email;
    public String password;
    public String title = null;
    public String first_name;
    public String last_name;
    public String work_phone = null;
    public String home_phone = null;
    public String cell_phone = null;
    public String beeper = null;
    long entitlement = 0;
    public int action_code = 0;

    /**
     * Constructor
     */
    public AdministratorObject (long administrator_id, long entitlement) {
        this.id = administrator_id;
	this.entitlement = entitlement;
    }

    /**
     * id has no setter, so it keeps the constructor's value, while entitlement can be replaced
     * through setEntitlement.
     */
    public long getID () {
        return id;
    }

    public void setEntitlement ( long entitlement )
    {
	this.entitlement = entitlement;
    }

    public long getEntitlement ()
    {
	return entitlement;
    }
	
}
