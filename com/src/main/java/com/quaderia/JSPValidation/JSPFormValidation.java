/*
 * Formats user-entered form values for display and turns '~'-delimited search strings into
 * readable text or typed arrays. The phone methods reduce input to upper-case ASCII digits and
 * letters, then choose a layout from the character count and a country prefix. Two dispatchers,
 * phoneConversion and phonePlusExtensionConversion, pick a per-country method from a two-letter
 * country code, and send null, empty, US and CA codes to the North American layout.
 * makeSkillCriteria and makeAttributeCriteria read fixed-size token groups into parallel arrays,
 * walk them once to open a parenthesis per AND entry and chain the following OR entries inside it,
 * then cut the trailing connector. The other helpers parse the same group layouts into arrays or
 * Category objects, format numbers and truncate text, and because no fields are kept, calls share
 * no state and need no set order.
 */
package com.quaderia.JSPValidation;

import com.quaderia.category.Category;
import com.quaderia.category.SubCategory;
import com.quaderia.util.JDUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

public class JSPFormValidation
	{
	public JSPFormValidation()
		{
		}

	// start phoneNo function region
	public String phoneConversion(String s, String countryCode)
		{
		// Chooses a layout by country code after JDUtils.denull and trim. A null or empty code,
		// "US" and "CA" go to the North American formatter, and eight codes go to their own
		// methods. Any other code returns the trimmed input as it stands, with no character
		// filtering. Matching is exact and case-sensitive, so "au" takes the unchanged branch.
		s = JDUtils.denull(s).trim();
		if ((countryCode != null && !countryCode.equals("") && !countryCode.equals("US") && !countryCode.equals("CA")))
			{
			if (countryCode != null && countryCode.equals("AU"))
				{
				return phoneConversionAU(s);
				}
			else if (countryCode != null && countryCode.equals("HK"))
				{
				return phoneConversionHK(s);
				}
			else if (countryCode != null && countryCode.equals("SG"))
				{
				return phoneConversionSG(s);
				}
			else if (countryCode != null && countryCode.equals("AE"))
				{
				return phoneConversionAE(s);
				}
			else if (countryCode != null && countryCode.equals("KW"))
				{
				return phoneConversionKW(s);
				}
			else if (countryCode != null && countryCode.equals("QA"))
				{
				return phoneConversionQA(s);
				}
			else if (countryCode != null && countryCode.equals("OM"))
				{
				return phoneConversionOM(s);
				}
			else if (countryCode != null && countryCode.equals("PH"))
				{
				return phoneConversionPH(s);
				}
			else
				{
				return s;
				}
			}
		else
			{
			return phoneConversionUS(s);
			}
		}

	/**
	 * Formats a North American number as "(AAA) BBB-CCCC". Because letters are kept, vanity
	 * numbers survive: "1-800-FLOWERS" filters to "1800FLOWERS", its eleven characters start with
	 * 1, the 1 is dropped, and the remaining ten give "(800) FLO-WERS". Any length other than ten
	 * after that step comes back as the bare filtered string, and null gives the empty string.
	 */
	public String phoneConversion(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			// Integer.toString on a char widens it to int, so this builds the decimal code of the
			// character ("55" for '7') and parses it back. The two range tests below therefore
			// accept '0'..'9' (48..57) and 'A'..'Z' (65..90), and drop spaces, '+', '-', brackets
			// and the like. The per-country and extension methods below repeat this same filter.
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)
			// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		// An eleven-character result whose first character is '1' is treated as carrying a leading
		// 1 and is cut to ten, so "12125550134" becomes "2125550134" and then "(212) 555-0134".
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 1).indexOf("1") >= 0)
				{
				strPhone = strPhone.substring(1, strPhone.length());
				}
			}
		if (strPhone.length() == 10)
			{
			strPhone = "(" + strPhone.substring(0, 3) + ")" + " " + strPhone.substring(3, 6) + "-" + strPhone.substring(6, 10);
			}
		return strPhone;
		}

	/**
	 * Gives the same result as the single-argument phoneConversion, and also prints the filtered
	 * characters to standard output before formatting. The country dispatcher routes US, CA, empty
	 * and null codes here.
	 */
	public String phoneConversionUS(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)
			// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		System.out.println(strPhone);
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 1).indexOf("1") >= 0)
				{
				strPhone = strPhone.substring(1, strPhone.length());
				}
			}
		if (strPhone.length() == 10)
			{
			strPhone = "(" + strPhone.substring(0, 3) + ")" + " " + strPhone.substring(3, 6) + "-" + strPhone.substring(6, 10);
			}
		return strPhone;
		}

	/**
	 * Australian layout. An eleven-character number starting "61" loses the prefix, and nine
	 * characters get a leading 0. Ten characters are then grouped by the second character. Other
	 * lengths return the filtered string.
	 */
	public String phoneConversionAU(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		// indexOf on a two-character substring is >= 0 only when that substring equals "61", so
		// this is a prefix test. For example, "+61 2 9876 5432" filters to "61298765432" and
		// becomes "298765432".
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 2).indexOf("61") >= 0)
				{
				strPhone = strPhone.substring(2);
				}
			}
		// Nine characters, whether typed that way or left by the prefix removal, get a leading 0
		// back: "298765432" becomes "0298765432".
		if (strPhone.length() == 9)
			{
			strPhone = "0" + strPhone;
			}

		// A second character of '4' selects the 4-3-3 grouping ("0412345678" becomes "0412 345
		// 678"). Any other second character puts two digits in brackets and splits the rest 4-4
		// ("0298765432" becomes "(02) 9876 5432").
		if (strPhone.length() == 10)
			{
			if (strPhone.charAt(1) != '4')
				strPhone = "(" + strPhone.substring(0, 2) + ")" + " " + strPhone.substring(2, 6) + " " + strPhone.substring(6, 10);
			else
				strPhone = "" + strPhone.substring(0, 4) + " " + strPhone.substring(4, 7) + " " + strPhone.substring(7, 10);
			}
		return strPhone;
		}

	/**
	 * Ten characters starting "65" lose those two, and eight characters are split 4-4. For
	 * example, "+65 6123 4567" filters to "6561234567", then "61234567", then "6123 4567". Other
	 * lengths return the filtered string.
	 */
	public String phoneConversionSG(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 10)
			{
			if (strPhone.substring(0, 2).indexOf("65") >= 0)
				{
				strPhone = strPhone.substring(2);
				}
			}
		if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 4) + " " + strPhone.substring(4, 8);
			}
		return strPhone;
		}

	/**
	 * Eleven characters starting "852" lose those three, and eight are split 4-4, so "+852 2345
	 * 6789" gives "2345 6789". Other lengths, and eleven without the prefix, return the filtered
	 * string.
	 */
	public String phoneConversionHK(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 3).indexOf("852") >= 0)
				{
				strPhone = strPhone.substring(3);
				}
			}
		if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 4) + " " + strPhone.substring(4, 8);
			}
		return strPhone;
		}

	/**
	 * Returns from whichever length branch matches. Eleven or twelve characters beginning "971"
	 * keep 971 as the first group and split the rest 1-3-2-2 or 2-3-2-2, ending with a trailing
	 * space. Eight or nine characters are split the same way with no prefix and no trailing space.
	 * An eleven- or twelve-character string not starting "971" falls past every check and comes
	 * back unformatted.
	 */
	public String phoneConversionAE(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 11)
			{
			// For example, "+971 4 123 4567" filters to "97141234567" and returns "971 4 123 45 67
			// ", including the final space.
			if (strPhone.substring(0, 3).indexOf("971") >= 0)
				{
				// drop the 971 prefix and regroup the rest
				String strLastDigit = strPhone.substring(3, 4);
				String strStart = strPhone.substring(4, 7);
				String strMiddle = strPhone.substring(7, 9);
				String strLast = strPhone.substring(9, 11);
				return ("971" + " " + strLastDigit + " " + strStart + " " + strMiddle + " " + strLast + " ");
				}
			}
		else if (strPhone.length() == 12)
			{
			// Twelve characters take two digits after the prefix: "971501234567" returns "971 50
			// 123 45 67 ".
			if (strPhone.substring(0, 3).indexOf("971") >= 0)
				{
				// drop the 971 prefix and regroup the rest
				String strLastDigit = strPhone.substring(3, 5);
				String strStart = strPhone.substring(5, 8);
				String strMiddle = strPhone.substring(8, 10);
				String strLast = strPhone.substring(10, 12);
				return ("971" + " " + strLastDigit + " " + strStart + " " + strMiddle + " " + strLast + " ");
				}
			}
		// Local numbers without the prefix: eight characters "41234567" give "4 123 45 67", and
		// nine characters "501234567" give "50 123 45 67".
		if (strPhone.length() == 8)
			{
			return (strPhone.substring(0, 1) + " " + strPhone.substring(1, 4) + " " + strPhone.substring(4, 6) + " " + strPhone.substring(6, 8));
			}
		if (strPhone.length() == 9)
			{
			return (strPhone.substring(0, 2) + " " + strPhone.substring(2, 5) + " " + strPhone.substring(5, 7) + " " + strPhone.substring(7, 9));
			}
		return strPhone;
		}

	/**
	 * An eleven-character number starting "965" becomes "965 XXXX XXXX", so "+965 2222 3333" gives
	 * "965 2222 3333". Eight characters become "XXXX XXXX". Because of the else-if, an
	 * eleven-character string without the prefix is returned bare, as is any other length.
	 */
	public String phoneConversionKW(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 3).indexOf("965") >= 0)
				{
				// 965 xxxx xxxx
				return ("965 " + strPhone.substring(3, 7) + " " + strPhone.substring(7, 11));
				}
			}
		else if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 4) + " " + strPhone.substring(4, 8);
			}
		return strPhone;
		}

	/**
	 * Eleven characters starting "974" give "974 XXX XXXXX", so "+974 4412 3456" filters to
	 * "97444123456" and becomes "974 441 23456". Eight characters give "XXX XXXXX", and anything
	 * else stays as filtered.
	 */
	public String phoneConversionQA(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 3).indexOf("974") >= 0)
				{
				// 974 xxx xxxxx
				strPhone = "974" + " " + strPhone.substring(3, 6) + " " + strPhone.substring(6, 11);
				}
			}
		else if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 3) + " " + strPhone.substring(3, 8);
			}
		return strPhone;
		}

	/**
	 * Only an eleven-character string beginning "968" is changed, by putting a space after the
	 * prefix: "96824123456" gives "968 24123456". All other inputs return the filtered string.
	 */
	public String phoneConversionOM(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 3).indexOf("968") >= 0)
				{
				strPhone = "968" + " " + strPhone.substring(3);
				}
			}
		return strPhone;
		}

	/**
	 * Two patterns are recognised. Nine characters starting "02" become "02 2222222", and ten
	 * starting "632" become "63 2 2222222". Any other input returns the filtered characters.
	 */
	public String phoneConversionPH(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 9) // 02-2222222
			{
			if (strPhone.startsWith("02"))
				{
				strPhone = strPhone.substring(0, 2) + " " + strPhone.substring(2, 9);
				}
			}
		else if (strPhone.length() == 10) // 632-2222222
			{
			if (strPhone.startsWith("632"))
				{
				strPhone = strPhone.substring(0, 2) + " " + strPhone.substring(2, 3) + " " + strPhone.substring(3, 10);
				}
			}
		return strPhone;
		}

	/**
	 * Null phone and extension become empty strings and are trimmed before dispatch. The eight
	 * listed codes get per-country handling. Any other non-empty code returns the trimmed phone as
	 * it stands, adding " Ext." and the extension only when there is one. Null, empty, US and CA
	 * concatenate phone and extension and let the single-argument version split them again by
	 * position, so "1-212-555-0134" with "42" gives "(212) 555-0134 Ext.42".
	 */
	public String phonePlusExtensionConversion(String s, String strExt, String countryCode)
		{

		s = nullToSpace(s).trim();
		strExt = nullToSpace(strExt).trim();
		if (countryCode != null && !countryCode.equals("") && !countryCode.equals("US") && !countryCode.equals("CA"))
			{
			if (countryCode.equals("AU"))
				{
				return phonePlusExtensionConversionAU(s, strExt);
				}
			else if (countryCode.equals("HK"))
				{
				return phonePlusExtensionConversionHK(s, strExt);
				}
			else if (countryCode.equals("SG"))
				{
				return phonePlusExtensionConversionSG(s, strExt);
				}
			else if (countryCode.equals("AE"))
				{
				return phonePlusExtensionConversionAE(s, strExt);
				}
			else if (countryCode.equals("KW"))
				{
				return phonePlusExtensionConversionKW(s, strExt);
				}
			else if (countryCode.equals("QA"))
				{
				return phonePlusExtensionConversionQA(s, strExt);
				}
			else if (countryCode.equals("OM"))
				{
				return phonePlusExtensionConversionOM(s, strExt);
				}
			else if (countryCode.equals("PH"))
				{
				return phonePlusExtensionConversionPH(s, strExt);
				}
			else
				{
				if (strExt.equals(""))
					{
					return s;
					}
				else
					{
					return s + " Ext." + strExt;
					}
				}
			}
		else
			{
			return phonePlusExtensionConversion(s + strExt);
			}
		}

	/**
	 * Reads the filtered characters by position. Any string of eleven or more characters starting
	 * with '1' loses that character, the first ten form "(AAA) BBB-CCCC", and everything after the
	 * tenth becomes the extension. So "1212555013442" loses its 1, leaves twelve characters and
	 * yields "(212) 555-0134 Ext.42". Exactly ten gives no extension, and fewer than ten are
	 * returned bare.
	 */
	public String phonePlusExtensionConversion(String s)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)
			// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() >= 11)
			{
			if (strPhone.substring(0, 1).indexOf("1") >= 0)
				{
				strPhone = strPhone.substring(1, strPhone.length());
				}
			}
		if (strPhone.length() == 10)
			{
			strPhone = "(" + strPhone.substring(0, 3) + ")" + " " + strPhone.substring(3, 6) + "-" + strPhone.substring(6, 10);
			}
		else if (strPhone.length() > 10)
			{
			strPhone =
				"("
					+ strPhone.substring(0, 3)
					+ ")"
					+ " "
					+ strPhone.substring(3, 6)
					+ "-"
					+ strPhone.substring(6, 10)
					+ " Ext."
					+ strPhone.substring(10, strPhone.length());
			}
		return strPhone;
		}

	/**
	 * The extension is first turned into " Ext.NN" or "", so each branch can append it without
	 * another check. Ten characters are bracketed with a hyphen: a landline gives "(02) 9876-5432
	 * Ext.7", and a second character of '4' gives "(0412) 345-678". Any other length gets the
	 * extension text appended to the bare characters.
	 */
	public String phonePlusExtensionConversionAU(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter 
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		// The nine-character check runs before prefix handling, so only typed nine-digit numbers
		// are padded here.
		if (strPhone.length() == 9)
			{
			strPhone = "0" + strPhone;
			}
		// A string of eleven or more starting "61" has that prefix replaced by 0, so "61298765432"
		// becomes "0298765432" in one step. A longer string stays over ten characters and only
		// gets the extension appended.
		if (strPhone.length() >= 11)
			{
			if (strPhone.substring(0, 2).indexOf("61") >= 0)
				{
				// 0061 for Australia
				strPhone = "0" + strPhone.substring(2);
				}
			}
		if (strPhone.length() == 10)
			{
			if (strPhone.charAt(1) != '4')
				strPhone = "(" + strPhone.substring(0, 2) + ")" + " " + strPhone.substring(2, 6) + "-" + strPhone.substring(6, 10) + strExt;
			else
				strPhone = "(" + strPhone.substring(0, 4) + ")" + " " + strPhone.substring(4, 7) + "-" + strPhone.substring(7, 10) + strExt;
			}
		else
			{
			strPhone = strPhone + strExt;
			}
		return strPhone;
		}

	/**
	 * Works like phoneConversionHK, except the prefix test accepts eleven or more characters, and
	 * the extension text (" Ext.NN" or "") is appended in every case. For example, "85223456789"
	 * with "5" gives "2345 6789 Ext.5".
	 */
	public String phonePlusExtensionConversionHK(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() >= 11)
			{
			if (strPhone.substring(0, 3).indexOf("852") >= 0)
				{
				strPhone = strPhone.substring(3);
				}
			}
		if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 4) + " " + strPhone.substring(4, 8) + strExt;
			}
		else
			{
			strPhone = strPhone + strExt;
			}
		return strPhone;
		}

	/**
	 * Works like phoneConversionSG, except the "65" test accepts ten or more characters, and the
	 * extension text is appended whatever the length. For example, "6561234567" with "" gives
	 * "6123 4567".
	 */
	public String phonePlusExtensionConversionSG(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() >= 10)
			{
			if (strPhone.substring(0, 2).indexOf("65") >= 0)
				{
				strPhone = strPhone.substring(2);
				}
			}
		if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 4) + " " + strPhone.substring(4, 8) + strExt;
			}
		else
			{
			strPhone = strPhone + strExt;
			}
		return strPhone;
		}

	/**
	 * Mirrors phoneConversionAE, then adds the extension text after a separating space. That text
	 * already starts with a space, so a present extension follows two spaces, as in "971 4 123 45
	 * 67  Ext.12", and an absent one leaves a trailing space. Lengths outside the recognised cases
	 * return the filtered characters, a space and the extension text.
	 */
	public String phonePlusExtensionConversionAE(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 11)
			{
			if (strPhone.substring(0, 3).indexOf("971") >= 0)
				{
				// drop the 971 prefix and regroup the rest
				String strLastDigit = strPhone.substring(3, 4);
				String strStart = strPhone.substring(4, 7);
				String strMiddle = strPhone.substring(7, 9);
				String strLast = strPhone.substring(9, 11);
				return ("971" + " " + strLastDigit + " " + strStart + " " + strMiddle + " " + strLast + " " + strExt);
				}
			}
		else if (strPhone.length() == 12)
			{
			if (strPhone.substring(0, 3).indexOf("971") >= 0)
				{
				// drop the 971 prefix and regroup the rest
				String strLastDigit = strPhone.substring(3, 5);
				String strStart = strPhone.substring(5, 8);
				String strMiddle = strPhone.substring(8, 10);
				String strLast = strPhone.substring(10, 12);
				return ("971" + " " + strLastDigit + " " + strStart + " " + strMiddle + " " + strLast + " " + strExt);
				}
			}
		if (strPhone.length() == 8)
			{
			return (strPhone.substring(0, 1)
				+ " "
				+ strPhone.substring(1, 4)
				+ " "
				+ strPhone.substring(4, 6)
				+ " "
				+ strPhone.substring(6, 8)
				+ " "
				+ strExt);
			}
		else if (strPhone.length() == 9)
			{
			return (strPhone.substring(0, 2)
				+ " "
				+ strPhone.substring(2, 5)
				+ " "
				+ strPhone.substring(5, 7)
				+ " "
				+ strPhone.substring(7, 9)
				+ " "
				+ strExt);
			}
		else
			{
			return strPhone + " " + strExt;
			}
		}

	/**
	 * Eleven or more characters starting "965" are laid out from positions 3 to 11 only, so
	 * characters past the eleventh are left out. The result is "965 XXXX XXXX " plus the extension
	 * text. Eight characters become "XXXX XXXX " plus the extension text, and other lengths get it
	 * appended directly.
	 */
	public String phonePlusExtensionConversionKW(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() >= 11)
			{
			if (strPhone.substring(0, 3).indexOf("965") >= 0)
				{
				// 965 xxxx xxxx
				return ("965 " + strPhone.substring(3, 7) + " " + strPhone.substring(7, 11) + " " + strExt);
				}
			}
		if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 4) + " " + strPhone.substring(4, 8) + " " + strExt;
			}
		else
			{
			strPhone = strPhone + strExt;
			}
		return strPhone;
		}

	/**
	 * Eleven or more characters starting "974" give "974 XXX XXXXX " plus the extension text,
	 * built from positions 3 to 11 only. Eight characters give "XXX XXXXX " plus the extension
	 * text, and anything else has it appended directly.
	 */
	public String phonePlusExtensionConversionQA(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() >= 11)
			{
			if (strPhone.substring(0, 3).indexOf("974") >= 0)
				{
				// 974 xxx xxxxx
				strPhone = "974" + " " + strPhone.substring(3, 6) + " " + strPhone.substring(6, 11) + " " + strExt;
				return strPhone;
				}
			}
		if (strPhone.length() == 8)
			{
			strPhone = strPhone.substring(0, 3) + " " + strPhone.substring(3, 8) + " " + strExt;
			}
		else
			{
			strPhone = strPhone + strExt;
			}
		return strPhone;
		}

	/**
	 * Eleven or more characters starting "968" give "968 " plus the next eight characters, a space
	 * and the extension text. Any other input returns the filtered characters, a space and the
	 * extension text, so an empty extension leaves a trailing space.
	 */
	public String phonePlusExtensionConversionOM(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() >= 11)
			{
			if (strPhone.substring(0, 3).indexOf("968") >= 0)
				{
				strPhone = "968" + " " + strPhone.substring(3, 11) + " " + strExt;
				return strPhone;
				}
			}
		strPhone = strPhone + " " + strExt;
		return strPhone;
		}

	/**
	 * Each length test is paired with its prefix test in one condition, so a near match falls to
	 * the plain append. For example, "022222222" with "5" gives "02 2222222  Ext.5", with two
	 * spaces because the extension text starts with one.
	 */
	public String phonePlusExtensionConversionPH(String s, String strExt)
		{
		String strPhone = new String();
		if (s == null)
			{
			return "";
			}
		else
			{
			strExt = JDUtils.denull(strExt).trim();
			strExt = (strExt.equals("") ? "" : " Ext." + strExt);
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		if (strPhone.length() == 9 && strPhone.startsWith("02")) // 02-2222222
			{
			strPhone = strPhone.substring(0, 2) + " " + strPhone.substring(2, 9) + " " + strExt;
			}
		else if (strPhone.length() == 10 && strPhone.startsWith("632")) // 632-2222222
			{
			strPhone = strPhone.substring(0, 2) + " " + strPhone.substring(2, 3) + " " + strPhone.substring(3, 10) + " " + strExt;
			}
		else
			{
			strPhone = strPhone + strExt;
			}
		return strPhone;
		}

	/**
	 * Strips a number to its ASCII digits and letters only for the codes this class formats: null,
	 * empty, US, CA and the eight others. For any other code the input is returned as given, which
	 * may be null. Each clause repeats the null test, so a null code fails the first clause and
	 * reaches the stripping overload.
	 */
	public String phoneToNumber(String s, String countryCode)
		{
		if ((countryCode != null && !countryCode.equals("") && !countryCode.equals("US") && !countryCode.equals("CA")) &&
				(countryCode != null && !countryCode.equals("AU")) &&
					(countryCode != null && !countryCode.equals("HK")) &&
						(countryCode != null && !countryCode.equals("SG")) &&
							(countryCode != null && !countryCode.equals("AE")) &&
								(countryCode != null && !countryCode.equals("KW")) &&
									(countryCode != null && !countryCode.equals("QA")) &&
										(countryCode != null && !countryCode.equals("OM")) && (countryCode != null && !countryCode.equals("PH")))
			{
			return s;
			}
		return phoneToNumber(s);

		}

	/**
	 * Gives the unformatted form used by the other phone methods, with no prefix removal: "+1
	 * (212) 555-0134" gives "12125550134". Null gives the empty string.
	 */
	public String phoneToNumber(String s)
		{
		String strPhone = new String();

		if (s == null)
			{
			return "";
			}
		int i;
		char test[] = s.toUpperCase().toCharArray();
		for (i = 0; i < test.length; i++)
			{
			Integer inte = new Integer(Integer.toString(test[i]));
			if (inte.intValue() >= 48 && inte.intValue() <= 57)
				{
				strPhone = strPhone + test[i];
				}
			if (inte.intValue() >= 65 && inte.intValue() <= 90)
			// Letter
				{
				strPhone = strPhone + test[i];
				}
			}// end for
		return strPhone;
		}
	// end phoneNo function region

	public String makeSkillCriteria(String p_strCriteria)
		{
		// Turns a '~'-separated list of five-field groups (keyword, connector, years, fourth
		// field, flag) into readable boolean text. A connector token containing '1' makes that
		// keyword OR-joined to the one before, and anything else starts a new AND group. A flag of
		// "1" adds " w/oMapping ". Any exception, including a non-numeric years field or empty
		// input, is printed and returns the string "Null".
		String criteria = "";
		String Skills[] = null;
		String m_Skills[];
		String m_Connectors[];
		String m_Years[];
		String m_Amounts[];
		String m_Recents[];
		Double m_Number_of_Years[];
		String m_Flags[];
		try
			{
			Skills = split(p_strCriteria, '~');
			int sizer = Skills.length;
			if (sizer <= 0)
				{
				return "Null";
				}
			m_Skills = new String[sizer];
			m_Connectors = new String[sizer];
			m_Years = new String[sizer];
			m_Number_of_Years = new Double[sizer];
			m_Amounts = new String[sizer];
			m_Recents = new String[sizer];

			int groupsLength = ((Skills.length - 1) / 5);
			// StringTokenizer skips empty fields, unlike split, so "a~~0~..." is read as if the
			// empty field were absent and the later values shift one place.
			StringTokenizer stParts = new StringTokenizer(p_strCriteria, "~");
			int m_GTotal = (stParts.countTokens()) / 5;
			int cnt = 0;
			// m_GTotal counts complete groups, and each array gets one extra slot that stays null.
			// Looking at m_Connectors[ii + 1] from the last group therefore finds null instead of
			// running past the end, and the OR loop below stops there.
			m_Skills = new String[m_GTotal + 1];
			m_Connectors = new String[m_GTotal + 1];
			m_Years = new String[m_GTotal + 1];
			m_Number_of_Years = new Double[m_GTotal + 1];
			m_Recents = new String[m_GTotal + 1];
			m_Flags = new String[m_GTotal + 1];

			// Runs while at least five tokens remain, so a trailing partial group is ignored.
			while ((stParts.countTokens() / 5) > 0)
				{
				String strKeyword = new String(stParts.nextToken());
				m_Skills[cnt] = strKeyword;
				if ((new String(stParts.nextToken())).indexOf("1") > -1)
					{
					m_Connectors[cnt] = "OR";
					}
				else
					{
					m_Connectors[cnt] = "AND";
					}
				m_Years[cnt] = new String(stParts.nextToken());
				// The value is parsed only for the > 0 tests below. The raw text in m_Years is
				// what gets printed, so "2.0" prints as typed.
				m_Number_of_Years[cnt] = new Double(m_Years[cnt]);
				if ((new String(stParts.nextToken())).indexOf("1") > -1)
					{
					m_Recents[cnt] = "";
					}
				else
					{
					m_Recents[cnt] = "";
					}
				m_Flags[cnt] = stParts.nextToken();
				cnt++;

				}
			String strResult = "";
			String strTemp = "";
			String s = null;
			for (int ii = 0; ii < m_GTotal; ii++)
				{
				String m_SkillTemp = "";
				if (m_Flags[ii] != null && (m_Flags[ii].trim()).compareTo("1") == 0)
					{
					m_SkillTemp = " w/oMapping ";
					}
				else
					{
					m_SkillTemp = "";
					}
				String mainSkill = m_Skills[ii];
				String skillWords[] = split(m_Skills[ii], ' ');
				// Multi-word keywords are wrapped in double quotes unless they already start or
				// end with one. Tokens are never empty, so charAt(0) always has a character.
				char firstSkill = m_Skills[ii].charAt(0);
				char lastSkill = m_Skills[ii].charAt(m_Skills[ii].length() - 1);
				if (skillWords.length > 1 && firstSkill != '"' && lastSkill != '"')
					{

					mainSkill = '"' + m_Skills[ii] + '"';
					}
				// An AND entry opens a parenthesis. If the next entry is OR, it ends with "OR" and
				// leaves the OR loop to close the group; otherwise it closes itself with ") AND".
				if (m_Connectors[ii].indexOf("AND") > -1)
					{

					strResult = strResult + "(";
					if (m_Connectors[ii + 1] != null && m_Connectors[ii + 1].indexOf("OR") > -1)
						{
						if (m_Number_of_Years[ii] > 0)
							{
							strResult =
								strResult
									+ mainSkill
									+ m_Recents[ii]
									+ " over "
									+ m_Years[ii]
									+ " year(s) "
									+ m_SkillTemp
									+ "OR"
									+ " ";
							}
						else
							{
							strResult = strResult + mainSkill + m_Recents[ii] + m_SkillTemp + "OR" + " ";
							}

						}
					else
						{
						if (m_Number_of_Years[ii] > 0)
							{
							strResult =
								strResult
									+ mainSkill
									+ m_Recents[ii]
									+ " over "
									+ m_Years[ii]
									+ " year(s) "
									+ m_SkillTemp
									+ ") AND"
									+ " ";
							}
						else
							{
							strResult = strResult + mainSkill + m_Recents[ii] + m_SkillTemp + ") AND" + " ";
							}
						}

					}
				else if (m_Connectors[ii].indexOf("OR") > -1)
					{
					// Consumes every consecutive OR entry, moving ii itself. The null sentinel
					// slot ends the run at the last group.
					while (m_Connectors[ii] != null && m_Connectors[ii].indexOf("OR") > -1)
						{
						m_SkillTemp = "";
						if (m_Flags[ii] != null && (m_Flags[ii].trim()).compareTo("1") == 0)
							{
							m_SkillTemp = " w/oMapping ";
							}
						else
							{
							m_SkillTemp = "";
							}
						mainSkill = m_Skills[ii];
						skillWords = split(m_Skills[ii], ' ');
						firstSkill = m_Skills[ii].charAt(0);
						lastSkill = m_Skills[ii].charAt(m_Skills[ii].length() - 1);
						if (skillWords.length > 1 && firstSkill != '"' && lastSkill != '"')
							{
							mainSkill = '"' + m_Skills[ii] + '"';
							}
						if (m_Number_of_Years[ii] > 0)
							{
							strResult =
								strResult
									+ mainSkill
									+ m_Recents[ii]
									+ " over "
									+ m_Years[ii]
									+ " year(s) "
									+ m_SkillTemp
									+ m_Connectors[ii]
									+ " ";
							}
						else
							{
							strResult = strResult + mainSkill + m_Recents[ii] + m_SkillTemp + m_Connectors[ii] + " ";
							}
						ii++;
						}
					// Each OR entry ends with "OR ", so the last three characters are cut to drop
					// the dangling connector before ") AND" closes the group.
					if ((strResult.substring(0, strResult.length() - 3)).indexOf("OR") > -1)
						{
						strResult = strResult.substring(0, strResult.length() - 3);
						}
					strResult = strResult + ") AND";
					// Offsets the for loop's increment, since the OR loop already left ii on the
					// first entry that is not OR.
					ii--;
					}
				}
			// Trims the final connector. Text ending in "OR" loses three characters, text ending
			// in "AND" loses four, and anything else gives "Null". Example:
			// "java~0~2~0~0~sql~1~0~0~1" builds "(java over 2 year(s) OR " and then "sql
			// w/oMapping OR ". The OR step cuts "OR " and adds ") AND", and removing the last four
			// characters gives "(java over 2 year(s) OR sql w/oMapping )". An empty result makes
			// substring throw, and the catch turns that into "Null".
			String condition = strResult.substring(strResult.length() - 3, strResult.length());
			String condition2 = strResult.substring(strResult.length() - 4, strResult.length());
			String string = condition.trim();
			String string2 = condition2.trim();
			if (string.indexOf("OR") > -1)
				{
				criteria = strResult.substring(0, strResult.length() - 3);
				return criteria;
				}
			if (string2.indexOf("AND") <= -1)
				{
				return "Null";
				}
			criteria = strResult.substring(0, strResult.length() - 4);
			return criteria;
			}
		catch (Exception e)
			{
			System.out.println("Error in makeSkillCriteria " + e.getMessage());

			return "Null";
			}
		}

	public String makeSkillCriteria(String p_strCriteria, int crit)
		{
		// Uses the same grouping and trimming as the one-argument version, and prints each AND
		// connector to standard output. Here a fourth field containing '1' adds "recent ", and
		// plain output uses " year " or " years ". With crit equal to 1 the output is HTML: the
		// keyword is escaped, and recency, years and the mapping note sit in a grey struck-through
		// font tag with " year(s) ". Any other crit gives plain text. Errors print their message
		// and return "Null".
		String criteria = "";
		String Skills[] = null;
		String m_Skills[] = null;
		String m_Connectors[] = null;
		String m_Years[] = null;
		String m_Amounts[] = null;
		String m_Recents[] = null;
		String m_Units[] = null;
		Double m_Number_of_Years[] = null;
		String m_Flags[] = null;
		String m_Delete[];
		try
			{
			Skills = split(p_strCriteria, '~');
			int sizer = Skills.length;
			if (sizer <= 0)
				{
				return "Null";
				}
			m_Skills = new String[sizer];
			m_Connectors = new String[sizer];
			m_Years = new String[sizer];
			m_Number_of_Years = new Double[sizer];
			m_Amounts = new String[sizer];
			m_Recents = new String[sizer];
			m_Delete = new String[sizer];

			int groupsLength = ((Skills.length - 1) / 5);
			StringTokenizer stParts = new StringTokenizer(p_strCriteria, "~");
			int m_GTotal = (stParts.countTokens()) / 5;
			int cnt = 0;
			m_Skills = new String[m_GTotal + 1];
			m_Connectors = new String[m_GTotal + 1];
			m_Years = new String[m_GTotal + 1];
			m_Number_of_Years = new Double[m_GTotal + 1];
			m_Recents = new String[m_GTotal + 1];
			m_Units = new String[m_GTotal + 1];
			m_Flags = new String[m_GTotal + 1];

			while ((stParts.countTokens() / 5) > 0)
				{
				String strKeyword = new String(stParts.nextToken());
				m_Skills[cnt] = strKeyword;
				if ((new String(stParts.nextToken())).indexOf("1") > -1)
					{
					m_Connectors[cnt] = "OR";
					}
				else
					{
					m_Connectors[cnt] = "AND";
					}
				m_Years[cnt] = new String(stParts.nextToken());
				m_Number_of_Years[cnt] = new Double(m_Years[cnt]);
				m_Units[cnt] = " years ";
				// Compares the unboxed Double with 1 exactly, so "1" and "1.0" give " year " and
				// "1.5" gives " years ".
				if (m_Number_of_Years[cnt] == 1)
					{
					m_Units[cnt] = " year ";
				}
				if ((new String(stParts.nextToken())).indexOf("1") > -1)
					{
					m_Recents[cnt] = "recent ";
					}
				else
					{
					m_Recents[cnt] = "";
					}
				m_Flags[cnt] = stParts.nextToken();
				cnt++;

				}
			String strResult = "";
			String strTemp = "";
			String s = null;
			for (int ii = 0; ii < m_GTotal; ii++)
				{
				String m_SkillTemp = "";
				if (m_Flags[ii] != null && (m_Flags[ii].trim()).compareTo("1") == 0)
					{
					m_SkillTemp = " w/oMapping ";
					}
				else
					{
					m_SkillTemp = "";
					}
				String mainSkill = m_Skills[ii];
				String skillWords[] = split(m_Skills[ii], ' ');
				char firstSkill = m_Skills[ii].charAt(0);
				char lastSkill = m_Skills[ii].charAt(m_Skills[ii].length() - 1);
				if (skillWords.length > 1 && firstSkill != '"' && lastSkill != '"')
					{

					mainSkill = '"' + m_Skills[ii] + '"';
					}
				// Escaping comes after quoting, so the quotes added around a multi-word keyword
				// appear as &quot; entities in the HTML.
				if (crit == 1)
					{
					mainSkill = escapeHtml(mainSkill);
					}
				if (m_Connectors[ii].indexOf("AND") > -1)
					{

					strResult = strResult + "(";
					System.out.println(m_Connectors[ii]);
					if (m_Connectors[ii + 1] != null && m_Connectors[ii + 1].indexOf("OR") > -1)
						{
						if (m_Number_of_Years[ii] > 0)
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + " over " + m_Years[ii] + " year(s) " + m_SkillTemp + "</s></font>" + " " + "OR" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " over " + m_Years[ii] + m_Units[ii] + m_SkillTemp + " OR" + " ";
								}
							}
						else
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + m_SkillTemp + "</s></font> " + "OR" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + m_SkillTemp + "OR" + " ";
								}
							}

						}
					else
						{
						if (m_Number_of_Years[ii] > 0)
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + " over " + m_Years[ii] + " year(s) " + m_SkillTemp + "</s></font>" + " " + ") AND" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " over " + m_Years[ii] + m_Units[ii] + m_SkillTemp + ") AND" + " ";
								}
							}
						else
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + m_SkillTemp + "</s></font> " + ") AND" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + m_SkillTemp + ") AND" + " ";
								}
							}
						}

					}
				else if (m_Connectors[ii].indexOf("OR") > -1)
					{
					// Runs over consecutive OR entries as in the one-argument version, escaping
					// each keyword when crit is 1.
					while (m_Connectors[ii] != null && m_Connectors[ii].indexOf("OR") > -1)
						{
						m_SkillTemp = "";
						if (m_Flags[ii] != null && (m_Flags[ii].trim()).compareTo("1") == 0)
							{
							m_SkillTemp = " w/oMapping ";
							}
						else
							{
							m_SkillTemp = "";
							}
						mainSkill = m_Skills[ii];
						String mysubArray[] = split(m_Skills[ii], ' ');
						char firstd = m_Skills[ii].charAt(0);
						char lastd = m_Skills[ii].charAt(m_Skills[ii].length() - 1);
						if (mysubArray.length > 1 && firstd != '"' && lastd != '"')
							{
							mainSkill = '"' + m_Skills[ii] + '"';
							}
						if (crit == 1)
							{
							mainSkill = escapeHtml(mainSkill);
							}
						if (m_Number_of_Years[ii] > 0)
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + " over " + m_Years[ii] + " year(s) " + m_SkillTemp + "</s></font> " + m_Connectors[ii] + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " over " + m_Years[ii] + m_Units[ii] + m_SkillTemp + m_Connectors[ii] + " ";
								}
							}
						else
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + m_SkillTemp + "</s></font> " + m_Connectors[ii] + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + m_SkillTemp + m_Connectors[ii] + " ";
								}
							}
						ii++;
						}
					if ((strResult.substring(0, strResult.length() - 3)).indexOf("OR") > -1)
						{
						strResult = strResult.substring(0, strResult.length() - 3);
						}
					strResult = strResult + ") AND";
					ii--;
					}
				}

			// Trims the final connector as in the one-argument version; an empty result throws
			// inside substring and becomes "Null".
			String condition = strResult.substring(strResult.length() - 3, strResult.length());
			String condition2 = strResult.substring(strResult.length() - 4, strResult.length());
			String string = condition.trim();
			String string2 = condition2.trim();
			if (string.indexOf("OR") > -1)
				{
				criteria = strResult.substring(0, strResult.length() - 3);
				return criteria;
				}
			if (string2.indexOf("AND") <= -1)
				{
				return "Null";
				}
			criteria = strResult.substring(0, strResult.length() - 4);
			return criteria;
			}
		catch (Exception e)
			{
			System.out.println(e.getMessage());
			return "Null";
			}
		}

	public String makeAttributeCriteria(String p_strCriteria, int crit)
		{
		// Reads four-field groups (keyword, connector, years, recent), with no mapping flag.
		// Otherwise it builds the same parenthesised AND/OR text, in HTML or plain form, as
		// makeSkillCriteria(String, int). For example, "color~0~0~1" in plain mode gives "(color
		// recent  ) ", the extra spaces coming from the fixed separators.
		String criteria = "";
		String Skills[] = null;
		String m_Skills[] = null;
		String m_Connectors[] = null;
		String m_Years[] = null;
		String m_Amounts[] = null;
		String m_Recents[] = null;
		String m_Units[] = null;
		Double m_Number_of_Years[] = null;
		try
			{
			Skills = split(p_strCriteria, '~');
			int sizer = Skills.length;
			if (sizer <= 0)
				{
				return "Null";
				}
			m_Skills = new String[sizer];
			m_Connectors = new String[sizer];
			m_Years = new String[sizer];
			m_Number_of_Years = new Double[sizer];
			m_Amounts = new String[sizer];
			m_Recents = new String[sizer];

			int groupsLength = ((Skills.length - 1) / 4);
			StringTokenizer stParts = new StringTokenizer(p_strCriteria, "~");
			// The group size here is four. Input must follow that layout, or fields move between
			// groups and a keyword may be parsed as a number, which ends in "Null".
			int m_GTotal = (stParts.countTokens()) / 4;
			int cnt = 0;
			m_Skills = new String[m_GTotal + 1];
			m_Connectors = new String[m_GTotal + 1];
			m_Years = new String[m_GTotal + 1];
			m_Number_of_Years = new Double[m_GTotal + 1];
			m_Recents = new String[m_GTotal + 1];
			m_Units = new String[m_GTotal + 1];

			while ((stParts.countTokens() / 4) > 0)
				{
				String strKeyword = new String(stParts.nextToken());
				m_Skills[cnt] = strKeyword;
				if ((new String(stParts.nextToken())).indexOf("1") > -1)
					{
					m_Connectors[cnt] = "OR";
					}
				else
					{
					m_Connectors[cnt] = "AND";
					}
				m_Years[cnt] = new String(stParts.nextToken());
				m_Number_of_Years[cnt] = new Double(m_Years[cnt]);
				m_Units[cnt] = " years ";
				if (m_Number_of_Years[cnt] == 1)
					{
					m_Units[cnt] = " year ";
				}
				if ((new String(stParts.nextToken())).indexOf("1") > -1)
					{
					m_Recents[cnt] = "recent ";
					}
				else
					{
					m_Recents[cnt] = "";
					}
				cnt++;

				}
			String strResult = "";
			for (int ii = 0; ii < m_GTotal; ii++)
				{
				String mainSkill = m_Skills[ii];
				String skillWords[] = split(m_Skills[ii], ' ');
				char firstSkill = m_Skills[ii].charAt(0);
				char lastSkill = m_Skills[ii].charAt(m_Skills[ii].length() - 1);
				if (skillWords.length > 1 && firstSkill != '"' && lastSkill != '"')
					{

					mainSkill = '"' + m_Skills[ii] + '"';
					}
				if (crit == 1)
					{
					mainSkill = escapeHtml(mainSkill);
					}
				if (m_Connectors[ii].indexOf("AND") > -1)
					{

					strResult = strResult + "(";
					System.out.println(m_Connectors[ii]);
					if (m_Connectors[ii + 1] != null && m_Connectors[ii + 1].indexOf("OR") > -1)
						{
						if (m_Number_of_Years[ii] > 0)
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + " over " + m_Years[ii] + " year(s) " + "</s></font>" + " " + "OR" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " over " + m_Years[ii] + m_Units[ii] + "OR" + " ";
								}
							}
						else
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + "</s></font> " + "OR" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " " + "OR" + " ";
								}
							}

						}
					else
						{
						if (m_Number_of_Years[ii] > 0)
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + " over " + m_Years[ii] + " year(s) " + "</s></font>" + " " + ") AND" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " over " + m_Years[ii] + m_Units[ii] + " " + ") AND" + " ";
								}
							}
						else
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + "</s></font> " + ") AND" + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " " + ") AND" + " ";
								}
							}
						}

					}
				else if (m_Connectors[ii].indexOf("OR") > -1)
					{
					while (m_Connectors[ii] != null && m_Connectors[ii].indexOf("OR") > -1)
						{
						mainSkill = m_Skills[ii];
						String mysubArray[] = split(m_Skills[ii], ' ');
						char firstd = m_Skills[ii].charAt(0);
						char lastd = m_Skills[ii].charAt(m_Skills[ii].length() - 1);
						if (mysubArray.length > 1 && firstd != '"' && lastd != '"')
							{
							mainSkill = '"' + m_Skills[ii] + '"';
							}
						if (crit == 1)
							{
							mainSkill = escapeHtml(mainSkill);
							}
						if (m_Number_of_Years[ii] > 0)
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + " over " + m_Years[ii] + " year(s) " + "</s></font>" + m_Connectors[ii] + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " over " + m_Years[ii] + m_Units[ii] + m_Connectors[ii] + " ";
								}
							}
						else
							{
							if (crit == 1)
								{
								strResult = strResult + mainSkill + " <font color=#999999><s>" + m_Recents[ii] + "</s></font> " + m_Connectors[ii] + " ";
								}
							else
								{
								strResult = strResult + mainSkill + " " + m_Recents[ii] + " " + m_Connectors[ii] + " ";
								}
							}
						ii++;
						}
					if ((strResult.substring(0, strResult.length() - 3)).indexOf("OR") > -1)
						{
						strResult = strResult.substring(0, strResult.length() - 3);
						}
					strResult = strResult + ") AND";
					ii--;
					}
				}

			String condition = strResult.substring(strResult.length() - 3, strResult.length());
			String condition2 = strResult.substring(strResult.length() - 4, strResult.length());
			String string = condition.trim();
			String string2 = condition2.trim();
			if (string.indexOf("OR") > -1)
				{
				criteria = strResult.substring(0, strResult.length() - 3);
				return criteria;
				}
			if (string2.indexOf("AND") <= -1)
				{
				return "Null";
				}
			criteria = strResult.substring(0, strResult.length() - 4);
			return criteria;
			}
		catch (Exception e)
			{
			System.out.println(e.getMessage());
			return "Null";
			}

		}

	/**
	 * Replaces the five HTML-significant characters with entities and copies all others, so "C++ &
	 * <b>" becomes "C++ &amp; &lt;b&gt;".
	 */
	private static String escapeHtml(String s)
		{
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
			{
			char c = s.charAt(i);
			switch (c)
				{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
				}
			}
		return sb.toString();
		}

	/**
	 * Unlike StringTokenizer, this keeps empty fields. "a~~b" gives ["a", "", "b"], a trailing
	 * separator gives a trailing empty element, and the empty string gives one empty element, so
	 * the result always has at least one element. A null string throws NullPointerException.
	 */
	public String[] split(String original, char separator)
		{
		Vector nodes = new Vector();
		String separated = new String();
		int i;
		for (i = 0; i < original.length(); i++)
			if (original.charAt(i) == separator)
				{
				nodes.addElement(separated);
				separated = new String();
				}
			else
				{
				separated = separated + original.charAt(i);
				}
		nodes.addElement(separated);
		String unsepareted[] = new String[nodes.size()];
		for (i = 0; i < unsepareted.length; i++)
			{
			unsepareted[i] = new String((String)nodes.elementAt(i));
			}
		return unsepareted;
		}

	/**
	 * Widens the float to double and formats it with the US currency pattern, so 1234.5f gives
	 * "$1,234.50". Rounding to two decimals uses NumberFormat's default half-even mode.
	 */
	public String formatCurrency(float flCurrency)
		{
		String strCurrency;
		Float m_Flt = new Float(flCurrency);
		Double m_dbl = new Double(m_Flt.doubleValue());
		strCurrency = NumberFormat.getCurrencyInstance(Locale.US).format(m_dbl.doubleValue());
		return strCurrency;
		}

	/**
	 * Builds a DecimalFormat pattern with nbrDecimal required fraction digits. With 2 the pattern
	 * is "###,###,###,###.00", and 1234.5f formats as "1,234.50". Zero or a negative count drops
	 * the fraction and rounds half-even, so 2.5f gives "2". The pattern has no required integer
	 * digit, so 0.5f with two decimals prints ".50".
	 */
	public String formatCurrency(float inputValue, int nbrDecimal)
		{
		String strFormattedNumber = null;
		String formatString = new String();
		DecimalFormat formatter = null;
		if ((nbrDecimal) > 0)
			{
			for (int i = 0; i < nbrDecimal; i++)
				{
				formatString += "0";
				}
			formatter = new DecimalFormat("###,###,###,###." + formatString);
			}
		else
			{
			formatter = new DecimalFormat("###,###,###,###");
			}
		Float m_Flt = new Float(inputValue);
		Double m_dbl = new Double(m_Flt.doubleValue());
		strFormattedNumber = formatter.format(m_dbl);
		return (strFormattedNumber);
		}

	/**
	 * Returns the empty string, not a space, for null, and the argument itself otherwise.
	 * phonePlusExtensionConversion uses it before trimming.
	 */
	public String nullToSpace(String s)
		{
		if (s != null)
			{
			return s;
			}
		return "";
		}

	/**
	 * Reads the third field of each five-field group as a Float, so "java~0~2.5~0~0" gives [2.5],
	 * and prints the group count to standard output first. The array is sized before the loop. If
	 * a field is not a number, or the token count is not a multiple of five, the exception is
	 * printed and the partly filled or empty array is returned, with null in unread slots.
	 */
	public Float[] getNumbersOfYears(String strSkills)
		{
		Float ret[] = new Float[0];
		try
			{
			StringTokenizer st = new StringTokenizer(strSkills, "~");
			System.out.println(st.countTokens() / 5);
			ret = new Float[st.countTokens() / 5];
			String strKeyword = "";
			int cnt = 0;
			while (((st.countTokens())) > 0)
				{
				strKeyword = st.nextToken();
				strKeyword = st.nextToken();
				ret[cnt] = new Float(st.nextToken());
				strKeyword = st.nextToken();
				strKeyword = st.nextToken();
				cnt++;
				}
			}
		catch (Exception e)
			{
			System.out.println(e);
			}
		return ret;
		}

	/**
	 * Reads the second field of each five-field group as an Integer, so "java~1~2~0~0" gives [1].
	 * A value such as "1.0" is not an integer and stops parsing. Failures are handled as in
	 * getNumbersOfYears.
	 */
	public Integer[] getNumbersOfORs_Ands(String strSkills)
		{
		Integer ret[] = new Integer[0];
		try
			{
			StringTokenizer st = new StringTokenizer(strSkills, "~");
			System.out.println(st.countTokens() / 5);
			ret = new Integer[st.countTokens() / 5];
			String strKeyword = "";
			int cnt = 0;
			while (((st.countTokens())) > 0)
				{
				strKeyword = st.nextToken();
				ret[cnt] = new Integer(st.nextToken());
				strKeyword = st.nextToken();
				strKeyword = st.nextToken();
				strKeyword = st.nextToken();
				cnt++;
				}
			}
		catch (Exception e)
			{
			System.out.println(e);
			}
		return ret;
		}

	/**
	 * Splits five-field groups into five parallel arrays, returned in slots 0 to 4 of an Object
	 * array in field order: String, Integer, Float, Integer, Integer. On a failure, such as a
	 * non-integer second, fourth or fifth field or a partial last group, it prints the exception
	 * and returns the partly filled skill String array itself. The runtime type of the result
	 * therefore differs between success and failure.
	 */
	public Object[] getSkillsSepreted(String strSkills)
		{
		Object ret[] = new Object[5];
		String pSkill[] = new String[0];
		Integer pNumberOfYear[] = new Integer[0];
		Integer pBooleanOperater[] = new Integer[0];
		Integer pRecent = new Integer(0);
		Integer pNumberOfAttributes[] = new Integer[0];
		Float pMapping[] = new Float[0];
		Integer pActivity[] = new Integer[0];

		String dummy = "";
		float yearsDummy = 0;
		int cnt = 0;
		try
			{
			StringTokenizer st = new StringTokenizer(strSkills, "~");

			pSkill = new String[st.countTokens() / 5];
			pNumberOfYear = new Integer[st.countTokens() / 5];
			pNumberOfAttributes = new Integer[st.countTokens() / 5];
			pMapping = new Float[st.countTokens() / 5];
			pBooleanOperater = new Integer[st.countTokens() / 5];
			String strSkill = "";
			while (((st.countTokens())) > 0)
				{
				strSkill = st.nextToken();
				pSkill[cnt] = strSkill;
				pNumberOfYear[cnt] = new Integer(st.nextToken());
				pMapping[cnt] = new Float(st.nextToken());
				pNumberOfAttributes[cnt] = new Integer(st.nextToken());
				pBooleanOperater[cnt] = new Integer(st.nextToken());
				cnt++;

				}

			ret[0] = pSkill;
			ret[1] = pNumberOfYear;
			ret[2] = pMapping;
			ret[3] = pNumberOfAttributes;
			ret[4] = pBooleanOperater;
			return ret;
			}
		catch (Exception e)
			{
			System.out.println(e);
			return pSkill;
			}
		}

	/**
	 * Returns "" for null or for any text containing the substring "null", which includes
	 * "nullable". Otherwise it cuts text longer than maxWbefore to that many characters plus
	 * "...", so ("abcdefgh", 5) gives "abcde...". A negative limit makes substring throw.
	 */
	public String trunc(String word, int maxWbefore)
		{
		if ((word != null) && (word.indexOf("null") == -1))
			{
			if (word.length() > maxWbefore)
				word = word.substring(0, maxWbefore) + "...";
			return word;
			}
		return "";
		}

	/**
	 * Parses three-field groups: a category id, a comma-separated list of subcategory ids, and an
	 * include_not_marked integer. For example, "4~7,9~1" gives one Category with id 4,
	 * subcategories with ID 7 and 9, and include_not_marked 1. The result array is filled only
	 * after every group parses. Any exception, such as a non-integer field or a group missing its
	 * third token, is printed and the empty array is returned, dropping categories already read.
	 */
	public Category[] getCategoriesSepreted(String strCategories)
		{
		String[] pSkill = new String[0];
		Vector CategoryIdVector = new Vector();
		Vector SubCategoyIdVector = new Vector();
		Category category = new Category();
		Category[] m_Category = new Category[0];
		SubCategory sub = new SubCategory();
		SubCategory[] m_SubCategory = new SubCategory[0];
		int intActivityId = 0;
		int intTaskId = 0;
		try
			{
			StringTokenizer st = new StringTokenizer(strCategories, "~");
			while ((st.countTokens()) > 0)
				{
				category = new Category();
				// A fresh Vector for each category keeps subcategories from carrying over between
				// groups.
				SubCategoyIdVector = new Vector();
				category.id = new Integer(st.nextToken());
				String tmp_sub_ids = new String(st.nextToken());
				StringTokenizer tmp_st = new StringTokenizer(tmp_sub_ids, ",");
				int ints = tmp_st.countTokens();
				while (tmp_st.countTokens() > 0)
					{
					sub = new SubCategory();
					sub.ID = new Integer(tmp_st.nextToken());
					SubCategoyIdVector.addElement(sub);
					}

				if (ints <= 0)
					{
					sub = new SubCategory();
					SubCategoyIdVector.addElement(new Integer(tmp_sub_ids));
					}

				m_SubCategory = new SubCategory[SubCategoyIdVector.size()];
				SubCategoyIdVector.copyInto(m_SubCategory);
				category.include_not_marked = new Integer(st.nextToken());

				intTaskId++;
				category.subcategories = m_SubCategory;
				CategoryIdVector.addElement(category);
				}

			m_Category = new Category[CategoryIdVector.size()];
			CategoryIdVector.copyInto(m_Category);
			return m_Category;
			}
		catch (Exception e)
			{
			System.out.println("getCategoriesSepreted = " + e);
			return m_Category;
			}
		}

	/**
	 * Regroups five-field entries by their second field. An entry with 0 starts a group and takes
	 * in the following entries whose second field is 1. Each group becomes one '~'-terminated
	 * string of rebuilt entries, with the third field truncated by longValue and the fourth
	 * written as 0. For "a~0~3.0~2~1~b~1~1.5~0~1" the result is ["a~0~3~0~1~b~1~1~0~1~", null].
	 * Exceptions are printed, and whatever was filled is returned.
	 */
	public String[] getCriteriaSepreted(String strCriteria)
		{
		Object ret[] = new Object[5];
		String pSkill[] = new String[0];
		Integer pNumberOfYear[] = new Integer[0];
		Integer pBooleanOperater[] = new Integer[0];
		Integer pRecent = new Integer(0);
		Integer pNumberOfAttributes[] = new Integer[0];
		Float pMapping[] = new Float[0];
		Integer pSkillsCriteria[] = new Integer[0];

		String strSkills[] = new String[0];
		String dummy = "";
		float yearsDummy = 0;
		int cnt = 0;
		int skillCnt = 0;
		try
			{
			StringTokenizer st = new StringTokenizer(strCriteria, "~");

			pSkill = new String[st.countTokens() / 5];
			// One extra slot stays null, so the ii + 1 look-ahead from the last entry reads null
			// and ends the grouping instead of going past the end.
			pNumberOfYear = new Integer[st.countTokens() / 5 + 1];
			pNumberOfAttributes = new Integer[st.countTokens() / 5];
			pMapping = new Float[st.countTokens() / 5];
			pBooleanOperater = new Integer[st.countTokens() / 5];
			strSkills = new String[st.countTokens() / 5];
			String strSkill = "";
			while ((st.countTokens()) > 0)
				{
				strSkill = st.nextToken();
				pSkill[cnt] = strSkill;
				pNumberOfYear[cnt] = new Integer(st.nextToken());
				pMapping[cnt] = new Float(st.nextToken());
				pNumberOfAttributes[cnt] = new Integer(st.nextToken());
				pBooleanOperater[cnt] = new Integer(st.nextToken());
				cnt++;

				}
			String strTemp = "";
			for (int ii = 0; ii < pSkill.length; ii++)
				{
				// Only second-field values 0 and 1 produce a string. An entry with 1 that was not
				// taken into an earlier group gets a string of its own.
				if (pNumberOfYear[ii].intValue() == 0)
					{
					strTemp = "";
					strTemp =
						pSkill[ii]
							+ "~"
							+ "0"
							+ "~"
							+ pMapping[ii].longValue()
							+ "~"
							+ "0"
							+ "~"
							+ pBooleanOperater[ii].toString()
							+ "~";
					if (pNumberOfYear[ii + 1] != null)
						{
						while (pNumberOfYear[ii + 1] != null && pNumberOfYear[ii + 1].intValue() == 1)
							{
							strTemp =
								strTemp
									+ pSkill[ii + 1]
									+ "~"
									+ "1"
									+ "~"
									+ pMapping[ii + 1].longValue()
									+ "~"
									+ "0"
									+ "~"
									+ pBooleanOperater[ii].toString()
									+ "~";
							// Moving ii here makes the outer loop skip the entries just taken in,
							// while skillCnt below still moves by one per group.
							ii++;
							}

						}
					strSkills[skillCnt] = strTemp;
					}
				else if (pNumberOfYear[ii].intValue() == 1)
					{
					strTemp = "";
					strTemp =
						pSkill[ii]
							+ "~"
							+ "1"
							+ "~"
							+ pMapping[ii].longValue()
							+ "~"
							+ "0"
							+ "~"
							+ pBooleanOperater[ii].toString()
							+ "~";

					strSkills[skillCnt] = strTemp;
					}
				// Counts output strings, not input entries, so entries taken into a group leave
				// unused null slots at the end of strSkills. An entry whose second field is
				// neither 0 nor 1 leaves its slot null but still uses it up.
				skillCnt += 1;
				}

			}
		catch (Exception e)
			{
			System.out.println("Error getCriteriaSepreted : " + e);
			}
		return strSkills;
		}
	}
