/*
 * Orders string keys shaped as an integer, an underscore, then an MM/dd/yyyy date. A key whose
 * date part is missing or unparsable sorts first. When both keys lack a date they are ordered by
 * number. When both have one, they are ordered by number, then by date. A non-numeric prefix
 * throws NumberFormatException. A new formatter is made on each call, so the comparator keeps no
 * formatter state.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class InvoiceComparator implements Comparator<String>,Serializable{

	public int compare(String x, String y){
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
		
		String xArr[] = x.split("_");
		String yArr[] = y.split("_");
		// both numeric prefixes must parse before the dates are read
		Integer.parseInt(xArr[0]);
		Integer.parseInt(yArr[0]);
		Date xDate = null;
		Date yDate = null;
		try{
			xDate = simpleDateFormat.parse(xArr[1]);
		}catch(Exception e){
		}
		try{
			yDate = simpleDateFormat.parse(yArr[1]);
		}catch(Exception e){
		}
		// a key without a date comes first
		if(xDate == null && yDate == null)
			return Integer.compare(Integer.parseInt(xArr[0]), Integer.parseInt(yArr[0]));
		// For example, "5" against "3_" followed by a valid date returns -1, because the dateless
		// key comes first regardless of number.
		if(xDate == null || yDate == null)
			return xDate == null ? -1 : 1;
		if(Integer.parseInt(xArr[0]) > Integer.parseInt(yArr[0]))
			return 1;
		else if(Integer.parseInt(xArr[0]) < Integer.parseInt(yArr[0]))
			return -1;
		else{
			if(xDate.after(yDate))
				return 1;
			else
				return xDate.before(yDate) ? -1 : 0;
		}

	}
}
