/*
 * Carries one billing request: a numeric reqCode, customer and team IDs, a date range in epoch
 * milliseconds, and optional RecruiterObject, TeamObject and PaymentRecord attachments. The only
 * place reqCode is interpreted is toString, which maps known codes to labels.
 */
package com.quaderia.billing;

import com.quaderia.recruiter.RecruiterObject;
import com.quaderia.recruiter.TeamObject;

import java.io.Serializable;
import java.util.Date;

public class BillingRequest implements Serializable
{
    /**
     * The codes labelled in toString are 1 to 6, 10 to 14 and 20 to 24; other values are accepted
     * and print with no label.
     */
    public int reqCode;
    public long custID;
    public long teamID;
    public long startDate;
    public long endDate;
    public RecruiterObject rec;
    public TeamObject team;
    public PaymentRecord pr;

    /**
     * Leaves every field at its Java default: zero for the code, IDs and dates, and null for rec,
     * team and pr.
     */
    public BillingRequest()
    {
    }

    /**
     * Does not set rec, team or pr; assign those fields directly when a request needs them.
     */
    public BillingRequest(int reqCode, long custID, long teamID, long startDate, long endDate)
    {
        this.reqCode = reqCode;
        this.custID = custID;
        this.teamID = teamID;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String toString()
    {
        String ret = null;
        ret = "\n<BillingRequest>";
        ret += "Request Code : "+reqCode;
        // Appends a label in parentheses right after the code, so 22 prints
        // "22(makePayment-Payment + Save Billing)"; an unknown code gets no label.
        if(reqCode == 1)
            ret += "(History-All)";
        else if(reqCode == 2)
            ret += "(History-till date)";
        else if(reqCode == 3)
            ret += "(History-Date Range)";
        else if(reqCode == 4)
            ret += "(History-Status)";
        else if(reqCode == 5)
            ret += "(Authenticate)";
        else if(reqCode == 6)
            ret += "(Authenticate-RFQ)";
        else if(reqCode == 10)
            ret += "(Billing Rate-All)";
        else if(reqCode == 11)
            ret += "(Billing Rate-Specific)";
        else if(reqCode == 12)
            ret += "(Team-Administrator)";
        else if(reqCode == 13)
            ret += "(Team-No of Members)";
        else if(reqCode == 14)
            ret += "(Team-No of Licences)";
        else if(reqCode == 20)
            ret += "(Add Licences)";
        else if(reqCode == 21)
            ret += "(postPayment-Payment)";
        else if(reqCode == 22)
            ret += "(makePayment-Payment + Save Billing)";
        else if(reqCode == 23)
            ret += "(Save Billing)";
        else if(reqCode == 24)
            ret += "(Save Recruiter)";
        ret += ", Customer ID : "+custID;
        ret += ", Team ID : "+teamID;
        // The dates are wrapped in Date, so a zero date from the no-argument constructor prints as
        // the epoch start in the local time zone.
        ret += ", Start Date : "+new Date(startDate);
        ret += ", End Date : "+new Date(endDate);
        ret += "</BillingRequest>";
        return ret;
    }
}
