package com.quaderia.rfq;

import java.io.Serializable;

/**
* Class that encasulates the parameters passed
* to the method that returns the filtered list
* of RFQs given a start date and end date.
*
*/

public class RFQListObject implements Serializable {

	/**
	 * Every field starts at 0. Nothing is checked here, so fromDate later than toDate is stored as
	 * is.
	 */
	public long fromDate;
	public long toDate;
	public int viewAction;
	public int direction;
	public long RFQId;
	public int skipRecords;
	public int recordCount;
	
}
