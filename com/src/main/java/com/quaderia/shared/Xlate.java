package com.quaderia.shared;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Xlate {
   static final Pattern LEADINGDIGIT_REGEX = Pattern.compile("1|2|3|4|5|6|7|8|9");
   static final Pattern MONTH_REGEX = Pattern.compile("\\b(1|2|3|4|5|6|7|8|9|01|02|03|04|05|06|07|08|09|10|11|12|Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Sept|Spt|Oct|Nov|Dec|January|february|March|April|June|July|August|September|October|November|December)\\b",Pattern.CASE_INSENSITIVE);
   static final Pattern DAY_REGEX = Pattern.compile("\\b(0?("+LEADINGDIGIT_REGEX.pattern()+")|(1|2)\\d|3(0|1))\\b");
   static final Pattern YEAR_REGEX = Pattern.compile("\\b(\\d\\d|19\\d\\d|20\\d\\d|21\\d\\d)");
   static final Pattern SEPERATOR_REGEX = Pattern.compile("\\.|-|\\s|\\,|\\bto\\b|\\btil\\b|\\buntil\\b|\\bthrou\\b|\\bthru\\b|\\bthrough\\b",Pattern.CASE_INSENSITIVE);
   /**
    * Separators are up to two non-word characters other than $ and backslash, so matched text has
    * neither and can go to appendReplacement as a literal.
    */
   static final Pattern DATE_REGEX = Pattern.compile(
		   "(((" + MONTH_REGEX.pattern()+")?[\\W&&[^\\$\\\\]]{0,2}(" + DAY_REGEX.pattern() +")?)|((" + DAY_REGEX.pattern()+"" +
		   		")?[\\W&&[^\\$\\\\]]{0,2}(" + MONTH_REGEX.pattern() + ")?))[\\W&&[^\\$\\\\]]{0,2}" +
		   				YEAR_REGEX.pattern() + "",Pattern.CASE_INSENSITIVE);
   // A date directly followed by a letter, so a space can be put between them
   static final Pattern FINAL_DATE = Pattern.compile("("+DATE_REGEX.pattern()+")" +
   				"([a-zA-Z])");
   static final Pattern QUESTIONMARK = Pattern.compile("^((\\s)*([\\W&&[^\\$\\\\]]))",Pattern.MULTILINE);
   static final Pattern COPYRIGHT = Pattern.compile("\\b(Copyright)[\\W&&[^\\$]]{0,3}(\\d\\d\\d\\d\\s*(-|,)\\s*\\d\\d\\d\\d)",Pattern.MULTILINE+Pattern.CASE_INSENSITIVE);
 
   public static String process(String text)
   {
	   String ret=text;
	   try {
		   Matcher m = FINAL_DATE.matcher(ret);
		   StringBuffer result = new StringBuffer();
		   while (m.find()) {
		   	// Group 1 is the whole date and the last group is the letter, so "May 5, 2021Apply"
		   	// becomes "May 5, 2021 Apply".
		   	m.appendReplacement(result, new StringBuffer().append(m.group(1)).append(" ").append(m.group(m.groupCount())).toString());
		   	}
		   m.appendTail(result);
		   ret=result.toString();
		   //Now process one-character bullet inserts
		   Matcher q = QUESTIONMARK.matcher(ret);
		   StringBuffer result2 = new StringBuffer();
		   while (q.find()) {
			   // Newline, carriage return, tab and printable ASCII other than '?' keep the match
			   // as it was; a '?' or any other character replaces the leading whitespace and that
			   // character with "\r\n-".
			   if ((q.group(3).charAt(0)=='\n') 
			   || (q.group(3).charAt(0)=='\r') 
			   || (q.group(3).charAt(0)=='\t') 
			   || ((q.group(3).charAt(0)>= 32) && (q.group(3).charAt(0)<= 126) &&  (q.group(3).charAt(0)!= '?'))
					   )
			   {
				   q.appendReplacement(result2, q.group(1));
			   }
			   else q.appendReplacement(result2,"\r\n-");
		   	}
		   q.appendTail(result2);
		   ret=result2.toString();
		   //Now process Copyrights
		   Matcher c = COPYRIGHT.matcher(ret);
		   StringBuffer result3 = new StringBuffer();
		   while (c.find()) {
			   c.appendReplacement(result3, c.group(1));
		   	}
		   c.appendTail(result3);
		   ret=result3.toString();
   	} 
	catch (Exception e )
	{
		// A null text also ends here, since building the first matcher throws.
		ret=null;
	}
	   		return ret;   
   }
    
}
