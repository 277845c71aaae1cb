/*
 * Rewrites tags inside an XML posting string. updateTag appends a zero-padded team id inside
 * <TeamID> unless it is already there, and replaces the body of <DateCreated> with a block of
 * counters derived from a millisecond time. getXMLDate builds those counters by calling GetHours
 * and GetNo, which measure the time from a fixed 1980 start in hours and in day buckets of several
 * sizes. Matching is a plain substring search on the first occurrence of each tag.
 */
package com.quaderia.shared;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WEPUtility {

	public static String updateTag(long TeamID, long DateCreated, String XMLPosting)
			throws Exception {
		try {
			WEPUtility u = new WEPUtility();
			int value = 0;
			int Start = 0;
			int End = 0;
			Date prossesd_date = new Date(DateCreated);
			if (TeamID > 0) {
				Start = XMLPosting.indexOf("<TeamID>");
				if (Start > -1) {
					End = XMLPosting.indexOf("</TeamID>", Start);
					if (End > -1) {
						String strTeamID = u.prependZeros(new Long(TeamID)
								.toString(), 10);
						// Appends only when the padded id is not already between the tags, so
						// repeated calls don't duplicate it; for example, 42 becomes 0000000042.
						if (XMLPosting.substring(Start, End).indexOf(strTeamID) == -1) {
							String s1 = XMLPosting.substring(0, End + 0);
							String s2 = XMLPosting.substring(End);
							XMLPosting = s1 + " 1J " + strTeamID + s2;
						}
					}
				}

				// A positive id with a missing opening or closing tag raises an error rather than
				// passing silently.
				if ((Start == -1) || (End == -1))
					throw new Exception("Unable to add TeamID Tag");
			}
			if (DateCreated > 0) {
				Start = XMLPosting.indexOf("<DateCreated>");
				if (Start > -1) {
					End = XMLPosting.indexOf("</DateCreated>", Start);
					if (End > -1) {
						value = new Long(TeamID).intValue();
						// 13 is the length of "<DateCreated>", so everything between the opening
						// and closing tags is replaced.
						String s1 = XMLPosting.substring(0, Start +  13);
						String s2 = XMLPosting.substring(End);
						XMLPosting = s1 + u.getXMLDate(prossesd_date) + s2;
					}
				}

				if ((Start == -1) || (End == -1))
					throw new Exception("Unable to add DateCreated Tag");
			}
			return XMLPosting;
		} catch (Exception e) {
			throw e;
		}
	}

	// UTILITY METHODS FOR FORMATING DATE FOR XMLPOSTING
	private long GetNo(int groupby, Date prossesd_date) {
		long value = 0;
		try {
			Date d = new SimpleDateFormat("MM/dd/yyyy")
					.parse("01/01/1980");
			// Counts whole days since the start of 1980 in local time, then integer-divides by
			// groupby; for example, 400 days with groupby 7 gives 57.
			value = (long) (prossesd_date.getTime() - d.getTime())
					/ (long) (24 * 3600 * 1000);
			value = (long) value / (long) groupby;
		} catch (Exception e) {
			System.out.println("Error=" + e.getMessage());
		}

		return value;
	}

	private long GetHours(int groupby, Date prossesd_date) {
		long value = 0;
		try {
			Date d = new SimpleDateFormat("MM/dd/yyyy")
					.parse("01/01/1980");
			value = (long) (prossesd_date.getTime() - d.getTime())
					/ (long) (3600 * 1000);
		} catch (Exception e) {
			System.out.println("Error=" + e.getMessage());
		}
		return value;
	}

	private String appendTag(String Tag, String Value) {
		return "<" + Tag + ">" + Value + "</" + Tag + ">";
	}

	private String getXMLDate(Date prossesd_date) {
		String r = "";
		r = appendTag("HOUR", String.valueOf(this.GetHours(1, prossesd_date)));
		r += appendTag("DAY1", String.valueOf(this.GetNo(1, prossesd_date)));
		r += appendTag("DAY3", String.valueOf(this.GetNo(3, prossesd_date)));
		r += appendTag("DAY7", String.valueOf(this.GetNo(7, prossesd_date)));
		r += appendTag("DAY15", String.valueOf(this.GetNo(15, prossesd_date)));
		r += appendTag("DAY30", String.valueOf(this.GetNo(30, prossesd_date)));
		r += appendTag("DAY120", String.valueOf(this.GetNo(120, prossesd_date)));
		r += appendTag("YEAR", String.valueOf(this.GetNo(365, prossesd_date)));
		r += appendTag("YEAR5", String.valueOf(this.GetNo(365 * 5,
				prossesd_date)));
		r += appendTag("YEAR10", String.valueOf(this.GetNo(365 * 10,
				prossesd_date)));
		return r;
	}

	private String prependZeros(String numbers, int stringLen) {
		// Pads on the left up to stringLen; input that is already long enough is returned
		// unchanged.
		while (numbers.length() < stringLen) {
			numbers = "0" + numbers;
		}

		return numbers;
	}

	public static void main(String[] args) {

	}
}
