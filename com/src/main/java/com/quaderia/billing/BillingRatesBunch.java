/*
 * A Vector of BillingRates lists whose getRec treats its argument as a position in the Vector, not
 * as a search key.
 */
package com.quaderia.billing;

import java.io.Serializable;
import java.util.Vector;

public class BillingRatesBunch extends Vector implements Serializable
{
    public BillingRatesBunch()
    {
        super();
    }

    /**
     * Returns the element at position PeriodID, or null when that position is out of range; period
     * 2 is found only if its list sits at index 2.
     */
    public BillingRates getRec(int PeriodID)
    {
        BillingRates br = null;
        try{
            br = (BillingRates) super.get(PeriodID);
        }
        catch(ArrayIndexOutOfBoundsException aiobe){return null;}
        return br;
    }

}
