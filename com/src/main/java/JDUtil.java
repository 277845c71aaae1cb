/*
 * Report scriptlet helpers with no shared state. makeSkillCriteria turns a '~'-separated skill
 * descriptor into a parenthesised AND/OR search phrase, and split breaks a string on one
 * character. A group of date methods shifts or formats instants between time zones, and
 * checkJobShiftBetween decides from weekday codes whether a cyclic shift touches a given week. On
 * the time-zone path, fnc_toLocalTimeById calls fnc_convertToTimeZone, which computes the offset
 * difference and hands it to fnc_toTimezone. main prints three sample criteria strings.
 */
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

/**
 * Extends the JasperReports default scriptlet so a report can name it as its scriptlet class;
 * every helper is static and the class keeps no fields.
 */
public class JDUtil extends JRDefaultScriptlet {

	/**
	 * Each criterion has five fields: name, junctor (OR if it contains 1, else AND), years,
	 * modifier and negate flag. An AND criterion opens a parenthesis, a following run of OR
	 * criteria is written inside it and closed with ') AND', and the trailing joiner is cut at the
	 * end. For example, ORACLE~0~1.0~1~0~JAVA~1~2.0~0~0 gives (ORACLE over 1.0 year(s) OR JAVA
	 * over 2.0 year(s) ). Any exception yields the string Null.
	 */
	public static String makeSkillCriteria(String szSkillsDescriptor) {
		String ret = "";
		String[] groups = null;
		try {

			groups = split(szSkillsDescriptor, '~');
			if (groups.length <= 0)
				return "Null";

			String[] skills = new String[groups.length];
			String[] ors = new String[groups.length];
			String[] years = new String[groups.length];
			Double[] year = new Double[groups.length];
			String[] modifiers = new String[groups.length];
			String[] negate = new String[groups.length];

			int criteriaNum = (groups.length - 1) / 5;

			int i = 0, s = 0;
			// StringTokenizer skips empty fields, unlike split, so an empty field shifts all later
			// fields by one; a trailing group of fewer than five tokens is ignored.
			StringTokenizer stCriteria = new StringTokenizer(szSkillsDescriptor, "~");
			int criteriaLen = stCriteria.countTokens() / 5;

			// Each array has one slot more than the criteria count, so the last slot stays null;
			// that null ends both the lookahead at aLogic[s + 1] and the inner OR loop.
			String[] aName = new String[criteriaLen + 1];
			String[] aLogic = new String[criteriaLen + 1];
			String[] sYear = new String[criteriaLen + 1];
			Double[] fYear = new Double[criteriaLen + 1];
			String[] aModifier = new String[criteriaLen + 1];
			String[] sNegate = new String[criteriaLen + 1];

			while (stCriteria.countTokens() / 5 > 0) {

				// get name
				aName[i] = new String(stCriteria.nextToken());

				// get junctor type
				if (new String(stCriteria.nextToken()).indexOf("1") > -1)
					aLogic[i] = new String("OR");
				else
					aLogic[i] = new String("AND");

				sYear[i] = new String(stCriteria.nextToken());
				// A years field that is not a number throws NumberFormatException, which the outer
				// catch turns into Null.
				fYear[i] = new Double(sYear[i]);

				// tokenize the modifier ie: P N
				if (new String(stCriteria.nextToken()).indexOf("1") > -1)
					aModifier[i] = new String("");
				else
					aModifier[i] = new String("");

				sNegate[i] = stCriteria.nextToken();
				i++;
			}

			String skillCr = new String("");
			String curLogic = new String("");

			Object bSingleBr = null;

			while (s < criteriaLen) {

				String negative = new String("");

				// Only a negate field that is exactly 1 after trimming adds the w/oMapping marker.
				if (sNegate[s] != null)
					if (sNegate[s].trim().compareTo("1") == 0)
						negative = " w/oMapping ";

				String temp = aName[s];
				String[] tokenized = split(aName[s], ' ');

				// Names are never empty here because StringTokenizer yields no empty tokens, so
				// charAt(0) is in range.
				char first = aName[s].charAt(0);
				char last = aName[s].charAt(aName[s].length() - 1);

				// A multiword name is quoted only when neither end is already a double quote; for
				// example, SQL SERVER becomes "SQL SERVER".
				if ((tokenized.length > 1) && (first != '"') && (last != '"')) {
					temp = '"' + aName[s] + '"';
				}

				if (aLogic[s].indexOf("AND") > -1) {

					skillCr += "(";

					// If the next criterion is OR, the parenthesis stays open and the following OR
					// run closes it; otherwise this criterion stands alone and is closed with ')
					// AND'.
					if (aLogic[s + 1] != null && aLogic[s + 1].indexOf("OR") > -1) {

						// A positive year count adds 'over N year(s)'; zero or less leaves the
						// name bare.
						if (fYear[s] > 0)
							skillCr += temp + aModifier[s] + " over "	+ sYear[s] + " year(s) " + negative + "OR" + " ";
						else
							skillCr += temp	+ aModifier[s] + negative + "OR" + " ";

					} else {
						if (fYear[s] > 0)
							skillCr += temp + aModifier[s] + " over " + sYear[s] + " year(s) " + negative + ") " + "AND" + " ";
						else
							skillCr += temp	+ aModifier[s] + negative + ") " + "AND" + " ";
					}

				} else if (aLogic[s].indexOf("OR") > -1) {

					// Consumes every consecutive OR criterion, each followed by its own OR joiner,
					// and stops at an AND or at the null slot past the end.
					while ((aLogic[s] != null) && (aLogic[s].indexOf("OR") > -1)) {

						String negative2 = new String("");

						if (sNegate[s] != null)
							if (sNegate[s].trim().compareTo("1") == 0)
								negative2 = " w/oMapping ";

						String temp2 = aName[s];
						String[] tokenized2 = split(aName[s], ' ');

						char first2 = aName[s].charAt(0);
						char last2 = aName[s].charAt(aName[s].length() - 1);

						if ((tokenized2.length > 1) && (first2 != '"') && (last2 != '"')) {
							temp2 = '"' + aName[s] + '"';
						}

						if (fYear[s] > 0)
							skillCr += temp2 + aModifier[s] + " over " + sYear[s] + " year(s) " + negative2 + aLogic[s] + " ";
						else
							skillCr += temp2 + aModifier[s] + negative2 + aLogic[s] + " ";

						s++;
					}

					// drop the trailing "OR " of the group
					String del = skillCr.substring(0, skillCr.length() - 3);
					if (del.indexOf("OR") > -1)
						skillCr = skillCr.substring(0, skillCr.length() - 3);

					skillCr += ") AND";
					// Steps back one so the outer s++ lands on the first criterion after the OR
					// run instead of skipping it.
					s--;
				}

				// advance to the next criterion
				s++;

			}

			// With fewer than four characters built, including the case of no criteria, these
			// substrings throw and the catch returns Null.
			String tempStr = skillCr.substring(skillCr.length() - 3, skillCr.length());
			String tempStr2 = skillCr.substring(skillCr.length() - 4, skillCr.length());
			tempStr = tempStr.trim();
			tempStr2 = tempStr2.trim();

			if (tempStr.indexOf("OR") > -1) // on the last iteration, if the last keyword had OR, dont bother adding, just shorten on 3 chars
				skillCr = skillCr.substring(0, skillCr.length() - 3);
			else if (tempStr2.indexOf("AND") > -1) // if search string ends with AND, get rid of that too
				skillCr = skillCr.substring(0, skillCr.length() - 4);
			else
				skillCr = "Null";

			return skillCr;

		} catch (Exception ep) {
			// The message goes to standard output, and the caller gets the text Null, the same
			// value as an unusable descriptor.
			String errmsg = ep.getMessage();
			System.out.println("Error in makeSkillCriteria " + errmsg);
			return "Null";
		}
	}

	/**
	 * Splits on every occurrence of the character and keeps empty pieces, so n separators give n +
	 * 1 parts: a~~b gives a, an empty string and b, and an empty input gives one empty part. A
	 * null input throws NullPointerException.
	 */
	public static String[] split(String inOrig, char pattern) {

		Vector parts = new Vector();
		String build = new String();

		for (int s = 0; s < inOrig.length(); s++) {

			if (inOrig.charAt(s) == pattern) {
				parts.add(build);
				build = new String();
			} else {
				build += inOrig.charAt(s);
			}
		}

		parts.add(build);

		String[] outSplit = new String[parts.size()];

		for (int i = 0; i < outSplit.length; i++) {
			outSplit[i] = new String((String) parts.elementAt(i));
		}

		return outSplit;
	}

	/**
	 * Adds timezoneOffset milliseconds to the instant through a Calendar. A null date gives null,
	 * and if the Calendar step throws, the trace is printed and the original date is returned.
	 */
	private static Date fnc_toTimezone(Date hour, int timezoneOffset) {
		if (hour != null) {
			try {
				Calendar c = Calendar.getInstance();
				c.setTime(hour);
				c.add(Calendar.MILLISECOND, timezoneOffset);
				return c.getTime();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return null;
		}
		return hour;
	}

	/**
	 * Both zones' offsets are taken at midnight of the date's calendar day as read in the JVM
	 * default zone, and their difference moves the instant. From New York at -5 hours to UTC,
	 * toInt - fromInt is 18,000,000 ms, so the time moves five hours later.
	 */
	private static Date fnc_convertToTimeZone(Date fromtime, TimeZone from, TimeZone to) {
		if (fromtime != null) {
			Calendar newDate = Calendar.getInstance();
			newDate.setTime(fromtime);
			int fromInt = from.getOffset(GregorianCalendar.AD, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH), newDate
					.get(Calendar.DAY_OF_WEEK), 0);
			int toInt = to.getOffset(GregorianCalendar.AD, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH), newDate
					.get(Calendar.DAY_OF_WEEK), 0);
			return fnc_toTimezone(fromtime, toInt - fromInt);
		} else {
			return null;
		}
	}

	/**
	 * Reads the input as America/New_York time and shifts it to the zone with this id; as
	 * TimeZone.getTimeZone does, an unknown id falls back to GMT.
	 */
	public static Date fnc_toLocalTimeById(Date hour, String timezoneID) {
		Date newDate = fnc_convertToTimeZone(hour, TimeZone.getTimeZone("America/New_York"), TimeZone.getTimeZone(timezoneID));
		return newDate;
	}

	/*
	 * Usage: convert a date and a timezone id to string for displaying Date date_to_convert: date which to be convert timezone: e.g. EST, GMT format: e.g. "MM-dd-yyyy HH_mm_ss"
	 */
	public static String convertTimeByTimeZone(Date date_to_convert, String timezone, String format) {
		if (date_to_convert != null) {
			// Setting the zone on the formatter changes only the text produced, not the Date; an
			// unknown zone id is read as GMT.
			SimpleDateFormat sdfFullDate = new SimpleDateFormat(format);
			TimeZone tz = TimeZone.getTimeZone(timezone);
			sdfFullDate.setTimeZone(tz); // convert to the tz time
			String outstr_date = sdfFullDate.format(date_to_convert);
			return outstr_date;
		} else {
			return null;
		}
	}

	// check whether a cyclic job shift falls within the given week
	public static boolean checkJobShiftBetween(String iscycle, String from, String to, String shiftdays, Date week_begin, Date week_end, String timezone) {
		// A null or 0 cycle flag counts as overlapping and returns true; only cyclic shifts are
		// checked against the week.
		if (iscycle != null && !iscycle.equals("0")) {
			SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			Date shift_from = null;
			Date shift_to = null;
			try {
				// Both bounds must be in the MM/dd/yyyy HH:mm:ss form.
				shift_from = fmt.parse(from);
				shift_to = fmt.parse(to);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A shift that starts before the week and ends after it covers the whole week,
			// whatever its days.
			if (shift_from.before(week_begin) && shift_to.after(week_end)) {
				return true;
			} else {
				
				List<String> weekDays = new ArrayList<String>(Arrays.asList("SU", "MO", "TU", "WE","TH", "FR", "SA"));
				// Weekday names come from the default locale, cut to two uppercase letters and
				// looked up in the SU..SA list. shiftdays must use the same comma-separated codes,
				// and any code not in the list gets index -1.
				String shiftfromDay = new SimpleDateFormat("EE").format(shift_from).substring(0, 2).toUpperCase();
				int shiftfromDayInt = weekDays.indexOf(shiftfromDay);
				String shifttoDay = new SimpleDateFormat("EE").format(shift_to).substring(0, 2).toUpperCase();
				int shifttoDayInt = weekDays.indexOf(shifttoDay); 
			    
				if (shift_from.after(week_begin) && shift_to.before(week_end)) {
					
					// Counts whole days between the bounds; more than six means every weekday lies
					// inside the shift, so any shift day matches.
					int diff = (int) ((shift_to.getTime() - shift_from.getTime()) / (1000 * 60 * 60 * 24));
			        
			        if (diff > 6) return true;
					else
					{
						String[] shiftdaysArray = shiftdays.split(",");
						for (int i = 0; i < shiftdaysArray.length; i++) {
							int currDayInt = weekDays.indexOf(shiftdaysArray[i]);
							// Checks the shift day against the from..to weekday range, wrapping
							// past Saturday when from is later; for example, FR to MO covers FR,
							// SA, SU and MO.
							if(shiftfromDayInt <= shifttoDayInt && shiftfromDayInt <= currDayInt && currDayInt <= shifttoDayInt) return true;
							else if(shiftfromDayInt > shifttoDayInt && (shiftfromDayInt <= currDayInt || currDayInt <= shifttoDayInt)) return true;
						}
					}
				} else {
					// The shift starts inside the week and runs past its end.
					if (week_begin.before(shift_from) && week_end.before(shift_to) && week_end.after(shift_from)) {
						String week_endDay = new SimpleDateFormat("EE").format(week_end).substring(0, 2).toUpperCase();
						int week_endDayInt = weekDays.indexOf(week_endDay);
						
						String shiftdaysArray[] = shiftdays.split(",");
						int qty = 0;
						
						for (int i = 0; i < shiftdaysArray.length; i++) {
							int currDayInt = weekDays.indexOf(shiftdaysArray[i]);
							qty = 0;
							// Each shift day is moved to the latest one not after the week's last
							// day, so week_endDayInt - currDayInt is how far before the end it
							// falls. With the week ending SA and the shift starting three days
							// earlier, TH (2 back) matches but TU (4 back) does not.
							if (week_endDayInt < currDayInt) currDayInt -= 7;
							
							int diff = (int) ((week_end.getTime() - shift_from.getTime()) / (1000 * 60 * 60 * 24));
							
							if (diff >= week_endDayInt - currDayInt)
								return true;
							
						}
					} else if (week_begin.after(shift_from) && week_begin.before(shift_to)&& week_end.after(shift_to)) {
						String week_beginDay = new SimpleDateFormat("EE").format(week_begin).substring(0, 2).toUpperCase();
						int week_beginDayInt = weekDays.indexOf(week_beginDay);
						
						String shiftdaysArray[] = shiftdays.split(",");
						int qty = 0;
						
						for (int i = 0; i < shiftdaysArray.length; i++) {
							int currDayInt = weekDays.indexOf(shiftdaysArray[i]);
							qty = 0;
							// Mirrors the case above from the week's first day: each shift day is
							// moved to the first one on or after week_begin, and it matches when
							// the shift lasts at least that many days into the week.
							if (week_beginDayInt > currDayInt) currDayInt += 7;
		
							int diff = (int) ((shift_to.getTime() - week_begin.getTime()) / (1000 * 60 * 60 * 24));
							
							if (diff >= currDayInt - week_beginDayInt)
								return true;							
						}
					}
				}
			}
			// Also reached when no shift day matches, or when a bound equals a week limit so that
			// none of the strict before/after tests hold.
			return false;
		} else
			return true;
	}

	public static void main(String[] args) {
		// Each sample uses five tokens per criterion; in the third sample, a junctor of 2 contains
		// no 1 and so is read as AND.
		String ss = "ORACLE~0~1.0~1~0~JAVA~1~2.0~0~1~C++~1~3.0~1~0";
		System.out.println(makeSkillCriteria(ss));

		ss = "ORACLE~0~1.0~1~0~JAVA~1~2.0~0~1~C++~0~3.0~1~0";
		System.out.println(makeSkillCriteria(ss));

		ss = "ORACLE~0~1.0~1~0~JAVA~1~2.0~0~1~C++~2~3.0~1~0~C~1~4.0~1~0~MYSQL~2~5.0~1~1";
		System.out.println(makeSkillCriteria(ss));

	}

}
