/*
 * Links a customer and team to their BillingRecords history and works out from its last record
 * whether the customer is in default and until when billing is valid. Callers add records through
 * getBillingRecords and then call updateStatus. isDefault and validUpto keep their previous values
 * until updateStatus runs again.
 */
package com.quaderia.billing;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CustomerBillingRecord implements Serializable
{
    public long custID;
    public long teamID;
    public BillingRecords custBillingRecords;
    public boolean isDefault;
    public long validUpto;

    /**
     * Leaves custBillingRecords null; set it before calling updateStatus, which calls isEmpty on
     * it.
     */
    public CustomerBillingRecord()
    {
    }

    /**
     * Creates an empty history; any exception here is printed, not rethrown, despite the throws
     * clause.
     */
    public CustomerBillingRecord(long custID) throws Exception
    {
        try
        {
            this.custID = custID;
            custBillingRecords = new BillingRecords();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
        }
    }


    /**
     * Same as the one-argument form, but also sets teamID.
     */
    public CustomerBillingRecord(long custID, long teamID) throws Exception
    {
        try
        {
            this.custID = custID;
            this.teamID = teamID;
            custBillingRecords = new BillingRecords();
        }
        catch(Exception e)
        {
            System.out.println(e.getMessage());
        }
    }

    /**
    * Marks the customer as defaulter when there is no payment history or the
    * validity date has passed. Validity is the last record's period end, or
    * 180 days after its period start when no end is set.
    */

    public void updateStatus()
    {
        BillingRecord br;
        // Compares against the current system time, so the same records can change to default as
        // time passes.
        Date today = new Date();
        if(!custBillingRecords.isEmpty())
        {
            // Only the last element counts, so records must be appended in time order for the
            // status to reflect the latest period.
            br = (BillingRecord)custBillingRecords.lastElement();
            if(br.Period_End != (-1))
                validUpto = br.Period_End;
            else
            {
                Date d = new Date(br.Period_End);
                Calendar c = new GregorianCalendar();
                c.setTime(new Date(br.Period_Start));
                // A Period_Start of 1 March gives a validUpto of 28 August; adding to DAY_OF_YEAR
                // rolls over into the next year when needed.
                c.add(Calendar.DAY_OF_YEAR, 180);
                d = c.getTime();
                validUpto = d.getTime();
            }

            // after is strict, so a validUpto equal to the current time, to the millisecond, still
            // counts as valid.
            if(today.after(new Date(validUpto)))
            {
                isDefault = true;
            }
            else
            {
                isDefault = false;
            }
        }
        else
        {
            // An empty history means default, and validUpto is -1, which toString prints as one
            // millisecond before the epoch.
            isDefault = true;
            validUpto = -1;
        }
    }

    public long validUpto()
    {
        return validUpto;
    }

    public boolean isDefault()
    {
        return isDefault;
    }

    public BillingRecords getBillingRecords()
    {
        return custBillingRecords;
    }

    public String toString()
    {
        String ret = null;
        ret = "\n<CustomerBillingRecord>";
        ret += "\nCustomer ID : "+custID;
        ret += "\nTeam ID : "+teamID;
        ret += "\nDefaulter ?: "+isDefault;
        ret += "\nValid Upto : "+new Date(validUpto);
        if(custBillingRecords != null)
        {
            ret += "\n"+custBillingRecords.toString();
        }
        ret += "\n</CustomerBillingRecord>";
        return ret;
    }
}
