/*
 * Holds a start and end instant as long values plus a month count that the caller supplies, which
 * is never derived from or checked against them; toString shows each instant raw and as a
 * java.util.Date.
 */
package com.quaderia.resumeprocessing;

import java.util.Date;

/** This class is used for holding start and end dates.
  */

public class DateRange {
    
    public long startDate;
    public long endDate;
    public int months;
    
    
    public DateRange(long startDate, long endDate, int months) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.months = months;
    }
    
    
    public String toString() {
        String ret = "<DateRange> startDate (" + startDate + ") = " + new Date(startDate);
        ret += ", endDate (" + endDate + ") = " + new Date(endDate);
        ret += ", months = " + months;
        ret += "</DateRange>\n";
        return ret;
    }
}
