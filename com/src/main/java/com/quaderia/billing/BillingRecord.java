/*
 * One payment record: authorization codes, dates held as long millisecond values, amount and tax,
 * billing address, account and payment type, and the LIC count, period and rate IDs and the rate
 * applied. It is a serializable holder with public fields. PaymentRecord extends it, and
 * CustomerBillingRecord reads Period_Start and Period_End from the last record to work out
 * validity.
 */
package com.quaderia.billing;

import java.io.Serializable;

public class BillingRecord implements Serializable
{
    public String Auth_Code;
    public String PNREF;
    public long Date_Paid;
    public long Period_Start;
    public long Period_End;
    public double Amount;
    public double Tax;
    public String BillingStreet;
    public String BillingCity;
    public String BillingState;
    public String BillingZip;
    public String AccNo;
    public String PaymentType;
    public int LICPaid;
    public int PeriodID;
    public int RateID;
    public double Rate_Applied;

    /**
     * Dates start at -1, a value CustomerBillingRecord.updateStatus treats as no period end,
     * replacing it with 180 days after Period_Start; strings start at null and numbers at zero.
     */
    public BillingRecord()
    {
        Auth_Code = null;
        PNREF = null;
        Date_Paid = -1;
        Period_Start = -1;
        Period_End = -1;
        Amount = 0.0;
        Tax = 0.0;
        BillingStreet = null;
        BillingCity = null;
        BillingState = null;
        BillingZip = null;
        AccNo = null;
        PaymentType = null;
        LICPaid = 0;
        PeriodID = 0;
        RateID = 0;
        Rate_Applied = 0.0;
    }

    /**
     * Assigns each argument to its field in the listed order with no checks; pass -1 as end for a
     * period without an end date so that updateStatus applies the 180-day rule.
     */
    public BillingRecord(String authcd, String pnref, long date_paid,
                         long start, long end,
                         double amt, double tax, String street, String city,
                         String state, String zip, String accno, String payType,
                         int licpaid, int periodid, int rateid, double rate_applied)
    {
        this.Auth_Code = authcd;
        this.PNREF = pnref;
        this.Date_Paid = date_paid;
        this.Period_Start = start;
        this.Period_End = end;
        this.Amount = amt;
        this.Tax = tax;
        this.BillingStreet = street;
        this.BillingCity = city;
        this.BillingState = state;
        this.BillingZip = zip;
        this.AccNo = accno;
        this.PaymentType = payType;
        this.LICPaid = licpaid;
        this.PeriodID = periodid;
        this.RateID = rateid;
        this.Rate_Applied = rate_applied;
    }

    /**
     * Dates print as raw long values rather than formatted dates, and unset strings print as the
     * word null.
     */
    public String toString()
    {
        String ret = null;
        ret = "\n<BillingRecord>";
        ret += "Auth Code : "+Auth_Code;
        ret += ", PNREF : "+PNREF;
        ret += ", Payment Type : "+PaymentType;
        ret += ", Licences Paid : "+LICPaid;
        ret += ", Date Paid : "+Date_Paid;
        ret += ", Period Start : "+Period_Start;
        ret += ", Period End : "+Period_End;
        ret += ", Amount : "+Amount;
        ret += ", Tax : "+Tax;
        ret += ", ACC Number : "+AccNo;
        ret += ", Street : "+BillingStreet;
        ret += ", City : "+BillingCity;
        ret += ", State : "+BillingState;
        ret += ", Zip : "+BillingZip;
        ret += ", PeriodID : "+PeriodID;
        ret += ", RateID : "+RateID;
        ret += ", Rate Applied : "+Rate_Applied;
        ret += "</BillingRecord>";
        return ret;
    }

}
