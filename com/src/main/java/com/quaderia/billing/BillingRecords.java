/*
 * A Vector of BillingRecord entries, used by CustomerBillingRecord as a customer's payment
 * history. It offers a lookup that returns null for a bad index and a printer for every entry.
 */
package com.quaderia.billing;

import java.io.Serializable;
import java.util.Vector;

public class BillingRecords extends Vector implements Serializable
{
    public BillingRecords()
    {
        super();
    }

    /**
     * Returns null for an index outside 0 to size-1 by catching the exception Vector.get throws.
     */
    public BillingRecord getRec(int index)
    {
        BillingRecord br = null;
        try{
            br = (BillingRecord) super.get(index);
        }
        catch(ArrayIndexOutOfBoundsException aiobe){return null;}
        return br;
    }


    public String toString()
    {
        int i = 0;
        String ret = null;
        ret = "<BillingRecords";
        ret += " Size="+this.size();
        ret += ">";
        ret += "\n";
        // Each element is cast to BillingRecord, so any other type added to the Vector makes
        // toString throw.
        while(i < this.size())
        {
            ret += ((BillingRecord)this.get(i++)).toString();
        }
        ret += "\n</BillingRecords>";
        return ret;
    }

}
