/*
 * Holds a transaction outcome: a numeric Code with its Description, plus AuthCode and PNREF
 * strings named like BillingRecord's Auth_Code and PNREF.
 */
package com.quaderia.billing;

import java.io.Serializable;

public class TransactionResponse implements Serializable
{
    public int Code;
    public String Description;
    public String AuthCode;
    public String PNREF;

    /**
     * The only constructor, so every instance needs all four values up front; unlike the other
     * billing classes, there is no no-argument form.
     */
    public TransactionResponse(int code, String desc, String aCode, String pnref)
    {
        this.Code = code;
        this.Description = desc;
        this.AuthCode = aCode;
        this.PNREF = pnref;
    }

    public String toString()
    {
        String ret = null;
        ret = "\n<TransactionResponse>";
        ret += "Return Code : "+Code;
        ret += ", Description : "+Description;
        ret += ", Auth Code : "+AuthCode;
        ret += ", PNREF : "+PNREF;
        ret += "</TransactionResponse>";
        return ret;
    }
}
