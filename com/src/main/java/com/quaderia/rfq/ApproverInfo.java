/*
 * Holds one approver's ids, name, title, company, phone and email as public fields, with
 * datemodified kept as a long.
 */
package com.quaderia.rfq;

import java.io.Serializable;

/**
 * This class is used to store ApproverInfo Objects.
 */
 
public class ApproverInfo implements Serializable
{
    public long id;
    public long approverid;
    public int approverlist_id;
    public long teamid;
    public String firstname;
    public String lastname;
    public String title;
    public String companyname;
    public String workphone;
    public String email;
    public long datemodified;

    /**
     * Gives Object's default output of class name and hash code; no field values are printed.
     */
    public String toString()
    {
        return super.toString();
    }
}
