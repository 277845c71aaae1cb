/*
 * Builds text-search query strings from tilde-delimited form fields, using WITHIN to tie terms to
 * sections whose names embed the upload ID padded to ten digits. getCriteriaText and
 * getNotCriteriaText call one private builder per field and join the returned fragments with AND
 * in a fixed order. Each builder splits its field with StringTokenizer. Terms are escaped by
 * embedEscapeCharacters or removeEscapeCharacters, and both rely on replaceStr. The class keeps no
 * state, so calls are independent of one another.
 */
package com.quaderia.superfinder;

import java.util.StringTokenizer;

public class Criteria 
{
	/**
	 * Same as the thirteen-argument form, with no job-title clause.
	 */
	public static String getCriteriaText(String skills, String uploadID, String locations, String areacodes, String minsalary, String maxsalary, String sunit, 
										 String degree, String school, String category, String attribute, String city)
	{
		return getCriteriaText(skills, uploadID, locations, areacodes, minsalary, maxsalary, sunit, degree, school, category, attribute, city, null);
	}
	
	/**
	 * Always starts with a skill clause, then ANDs in a scope clause, then optional education,
	 * category, attribute, presence and city clauses. Nulls are swapped for defaults first, so
	 * later length checks need no null tests. uploadID defaults to "0", which pads to 0000000000.
	 */
	public static String getCriteriaText(String skills, String uploadID, String locations, String areacodes, String minsalary, String maxsalary, String sunit, 
										 String degree, String school, String category, String attribute, String city, String jobTitle) 
	{
		if (skills == null) skills = "";
		if (uploadID == null) uploadID = "0";
		if (city == null) city = "";
		if (locations == null) locations = "";
		if (areacodes == null) areacodes = "";
		if (minsalary == null) minsalary = "0";
		if (maxsalary == null) maxsalary = "0";
		if (sunit == null) sunit = "";
		if (degree == null) degree = "";
		if (school == null) school = "";
		if (attribute == null) attribute = "";
		String educCriteria = null;

		// The placeholder has exactly five tilde fields, so it passes getSkillSQL's
		// multiple-of-five check.
		if (skills == null || skills.trim().length() == 0) {
			skills = "1J~0~0.0~0~0";		// Placeholder skill so a skill clause is always built
		}
		// skills is non-empty here, so charAt on the last index is in range.
		if (skills.charAt(skills.length()-1) == '~') {
			skills = skills.substring(0, skills.length()-1);
		}
		String skillCriteria = getSkillSQL(uploadID, skills);
		String jobtitleCriteria = "";
		if (jobTitle != null && jobTitle.trim().length() > 0) {
			jobtitleCriteria = getJobTitleSQL(uploadID, jobTitle);
			// Job-title terms must match as well as the skill groups, not instead of them.
			if (skillCriteria.trim().length() > 0) {
				skillCriteria = skillCriteria + " AND (" +  jobtitleCriteria + ") ";
			} else {
				skillCriteria = "(" +  jobtitleCriteria + ") ";
			}
		}
		
		String locationCriteria = new String();
		String locationSQL = new String();
		String areacodeSQL = new String();

		if(locations != null && locations.length() > 0)  {
			locationSQL = getStateSQL(locations);
		}
		
		if(areacodes != null && areacodes.length() > 0)  {
			areacodeSQL = getAreaCodeSQL(areacodes);
		}

		// States and area codes are alternatives: a match on either one satisfies the location
		// test.
		if(locationSQL.length() > 0 && areacodeSQL.length() > 0)  {			
			locationCriteria = "(" + locationSQL + " OR " + areacodeSQL + ")";
		} else if(locationSQL.length() > 0) {
			locationCriteria = locationSQL;
		} else if(areacodeSQL.length() > 0) {
			locationCriteria = areacodeSQL;
		}			
				
		// Salary is folded into the same group as location so that it also falls under the team
		// scope below.
		String salaryCriteria = getSalarySQL(minsalary, maxsalary, sunit);
		if(salaryCriteria.length() > 0)  {
			if(locationCriteria.length() > 0) {
				locationCriteria =  locationCriteria + " AND (" + salaryCriteria + ") ";
			} else {
				locationCriteria =  "(" +  salaryCriteria + ") ";
			}
		}
		
		// For example, uploadID "42" becomes "0000000042".
		String curUploadID = prependZeros(uploadID, 10); 
				
		// The filter is tested twice, once with the padded upload ID inside its TeamID section and
		// once with 0000000000 inside TeamID0000000000; either match is enough. With no filters,
		// only the ID test remains.
		if(locationCriteria.length() > 0) {
			locationCriteria = "((" + locationCriteria + " AND " + curUploadID + ") Within TeamID" + curUploadID + ")" + " OR " + 
						       "((" + locationCriteria + " AND 0000000000) Within TeamID0000000000)";
		} else {
			locationCriteria = "(" + curUploadID + " Within TeamID" + curUploadID + ")" + " OR " +
							   "(0000000000 Within TeamID0000000000)";
		}
		
		String whereSQL = skillCriteria + " AND (" + locationCriteria + ")";
		
		// Only the school is escaped and braced; degree is inserted as given.
		if (school.length() > 0) {
			school = embedEscapeCharacters(school, false);
		}
		
		// With both values the result reads ({school} Within degree); with one, it is tested
		// inside the Degree or Education section.
		if(degree.length() > 0 && school.length() > 0)
			educCriteria = "(" + school + " Within " + degree + ")";
		else if(degree.length() > 0)
			educCriteria = "(" + degree + " Within Degree)";
		else if(school.length() > 0)
			educCriteria = "(" + school + " Within Education)";
			
		if(educCriteria != null)
			whereSQL = whereSQL + " AND " + educCriteria;
		
		String categoryCriteria = "";
		String hasPrsnt = null;
		// getCategorySQL returns the clause text and a presence flag, which is "1" only when
		// category 4 was listed.
		if(category != null && category.length() > 0)  {
			String catArray[] = getCategorySQL(uploadID, category);					
			categoryCriteria = catArray[0];
			hasPrsnt = catArray[1];
		}

		if(categoryCriteria.length() > 0)
			whereSQL = whereSQL + " AND (" + categoryCriteria + ")";
		
		if (attribute.length() > 0) {
			String attributeCriteria = getAttributeSQL(uploadID, attribute);
			whereSQL = whereSQL + " AND (" + attributeCriteria + ")"; 					
		}
		
		if(hasPrsnt != null && hasPrsnt.trim().compareTo("1") == 0) {
			whereSQL = whereSQL + " AND (1 Within HASPRSNT" + curUploadID + ")"; 
		}

		// The city is trimmed, upper-cased and quoted without escaping. For example, " boston "
		// with upload 42 gives ("BOSTON" Within CITY0000000042).
		if (city != null && city.trim().length() > 0) {
			whereSQL = whereSQL + " AND (\"" + city.trim().toUpperCase() + "\" Within CITY" + curUploadID + ")";
		}

		return whereSQL;
	}
	
	/**
	 * Builds the same kinds of clauses as getCriteriaText, except job title, attribute and
	 * presence. There is no placeholder skill, and no scope clause unless location or salary terms
	 * exist. Each piece is ANDed only onto text already present, so the result may be empty.
	 * uploadID gets no default here, and prependZeros needs it non-null.
	 */
	public static String getNotCriteriaText(String skills, String uploadID, String locations, String areacodes, String minsalary, String maxsalary, String sunit, 
			 						        String degree, String school, String category, String city) 
	{				
		if (skills == null) skills = "";
		if (city == null) city = "";
		if (locations == null) locations = "";	
		if (areacodes == null) areacodes = "";				
		if (minsalary == null) minsalary = "0";
		if (maxsalary == null) maxsalary = "0";
		if (sunit == null) sunit = "";
		if (degree == null) degree = "";
		if (school == null) school = "";
		String educCriteria = null;
		
		if (skills != null && skills.trim().length() > 0) {
			if (skills.charAt(skills.length()-1) == '~') {
				skills = skills.substring(0, skills.length()-1);
			}
			// From here on, skills holds the growing result rather than the raw input.
			skills = getSkillSQL(uploadID, skills);
		}
		
		String locationCriteria = new String();
		String locationSQL = new String();
		String areacodeSQL = new String();

		if(locations != null && locations.length() > 0)  {
			locationSQL = getStateSQL(locations);
		}

		if(areacodes != null && areacodes.length() > 0)  {
			areacodeSQL = getAreaCodeSQL(areacodes);
		}

		if(locationSQL.length() > 0 && areacodeSQL.length() > 0)  {			
			locationCriteria = "(" + locationSQL + " OR " + areacodeSQL + ")";
		} else if(locationSQL.length() > 0) {
			locationCriteria = locationSQL;
		} else if(areacodeSQL.length() > 0) {
			locationCriteria = areacodeSQL;
		}			
						
		String salaryCriteria = getSalarySQL(minsalary, maxsalary, sunit);
		if(salaryCriteria.length() > 0)  {
			if(locationCriteria.length() > 0) {
				locationCriteria =  locationCriteria + " AND (" + salaryCriteria + ") ";
			} else {
				locationCriteria =  "(" +  salaryCriteria + ") ";
			}
		}
		
		String curUploadID = prependZeros(uploadID, 10);

		if(locationCriteria.length() > 0) {
			locationCriteria = "((" + locationCriteria + " AND " + curUploadID + ") Within TeamID" + curUploadID + ")" + " OR " + 
				       "((" + locationCriteria + " AND 0000000000) Within TeamID0000000000)";
			// The scope clause starts the result when no skill clause exists.
			if (skills.trim().length() > 0) {
				skills = skills + " AND (" + locationCriteria + ")";
			} else {
				skills = "(" + locationCriteria + ")";
		    }	
		}

		if (school.length() > 0) {
			school = embedEscapeCharacters(school, false);
		}
		
		if(degree.length() > 0 && school.length() > 0)
			educCriteria = "(" + school + " Within " + degree + ")";
		else if(degree.length() > 0)
			educCriteria = "(" + degree + " Within Degree)";
		else if(school.length() > 0)
			educCriteria = "(" + school + " Within Education)";
		
		if(educCriteria != null) {
			if (skills.trim().length() > 0) {
				skills = skills + " AND " + educCriteria;
			} else {
				skills = educCriteria;
			}
		}
				
		String categoryCriteria = "";
		String outHasPrsnt = null;
		if(category != null && category.length() > 0)  {
			String catArray[] = getCategorySQL(uploadID, category);					
			categoryCriteria = catArray[0];
			outHasPrsnt = catArray[1];
		}

		// When nothing comes before it, the category text is appended bare, without the
		// parentheses used after AND.
		if(categoryCriteria.length() > 0) {
			if (skills.trim().length() > 0) {
				skills = skills + " AND (" + categoryCriteria + ")";
			} else {
				skills = skills + categoryCriteria;
			}
		}
		
		if (city != null && city.trim().length() > 0) {
			if (skills.trim().length() > 0) {
				skills = skills + " AND (\"" + city.trim().toUpperCase() + "\" Within CITY" + curUploadID + ")";
			} else {
				// With no earlier clause, the city clause stands alone behind a leading space.
				skills = skills + " (\"" + city.trim().toUpperCase() + "\" Within CITY" + curUploadID + ")";
			}
		}
					
		return skills;
	}
	
	/**
	 * Input holds five tilde fields per skill: term, minimum experience, recent flag, frequency
	 * and primary flag. A token count that is not a multiple of five returns error text, which the
	 * caller embeds in place of a clause. Two group-starting skills A and B with experience 2 and
	 * no recent flag give ( {A} WITHIN S002 ) AND ( {B} WITHIN S002 ).
	 */
	private static String getSkillSQL(String uploadID, String skills) {
		TmpSkillSet[] set = null;
		String tmpMinexp = null;
		String tmpRecent = null;
		String tmpFreq = null;
		String tmpPrimary = null;
		String tmpCriteria = "";
		String ldata = null;
		String kkskillstr = null;
		StringTokenizer token = new StringTokenizer(skills, "~");
		if (token.countTokens()%5 > 0) return "***ERROR*** Skills Format is not correct";
		int n = token.countTokens() / 5;
		set = new TmpSkillSet[n];

		for (int j = 0; j < n; j++){
			// The term is cut to four words, gets " JDN0M" when the fifth field is "1", and is
			// then escaped and wrapped in braces.
			kkskillstr = grabFirstFourWords(token.nextToken());
			tmpMinexp = token.nextToken();
			tmpRecent = token.nextToken();
			tmpFreq = token.nextToken();
			tmpPrimary = token.nextToken();
			if(tmpPrimary != null && tmpPrimary.trim().equalsIgnoreCase("1")) {
				kkskillstr = kkskillstr + " JDN0M";
			}
			kkskillstr = embedEscapeCharacters(kkskillstr, false);
			set[j] = new TmpSkillSet(kkskillstr, tmpMinexp, tmpRecent, "0", tmpFreq);
		}
	
		String tmpstr = "";
		int index = 0;
		// For example, upload 42 gives L0000000042. Recent skills must appear within this section
		// or within L0000000000.
		ldata = "L" + prependZeros("" + uploadID, 10);
		String alldata = "L0000000000";
		String tmpstr1 = "";
		String tmpstr2 = "";
		// Each group opens with an entry whose primary field is 0. Following entries whose primary
		// is 1 join it with OR, and groups are joined by ") AND (". A group that starts with a
		// nonzero primary aborts with error text.
		while(index < n) {
			if(set[index].primary != 0)
				return "***ERROR*** RFQ Skills Format is not correct";
			tmpstr = tmpstr + "( ";	
			// Minimum experience becomes S plus a three-digit number, so 2 gives S002.
			tmpstr1 = set[index].skill + " WITHIN S" + formatStr(set[index].minexp) + " ";
			if(set[index].recent == 1)  {
				tmpstr2 = set[index].skill + " WITHIN " + ldata + " OR " + set[index].skill + " WITHIN " + alldata;
				tmpstr1 = "(" + tmpstr1 + " AND " + "(" + tmpstr2 +  "))";
			}	    	 					
			tmpstr = tmpstr + tmpstr1;	    			
			index = index + 1;
			// Breaking out leaves the last group open; the closing parenthesis is added after the
			// loop.
			if(index >= n) break;
			while(set[index].primary == 1) {	
				tmpstr1 = set[index].skill + " WITHIN S" + formatStr(set[index].minexp) + " ";
				if(set[index].recent == 1)  {
					tmpstr2 = set[index].skill + " WITHIN " + ldata + " OR " + set[index].skill + " WITHIN " + alldata;
					tmpstr1 = "(" + tmpstr1 + " AND " + "(" + tmpstr2 +  "))";	    	 					
				}	    				
				tmpstr = tmpstr + " OR " + tmpstr1;				
				index = index + 1;
				if(index >= n) break;
			}		
			if(index >= n) break;
			tmpstr = tmpstr +  ") AND ";
		}
	
		tmpCriteria = tmpstr + ")";
		return tmpCriteria;
	}
	
	/**
	 * Uses the same parsing and grouping as getSkillSQL, but prefixes each term with JDTITL3
	 * before escaping, so the prefix ends up inside the braces with the term.
	 */
	private static String getJobTitleSQL(String uploadID, String skills) {
		TmpSkillSet[] set = null;
		String tmpMinexp = null;
		String tmpRecent = null;
		String tmpFreq = null;
		String tmpPrimary = null;
		String tmpCriteria = "";
		String ldata = null;
		String kkskillstr = null;
		StringTokenizer token = new StringTokenizer(skills, "~");
		if (token.countTokens()%5 > 0) return "***ERROR*** Job_Title Format is not correct";
		int n = token.countTokens() / 5;
		set = new TmpSkillSet[n];

		for (int j = 0; j < n; j++){
			kkskillstr = grabFirstFourWords(token.nextToken());
			tmpMinexp = token.nextToken();
			tmpRecent = token.nextToken();
			tmpFreq = token.nextToken();
			tmpPrimary = token.nextToken();
			if(tmpPrimary != null && tmpPrimary.trim().equalsIgnoreCase("1")) {
				kkskillstr = kkskillstr + " JDN0M";
			}
			kkskillstr = embedEscapeCharacters("JDTITL3 " + kkskillstr, false);
			set[j] = new TmpSkillSet(kkskillstr, tmpMinexp, tmpRecent, "0", tmpFreq);
		}
	
		String tmpstr = "";
		int index = 0;
		ldata = "L" + prependZeros("" + uploadID, 10);
		String alldata = "L0000000000";
		String tmpstr1 = "";
		String tmpstr2 = "";
		while(index < n) {
			if(set[index].primary != 0)
				return "***ERROR*** RFQ Job_Title is not correct";
			tmpstr = tmpstr + "( ";	
			tmpstr1 = set[index].skill + " WITHIN S" + formatStr(set[index].minexp) + " ";
			if(set[index].recent == 1)  {
				tmpstr2 = set[index].skill + " WITHIN " + ldata + " OR " + set[index].skill + " WITHIN " + alldata;
				tmpstr1 = "(" + tmpstr1 + " AND " + "(" + tmpstr2 +  "))";
			}	    	 					
			tmpstr = tmpstr + tmpstr1;	    			
			index = index + 1;
			if(index >= n) break;
			while(set[index].primary == 1) {	
				tmpstr1 = set[index].skill + " WITHIN S" + formatStr(set[index].minexp) + " ";
				if(set[index].recent == 1)  {
					tmpstr2 = set[index].skill + " WITHIN " + ldata + " OR " + set[index].skill + " WITHIN " + alldata;
					tmpstr1 = "(" + tmpstr1 + " AND " + "(" + tmpstr2 +  "))";	    	 					
				}	    				
				tmpstr = tmpstr + " OR " + tmpstr1;				
				index = index + 1;
				if(index >= n) break;
			}		
			if(index >= n) break;
			tmpstr = tmpstr +  ") AND ";
		}
	
		tmpCriteria = tmpstr + ")";
		return tmpCriteria;
	}

	/**
	 * Takes four tilde fields per entry and reads only the first two. The term is cleaned by
	 * removeEscapeCharacters, and no experience or recency test is added. One attribute x with
	 * upload 42 gives (( {x} )) WITHIN TATTRIBUTE0000000042.
	 */
	private static String getAttributeSQL(String uploadID, String skills) {
		TmpSkillSet[] set = null;
		String tmpSimple = null;
		String tmpCriteria = "";
		String ldata = null;
		String kkskillstr = null;
		StringTokenizer token = new StringTokenizer(skills, "~");
		
		if (token.countTokens()%4 > 0) 
			return "***ERROR*** Attribute Format is not correct";
		int n = token.countTokens() / 4;
		set = new TmpSkillSet[n];

		for (int j = 0; j < n; j++){
			kkskillstr = token.nextToken().trim();
			kkskillstr = removeEscapeCharacters(kkskillstr);
			tmpSimple = kkskillstr;
			String tmpMinexp = token.nextToken();
			// the remaining two fields of each attribute entry are not used
			token.nextToken();
			token.nextToken();
			set[j] = new TmpSkillSet(tmpSimple, tmpMinexp, "0", "0", "0");
		}
	
		String tmpstr = "";
		int index = 0;
		ldata = "TATTRIBUTE" + prependZeros("" + uploadID, 10);
		String tmpstr1 = "";
		while(index < n) {
			if(set[index].primary != 0)
				return "***ERROR*** Attribute Format is not correct";
			tmpstr = tmpstr + "( ";	
			tmpstr1 = set[index].skill + " ";
			tmpstr = tmpstr + tmpstr1;	    			
			index = index + 1;
			if(index >= n) break;
			while(set[index].primary == 1) {	
				tmpstr1 = set[index].skill + " ";
				tmpstr = tmpstr + " OR " + tmpstr1;				
				index = index + 1;
				if(index >= n) break;
			}		
			if(index >= n) break;
			tmpstr = tmpstr +  ") AND ";
		}
	
		tmpCriteria = "(" + tmpstr + ")) WITHIN " + ldata;
		return tmpCriteria;
	}
	
	/**
	 * Widens the requested range by 20% each way, maps it to numbered salary buckets, and returns
	 * an OR of bucket terms. The result is empty when both bounds are zero.
	 */
	private static String getSalarySQL(String minsalary, String maxsalary, String sunit) {
		String minprefix = null;
		String maxprefix = null;
		String criteria = "";
		double minsalvalue = 0;
		double maxsalvalue = 0;
		// Unparseable or non-numeric bounds quietly count as 0.
		try {
			minsalvalue = Double.parseDouble(minsalary);
		} catch (Exception kke) {}
		try {
			maxsalvalue = Double.parseDouble(maxsalary);
		} catch (Exception kke) {}
		
		if(minsalvalue < 0) minsalvalue *= -1.0;
		if(maxsalvalue < 0) maxsalvalue *= -1.0;
		if(minsalvalue > 0 || maxsalvalue > 0) {
			// Hourly values are multiplied by 8×235 and daily values by 235; any other unit is
			// taken as yearly. For example, 30 per hour gives 56400.
			if(sunit.toUpperCase().compareTo("H") == 0) {
				minsalvalue = minsalvalue * 8.0 * 235.0;
				maxsalvalue = maxsalvalue * 8.0 * 235.0;
			}
			
			if(sunit.toUpperCase().compareTo("D") == 0) {
				minsalvalue = minsalvalue * 235.0;
				maxsalvalue = maxsalvalue * 235.0;
			}
						
			minsalvalue = minsalvalue - (minsalvalue * 0.20);
			maxsalvalue = maxsalvalue + (maxsalvalue * 0.20);			
						
			// The cast applies before the integer division, so each value lands in a 5000-wide
			// bucket rounded to the nearest: 40000 gives (42500)/5000 = 8.
			int minsals = (int) (minsalvalue + 2500.0) / 5000;
			int maxsals = (int) (maxsalvalue + 2500.0) / 5000;
			// Swapping covers a zero maximum. For min 50000 and no max, the buckets become 8 and 0
			// and the range becomes 0..8.
			if(minsals > maxsals) {
				int x = minsals;
				minsals = maxsals;
				maxsals = x;
			}
			boolean nest = true;
			// Spans wider than five buckets switch to 20000-wide buckets. For 60000..70000,
			// widening gives 48000..84000, the 5000-buckets are 10..17, and the 20000-buckets are
			// 2..4, which yields Salary20IS004 OR Salary20IS003 OR Salary20IS002 OR Salary20IS000.
			if((minsals + 5) < maxsals ) {
				nest = false;
				minsals = (int) (minsalvalue + 10000.0) / 20000;
				maxsals = (int) (maxsalvalue + 10000.0) / 20000;
				if(minsals > maxsals) {
					int x = minsals;
					minsals = maxsals;
					maxsals = x;
				}				
			}
			
			if(nest) {
				minprefix = "SalaryIS";
				maxprefix = "SalaryIS";
			} else {
				minprefix = "Salary20IS";
				maxprefix = "Salary20IS";
			}
			if(minsals == maxsals) {
				// Bucket 0 is promoted to 1, so the single-bucket clause names bucket 001
				// alongside 000.
				if(minsals == 0) minsals = 1;
				criteria = minprefix + prependZeros("" + minsals, 3) + " OR " + maxprefix + "000";  
			} else {
				String selstr = "";
				// Buckets are listed from max down to min, stopping before 0; bucket 000 is always
				// added once at the end. For 8..13 this gives SalaryIS013 through SalaryIS008,
				// then SalaryIS000.
				for(; minsals <= maxsals && maxsals > 0; maxsals--) {
					selstr = selstr + maxprefix + prependZeros("" + maxsals, 3) + " OR ";										
				}
				criteria = selstr + maxprefix + "000";
			}
		}
	
		return criteria;
	}
	
	/**
	 * Braces each tilde-separated state and ORs them together, so CA~NY gives " ( {CA} OR {NY}) ".
	 * The input needs at least one token, or trimming the last " OR" goes out of range.
	 */
	private static String getStateSQL(String locations) {
		if (locations.charAt(locations.length()-1) == '~') {
			locations = locations.substring(0, locations.length()-1);
		}
		StringTokenizer ptoken = new StringTokenizer(locations, "~");
		String tmpString = new String();
		String tmpString2 = new String();
		while(ptoken.hasMoreTokens()) {
			tmpString2 = ptoken.nextToken();
			tmpString = tmpString + " {" + tmpString2 + "} OR";
		}
		tmpString = tmpString.substring(0, tmpString.length() - 3);
		locations = " (" + tmpString + ") ";
		return locations;
	}
	
	/**
	 * Reads three fields per category: number, comma-separated values and a flag. Category 4 only
	 * sets the presence flag. Other categories become value lists tested inside section T + padded
	 * upload ID + C + two-digit number. The entries are joined with AND.
	 */
	private static String[] getCategorySQL(String uploadID, String category) {
		if (category.charAt(category.length()-1) == '~') {
			category = category.substring(0, category.length()-1);
		}
	
		String catFrom = "T" + prependZeros("" + uploadID, 10);
		String catCriteria = "";
		String catNumberStr = "";
		String tmpString = "";
		StringTokenizer ptoken = new StringTokenizer(category, "~");
		String pString = "";
		String hasPrsnt = "";
		String[] catArray = new String[2];		
		while(ptoken.hasMoreTokens()) {
			pString = ptoken.nextToken().trim();
			// A non-numeric category number or flag throws NumberFormatException. A count not in
			// threes runs out of tokens.
			int cat = Integer.parseInt(pString);
			if(cat == 4) {
				// category 4 only flags the presence criterion; its two fields are skipped
				hasPrsnt = "1";
				ptoken.nextToken();
				ptoken.nextToken();
				continue;
			}
			
			// For example, upload 7 and category 2 give T0000000007C02. The values 5,12 become
			// (005 OR 012).
			catNumberStr = catFrom + "C" + prependZeros(pString, 2);
			pString = prependZeros(ptoken.nextToken().trim(), 3);
			StringTokenizer tpstring = new StringTokenizer(pString, ",");
			tmpString = "";
			String tmpString2 = "";
			while(tpstring.hasMoreTokens()) {
				tmpString2 = prependZeros(tpstring.nextToken().trim(), 3);
				tmpString = tmpString + tmpString2 + " OR ";
			}
			tmpString = tmpString.substring(0, tmpString.length() - 4);
			tmpString = "(" + tmpString + ")";
			pString = ptoken.nextToken().trim();
			cat = Integer.parseInt(pString);
			// With flag 1, the clause also matches when AA NOT <section> holds within TeamCats.
			if(cat == 1) {
				catCriteria = catCriteria + "((" + tmpString + " WITHIN " + catNumberStr + ") OR " + "(AA NOT " + catNumberStr + " WITHIN TeamCats)) AND ";	
			} else {
				catCriteria = catCriteria + "(" + tmpString + " WITHIN " + catNumberStr + ") AND ";
			}			
		}
		// Drops the trailing " AND " (five characters).
		if(catCriteria.length() > 0) {
			catCriteria = catCriteria.substring(0, catCriteria.length() - 5);
		}	
		catArray[0] = catCriteria;
		catArray[1] = hasPrsnt;
		
		return catArray;
	}	
	
	/**
	 * Like getStateSQL but without braces, so 212~415 gives " ( 212 OR 415) ".
	 */
	private static String getAreaCodeSQL(String locations) {
		if (locations.charAt(locations.length()-1) == '~') {
			locations = locations.substring(0, locations.length()-1);
		}
		StringTokenizer ptoken = new StringTokenizer(locations, "~");
		String tmpString = new String();
		String tmpString2 = new String();
		while(ptoken.hasMoreTokens()) {
			tmpString2 = ptoken.nextToken();
			tmpString = tmpString + " " + tmpString2 + " OR";
		}
		tmpString = tmpString.substring(0, tmpString.length() - 3);
		locations = " (" + tmpString + ") ";
		return locations;
	}
	
	/**
	 * Keeps only the first four space-separated words, joined by single spaces. Inputs of four
	 * words or fewer come back unchanged, spacing included. For example, "senior java web app
	 * developer" gives "senior java web app".
	 */
	private static String grabFirstFourWords(String skills) {
		StringTokenizer kk = new StringTokenizer(skills, " ");
		String tmpString = "";
		if (kk.countTokens() > 4) {
			tmpString = tmpString + kk.nextToken() + " ";
			tmpString = tmpString + kk.nextToken() + " ";
			tmpString = tmpString + kk.nextToken() + " ";
			tmpString = tmpString + kk.nextToken();
		} else {
			tmpString = skills;
		}

		return tmpString;
	}
	
	/**
	 * Left-pads with zeros up to len; longer strings are returned as they are. For example, ("7",
	 * 10) gives "0000000007".
	 */
	private static String prependZeros(String str, int len) 
	{
		String temp = str;
		while (temp.length() < len) { temp = "0" + temp; }
		return temp;
	}
	
	/**
	 * Replaces every occurrence regardless of case. It searches an upper-cased copy and applies
	 * each edit at the same index in the original, so indices line up only while upper-casing
	 * keeps the length.
	 */
	private static String replaceStr(String text, String str, String replacestr) 
	{
		String text2 = new String();
		String str2 = new String();
		text2 = text.toUpperCase();
		str2 = str.toUpperCase();
		String replacestr2 = new String();
		replacestr2 = replacestr.toUpperCase();
		int strindex = text2.indexOf(str2);
		while (strindex != -1) {
			text2 = text2.substring(0, strindex) + replacestr2 + text2.substring(strindex + str2.length());
			text = text.substring(0, strindex) + replacestr + text.substring(strindex + str.length());
			// The search resumes after the inserted text, so a replacement that contains the
			// search string, such as " 1J " → " 1J1J ", is not matched again.
			strindex = text2.indexOf(str2, strindex + replacestr2.length());
		}
		return text;
	}
	
	/**
	 * Replaces str only when the next character is not whitespace. A match at the very end is
	 * treated as followed by a space, so it is left alone.
	 */
	private static String replaceOnlyStr(String text, String str, String replacestr) {
		String tmpstr = "";
		char tmpchar = ' ';
		int j = 0;
		int strindex = text.indexOf(str);
		while (strindex != -1) {
			if(strindex < text.length() - 1) {
				tmpchar = text.charAt(strindex + 1);
			} else {
				tmpchar = ' ';
			}
			if(tmpchar != '\n' && tmpchar != '\r' && tmpchar != ' ' && tmpchar != '\t') {
				tmpstr = text.substring(0, strindex) + replacestr + text.substring(strindex + str.length());
				text = tmpstr;
			}
			strindex = text.indexOf(str, strindex + str.length());
		}
		return text;
	}
	
	/**
	 * Turns each listed punctuation mark into a space and wraps the result in braces, so "C++ (x)"
	 * becomes "{C     x }".
	 */
	private static String removeEscapeCharacters(String text) {
		text = replaceStr(text, "(", " ");
		text = replaceStr(text, ")", " ");
		text = replaceStr(text, "{", " ");
		text = replaceStr(text, "}", " ");
		text = replaceStr(text, "[", " ");
		text = replaceStr(text, "]", " ");
		text = replaceStr(text, ",", " ");
		text = replaceStr(text, ";", " ");
		text = replaceStr(text, ":", " ");
		text = replaceStr(text, "'", " ");
		text = replaceStr(text, "" + '\"', " ");
		text = replaceStr(text, "-", " ");
		text = replaceStr(text, "+", " ");
		text = replaceStr(text, "_", " ");
		text = replaceStr(text, "&", " ");
		text = replaceStr(text, ".", " ");
		text = replaceStr(text, "*", " ");
		text = replaceStr(text, "%", " ");
		text = replaceStr(text, "#", " ");
		text = replaceStr(text, "/", " ");
		text = replaceStr(text, "\\", " ");
		text = replaceStr(text, "!", " ");
		text = replaceStr(text, "?", " ");
		text = replaceStr(text, "@", " ");
		text = replaceStr(text, "^", " ");
		text = replaceStr(text, "~", " ");
		text = replaceStr(text, "|", " ");
		text = replaceStr(text, "<", " ");
		text = replaceStr(text, ">", " ");
		return "{" + text + "}";	
	}
	
	/**
	 * With flag false, encodes punctuation as letter codes; in either case, wraps the text in
	 * braces.
	 */
	private static String embedEscapeCharacters(String text, boolean flag)
	{
		if(!flag)  {
			// Existing space-bounded codes are doubled first, so text that already contains them
			// stays distinct from codes inserted below. Running these steps after the insertions
			// would double the new codes too.
			text = replaceStr(text, " 1J ", " 1J1J ");
			text = replaceStr(text, " 1D ", " 1D1D ");
			text = replaceStr(text, " 1A ", " 1A1A ");
			text = replaceStr(text, " 1P ", " 1P1P ");
			text = replaceStr(text, " 1Q ", " 1Q1Q ");
			text = replaceStr(text, " 2Q ", " 2Q2Q ");
			text = replaceStr(text, " 1T ", " 1T1T ");
			text = replaceStr(text, " 1G ", " 1G1G ");
			text = replaceStr(text, " 1H ", " 1H1H ");
			text = replaceStr(text, " 1S ", " 1S1S ");
			text = replaceStr(text, " 1B ", " 1B1B ");
			text = replaceStr(text, " 1X ", " 1X1X ");
			text = replaceStr(text, " 1M ", " 1M1M ");
			text = replaceStr(text, " 1R ", " 1R1R ");
			text = replaceStr(text, " 1E ", " 1E1E ");
			text = replaceStr(text, " 1L ", " 1L1L ");
			text = replaceStr(text, " 1U ", " 1U1U ");
			text = replaceStr(text, " 1I ", " 1I1I ");
			text = replaceStr(text, " 1F ", " 1F1F ");
			text = replaceStr(text, " 1K ", " 1K1K ");
			text = replaceStr(text, " 1N ", " 1N1N ");
			// Brackets and separators become a spaced " 1J " token, and quotes become " 1Q " or "
			// 2Q ". The other marks become codes glued in place, so "C++" becomes "C1L1L".
			text = replaceStr(text, "(", " 1J ");
			text = replaceStr(text, ")", " 1J ");
			text = replaceStr(text, "{", " 1J ");
			text = replaceStr(text, "}", " 1J ");
			text = replaceStr(text, "[", " 1J ");
			text = replaceStr(text, "]", " 1J ");
			text = replaceStr(text, ",", " 1J ");
			text = replaceStr(text, ";", " 1J ");
			text = replaceStr(text, ":", " 1J ");
			text = replaceStr(text, "'", " 1Q ");
			text = replaceStr(text, "" + '\"', " 2Q ");
			text = replaceStr(text, "-", "1D");
			text = replaceStr(text, "+" , "1L");
			text = replaceStr(text, "_" , "1U");
			text = replaceStr(text, "&" , "1A");
			text = replaceStr(text, ".", "1P");
			text = replaceStr(text, "*", "1T");
			text = replaceStr(text, "%", "1G");
			text = replaceStr(text, "#", "1H");
			text = replaceStr(text, "/", "1S");
			text = replaceStr(text, "\\", "1B");
			text = replaceStr(text, "!", "1X");
			text = replaceStr(text, "?", "1M");
			text = replaceStr(text, "@", "1R");		
			text = replaceStr(text, "^", "1E");
			text = replaceStr(text, "~", "1I");
			text = replaceStr(text, "|", "1F");
			text = replaceStr(text, "<", "1K");
			text = replaceStr(text, ">", "1N");			
		}
		return "{" + text + "}";				
	}
	
	/**
	 * Zero-pads a number to three digits, so 12 gives "012"; longer numbers are unchanged.
	 */
	private static String formatStr(int number) {
		String finalstr = null;
		StringBuffer  buffer = new StringBuffer ();
		String numberStr = String.valueOf(number);		
		for(int i = 0; i < (3 - numberStr.length()); i++) {
			buffer.append("0");
		}
		buffer.append(numberStr);
		finalstr = buffer.toString();
		return finalstr;
	}
}
