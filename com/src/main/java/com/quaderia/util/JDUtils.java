/*
 * Static helpers for the web layer, with no fields of their own. They cover HTML-to-text and
 * text-to-HTML conversion, XML/HTML escaping, null-to-empty normalisation, currency lookups over a
 * JDCurrency array, and building rate option lists from an RSet. They also shift Dates between
 * time zones around America/New_York, choose locale-dependent date patterns, and clean names,
 * Gmail addresses and UK postcodes. Many of the string helpers build on replaceStr, denull or
 * nulltospace, so a change to one of those reaches many callers.
 */
package com.quaderia.util;

import com.quaderia.recruiter.JDCurrency;
import com.quaderia.superfinder.RSet;
import com.quaderia.superfinder.Record;

import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class JDUtils {

	/**
	 * Protects line breaks (<br>, <br />, any opening <p...> tag and the literal "<>") as the
	 * placeholder ~zzz~ before the <.*?> pass strips every other tag, then restores them as <br>;
	 * without the placeholder the breaks would be stripped too. Example: "a<p
	 * class=x>b<b>c</b></p>" becomes "a<br>bc". Text that already holds ~zzz~ also comes out as
	 * <br>, and a tag spanning a line break is not stripped because . does not match newlines.
	 */
	public static String simpleHTMLToTexts_withBR(String paramString) {
	      return paramString.replaceAll("(?im)<br>", "~zzz~").replaceAll("(?im)<br />", "~zzz~").replaceAll("(?im)<p[^>]*?>", "~zzz~").replaceAll("<>", "~zzz~").replaceAll("<.*?>", "").replaceAll("~zzz~", "<br>");
	}

	/** Returns the symbol of the default currency, or "$" if it has no symbol.
	 */	
	public static String getDefaultCurrencySymbol(JDCurrency jdcurrency[])
	{
		// An id with no matching entry and an entry with an empty symbol both end as "$"; an empty
		// array yields id 1, so "$" results unless some entry has id 1.
		String s = getCurrencySymbol(getDefaultCurrencyId(jdcurrency), jdcurrency);
		if(s.length() == 0)
			s = "$";
		return s;
	}

	/** Returns the id of the currency marked as default (the last one if several are marked), or 1 if none is.
	 */
	public static int getDefaultCurrencyId(JDCurrency jdcurrency[])
	{
		// Starting at 1 gives an id even for an empty array; the loop runs over every entry
		// without breaking.
		int i = 1;
		for(int j = 0; j < jdcurrency.length; j++)
			if(jdcurrency[j].defaultCurrency)
                i = jdcurrency[j].id; 
		return i;
	}

	// Returns the symbol of the currency with the given id, or an empty string
	public static String getCurrencySymbol(int i, JDCurrency jdcurrency[])
	{
		String s = "";
		// The break keeps the first entry with the id, so duplicate ids resolve to the earliest.
		for(int j = 0; j < jdcurrency.length; j++)
         
			if(i == jdcurrency[j].id)
			{
			      s = jdcurrency[j].symbol;
                 break;
            }
		
		return s;
	}

	// Builds the rate options per currency: [0] from records flagged "1", [1] from records flagged "0",
	// each starting with hour, day and year.
	public static Vector[] fillRateInfo(RSet rset, JDCurrency jdcurrency[], boolean flag)
	  {
		  
	      // vector gathers rows for records flagged "1", vector1 for those flagged "0"; both start
	      // with the same three fixed rows, shared by reference, each laid out as {code, label,
	      // flag column}.
	      Vector vector = new Vector();
	      Vector vector1 = new Vector();
	      String as[] = new String[3];
	      as[0] = "104";
	      as[1] = "Hour";
	      as[2] = "0";
	      String as1[] = new String[3];
	      as1[0] = "100";
	      as1[1] = "Day";
	      as1[2] = "0";
	      String as2[] = new String[3];
	      as2[0] = "121";
	      as2[1] = "Year";
	      as2[2] = "0";
	      vector.add(as);
	      vector.add(as1);
	      vector.add(as2);
	      vector1.add(as);
	      vector1.add(as1);
	      vector1.add(as2);
	      // Each record with field 2 equal to "1" adds the row {field 3, field 1, field 4},
	      // keeping RSet order after the three fixed rows.
	      for(int i = 0; i < rset.size(); i++)
	      {
	          Record record = (Record)rset.elementAt(i);
	          if(record.getField(2).equals("1"))
	          {
	              String s = record.getField(1);
	              String as3[] = new String[3];
	              as3[0] = record.getField(3);
	              as3[1] = s;
	              as3[2] = record.getField(4);
	              vector.add(as3);
	          }
	      }
	  
	      // Second pass over the same records for the "0" list; records with any other value in
	      // field 2 land in neither list.
	      for(int j = 0; j < rset.size(); j++)
	      {
	          Record record1 = (Record)rset.elementAt(j);
	          if(record1.getField(2).equals("0"))
	          {
	              String s1 = record1.getField(1);
	              String as4[] = new String[3];
	              as4[0] = record1.getField(3);
	              as4[1] = s1;
	              as4[2] = record1.getField(4);
	              vector1.add(as4);
	          }
	      }
	  
	      // Cross product, currency-major: every currency gets one String[4] per unit row, so the
	      // list holds currencies × rows entries. [0] is "currencyId,unitCode", [1] the display
	      // label "symbol/unit", [2] the full label and [3] "1" only when the currency is Selected
	      // and the row's third column is "0". Example: id 2, symbol "£" and row {"100","Day","0"}
	      // give {"2,100","£/Day","£/Day","1"} if Selected.
	      Vector vector2 = new Vector();
	      Vector vector3 = new Vector();
	      for(int k = 0; k < jdcurrency.length; k++)
	      {
	          for(int l = 0; l < vector.size(); l++)
	          {
	              String as5[] = new String[4];
	              as5[0] = jdcurrency[k].id + "," + ((String[])vector.get(l))[0];
	              as5[1] = jdcurrency[k].symbol + "/" + ((String[])vector.get(l))[1];
	              as5[2] = as5[1];
	              if(jdcurrency[k].Selected && ((String[])vector.get(l))[2].equals("0"))
	                  as5[3] = "1";
	              else
	                  as5[3] = "0";
	              // With flag set, a label longer than 8 characters keeps its first 9 plus "...",
	              // while [2] keeps the full text: "$/Quarterly" (11 chars) shows as
	              // "$/Quarter...".
	              if(as5[1].length() > 8 && flag)
	                  as5[1] = as5[1].substring(0, 9) + "...";
	              vector2.add(as5);
	          }
	  
	      }
	  
	      // Same expansion over the "0" list, producing the second result.
	      for(int i1 = 0; i1 < jdcurrency.length; i1++)
	      {
	          for(int j1 = 0; j1 < vector1.size(); j1++)
	          {
	              String as6[] = new String[4];
	              as6[0] = jdcurrency[i1].id + "," + ((String[])vector1.get(j1))[0];
	              as6[1] = jdcurrency[i1].symbol + "/" + ((String[])vector1.get(j1))[1];
	              as6[2] = as6[1];
	              if(jdcurrency[i1].Selected && ((String[])vector1.get(j1))[2].equals("0"))
	                  as6[3] = "1";
	              else
	                  as6[3] = "0";
	              if(as6[1].length() > 8 && flag)
	                  as6[1] = as6[1].substring(0, 9) + "...";
	              vector3.add(as6);
	          }
	  
	      }
	  
	      // [0] holds the combinations built from "1" records, [1] those from "0" records.
	      Vector avector[] = new Vector[2];
	      avector[0] = vector2;
	      avector[1] = vector3;
	      return avector;
	  }

	
	
	/**
	 * Shifts the instant by offset milliseconds through a Calendar and returns a new Date, leaving
	 * inputTime untouched. A null input gives null, and any exception is printed and the original
	 * Date returned. Example: offset -18000000 moves the time back five hours.
	 */
	public static Date fnc_toTimezone(Date inputTime, int offset)
	{
		if (inputTime != null) {
			try
			{
				Calendar calInst = Calendar.getInstance();
				calInst.setTime(inputTime);
				calInst.add(Calendar.MILLISECOND, offset);
				return calInst.getTime();
			}			
			catch(Exception e)
			{
				e.printStackTrace();
				return inputTime;
			}		 
		} else {
			return null;
		}
	}  
	  
	/**
	 * The shift is the difference of the two zones' UTC offsets, both taken at inputTime, so
	 * daylight saving in either zone applies for that moment. Example: inputTZ at -5h and outputTZ
	 * at +1h give +6h, so 12:00 reads as 18:00. inputTime must not be null here, since getTime()
	 * runs before fnc_toTimezone's null check.
	 */
	public static Date fnc_convertToTimeZone(Date inputTime, TimeZone inputTZ, TimeZone outputTZ)
	{   	  
		return fnc_toTimezone(inputTime, (outputTZ.getOffset(inputTime.getTime()) - inputTZ.getOffset(inputTime.getTime())));
	}
	  
	/**
	 * Reads the Date's wall clock as America/New_York time and re-expresses it in outputTZ.
	 */
	public static Date fnc_toLocalTime(Date inputTime, TimeZone outputTZ)
	{   
		return fnc_convertToTimeZone(inputTime, TimeZone.getTimeZone("America/New_York"), outputTZ);
	}	 
	  
	/**
	 * Opposite direction: from an inputTZ wall clock to America/New_York, undoing fnc_toLocalTime
	 * for the same zone.
	 */
	public static Date fnc_toServerTime(Date inputTime, TimeZone inputTZ)
	{   
		return fnc_convertToTimeZone(inputTime, inputTZ, TimeZone.getTimeZone("America/New_York"));
	}	 
	  
	/**
	 * Wraps text in a default font block for an HTML editor: a div with FONT size 2 when
	 * isIEbrowser, otherwise nested spans with Verdana at 12px plus a trailing &nbsp;. With
	 * onlyIfEmpty set, only text that is empty once trimmed and cleared of &nbsp; is wrapped, so
	 * existing content passes through. With it clear, any text is wrapped. Null becomes "", and
	 * "&nbsp; " counts as empty and is wrapped as written.
	 */
	public static String  fnc_getEditorInitialHTML (String txt, boolean onlyIfEmpty, boolean isIEbrowser) {
		txt = denull(txt);
		if (!onlyIfEmpty || denull(txt).trim().replaceAll("&nbsp;","").equals("")) {					              
			 if (isIEbrowser) {
				 txt = "<div style='font-family: verdana,geneva,sans-serif;'><FONT size=2>"+txt+"</font></div>";
			 } else {
				 txt = "<div><span style='font-family: verdana'><span style='font-size: 12px'>" + txt + "&nbsp;</span></span></div>";
			 }
		}
		return txt;		
	}	
 
	public static String fnc_getEditorInitialHTML(String txt, boolean onlyIfEmpty) {
		return fnc_getEditorInitialHTML(txt, onlyIfEmpty,false);
	}

	public static String fnc_getEditorInitialHTML(String txt) {
		return fnc_getEditorInitialHTML(txt, true);
	}

	/**
	 * Text that, trimmed, starts with <div and ends with </div> is kept as is; anything else gets
	 * a small Verdana div around it. Because . does not match line breaks, a div spanning several
	 * lines fails the match and is wrapped again.
	 */
	public static String  fnc_convertEditorHTML(String txt) {
		txt = denull(txt);
		if (!txt.trim().matches("(?mi)^<div.*</div>$")) {
			txt = "<div style='font-family:Verdana, Arial, Helvetica, sans-serif;font-size:smaller;'>" + txt + "</div>";
		}
		return txt;
	}

	/**
	 * With no text, onlyIfEmpty defaults to true and isIEbrowser to false, so the result is the
	 * span wrapper holding just &nbsp;.
	 */
	public static String fnc_getEditorInitialHTML() {
		return fnc_getEditorInitialHTML("");
	}
	  
	/**
	 * Converts breaks only in the plain text before the first '<' and after the last '>', leaving
	 * the span between them untouched: each \r becomes <BR> and each \n is dropped. Example:
	 * "a\r\n<b>x\r\n</b>\r\nz" becomes "a<BR><b>x\r\n</b><BR>z". Without a '<' before a '>', the
	 * whole string is converted, so breaks made of \n alone vanish without a <BR>.
	 */
	public static String ConvertToBR_MixContent(String pcont)
	{    
			String firstPart = "";
			String lastPart = "";
			int firstTagPos = pcont.indexOf("<");
			int lastTagPos = pcont.lastIndexOf(">");
			String middlePart = "";

			if(firstTagPos!=-1 && lastTagPos!=-1 && lastTagPos>firstTagPos)
			{
				firstPart = replaceStr(replaceStr(pcont.substring(0, firstTagPos), "\r", "<BR>"), "\n", "");
				middlePart = pcont.substring(firstTagPos, lastTagPos+1);
				if(lastTagPos < pcont.length()-1)
						lastPart = replaceStr(replaceStr(pcont.substring(lastTagPos+1), "\r", "<BR>"), "\n", "");
				return firstPart + middlePart + lastPart;
			}
			return replaceStr(replaceStr(pcont, "\r", "<BR>"), "\n", "");
	}
	 
	/**
	 * & is replaced first so the & in the entities added later is not escaped again; the five
	 * characters are the XML predefined entities. Null yields "".
	 */
	public static String fnc_EscapeXML(String inputStr)
	{
		if (inputStr == null)
			inputStr = "";
		return inputStr.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("'", "&apos;").replaceAll("\"", "&quot;");
	}
 
	/**
	 * Same as fnc_EscapeXML except apostrophes are left as they are.
	 */
	public static String fnc_EscapeHTML(String inputStr)
	{
		if (inputStr == null)
			inputStr = "";
		return inputStr.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
	}
	/**
	 * Decodes only the four entities fnc_EscapeHTML produces; &apos; and numeric references stay
	 * as written.
	 */
	public static String fnc_UnEscapeHTML(String inputStr) {
		if (inputStr == null)
			inputStr = "";
		return inputStr.replaceAll("&amp;","&").replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"");
	}
 
	/**
	 * Splits at the last space: everything before it goes to [0] and the final word to [1].
	 * Example: " first middle last " gives {"first middle","last"}. A single word fills [0] with
	 * [1] empty, and null or "" gives two empty strings.
	 */
	public static String[] fn_getSplitNames(String inputStr)
	{
		String[] splitNames = new String[2];
		splitNames[0] = "";
		splitNames[1] = "";

		if (inputStr != null && inputStr.length() > 0)
		{	 
			// remove leading and trailing spaces
			inputStr = inputStr.trim();
			// search from the end of string
			int spcPos = inputStr.lastIndexOf(" ");

			if (spcPos == -1) 
			{
				splitNames[0] = inputStr;
				splitNames[1] = "";
			}
			else
			{
				splitNames[0] = inputStr.substring(0, spcPos).trim();
				splitNames[1] = inputStr.substring(spcPos).trim();
			} 
		}

		return splitNames;
	}   

	/**
	 * Encodes every character that is not an ASCII letter or digit as a numeric character reference.
	 * @param  te  the String to encode.
	 * @return String the encoded string.
	 */
	public static String HTMLEntityEncode(String te) {
		StringBuffer sb = new StringBuffer();
		// A length of -1 skips the loop, so null encodes to "".
		int len = (te == null) ? -1 : te.length();

		for (int i = 0; i < len; i++) {
			char c = te.charAt(i);

			// Example: "a b!" becomes "a&#32;b&#33;". Non-ASCII letters are encoded too, by UTF-16
			// code unit, so a surrogate pair yields two references.
			if (c>='a' && c<='z' || c>='A' && c<='Z' || c>='0' && c<='9') {
				sb.append(c);
			} else {
				sb.append("&#"+(int)c+";");
			}
		}

		return sb.toString();
	}

	public static String denull(String s) {
		if(s == null) {
			return "";
		} 
		return s; 
	}

	/**
	 * Null and the literal text "null" become "", and strings over 10 characters keep their first
	 * 9. "abcdefghijk" gives "abcdefghi", while a 10-character string is kept whole.
	 */
	public static String jsFriendly(String strExample) {
		String Example;
		if (strExample==null) {
			Example = "";
		} else if (strExample.compareTo("null") == 0)  {
			Example = "";
		} else {
			Example = strExample;
		}
		if (Example.length() >10) {
			Example = Example.substring(0,9);
		}
		Example.replace(' ', ' ').trim();
		return Example;
	}

	/**
	 * With a space present, the result is the first character, then ". ", then everything after
	 * the first space: "first middle last" gives "f. middle last". Without a space the string is
	 * returned unchanged, and null gives "".
	 */
	public static String makeInitialed(String strOriginal) {
		if (strOriginal==null) return "";
		String strLeft, strRight;
		int ix = strOriginal.indexOf(" ");
		if (ix>=0) {
			strLeft = strOriginal.substring(0,1) + ". ";
			strRight = strOriginal.substring(ix+1,strOriginal.length());
			return strLeft + strRight;
		} else {
			return strOriginal;
		}
	} // End MakeInitialed


	/**
	 * Via nulltospace, null, "" and the text "null" all give "N/A"; a whitespace-only string is
	 * returned as it is.
	 */
	public static String nulltoNA(String strExample) {
		String Example=nulltospace(strExample);
		if (Example.length() < 1) {
			return "N/A";
		} else {
			return Example;
		}
	}

	/**
	 * Treats the exact, case-sensitive text "null" like a null reference.
	 */
	public static String nulltospace(String strExample) {
		String Example;
		if (strExample==null) {
			Example = "";
		} else if (strExample.compareTo("null") == 0)  {
			Example = "";
		} else {
			Example = strExample;
		}
		return Example;
	}

	/**
	 * Literal replace of every occurrence of repl, so unlike String.replaceAll no regex escaping
	 * is needed. Each search resumes after the inserted text, so a replacement containing repl is
	 * not replaced again: replaceStr("aa","a","aa") gives "aaaa". Null text returns "", and an
	 * empty repl returns text unchanged rather than looping on empty matches.
	 */
	public static String replaceStr(String text, String repl, String with) {
		String buffer = new String();
		if (text == null) { return ""; }
		if (repl.length() == 0) { return text; }
		int start = text.indexOf(repl);
		while (start != -1) {
			String left = text.substring(0, start);
			String right= text.substring(start+repl.length());
			text = left + with + right;
			start = text.indexOf(repl, start + with.length());
		}
		return text;
	} // end replace

	/**
	 * Strips tags and decodes a few entities in one character pass, after mapping &nbsp; to a
	 * space. aFlg is 1 inside a tag, where characters collect in theStr instead of the output, and
	 * '>' then discards the tag. Example: "a&lt;b<i>c</i>&nbsp;d" becomes "a<bc d".
	 */
	public static String simpleHTMLToText(String srcHTML) {
		String returnStr = "";
		String theStr = "";
		int aFlg = 0;
		srcHTML = replaceStr(srcHTML,"&nbsp;"," ");
		srcHTML = replaceStr(srcHTML,"&nbsp"," ");
		for (int i =0; i<srcHTML.length(); i++) {
			// An '@' inside a tag leaves tag mode and emits the collected text, so "<x@y>" is kept
			// whole, its '>' output as an ordinary character.
			if (aFlg == 1) {
				if (srcHTML.charAt(i)=='@') {
					aFlg = 0;
					returnStr = returnStr + theStr;
				} else {
					theStr = theStr + srcHTML.charAt(i);
				}
			}
			if (srcHTML.charAt(i)=='<') {
				aFlg =1;
				theStr = "<";
			} else if (srcHTML.charAt(i)=='>') {
				if (aFlg == 1) {
					aFlg = 0;
				} else {
					returnStr = returnStr + '>';
				}
				theStr = "";
			} else {
				// See if it is an escape char.
				if (aFlg == 0) {
					// &lt;, &gt;, &amp; and &quot; are matched case-insensitively; any other '&'
					// is emitted and the rest of that entity follows as plain text, so "&#39;"
					// stays as written.
					if ((srcHTML.charAt(i)=='&') && ((i+2)<=srcHTML.length())) {
						// skip to the last char of the entity; the loop steps past it
						if (srcHTML.regionMatches(true, i, "&lt;", 0, 4)) {
							i=i+3;
							returnStr = returnStr + "<";
						} else if (srcHTML.regionMatches(true, i, "&gt;", 0, 4)) {
							i=i+3;
							returnStr = returnStr + ">";
						} else if (srcHTML.regionMatches(true, i, "&amp;", 0, 5)) {
							i=i+4;
							returnStr = returnStr + "&";
						} else if (srcHTML.regionMatches(true, i, "&quot;", 0, 6)) {
							i=i+5;
							returnStr = returnStr + "\"";
						} else {
							returnStr = returnStr + "&";
						}
					} else if ((srcHTML.charAt(i)=='&') && ((i+2)>srcHTML.length())) {
						i=i+5;
						returnStr = returnStr + "&";
					} else {
						returnStr = returnStr + "" + srcHTML.charAt(i);
					}
				}
			}
		}
		return  returnStr;
	} // Simple HTMLtoText

	/**
	 * Same pass as simpleHTMLToText, but upper-case <BR> tags are held as ~#~ and restored at the
	 * end so those breaks survive. Lower-case <br> is still stripped, since replaceStr is
	 * case-sensitive, and text already holding ~#~ also becomes <BR>.
	 */
	public static String simpleHTMLToText2(String srcHTML) {
		String returnStr = "";
		String theStr = "";
		int aFlg = 0;
		srcHTML = replaceStr(srcHTML,"&nbsp;"," ");
		srcHTML = replaceStr(srcHTML,"&nbsp"," ");
		srcHTML = replaceStr(srcHTML,"<BR>","~#~");
		for (int i =0; i<srcHTML.length(); i++) {
			if (aFlg == 1) {
				if (srcHTML.charAt(i)=='@') {
					aFlg = 0;
					returnStr = returnStr + theStr;
				} else {
					theStr = theStr + srcHTML.charAt(i);
				}
			}
			if (srcHTML.charAt(i)=='<') {
				aFlg =1;
				theStr = "<";
			} else if (srcHTML.charAt(i)=='>') {
				if (aFlg == 1) {
					aFlg = 0;
				} else {
					returnStr = returnStr + '>';
				}
				theStr = "";
			} else {
				// See if it is an escape char.
				if (aFlg == 0) {
					if ((srcHTML.charAt(i)=='&') && ((i+2)<=srcHTML.length())) {
						// skip to the last char of the entity; the loop steps past it
						if (srcHTML.regionMatches(true, i, "&lt;", 0, 4)) {
							i=i+3;
							returnStr = returnStr + "<";
						} else if (srcHTML.regionMatches(true, i, "&gt;", 0, 4)) {
							i=i+3;
							returnStr = returnStr + ">";
						} else if (srcHTML.regionMatches(true, i, "&amp;", 0, 5)) {
							i=i+4;
							returnStr = returnStr + "&";
						} else if (srcHTML.regionMatches(true, i, "&quot;", 0, 6)) {
							i=i+5;
							returnStr = returnStr + "\"";
						} else {
							returnStr = returnStr + "&";
						}
					} else if ((srcHTML.charAt(i)=='&') && ((i+2)>srcHTML.length())) {
						i=i+5;
						returnStr = returnStr + "&";
					} else {
						returnStr = returnStr + "" + srcHTML.charAt(i);
					}
				}
			}
		}
		returnStr = replaceStr(returnStr,"~#~","<BR>");
		return  returnStr;
	} // Simple HTMLtoText

	public static String trunc(String str) {
		return trunc(str,30);
	}

	/**
	 * Null or the text "null" gives "". A longer string is cut to int_trunc characters and "..."
	 * added, so the result can be int_trunc+3 long: trunc("abcdef",4) gives "abcd...".
	 */
	public static String trunc(String str, int int_trunc) {
		if (str==null)  {
			return "";
		} else  if (str.compareTo("null") == 0)  {
			return "";
		}  else {
		 	if (str.length() > int_trunc) {
				str = str.substring(0,int_trunc) + "...";
			}
		return str;
		}
	} //end trunc

	/**
	 * Returns true when the span between h and i touches an identifier character (letter, digit, _
	 * or $ per Character.isJavaIdentifierPart), meaning it sits inside a longer word; removeHREF
	 * replaces only on false. The left side is checked only when h > 0, so for matches at index 0
	 * or 1 the right character alone decides, and an i at or past the end counts as no character.
	 * Example: "a HREF=x" gives false; "HREFS x" gives true. An exception is printed and the
	 * current value returned.
	 */
	public static boolean isWord(String o_str, int h, int i) {
		boolean bln = true;
		// Look for an identifier character to the left and to the right.
		if (h == -1) h = 0;
		try {
			if (h > 0) {
				if (Character.isJavaIdentifierPart(o_str.charAt(h))) {
					// do nothing.
				} else {
					// Check for end of string.
					if (i < o_str.length()) {
						if (Character.isJavaIdentifierPart(o_str.charAt(i))) {
							// do nothing.
						} else {
							bln=false;
						}
					} else {
						bln=false;
					}
				}
			} else {
				// Nothing to the left; only the right side is checked.
				if (i < o_str.length()) {
					if (Character.isJavaIdentifierPart(o_str.charAt(i))) {
						// do nothing.
					} else {
						bln=false;
					}
				} else {
					bln=false;
				}
			}
		}  catch (Exception ex1) {
			System.out.println(ex1);
		}
		return bln;
	} // endIsWord

	/**
	 * Case-insensitive whole-word replace: occurrences are found in an upper-cased copy, checked
	 * with isWord against the original, and replaced by with, keeping the surrounding case.
	 * upperText is rebuilt after each edit so its indices match the new text, and the next search
	 * starts after the inserted text. Example: "see href=x" with "HREF" and "-" gives "see -=x".
	 * An exception is printed and the text edited so far is returned.
	 */
	public static String removeHREF(String text, String repl, String with) {
		String buffer = new String();
		String upperText = text.toUpperCase();
		String upperRepl = repl.toUpperCase();
		String upperWith= with.toUpperCase();

		String left = "";String right="";
		try {
			int start = upperText.indexOf(upperRepl);
			while (start != -1) {
				// Check for any charaters to then left and/or right.
				if (!isWord(text,start-1,start+repl.length())) {
					left = text.substring(0, start);
					if (start+repl.length() >= text.length()) {
						right= "";
					} else {
						right= text.substring(start+repl.length());
					}
					text = left + with + right;
					upperText = text.toUpperCase();
					// Set where to start next search. The length of the stuff to the left + the with length.
					start = upperText.indexOf(upperRepl,left.length() + with.length());
					if (start > text.length()) {
						break;
					}
				} else {
					// Set start to the start + the length of the repl.
					start = upperText.indexOf(upperRepl,start+upperRepl.length());
				}
			} // end while
		} catch (Exception ex1) { System.out.println("Error in rplaceStr="+ex1);}
		return text;
	} // end replace

	/**
	 * < and > are escaped before \n becomes <BR>, so the inserted tags are not escaped themselves,
	 * and & is left alone so existing entities pass through. A non-breaking space becomes a plain
	 * space, a middle dot becomes '-', and each standalone HREF in any case becomes "-". Example:
	 * "a\n<b>" gives "a<BR>&lt;b&gt;". Null comes out as "", since replaceStr maps it so.
	 */
	public static String txtToHTML(String str) {
		// Escapes plain text for HTML display and neutralises HREF words.
		// 0x22 is the double quote character.
		byte[] temp = new byte[1];
		temp[0] = 0x22;
		String One =  new String(temp);
		String tmpRawDisplay = str;
		tmpRawDisplay = replaceStr(tmpRawDisplay,"<", "&lt;");
		tmpRawDisplay = replaceStr(tmpRawDisplay,">", "&gt;");
		tmpRawDisplay = replaceStr(tmpRawDisplay,"\n" ,"<BR>");
		tmpRawDisplay = replaceStr(tmpRawDisplay,One,"&quot;");
		tmpRawDisplay = tmpRawDisplay.replace('\u00a0',' ');
		tmpRawDisplay = tmpRawDisplay.replace('\u00b7','-');
		tmpRawDisplay = removeHREF(tmpRawDisplay, "HREF","-");

		return tmpRawDisplay;
	}

	/**
	 * The "null" check runs before trimming, so " null " comes back as "null".
	 */
	public static String trimmer(String str) {
		if (str==null) {
			return "";
		} else if (str.compareTo("null") == 0)  {
			return "";
		}
		return str.trim();
	}


	
	/**
	 * Inserts <br> before each \r after index 0, keeping the \r and any \n. Searching from i+1
	 * skips a \r at index 0 and avoids finding the same \r twice. Example: "a\r\nb" becomes
	 * "a<br>\r\nb"; null or "" gives "".
	 */
	public static String breakIt (String inputText) {
	  String rs = "";
 	  if(inputText != null && inputText.length() > 0){
		StringBuffer sb = new StringBuffer ((int)(inputText.length() * 3));
		int i=0, index=0;

		while ( (index=inputText.indexOf('\r', i+1)) != -1) {
		  sb.append(inputText.substring(i, index) + "<br>");
		  i = index;
		}
		sb.append(inputText.substring(i, inputText.length()));
		return sb.toString () ;
  	  }
	  return rs;
	}

	/**
	 * Exact, case-sensitive match on the name; bfnd ends the loop at the first hit, so duplicate
	 * names resolve to the earliest. Returns null when the request has no cookies or none matches.
	 */
	public static String getCookieValue(HttpServletRequest request, String key) {
		boolean bfnd = false;
		String rs = null;
		Cookie aCookies[] = request.getCookies();
		if (aCookies != null) {
		  	for (int i=0;!bfnd && i<aCookies.length;i++) {
				  if (aCookies[i].getName().equals(key)) {
					 bfnd =true;
					 rs = aCookies[i].getValue();
				  }
			 }
		}
		return rs;
	 }

	/**
	 * StringTokenizer skips empty tokens, so "a~~b~" gives {"a","b"} and "~~~" an empty array.
	 * Null or "" gives null, not an empty array.
	 */
	public static String[] getTwiddleArray(String in_str) {
		if(in_str != null && in_str.length() > 0){
			StringTokenizer st = new StringTokenizer(in_str, "~");
			Vector tmp_arrV = new Vector();
			while (st.hasMoreTokens()) {
				tmp_arrV.add(st.nextToken());
			}
			String[] tmp_arr = new String[tmp_arrV.size()];
			if (tmp_arrV.size() > 0)
			tmp_arrV.copyInto(tmp_arr);
			return tmp_arr;
		}
		return null;
	}


	/**
	 * The six listed locale codes get month-first patterns and every other locale day-first; the
	 * same six codes recur in the date helpers below. localeStr must not be null.
	 */
	public static String dateFormat(String localeStr){
		String answer = "dd/MM/yyyy";
		if(localeStr.equals("en_US") || localeStr.equals("en_CA") || localeStr.equals("en_DF") || localeStr.equals("en_PH") || localeStr.equals("fr_FR")|| localeStr.equals("es_ES")) {
			answer = "MM/dd/yyyy";
		}
		return answer;
	}

	public static String dateFormatTime(String localeStr){
		String answer = "dd/MM/yyyy HH:mm";
		if(localeStr.equals("en_US") || localeStr.equals("en_CA") || localeStr.equals("en_DF") || localeStr.equals("en_PH") || localeStr.equals("fr_FR")|| localeStr.equals("es_ES")) {
			// Month-first locales use a 12-hour clock (KK is hour 0-11, a the AM/PM marker);
			// others use 24-hour HH.
			answer = "MM/dd/yyyy KK:mm a";
		}
		return answer;
	}

	public static String dateFormatOnlyTime(String localeStr){
		String answer = "HH:mm";
		if(localeStr.equals("en_US") || localeStr.equals("en_CA") || localeStr.equals("en_DF") || localeStr.equals("en_PH") || localeStr.equals("fr_FR")|| localeStr.equals("es_ES")) {
			answer = "KK:mm a";
		}
		return answer;
	}	 

	/**
	 * For day-first locales, swaps the first two fields at fixed positions 0-1 and 3-4, so
	 * "dd/MM/yyyy" turns into "MM/dd/yyyy". Month-first locales and a null locale keep the string,
	 * as do null strings and strings of 6 characters or fewer.
	 */
	public static String fixDate(String rawdate, String localeStr){
		if(rawdate != null && rawdate.length() > 6){
			if (localeStr == null ||
					(localeStr.equals("en_US") || localeStr.equals("en_CA") || localeStr.equals("en_DF") || localeStr.equals("en_PH")
							 || localeStr.equals("fr_FR")|| localeStr.equals("es_ES"))) {
			}
			else rawdate=rawdate.substring(3,5) + "/" + rawdate.substring(0,2) + "/" + rawdate.substring(6);
		}
		return rawdate;
	} 

	/**
	 * Built from the Date getters: getMonth is 0-based and getYear counts from 1900, hence the +1
	 * and +1900. Fields are not zero-padded, giving M/d/yyyy for the listed locales and d/M/yyyy
	 * otherwise; a null date gives "".
	 */
	public static String DateToString1900(Date trydate, String localestring) {
		String answer = "";
		if (trydate != null) { 
			if(localestring.equals("en_US") || localestring.equals("en_CA") || localestring.equals("en_DF") || localestring.equals("en_PH") || localestring.equals("fr_FR")|| localestring.equals("es_ES")) {
				answer = (trydate.getMonth()+1) + "/" + trydate.getDate() + "/" + (trydate.getYear()+1900) ;
			} else {
				answer = trydate.getDate() + "/" + (trydate.getMonth()+1) + "/" + (trydate.getYear()+1900) ;
			}
		} 
		return answer ;	  
	} 

	/**
	 * Day and short month name without a year, in the locale's order.
	 */
	public static String dateFormat2(String localeStr)	{
		String answer = "d MMM";
		if (localeStr.equals("en_US") || localeStr.equals("en_CA") || localeStr.equals("en_DF") || localeStr.equals("en_PH") || localeStr.equals("fr_FR")|| localeStr.equals("es_ES") )
			answer = "MMM d";	
		return answer;
	}	
	
	/**
	 * Moves the locale's country code to the front by swapping it with index 0, editing and
	 * returning the same array. en_GB maps to "UK"; other locales use the part after the first
	 * underscore, e.g. "fr_FR" gives "FR". If the code is absent or the locale has no underscore,
	 * the array is returned unchanged; null countryCodes returns null before locale is read.
	 */
	public static String[] sortCountries(String[] countryCodes, String locale)	{
		String mainCountryCode = "";
		if (countryCodes == null )
			return null;
		
		if ( locale.equals("en_GB") )
			mainCountryCode = "UK";
		else 
		{	String [] vals = locale.split("_");
			if ( vals != null && vals.length >= 2 ) 
			{
				mainCountryCode = vals[1];
			}
		}
		
		for (int i=0; i< countryCodes.length; i++)
		{
			if ( countryCodes[i].equals(mainCountryCode))
			{
				countryCodes[i] = countryCodes[0];
				countryCodes[0] = mainCountryCode;
			} 
		}

		return countryCodes;
	}
	
	
 /**
  * Maps a locale to a fixed option value returned as a decimal string; locales in one branch share
  * a value, and any unlisted locale gets the final default.
  */
 public static String getRobotParseOption(String locale){
	 String answer="";
	 
	 if( locale.equals("en_IN") || locale.equals("en_LK") ) answer="17340";	 
	 else if(locale.equals("en_GB")) answer="31788";  
	 else if( locale.equals("en_HK") || locale.equals("en_AU") || locale.equals("en_SG"))  answer="253996";
	 else if(locale.equals("en_AE") || locale.equals("en_KW") || locale.equals("en_QA")|| locale.equals("en_OM")) answer="3694636";
	 else if(locale.equals("en_PH")) answer="29376572";
	 else if(locale.equals("en_IE") || locale.equals("en_EU") || locale.equals("en_CH")|| locale.equals("en_PK")) answer="100692012";
	 else answer = "16511"; 
	 
	 return answer;
 }
 
 /**
  * Same locale grouping as getRobotParseOption, with its own value per group and default.
  */
 public static String getRobotParsePhoneName(String locale){
	 String answer="";
	 
	 if( locale.equals("en_IN") || locale.equals("en_LK") ) answer="384";	 
	 else if(locale.equals("en_GB")) answer="3072";  
	 else if( locale.equals("en_HK") || locale.equals("en_AU") || locale.equals("en_SG"))  answer="98304";
	 else if(locale.equals("en_AE") || locale.equals("en_KW") || locale.equals("en_QA")|| locale.equals("en_OM")) answer="1572864";
	 else if(locale.equals("en_PH")) answer="12582912";
	 else if(locale.equals("en_IE") || locale.equals("en_EU") || locale.equals("en_CH")|| locale.equals("en_PK")) answer="100663296";
	 else answer = "3"; 
	 
	 return answer;
 }
	 
 
 
 /**
  * Removes the text "&iquest;" and then every literal '?'; String.replace is literal, so '?' needs
  * no escaping. Example: "Why?&iquest;" gives "Why".
  */
 public static String removeIllegal(String s) {
	 String result = s.replaceAll("&iquest;","");
	 result = result.replace("?", "");
	 return result;
 }

 public static String escapeSpecial(String s) {
	
	 char[] ch = s.toCharArray();
	 
	 String temp="";
	 
	 for(int i=0;i<ch.length;i++){
		
		 if (ch[i] != 0xFFFD) {
			 temp += ch[i]+"";
		 }
	 }
	 
	 return temp;
 }
 
 
 /**
  * Normalises Gmail addresses: dots in the local part are removed and everything from the first
  * '+' is dropped, keeping the domain. The branches cover an exact lower-case domain, an exact
  * upper-case domain and any other casing, the last keeping the domain's own casing. Example:
  * local part "a.b+x" becomes "ab". Other domains and null are returned as given.
  */
 public static String trimGmail(String email) {
	 String emailgmail = email;
	 if (emailgmail != null && emailgmail.endsWith("@gmail.com")) {
		emailgmail = emailgmail.substring(0, emailgmail.indexOf("@gmail.com"));
		emailgmail = emailgmail.replaceAll("\\.", "") + "@gmail.com";
		if (emailgmail.indexOf("+") > -1) {
			emailgmail = emailgmail.substring(0, emailgmail.indexOf("+")) + "@gmail.com";
		}
	 } else if (emailgmail != null && emailgmail.endsWith("@GMAIL.COM")) {
			emailgmail = emailgmail.substring(0, emailgmail.indexOf("@GMAIL.COM"));
			emailgmail = emailgmail.replaceAll("\\.", "") + "@GMAIL.COM";
			if (emailgmail.indexOf("+") > -1) {
				emailgmail = emailgmail.substring(0, emailgmail.indexOf("+")) + "@GMAIL.COM";
			}
	 } else if (emailgmail != null && emailgmail.toLowerCase().endsWith("@gmail.com")) {
		emailgmail = emailgmail.substring(0, emailgmail.toLowerCase().indexOf("@gmail.com")).replaceAll("\\.", "") + emailgmail.substring(emailgmail.toLowerCase().indexOf("@gmail.com"));
		if (emailgmail.indexOf("+") > -1) {
			emailgmail = emailgmail.substring(0, emailgmail.indexOf("+")) + emailgmail.substring(emailgmail.toLowerCase().indexOf("@gmail.com"));
		}
	 }
	 return emailgmail;
 }
 
 /**
  * Returns the part before the first space, or, with no space and more than 4 characters,
  * everything but the last 3. Example: "AB1 2CD" and "AB12CD" both give "AB1". Null or blank gives
  * "", and a code of 4 or fewer characters without a space is returned whole.
  */
 public static String trimZipcodeUK(String zipcode) {
	 String zipcodeUK = "";
	 if (zipcode != null && !zipcode.trim().equals("")) {
		if (zipcode.indexOf(" ") > -1) {
			zipcodeUK = zipcode.substring(0, zipcode.indexOf(" ")); 
		} else {
			if (zipcode.length() > 4) {
				zipcodeUK = zipcode.substring(0, zipcode.length()-3);
			} else zipcodeUK = zipcode;
		}
	 } 
	 return zipcodeUK;
 }

}
