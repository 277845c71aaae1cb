/*
 * Serializable bundle of date ranges, ageing bounds, record counts, a fetch size and a machine id,
 * passed around as one object.
 */
package com.quaderia.administrator;

import java.io.Serializable;

public class dbDatesObject  implements Serializable {

	// General
	public long id;
	public long fromDate;
	public long toDate;
	public int useDateTags;
	public int startDateTags;
	public int fetchSize;
	public long ageingFromDate;
	public long ageingToDate;
	public long under;
	public long over;
	public long totalRecord;
	public long dailyAverage;
	public long ageingDate;
	public String machine_id;

	/**
	 * Explicitly sets every field to zero or null, the same values Java gives these fields by
	 * default.
	 */
	public dbDatesObject () {
        id = 0;
        fromDate = 0;
		toDate = 0;
		useDateTags = 0;
		startDateTags = 0;
		fetchSize = 0;
		ageingFromDate = 0;
		ageingToDate = 0;
		under = 0;
		over = 0;
		totalRecord = 0;
		dailyAverage = 0;
		ageingDate = 0;
		machine_id = null;

	}
}
