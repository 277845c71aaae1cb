/*
 * Holds the figures of one AddLIC calculation as public mutable fields: whether another slab
 * applies, the period, the paid, refund, additional and elapsed-day amounts, and the new period
 * and rate IDs with the rate applied. It is a serializable holder, and toString prints it as one
 * tagged line.
 */
package com.quaderia.billing;

import java.io.Serializable;

public class AddLICCalculation implements Serializable
{
    public boolean anotherSlab;
    public String Period;
    public double PaidAmount;
    public double RefundAmount;
    public double AddAmount;
    public int ElapsedDays;
    public double ElapsedDaysAmount;

    public int newPeriodID;
    public int newRateID;
    public double RateApplied;

    /**
     * Starts every amount and ID at zero, anotherSlab at false and Period at null, so a fresh
     * instance prints "Period : null" until a value is set.
     */
    public AddLICCalculation()
    {
        anotherSlab = false;
        Period = null;
        PaidAmount = 0.0;
        RefundAmount = 0.0;
        AddAmount = 0.0;
        ElapsedDays = 0;
        ElapsedDaysAmount = 0.0;
        newPeriodID = 0;
        newRateID = 0;
        RateApplied = 0.0;
    }

    /**
     * Copies each argument into its field with no checks, in this mapping: Peri to Period,
     * RefundAmt to RefundAmount, AddAmt to AddAmount, ElapsedAmt to ElapsedDaysAmount, newPeri to
     * newPeriodID and newRate to newRateID.
     */
    public AddLICCalculation(boolean anotherSlab, String Peri, double PaidAmount,
                                double RefundAmt, double AddAmt, int ElapsedDays, double ElapsedAmt,
                                int newPeri, int newRate, double RateApplied)
    {
        this.anotherSlab = anotherSlab;
        this.Period = Peri;
        this.PaidAmount = PaidAmount;
        this.RefundAmount = RefundAmt;
        this.AddAmount = AddAmt;
        this.ElapsedDays = ElapsedDays;
        this.ElapsedDaysAmount = ElapsedAmt;
        this.newPeriodID = newPeri;
        this.newRateID = newRate;
        this.RateApplied = RateApplied;
    }

    /**
     * Output starts with a newline, the first field follows the opening tag with no separator, and
     * doubles print in Java's default form, such as 12.5 or 0.0.
     */
    public String toString()
    {
        String ret = null;
        ret = "\n<AddLICCalculation>";
        ret += "Another Slab ? : "+anotherSlab;
        ret += ", Period : "+Period;
        ret += ", Paid Amount : "+PaidAmount;
        ret += ", Refund Amount : "+RefundAmount;
        ret += ", Additional Amount : "+AddAmount;
        ret += ", Elapsed Days : "+ElapsedDays;
        ret += ", Elapsed Days Amount : "+ElapsedDaysAmount;
        ret += ", Next PeriodID : "+newPeriodID;
        ret += ", New RateID : "+newRateID;
        ret += ", Rate Applied : "+RateApplied;
        ret += "</AddLICCalculation>";
        return ret;
    }

}
