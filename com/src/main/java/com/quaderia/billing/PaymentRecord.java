/*
 * A BillingRecord extended with Period, TRXTYPE, TENDER and eParamList strings, all starting
 * empty. Its toString wraps these strings around the inherited BillingRecord printout.
 */
package com.quaderia.billing;

import java.io.Serializable;

public class PaymentRecord extends BillingRecord implements Serializable
{
    public String Period;
    public String TRXTYPE;
    public String TENDER;
    public String eParamList;

    /**
     * Runs the BillingRecord defaults first, so dates are -1, while the four added strings start
     * empty rather than null.
     */
    public PaymentRecord()
    {
        super();
        Period = new String("");
        TRXTYPE = new String("");
        TENDER = new String("");
        eParamList = new String("");
    }

    public String toString()
    {
        String ret =null;

        ret = "\n<PaymentRecord>";
        ret += "\nPeriod="+Period;
        ret += "\nTRXTYPE="+TRXTYPE;
        ret += "\nTENDER="+TENDER;
        ret += "\neParamList="+eParamList;
        ret += "\n"+super.toString();
        ret += "\n</PaymentRecord>";

        return ret;
    }
}
