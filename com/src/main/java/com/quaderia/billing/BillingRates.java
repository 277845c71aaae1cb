/*
 * A Vector of BillingRate rows labelled with one PeriodID and Description. Its lookup returns null
 * for a bad index instead of throwing, and toString prints a header followed by every row.
 */
package com.quaderia.billing;

import java.io.Serializable;
import java.util.Vector;

public class BillingRates extends Vector implements Serializable
{
    public int PeriodID;
    public String Description;

    public BillingRates()
    {
        super();
    }

    public BillingRates(int PeriodID, String Desc)
    {
        super();
        this.PeriodID = PeriodID;
        this.Description = Desc;
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index below 0 or at or past size
     * (index 3 on three rows, for example), and this method returns null in that case; an element
     * that is not a BillingRate still throws ClassCastException.
     */
    public BillingRate getRec(int index)
    {
        BillingRate br = null;
        try{
            br = (BillingRate) super.get(index);
        }
        catch(ArrayIndexOutOfBoundsException aiobe){return null;}
        return br;
    }


    public String toString()
    {
        int i = 0;
        String ret = null;
        ret = "<BillingRates";
        ret += " PeriodID = "+PeriodID;
        ret += ", Desc = "+Description;
        ret += ", Size="+this.size();
        ret += ">";
        ret += "\n";
        // Each element is cast to BillingRate, so any other type in the Vector makes toString
        // throw.
        while(i < this.size())
        {
            ret += ((BillingRate)this.get(i++)).toString();
        }
        ret += "\n</BillingRates>";
        return ret;
    }

}
