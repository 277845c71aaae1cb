/*
 * Wraps each occurrence of a set of skill names in HTML content with a highlight prefix and
 * suffix. Assigning the skills, through the constructor or setSkillsVector, rebuilds one
 * alternation regex of the form "(<|>|skill1|skill2)". Its first two branches match angle
 * brackets, so the scan in Hilight can tell when it is inside a tag and copy that text unchanged.
 * Each skill is escaped, its words are joined by a gap pattern, and word boundaries are added on
 * edges that are not special characters. The pattern is compiled case-insensitively on every
 * Hilight call.
 */
package com.quaderia.shared;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Hilighter {

	/**
	 * Each element must be a String; getPatteren casts every element.
	 */
	private Vector skills = new Vector();

	/**
	 * Rebuilt whenever skills are assigned; stays empty after the no-argument constructor.
	 */
	private String patternString = "";

	/**
	 * preffix and suffix go unquoted into appendReplacement, so any $ or \ in them is read as a
	 * group reference or an escape.
	 */
	public String preffix = "<span style='color:black;background:yellow'><b>";

	public String suffix = "</b></span>";

	public Hilighter() {
	}

	public Hilighter(Vector skills) {
		this.skills = skills;
		this.patternString = getPatteren();
	}

	public Vector getSkillsVector() {
		return skills;
	}

	public void setSkillsVector(Vector skills) {
		this.skills = skills;
		this.patternString = getPatteren();
	}

	public String getPatterenStr() {
		return patternString;
	}

	/**
	 * Example: for the skills c++ and java this returns "(<|>|\bc\+\+|\bjava\b)".
	 */
	private String getPatteren() {//"(<|>|skill1|skill2)";
		String patteren = "";
		patteren = "<|>";
		for (int i = 0; i < skills.size(); i++) {
			String skill = (String) skills.get(i);
			patteren += "|" + getOneSkillPatteren(skill);
		}
		patteren = "(" + patteren + ")";

		return patteren;
	}

	public String Hilight(String content) {
		return Hilight(content, patternString);
	}

	/**
	 * True only for the single-character strings +, *, (, ) and #.
	 */
	private boolean isSpecialStr(String str) {
		if ((str.compareTo("+") == 0) || (str.compareTo("*") == 0)
				|| (str.compareTo(")") == 0) || (str.compareTo("(") == 0)
				|| (str.compareTo("#") == 0))
			return true;
		else
			return false;
	}

	// escapes regex metacharacters that may appear in a skill name
	private String filterSkill(String skill) {
		String str = skill;

		// The backslash is escaped first, so backslashes added by the later replacements are not
		// doubled again.
		str = replaceStr(str, "\\", "\\\\");
		str = replaceStr(str, "#", "\\#");
		str = replaceStr(str, "(", "\\(");
		str = replaceStr(str, ")", "\\)");
		str = replaceStr(str, "+", "\\+");
		str = replaceStr(str, "*", "\\*");
		str = replaceStr(str, ".", "\\.");
		str = replaceStr(str, "?", "\\?");
		str = replaceStr(str, "[", "\\[");
		str = replaceStr(str, "]", "\\]");
		str = replaceStr(str, "{", "\\{");
		str = replaceStr(str, "}", "\\}");
		str = replaceStr(str, "^", "\\^");
		str = replaceStr(str, "$", "\\$");
		str = replaceStr(str, "|", "\\|");

		return str;
	}

	// example: skill: c++ --> "c\+\+"
	private String getOneSkillPatteren(String skill) {
		String patteren = "";
		int m = 0;//0 ok     1 string end with special char     2 string start with special  3 string start and end with special
		String str = filterSkill(skill);

		StringTokenizer st = new StringTokenizer(str, " ");
		int total = st.countTokens();
		for (int i = 0; i < total; i++) {
			String tk = st.nextToken();
			if (i == total - 1) {
				patteren += tk;
			} else {

				// Between words the pattern allows non-word characters, whitespace, &nbsp with or
				// without a semicolon, and whole tags, so "sql server" also matches
				// "SQL&nbsp;Server" or "SQL <b>Server".
				patteren += tk + "\\W*(\\s|&nbsp;|&nbsp|<[^>]*>)*\\W*";
			}

		}
		// With an empty or all-space skill there are no tokens, and the escaped text is used as
		// is.
		if (patteren.length() == 0)
			patteren = str;

		// start holds the last character and end the first; s is the second, so an escaped leading
		// character such as "\(" is found when end is a backslash and s is special.
		String start = patteren.substring(patteren.length() - 1);
		String end = patteren.substring(0, 1);
		String s = patteren.length() > 1 ? patteren.substring(1, 2) : "";

		if (isSpecialStr(start)) {
			m = m + 1;
		}

		if ((end.compareTo("\\") == 0) && isSpecialStr(s)) {
			m = m + 2;
		}
		// \b next to a character such as + or ) needs a word character on its far side, so that
		// boundary is dropped. For example, "c#" gives "\bc\#", and "(a)" gets m = 3 and no
		// boundaries.
		if (m == 1)
			patteren = "\\b" + patteren;
		else if (m == 2)
			patteren = patteren + "\\b";
		else if (m == 3)
			patteren = patteren;
		else
			patteren = "\\b" + patteren + "\\b";

		return patteren;
	}


	private String Hilight(String content, String patternStr) {
		String match = "";

		Pattern p = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
		System.out.println("PatterenStr=["+patternStr+"]");
		Matcher m = p.matcher(content);
		StringBuffer sb = new StringBuffer();
		System.out.println(m.matches());
		// Set by "<" and cleared by ">". For "<a title=java>java</a>", only the second java is
		// wrapped.
		boolean outter_while = false; //true while inside an HTML tag
		while (m.find()) {
			match = m.group(1);
			if(match.compareTo("<")==0){
				outter_while = true;
			}else if(match.compareTo(">")==0){
				outter_while = false;
			}else{
				System.out.println(match+"   "+outter_while);
			}
			if(outter_while){
				// Inside a tag every match, including a skill name in an attribute, is copied back
				// unchanged.
				m.appendReplacement(sb, Matcher.quoteReplacement(match));
			}else{
				// ">" contains no $ or \, so it needs no quoting.
				if(m.group(1).compareTo(">")==0){
					m.appendReplacement(sb, m.group(1));
				}else
					m.appendReplacement(sb, preffix + Matcher.quoteReplacement(match) + suffix);
			}
		}
		m.appendTail(sb);

		return sb.toString();
	}

	/**
	 * Replaces every occurrence of the pattern. Searching resumes at i + pattern length + 1, which
	 * skips exactly the inserted text when the replacement is one character longer than the
	 * pattern, as in every call from filterSkill. For example, "c++" becomes "c\++" and then
	 * "c\+\+".
	 */
	private String replaceStr(String str, String patten_str1, String patten_str2) {
		String str_s = new String();
		str_s = str;
		int i = str_s.indexOf(patten_str1);
		while (i != -1) {
			String str_b = str_s.substring(0, i);
			String str_a = str_s.substring(i + patten_str1.length());
			str_s = str_b + patten_str2 + str_a;
			i = str_s.indexOf(patten_str1, i + patten_str1.length() + 1);

		}
		return str_s;
	}

}//Hilighter
