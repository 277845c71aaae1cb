/*
 * Writes a candidate's profile values into tag slots of an indexed text document. replaceProfile
 * passes the text through a fixed chain of replace calls, each taking the previous result. Every
 * replace method funnels into replaceZalrevoTag, which fills the existing tag with the value or,
 * when that tag is absent, inserts a new formXMLTag element at the split found for Resume. Phone,
 * info and salary values are first derived from several fields.
 */
package com.zalrevo.shared;

import com.quaderia.candidate.CandidateData;
import com.quaderia.shared.LuceneUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZalrevoLuceneUtil extends LuceneUtil {

	public static String replaceProfile(CandidateData candData, String text) throws Exception {
		// Blank or null text is returned unchanged before candData is read; otherwise candData
		// must be non-null.
		if(text == null || text.trim().length() == 0) return text;
		String result = text;
		result = replaceFirstName(candData.first_name, result);
		result = replaceLastName(candData.last_name, result);
		result = replaceCity(candData.city, result);
		result = replaceState(candData.state, result);
		// The notes field fills the ZIPLONG tag and v_presented fills ZIPLAT.
		result = replaceZipCode(candData.zipcode, candData.v_notes, candData.v_presented, result);
		result = replaceCountry(candData.country_id, result);
		// Concatenating with an empty string turns the confidential value into text, whatever its
		// type.
		result = replaceConfidential(candData.confidential + "", result);
		// The work phone is passed with its extension appended, while replaceInfo below gets it
		// without the extension.
		result = replaceHomePhone(candData.home_phone, candData.cell_phone, candData.work_phone
				+ (candData.work_phone_ext == null ? "" : candData.work_phone_ext), candData.fax, result);
		result = replaceSalary(candData.current_salary, candData.current_salary_per, candData.preferred_salary_min,
				candData.preferred_salary_per, result);
		result = replaceInfo(candData.home_phone, candData.cell_phone, candData.work_phone, candData.fax, candData.state, result);
		return result;
	}

	public static String replaceFirstName(String firstName, String text) throws Exception {
		return replaceZalrevoTag("FN", firstName, text);
	}

	public static String replaceLastName(String lastName, String text) throws Exception {
		return replaceZalrevoTag("LN", lastName, text);
	}

	public static String replaceCity(String city, String text) throws Exception {
		return replaceZalrevoTag("CITY", city, text);
	}

	public static String replaceState(String state, String text) throws Exception {
		return replaceZalrevoTag("ST", state, text);
	}

	public static String replaceConfidential(String confidential, String text) throws Exception {
		return replaceZalrevoTag("CONFIDENTIAL", confidential, text);
	}

	
	public static String replaceZipCode(String zipcode, String notes, String vLatitude, String text) throws Exception {
		String result = text;
		result = replaceZalrevoTag("ZIP", zipcode, result);
		
		result = replaceZalrevoTag("ZIPLONG", notes, result);
		result = replaceZalrevoTag("ZIPLAT", vLatitude, result);

		return result;
	}

	public static String replaceCountry(String country, String text) throws Exception {
		return replaceZalrevoTag("COUNTRY", country, text);
	}

	public static String replaceHomePhone(String homePhone, String cellPhone, String workPhone, String faxPhone, String text) throws Exception {
		// Uses the first non-empty number among home, cell, work and fax; if all are null or
		// empty, the PH tag gets an empty string.
		String phone = "";
		if (homePhone != null && homePhone.length() > 0)
			phone = homePhone;
		else if (cellPhone != null && cellPhone.length() > 0)
			phone = cellPhone;
		else if (workPhone != null && workPhone.length() > 0)
			phone = workPhone;
		else if (faxPhone != null && faxPhone.length() > 0)
			phone = faxPhone;

		return replaceZalrevoTag("PH", phone, text);
	}

	public static String replaceSalary(float currentSalary, char currentSalaryPeriod, float minimumSalary, char minimumSalaryPeriod, String text)
			throws Exception {

		String value = generateSalaryTag(currentSalary, currentSalaryPeriod, minimumSalary, minimumSalaryPeriod);
		return replaceZalrevoTag("SALARY", value + "", text);
	}

	public static String replaceInfo(String home, String cell, String work, String fax, String state, String text) throws Exception {
		return replaceZalrevoTag("INFO", generateInfoTag(home, cell, work, fax, state), text);
	}
	
	public static String replaceTitle(String title, String text) throws Exception {
		return replaceZalrevoTag("TITLE", title, text);
	}
	
	public static String replaceVisibility(int visibility, String text) throws Exception {
		return replaceZalrevoTag("VISIBILITY", visibility + "", text);
	}
	
	public static String replaceDateCreated(long date, String text) throws Exception {
		// The millisecond time is formatted in the JVM default zone as a fourteen-digit
		// yyyyMMddHHmmss stamp.
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		return replaceZalrevoTag("DATECREATED", df.format(new Date(date)), text);
	}
	
	public static String replaceTagUpdate( String tagUpdate, String text ) throws Exception {
		return replaceZalrevoTag("TAGUPDATE", tagUpdate, text);
	}

	private static String generateInfoTag(String home, String cell, String work, String fax, String state) {
		// Always starts with the uppercased state or NOSTATE, then adds the three-character prefix
		// of each phone that has at least three characters, each followed by 1J. For state ny and
		// home 5551234567, the result is NY 1J 555 1J .
		String info = "";
		if (state != null && !(state.compareTo("") == 0))
			info += (state.toUpperCase() + " 1J ");
		else
			info += ("NOSTATE 1J ");
		if (home != null && home.length() >= 3)
			info += (home.substring(0, 3) + " 1J ");
		if (cell != null && cell.length() >= 3)
			info += (cell.substring(0, 3) + " 1J ");
		if (work != null && work.length() >= 3)
			info += (work.substring(0, 3) + " 1J ");
		if (fax != null && fax.length() >= 3)
			info += (fax.substring(0, 3) + " 1J ");
		return info;
	}

	// Note:
	// D: Per Day
	// H: Per Hour
	// M: Per Month
	// W: Per Week
	// The salary is converted to an annual figure, assuming 8-hour days and 235 working days a year
	private static String generateSalaryTag(float curentSalary, char currentSalaryPer, float minSalary, char minSalaryPer) {
		float salary = 0;
		char per = 0;
		char currSalPer = Character.toUpperCase(currentSalaryPer);
		char minSalPer = Character.toUpperCase(minSalaryPer);
		String retStr = new String("");
		String retVal = new String("");

		// A nonzero minimum salary wins over the current one, and each brings its own period; only
		// when both are zero is 0 returned unconverted.
		if (minSalary == 0) {
			if (curentSalary == 0) {
				retStr = "0";
			} else {
				salary = curentSalary;
				per = currSalPer;
			}
		} else {
			salary = minSalary;
			per = minSalPer;
		}

		if (retStr.compareTo("0") != 0) {
			// Periods are compared after uppercasing, so h works like H. Hourly pay is multiplied
			// by 1,880 (8 × 235), so 20 per hour gives 37600.0, and any other period leaves the
			// amount unchanged.
			if (per == 'H') {
				salary = salary * 8 * 235;
			} else if (per == 'D') {
				salary = salary * 235;
			} else if (per == 'W') {
				salary = salary * 52;
			} else if (per == 'M') {
				salary = salary * 12;
			}

			retStr = salary + "";
		}

		return retStr;
	}

	/**
	 * A tag already present under tagname gets the value placed between the two pieces splitTag
	 * returns; otherwise the value goes in as a new formXMLTag element at the split found for
	 * Resume. If neither split is found, the text comes back unchanged.
	 */
	private static String replaceZalrevoTag(String tagname, String tagvalue, String tagdoc) throws Exception {

		String[] tokens;
		String result = tagdoc;

		try {
			// We need to search the tagged name value first.
			tokens = splitTag(result, tagname, true);
			if (tokens != null) {
				// String concatenation writes a null value as the text null.
				result = tokens[0] + tagvalue + tokens[1];
			} else {
				// not found - then we search the Resume tag
				tokens = splitTag(result, "Resume", false);
				if (tokens != null) {
					result = tokens[0] + formXMLTag(tagname, tagvalue) + tokens[1];
				}
			}

		} catch (Exception e) {
			// Errors are printed to standard output and then rethrown, so callers still see them.
			e.printStackTrace(System.out);
			throw e;
		}

		return result;
	}

}
