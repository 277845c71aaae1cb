/*
 * One rate row, holding a Rate and a Tax for a PeriodID with Min_LIC and Max_LIC bounds;
 * BillingRates collects these rows for a period.
 */
package com.quaderia.billing;

import java.io.Serializable;

public class BillingRate implements Serializable
{
    public int RateID;
    public int PeriodID;
    public String Description;
    public int Min_LIC;
    public int Max_LIC;
    public double Rate;
    public double Tax;

    /**
     * Description starts as an empty string rather than null, so toString prints it blank, and
     * every number starts at zero.
     */
    public BillingRate()
    {
        RateID = 0;
        PeriodID = 0;
        Description = new String("");
        Min_LIC = 0;
        Max_LIC = 0;
        Rate = 0.0;
        Tax = 0.0;
    }

    /**
     * Stores the arguments as given, in the order RateID, PeriodID, Description, Min_LIC, Max_LIC,
     * Rate, Tax.
     */
    public BillingRate(int rid, int pid, String desc, int min, int max, double rt, double tx)
    {
        RateID = rid;
        PeriodID = pid;
        Description = desc;
        Min_LIC = min;
        Max_LIC = max;
        Rate = rt;
        Tax = tx;
    }

    public String toString()
    {
        String ret = null;
        ret = "\n<BillingRate>";
        ret += "RateID : "+RateID;
        ret += ", PeriodID : "+PeriodID;
        ret += ", Description : "+Description;
        ret += ", Min Licences : "+Min_LIC;
        ret += ", Max Licences : "+Max_LIC;
        ret += ", Rate : "+Rate;
        ret += ", Tax : "+Tax;
        ret += "</BillingRate>";
        return ret;
    }

}
