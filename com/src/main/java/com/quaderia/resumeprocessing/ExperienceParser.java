/*
 * Turns one candidate record into an XML search document of skills, experience buckets, contact
 * fields and education. parse cuts the whole resume text and each work-experience record into
 * uppercase 1-to-4-word phrases, adds broader terms from the cache mapping tables, and merges each
 * phrase's date ranges into month totals. It then puts each phrase into a 3-month slot of a skill
 * table and writes everything with the DOM and Transformer APIs. All working tables are instance
 * fields that parse resets, so one instance must serve only one parse call at a time, and the
 * steps depend on running in order. Punctuation inside words is encoded as letter tokens such as
 * 1P or 1DASH1 so that splitting on spaces keeps it, and it is decoded again wherever the mapping
 * tables are looked up.
 */
package com.quaderia.resumeprocessing;

import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.Education;
import com.quaderia.candidate.WorkExperience;
import com.quaderia.robot.Robot;
import com.quaderia.shared.Application;
import com.quaderia.shared.XMLUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Every parse call rebuilds the per-run tables at its start. The three connection fields are the
 * only state that carries over from one call to the next, apart from the salary and contact
 * fields, which are overwritten on each call.
 */
public class ExperienceParser{

	private LinkedList candidateQueue;

	/**
	 * Holds 5001 StringBuffers indexed by total months divided by 3. Each buffer collects " 1Z
	 * skill " entries, and getXMLString writes slot i as element S(i*3).
	 */
	private ArrayList skillTable;
	/**
	 * Keys have the form slot + "_" + skill, for example "4_JAVA", so fillTable adds a skill to a
	 * given slot only once.
	 */
	private java.util.Hashtable skillTable_duplicationhash;
	/**
	 * Maps each phrase to a Vector of DateRange records. updateGlobalHash merges these, and
	 * fillSkillTable and getSkillsExperience add up their months.
	 */
	private java.util.Hashtable globalHashTable;
	/**
	 * Visited set for one getBTString expansion. It is cleared before each top-level call so that
	 * a mapping cycle ends instead of recursing forever.
	 */
	private java.util.Hashtable traversedBTHash;
	/**
	 * Occurrence counts, collected only in passes where months is 0, which is the whole-resume
	 * pass. A phrase with no entry is reported with frequency 0 in SKILLEXP.
	 */
	private java.util.Hashtable skillFrequency;
	/**
	 * Per-run copies of the cache's exception tables. Each key found in the text is replaced by
	 * its value before the text is split into tokens.
	 */
	private java.util.Hashtable esHash;
	private java.util.Hashtable esEducationHash;
	/**
	 * Fragments of tokens that contain special characters, with neighbouring words attached. It is
	 * rebuilt on every removeStopWords call, so it holds only the fragments of the last text
	 * passed through there.
	 */
	private java.util.Hashtable slashDashHash;
	private static long timeHashFilled;

	/**
	 * Each phrase is added to exactly one of the four name lists, by word count, when it is first
	 * stored in globalHashTable. latestVector collects phrases from records that end within the
	 * year before the resume was created.
	 */
	private Vector globalSkillNames1, globalSkillNames2, globalSkillNames3, globalSkillNames4, latestVector;

	/**
	 * The highest slot index filled so far. getXMLString emits every slot from 0 up to this value,
	 * capped at 1200.
	 */
	private int max_skill_loc = 0;
	private String xmlTeamID = null;
	/**
	 * Team id zero-padded to 10 digits. It is used as a suffix on contact element names and in the
	 * team tag name.
	 */
	private String xmlTeamID_10Digit = null;
	/**
	 * The text and element name of the team tag. The text is the padded team id followed by " 1J
	 * "-separated state, phone prefixes, address states and salary bands.
	 */
	private String xmlNewTeamID = null;
	private String xmlNewTeamIDTag = null;
	private String xmlFirstName = null;
	private String xmlLastName = null;
	private String xmlCity = null;
	private String xmlCountry = null;
	private String xmlState = null;
	private String xmlPhone = null;
	private String xmlResume = null;

	private String xmlJobBoardID = null;
	private String xmlJobBoardResumeID = null;

	private String xmlSalary = null;
	private String xmlSalary20 = null;
	/**
	 * Annual salary zero-padded to 10 digits, or ten zeros when no salary is given.
	 */
	private String xmlSalaryLucene = null;

	private String xmlLastUpdated = null;
	private String xmlDateCreated;
	private String xmlDateCreatedOrig;
	private String xmlDateReceived;
	private String xmlAbstract;
	private String xmlSummary;


	/**
	 * Connection settings for the cache refresh. checkEmailCache uses them only when all three are
	 * non-blank.
	 */
	protected String central_ip = null;
	protected String central_username = null;
	protected String central_password = null;
	
	/**
	 * When true, getXMLString adds " 1Z ENTRY LEVEL " to slot 0.
	 */
	private boolean EntryLevel = false;

	

	/**
	 * Reads a local text file as Windows-1252, one line at a time, and rejoins the lines with
	 * CRLF. It builds a CandidateData through Robot.parse, stores the text as PlainText and runs
	 * parse. If reading fails, str becomes null and is still passed on.
	 */
	public static void main(String args[]) throws Exception
	{
		String str = "";
		String filename = "c:\\temp\\8870460867239__1.txt";
		BufferedReader f = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "WINDOWS-1252"));

		try
		{
			StringBuilder sb = new StringBuilder();
			String line = f.readLine();
			while(line != null)
			{
				sb.append(line);
				sb.append("\r\n");
				line = f.readLine();
			}
			str = sb.toString();
		} catch(Exception e)
		{

			str = null;
		} finally
		{
			f.close();
		}

		ExperienceParser p = new ExperienceParser();
		Robot r = new Robot();
		CandidateData cd = r.parse(str, new Date(), 55, 0);
		cd.resume.PlainText = str;

		p.parse(cd);

	}


	/**
	 * Refreshes the shared cache first when it is not ready or is too old.
	 */
	public ExperienceParser() throws Exception
	{
		checkEmailCache();
	}


	/**
	 * The credentials are stored before checkEmailCache runs, because that method reads them to
	 * choose the refresh call.
	 */
	public ExperienceParser(String central_ip, String central_username, String central_password) throws Exception
	{
		this.central_ip = central_ip;
		this.central_username = central_username;
		this.central_password = central_password;

		checkEmailCache();
	}


	/**
	 * Passing false skips the cache check entirely.
	 */
	public ExperienceParser(boolean loadCache) throws Exception
	{
		if(loadCache)
		{
			checkEmailCache();
		}
	}


	/**
	 * Returns a new instance with the same credentials but its own tables, without checking the
	 * cache. This lets each parse run on a separate object.
	 */
	public ExperienceParser getExperienceParser() throws Exception
	{
		ExperienceParser pExp = new ExperienceParser(false);
		pExp.central_ip = central_ip;
		pExp.central_username = central_username;
		pExp.central_password = central_password;
		return pExp;
	}


	/**
	 * Returns the XML string with the category, licence, certificate and attribute replacements
	 * already applied. Any exception is printed and then rethrown to the caller.
	 */
	public String parse(CandidateData cData) throws Exception
	{
		try
		{

			globalHashTable = new java.util.Hashtable(); //to store names and dates

			skillFrequency = new java.util.Hashtable();

			globalSkillNames1 = new Vector();//for single word names
			globalSkillNames2 = new Vector();//for two word names
			globalSkillNames3 = new Vector();//for three word names
			globalSkillNames4 = new Vector();//for four word names
			latestVector = new Vector();

			// Cloning gives this run its own copy of the exception tables, so the cache's tables
			// themselves are not used as the working maps.
			esHash = (java.util.Hashtable) EmailCache.exceptionSkills.clone();
			esEducationHash = (java.util.Hashtable) EmailCache.exceptionMajors.clone();

			long start = System.currentTimeMillis();

			String body = "";

			if(cData != null)
			{
				// initialize the skill table
				this.max_skill_loc = 0;
				// Slot i holds phrases whose total months fall between 3i and 3i+2. For example,
				// 14 months gives 14/3 = 4, which is slot 4 and is written as S012.
				skillTable = new ArrayList(5001);
				for(int i = 0; i < 5001; i++)
				{
					skillTable.add(i, new StringBuffer());
				}

				skillTable_duplicationhash = new java.util.Hashtable();
				//used to prevent duplicate skills in the same slot of the skill table

				long TeamID = cData.teamid;

				xmlAbstract = cData.exp_tag;

				if(xmlAbstract == null)
				{
					xmlAbstract = "";
				}

				xmlSummary = cData.resume.summary;
				if(xmlSummary == null)
				{
					xmlSummary = "";
				}

				// PlainText is used when it is non-empty. Otherwise UTFText is used.
				if(cData.resume.PlainText != null && cData.resume.PlainText.length() > 0)
				{
					xmlResume = cData.resume.PlainText;
				}
				else
				{
					xmlResume = cData.resume.UTFText;
				}

				WorkExperience[] mw_arr = (WorkExperience[]) cData.work_experience;
				
				if(checkIfCandidateIsEntryLevel(cData))
				{
					EntryLevel = true;
				}
				else
				{
					EntryLevel = false;
				}

				int exp_rec_count = (mw_arr == null) ? 0 : mw_arr.length;
				System.out.println("exp_rec_count = " + exp_rec_count + " canid:" + cData.getID() + " teamid:" + cData.teamid);

				// Rejects a record that has no experience, no education and more than 500000
				// characters of text, by throwing.
				if(
				(mw_arr == null || mw_arr.length == 0) && xmlResume.length() > 500000 && (cData.education == null || cData.education.length == 0)
				)
				{
					System.out.println("very large resume without experience or education... most porbably corrupt... throwing exception");
					throw new Exception("CORRUPT RESUME!");
				}

				// Text that begins with "%PDF-" is raw PDF content, so it is rejected.
				if(xmlResume.indexOf("%PDF-") == 0)
				{
					System.out.println("most probably a bad converted pdf... throwing exception");
					throw new Exception("CORRUPT PDF RESUME!");
				}

				String rfqtitles = cData.resume.rfqtitles;
				if(rfqtitles == null)
				{
					rfqtitles = "";
				}

				//parse resume - months argument is 0 - does not affect the dates
				if(xmlResume != null && TeamID == 0)
				{
					parse_resume(xmlResume + " \n EXPERIENCE , NORTHWIND APPLICANTS", 0, 0, 0, false, rfqtitles);
				}
				else if(xmlResume != null && TeamID == 9 && cData.resume.ResumeSourceFlag == 7)
				{
					parse_resume(xmlResume + " \n EXPERIENCE , RMSDTSEARCH", 0, 0, 0, false, rfqtitles);
				}
				else if(xmlResume != null && cData.resume.ResumeSourceFlag == 7)
				{
					parse_resume(xmlResume + " \n EXPERIENCE , CONVERTEDRESUMES", 0, 0, 0, false, rfqtitles);
				}
				else if(xmlResume != null && cData.resume.ResumeSource != null && cData.resume.ResumeSource.equals("1112"))
				{
					parse_resume(xmlResume + " \n EXPERIENCE , BULKUPLOADEDRESUMES", 0, 0, 0, false, rfqtitles);
				}
				else if(xmlResume != null)
				{
					parse_resume(xmlResume + " \n EXPERIENCE", 0, 0, 0, false, rfqtitles);
				}

				// The comparison point is the creation date minus one year. If the resume was
				// created in month M of year Y, a record ending after month M of year Y-1 sets
				// between1year, and its phrases go into latestVector.
				java.util.Calendar calendar = new java.util.GregorianCalendar();
				calendar.setTimeInMillis(cData.resume.getDateCreated());
				calendar.add(java.util.Calendar.YEAR, -1);
				java.util.Date comparisonDate = calendar.getTime();

				//parse all the work experience records to get skills
				for(int i = 0; i < exp_rec_count; i++)
				{
					boolean between1year = false;
					if(comparisonDate.before(new java.util.Date(mw_arr[i].toDate)))
					{
						between1year = true;
					}

					// Each record is parsed with its own months and time range, so its phrases
					// receive real date ranges to merge.
					parse_resume(mw_arr[i].getText() + " \n EXPERIENCE", mw_arr[i].getMonths(), mw_arr[i].fromDate, mw_arr[i].toDate, between1year, rfqtitles);
				}

				// fillSkillTable must run after every parse_resume call, because it adds up the
				// finished ranges. fillCandidateStuff must run before getXMLString, because it
				// sets the fields that getXMLString writes.
				fillSkillTable(); //fill all skills and months into a skill table

				fillCandidateStuff(cData);

				body = this.getXMLString(cData, 1);

				// Team 0 gets the all-teams replacement with the whole categories array. Any other
				// team gets only the first category. The licence, certificate and attribute blocks
				// below follow the same rule.
				if(TeamID == 0)
				{
					body = XMLUtil.replaceCategoriesAllTeams(cData.categories, body);
				}
				else
				{
					Object category = null;
					if(cData.categories != null && cData.categories.length > 0)
					{
						body = XMLUtil.replaceCategories(TeamID, cData.categories[0], body);
					}
				}

				if(cData.licences != null && cData.licences.length > 0)
				{
					if(TeamID == 0)
					{
						body = XMLUtil.replaceLicencesAllTeams(cData.licences, body);
					}
					else
					{
						Object licence = null;
						if(cData.licences != null && cData.licences.length > 0)
						{
							body = XMLUtil.replaceLicences(TeamID, cData.licences[0], body);
						}
					}
				}

				if(cData.certificates != null && cData.certificates.length > 0)
				{
					if(TeamID == 0)
					{
						body = XMLUtil.replaceCertificatesAllTeams(cData.certificates, body);
					}
					else
					{
						Object certificate = null;
						if(cData.certificates != null && cData.certificates.length > 0)
						{
							body = XMLUtil.replaceCertificates(TeamID, cData.certificates[0], body);
						}
					}
				}
				
				if(cData.attributes != null && cData.attributes.length > 0)
				{
					if(TeamID == 0)
					{
						body = XMLUtil.replaceAttributesAllTeams(cData.attributes, body);
					}
					else
					{
						Object attributes = null;
						if(cData.attributes != null && cData.attributes.length > 0)
						{
							body = XMLUtil.replaceAttributes(TeamID, cData.attributes[0], body);
						}
					}
				}
			}

			System.out.println("ExperienceParser Done, canid:" + cData.getID() + " teamid:" + cData.teamid + " time elapsed : " + (System.currentTimeMillis() - start) + " (ms)");

			return body;
		} catch(Exception e)
		{
			e.printStackTrace(System.out);
			throw e;
		}
	}


	/**
	 * Uppercases the text and titles. It splits rfqtitles on each '~' and '#' character, keeps the
	 * titles found in the text as whole words, normalizes them, then normalizes the text and hands
	 * both to generateXML.
	 */
	private void parse_resume(String text, int months, long fromTime, long toTime, boolean between1year, String rfqtitles)
	{
		text = text.toUpperCase();

		Vector matchedTitles = new Vector();

		rfqtitles = rfqtitles.toUpperCase();

		StringTokenizer st = new StringTokenizer(rfqtitles, "~#");
		while(st.hasMoreTokens())
		{
			String title = st.nextToken();
			// \Q..\E makes the title match literally, and \b requires word boundaries. A title
			// "JAVA" therefore matches "JAVA DEVELOPER" but not "JAVASCRIPT".
			Pattern p = Pattern.compile("\\b\\Q" + title + "\\E\\b");
			Matcher m = p.matcher(text);
			if(m.find())
			{
				title = removeStopWords(title);
				matchedTitles.add(title);
			}
		}

		// The text is normalized after the titles. Each removeStopWords call resets slashDashHash,
		// so this order leaves generateXML with the fragments of the text rather than those of the
		// last title.
		text = removeStopWords(text);

		generateXML(text, months, fromTime, toTime, between1year, matchedTitles);
	}


	/**
	 * Passes the major and school strings to generateEduXML, which also overwrites the array
	 * entries with their normalized forms.
	 */
	private String parse_education(String[] edtss)
	{
		return this.generateEduXML(edtss);
	}


	/**
	 * Encodes punctuation through replaceUnwanted and splits the result on spaces. For each token
	 * that carries an encoded special character, it records fragments in slashDashHash together
	 * with up to three neighbouring words on each side. It returns the tokens joined with a
	 * leading space.
	 */
	private String removeStopWords(String inptext)
	{
		String newText = new String("");

		//we are capitalizing so no need to deal with lower/upper stop words

		inptext = replaceUnwanted(inptext);// DO NOT MOVE THIS LINE

		StringTokenizer stk = new StringTokenizer(inptext, " ");
		Vector textVec = new Vector();

		while(stk.hasMoreTokens())
		{
			textVec.add(stk.nextToken().trim().toUpperCase());
		}

		// Reset on every call, so fragments never carry over from the previous text.
		slashDashHash = new java.util.Hashtable();

		String temp = "";
		String str1 = "";
		String str2 = "";
		for(int p = 0; p < textVec.size(); p++)
		{
			temp = (String) textVec.get(p);

			// This is a substring test on the encoded forms, so any token that contains one of
			// these codes anywhere qualifies.
			if(
			temp.indexOf("1DASH1") >= 0 || temp.indexOf("1L") >= 0 || temp.indexOf("1U") >= 0 || temp.indexOf("1A") >= 0 || temp.indexOf("1P") >= 0 || temp.indexOf("1T") >= 0 || temp.indexOf("1G") >= 0 || temp.indexOf("1H") >= 0 || temp.indexOf("1S") >= 0 || temp.indexOf("1B") >= 0 || temp.indexOf("1X") >= 0 || temp.indexOf("1M") >= 0 || temp.indexOf("1R") >= 0 || temp.indexOf("1E") >= 0 || temp.indexOf("1I") >= 0 || temp.indexOf("1F") >= 0 || temp.indexOf("1K") >= 0 || temp.indexOf("1N") >= 0
			)
			{
				// The context is three words on each side when enough tokens exist; otherwise it
				// is every token on the short side. For example, with 10 tokens and p = 1, str1 is
				// token 0 and str2 is tokens 2 to 4.
				if(p > 2 && p < textVec.size() - 3)
				{
					str1 = (String) textVec.get(p - 3) + " " + (String) textVec.get(p - 2) + " " + (String) textVec.get(p - 1);
					str2 = (String) textVec.get(p + 1) + " " + (String) textVec.get(p + 2) + " " + (String) textVec.get(p + 3);
				}
				else if(p > 2)
				{
					str2 = "";
					str1 = (String) textVec.get(p - 3) + " " + (String) textVec.get(p - 2) + " " + (String) textVec.get(p - 1);
					for(int w = p + 1; w < textVec.size(); w++)
					{
						str2 += " " + textVec.get(w);
					}
					str2 = str2.trim();
				}
				else if(p < textVec.size() - 3)
				{
					str1 = "";
					for(int w = 0; w < p; w++)
					{
						str1 += " " + textVec.get(w);
					}
					str1 = str1.trim();
					str2 = (String) textVec.get(p + 1) + " " + (String) textVec.get(p + 2) + " " + (String) textVec.get(p + 3);
				}
				else
				{
					str1 = "";
					for(int w = 0; w < p; w++)
					{
						str1 += " " + textVec.get(w);
					}
					str2 = "";
					for(int w = p + 1; w < textVec.size(); w++)
					{
						str2 += " " + textVec.get(w);
					}
					str1 = str1.trim();
					str2 = str2.trim();
				}

				getAllCombinations(temp, str1, str2);

				if(p == 0)
				{
					getAllCombinations(temp, str1, str2);
				}
			}

			newText = newText + " " + temp;
		}

		return newText;
	}


	/**
	 * Replaces every key of esHash with its value throughout the string. Hashtable key order is
	 * not specified, so when two keys overlap, which one wins can vary.
	 */
	private String transformExceptionSkills(String inpStr)
	{
		String temp = "";

		Enumeration e = esHash.keys();

		while(e.hasMoreElements())
		{
			temp = (String) (e.nextElement());
			inpStr = replaceStr(inpStr, temp, (String) esHash.get(temp));
		}

		return inpStr;
	}


	private String transformEduExceptionSkills(String inpStr)
	{
		String temp = "";

		Enumeration e = esEducationHash.keys();

		while(e.hasMoreElements())
		{
			temp = (String) (e.nextElement());
			inpStr = replaceStr(inpStr, temp, (String) esEducationHash.get(temp));
		}

		return inpStr;
	}


	/**
	 * After the text is split on spaces, MYSEP becomes a space again. An exception value that
	 * joins its words with MYSEP therefore survives as a single multi-word unigram.
	 */
	private String deTransformExceptionSkills(String inpStr)
	{
		return replaceStr(inpStr, "MYSEP", " ");
	}


	private String deTransformEduExceptionSkills(String inpStr)
	{
		return replaceStr(inpStr, "MYSEP", " ");
	}


	/**
	 * Builds uni-, bi-, tri- and 4-gram lists from the tokens, from the slashDashHash fragments
	 * and from matched titles prefixed with "JDTITL3 ". Each list is expanded with broader terms
	 * through fillBT. Every phrase's months and time range are then recorded through
	 * updateGlobalHash, classed by list, and also added to latestVector when between1year is set.
	 */
	private void generateXML(String text, int months, long fromTime, long toTime, boolean between1year, Vector matchedTitles)
	{
		text = transformExceptionSkills(text); //get rid of exception skills by turning them into one word

		StringTokenizer st = new StringTokenizer(text, " ");
		Vector stVector = new Vector();
		Vector uniSkillPlusBTSkill = new Vector();
		Vector biSkillPlusBTSkill = new Vector();
		Vector triSkillPlusBTSkill = new Vector();
		Vector quadSkillPlusBTSkill = new Vector();
		java.util.Hashtable tempHash = new java.util.Hashtable();
		String phrase = new String("");

		java.util.Enumeration e2;

		while(st.hasMoreTokens())
		{
			stVector.add(deTransformExceptionSkills(st.nextToken()));
		}

		for(int p = 0; p < stVector.size(); p++)
		{
			phrase = (String) stVector.get(p);
			// tempHash removes duplicates within this call. Each new phrase is stored both plain
			// and with the " JDN0M" suffix, and both forms go into the list with the same months.
			if((Integer) (tempHash.get(phrase)) == null)
			{
				tempHash.put(phrase, new Integer(months));
				tempHash.put(phrase + " JDN0M", new Integer(months));
				uniSkillPlusBTSkill.add(phrase);
				uniSkillPlusBTSkill.add(phrase + " JDN0M");
			}
			// First sight sets both the plain and the " JDN0M" key to 1. Later hits raise only the
			// plain key. For example, three occurrences of JAVA give JAVA = 3 and "JAVA JDN0M" =
			// 1.
			if(months == 0)
			{
				Integer intf = (Integer) skillFrequency.get(phrase);
				if(intf == null)
				{
					intf = new Integer(1);
					skillFrequency.put(phrase, intf);
					skillFrequency.put(phrase + " JDN0M", intf);
				}
				else
				{
					intf = new Integer(intf.intValue() + 1);
					skillFrequency.remove(phrase);
					skillFrequency.put(phrase, intf);
				}
			}
		}

		// The fragments contain raw characters. They are re-encoded with the same codes
		// replaceUnwanted uses, so they match the form of the tokens in the text, and they are
		// added as unigrams.
		e2 = slashDashHash.keys();

		while(e2.hasMoreElements())
		{
			phrase = e2.nextElement().toString().trim();

			phrase = replaceWholeStr(phrase, "-", "1DASH1");
			phrase = replaceWholeStr(phrase, "+", "1L");
			phrase = replaceWholeStr(phrase, "_", "1U");
			phrase = replaceWholeStr(phrase, "&", "1A");
			phrase = replaceWholeStr(phrase, ".", "1P");
			phrase = replaceWholeStr(phrase, "*", "1T");
			phrase = replaceWholeStr(phrase, "%", "1G");
			phrase = replaceWholeStr(phrase, "#", "1H");
			phrase = replaceWholeStr(phrase, "/", "1S");
			phrase = replaceWholeStr(phrase, "\\", "1B");
			phrase = replaceWholeStr(phrase, "!", "1X");
			phrase = replaceWholeStr(phrase, "?", "1M");
			phrase = replaceWholeStr(phrase, "@", "1R");
			phrase = replaceWholeStr(phrase, "^", "1E");
			phrase = replaceWholeStr(phrase, "~", "1I");
			phrase = replaceWholeStr(phrase, "|", "1F");
			phrase = replaceWholeStr(phrase, "<", "1K");
			phrase = replaceWholeStr(phrase, ">", "1N");

			if((Integer) (tempHash.get(phrase)) == null)
			{
				tempHash.put(phrase, new Integer(months));
				tempHash.put(phrase + " JDN0M", new Integer(months)); //JDN0M just for the BT and will be removed at the end
				uniSkillPlusBTSkill.add(phrase);
				uniSkillPlusBTSkill.add(phrase + " JDN0M");
			}
		}

		// Title n-grams go into the same four lists, prefixed with "JDTITL3 ". getBTString strips
		// that prefix before its lookup and adds it back to the results.
		for(int cti = 0; cti < matchedTitles.size(); cti++)
		{
			//compute ngrams from titles for bt expansion (only difference with what we have is the "JDTITL3" before each skill)

			String tempstr = (String) matchedTitles.get(cti);
			Vector stvect = new Vector();
			StringTokenizer ttst = new StringTokenizer(tempstr, " ");
			while(ttst.hasMoreTokens())
			{
				stvect.add(deTransformExceptionSkills(ttst.nextToken()));
			}

			for(int p = 0; p < stvect.size(); p++)
			{
				phrase = (String) stvect.get(p);
				if((Integer) (tempHash.get("JDTITL3 " + phrase)) == null)
				{
					tempHash.put("JDTITL3 " + phrase, new Integer(months));
					tempHash.put("JDTITL3 " + phrase + " JDN0M", new Integer(months));
					uniSkillPlusBTSkill.add("JDTITL3 " + phrase);
					uniSkillPlusBTSkill.add("JDTITL3 " + phrase + " JDN0M");
				}
			}

			for(int p = 0; p < stvect.size() - 1; p++)
			{
				phrase = (String) stvect.get(p) + " " + (String) stvect.get(p + 1);
				if((Integer) (tempHash.get("JDTITL3 " + phrase)) == null)
				{
					tempHash.put("JDTITL3 " + phrase, new Integer(months));
					tempHash.put("JDTITL3 " + phrase + " JDN0M", new Integer(months));
					biSkillPlusBTSkill.add("JDTITL3 " + phrase);
					biSkillPlusBTSkill.add("JDTITL3 " + phrase + " JDN0M");
				}
			}

			for(int p = 0; p < stvect.size() - 2; p++)
			{
				phrase = (String) stvect.get(p) + " " + (String) stvect.get(p + 1) + " " + (String) stvect.get(p + 2);
				if((Integer) (tempHash.get("JDTITL3 " + phrase)) == null)
				{
					tempHash.put("JDTITL3 " + phrase, new Integer(months));
					tempHash.put("JDTITL3 " + phrase + " JDN0M", new Integer(months));
					triSkillPlusBTSkill.add("JDTITL3 " + phrase);
					triSkillPlusBTSkill.add("JDTITL3 " + phrase + " JDN0M");
				}

			}

			for(int p = 0; p < stvect.size() - 3; p++)
			{
				phrase = (String) stvect.get(p) + " " + (String) stvect.get(p + 1) + " " + (String) stvect.get(p + 2) + " " + (String) stvect.get(p + 3);
				if((Integer) (tempHash.get("JDTITL3 " + phrase)) == null)
				{
					tempHash.put("JDTITL3 " + phrase, new Integer(months));
					tempHash.put("JDTITL3 " + phrase + " JDN0M", new Integer(months));
					quadSkillPlusBTSkill.add("JDTITL3 " + phrase);
					quadSkillPlusBTSkill.add("JDTITL3 " + phrase + " JDN0M");
				}

			}
		}

		Vector uniSkillPlusBTSkill_exp = new Vector();
		// The unigram list is expanded before the longer n-grams are built. A broader term added
		// here is already in tempHash, so a later bigram or trigram with the same text is skipped.
		uniSkillPlusBTSkill_exp = fillBT(uniSkillPlusBTSkill, tempHash, new Integer(months), text); //fill BT keywords

		for(int p = 0; p < stVector.size() - 1; p++)
		{
			phrase = (String) stVector.get(p) + " " + (String) stVector.get(p + 1);
			if((Integer) (tempHash.get(phrase)) == null)
			{
				tempHash.put(phrase, new Integer(months));
				tempHash.put(phrase + " JDN0M", new Integer(months)); //JDN0M just for the BT and will be removed at the end
				biSkillPlusBTSkill.add(phrase);
				biSkillPlusBTSkill.add(phrase + " JDN0M");
			}

			if(months == 0)
			{
				Integer intf = (Integer) skillFrequency.get(phrase);
				if(intf == null)
				{
					intf = new Integer(1);
					skillFrequency.put(phrase, intf);
					skillFrequency.put(phrase + " JDN0M", intf);
				}
				else
				{
					intf = new Integer(intf.intValue() + 1);
					skillFrequency.remove(phrase);
					skillFrequency.put(phrase, intf);
				}
			}
		}

		Vector biSkillPlusBTSkill_exp = new Vector();
		biSkillPlusBTSkill_exp = fillBT(biSkillPlusBTSkill, tempHash, new Integer(months), text); //fill BT keywords

		for(int p = 0; p < stVector.size() - 2; p++)
		{
			phrase = (String) stVector.get(p) + " " + (String) stVector.get(p + 1) + " " + (String) stVector.get(p + 2);
			if((Integer) (tempHash.get(phrase)) == null)
			{
				tempHash.put(phrase, new Integer(months));
				tempHash.put(phrase + " JDN0M", new Integer(months)); //JDN0M just for the BT and will be removed at the end
				triSkillPlusBTSkill.add(phrase);
				triSkillPlusBTSkill.add(phrase + " JDN0M");
			}

			if(months == 0)
			{
				Integer intf = (Integer) skillFrequency.get(phrase);
				if(intf == null)
				{
					intf = new Integer(1);
					skillFrequency.put(phrase, intf);
					skillFrequency.put(phrase + " JDN0M", intf);
				}
				else
				{
					intf = new Integer(intf.intValue() + 1);
					skillFrequency.remove(phrase);
					skillFrequency.put(phrase, intf);
				}
			}
		}

		Vector triSkillPlusBTSkill_exp = new Vector();
		triSkillPlusBTSkill_exp = fillBT(triSkillPlusBTSkill, tempHash, new Integer(months), text); //fill BT keywords

		for(int p = 0; p < stVector.size() - 3; p++)
		{
			phrase = (String) stVector.get(p) + " " + (String) stVector.get(p + 1) + " " + (String) stVector.get(p + 2) + " " + (String) stVector.get(p + 3);
			if((Integer) (tempHash.get(phrase)) == null)
			{
				tempHash.put(phrase, new Integer(months));
				tempHash.put(phrase + " JDN0M", new Integer(months)); //JDN0M just for the BT and will be removed at the end
				quadSkillPlusBTSkill.add(phrase);
				quadSkillPlusBTSkill.add(phrase + " JDN0M");
			}

			if(months == 0)
			{
				Integer intf = (Integer) skillFrequency.get(phrase);
				if(intf == null)
				{
					intf = new Integer(1);
					skillFrequency.put(phrase, intf);
					skillFrequency.put(phrase + " JDN0M", intf);
				}
				else
				{
					intf = new Integer(intf.intValue() + 1);
					skillFrequency.remove(phrase);
					skillFrequency.put(phrase, intf);
				}
			}
		}

		Vector quadSkillPlusBTSkill_exp = new Vector();
		quadSkillPlusBTSkill_exp = fillBT(quadSkillPlusBTSkill, tempHash, new Integer(months), text); //fill BT keywords

		// Lists are processed from 4-grams down to unigrams. tempHash supplies each phrase's
		// months, and broader terms added by fillBT carry the months of this pass.
		String quadSkill = "";
		for(int p = 0; p < quadSkillPlusBTSkill_exp.size(); p++)
		{
			quadSkill = (String) quadSkillPlusBTSkill_exp.get(p);
			updateGlobalHash(quadSkill, fromTime, toTime, ((Integer) tempHash.get(quadSkill)).intValue(), 4);
			if(between1year)
			{
				latestVector.add(quadSkill);
			}
		}

		String triSkill = "";
		for(int p = 0; p < triSkillPlusBTSkill_exp.size(); p++)
		{
			triSkill = (String) triSkillPlusBTSkill_exp.get(p);
			updateGlobalHash(triSkill, fromTime, toTime, ((Integer) tempHash.get(triSkill)).intValue(), 3);
			if(between1year)
			{
				latestVector.add(triSkill);
			}
		}

		String biSkill = "";
		for(int p = 0; p < biSkillPlusBTSkill_exp.size(); p++)
		{
			biSkill = (String) biSkillPlusBTSkill_exp.get(p);
			updateGlobalHash(biSkill, fromTime, toTime, ((Integer) tempHash.get(biSkill)).intValue(), 2);
			if(between1year)
			{
				latestVector.add(biSkill);
			}
		}

		String uniSkill = "";
		for(int p = 0; p < uniSkillPlusBTSkill_exp.size(); p++)
		{
			uniSkill = (String) uniSkillPlusBTSkill_exp.get(p);
			updateGlobalHash(uniSkill, fromTime, toTime, ((Integer) tempHash.get(uniSkill)).intValue(), 1);
			if(between1year)
			{
				latestVector.add(uniSkill);
			}
		}
	}


	/**
	 * For each non-null entry it normalizes the text, applies the education exceptions and
	 * collects 1-to-4-grams into one list. It expands the list through fillBT_edu and then writes
	 * the terms back to front as " 1J term " entries.
	 */
	private String generateEduXML(String[] edtstr)
	{
		java.util.Hashtable tempHash = new java.util.Hashtable();
		Vector uniSkillPlusBTSkill = new Vector();
		String phrase = new String("");

		for(int x = 0; x < edtstr.length; x++)
		{
			if(edtstr[x] != null)
			{
				Vector stVector = new Vector();

				// The caller's array entries are overwritten with their normalized text.
				edtstr[x] = removeStopWords(edtstr[x]);
				edtstr[x] = transformEduExceptionSkills(edtstr[x]);
				StringTokenizer st = new StringTokenizer(edtstr[x], " ");

				while(st.hasMoreTokens())
				{
					stVector.add(deTransformEduExceptionSkills(st.nextToken()));
				}

				for(int p = 0; p < stVector.size(); p++)
				{
					phrase = (String) stVector.get(p);
					if((Integer) (tempHash.get(phrase)) == null)
					{
						tempHash.put(phrase, new Integer(1));
						uniSkillPlusBTSkill.add(phrase);
					}
				}

				for(int p = 0; p < stVector.size() - 1; p++)
				{
					phrase = (String) stVector.get(p) + " " + (String) stVector.get(p + 1);
					if((Integer) (tempHash.get(phrase)) == null)
					{
						tempHash.put(phrase, new Integer(1));
						uniSkillPlusBTSkill.add(phrase);
					}
				}

				for(int p = 0; p < stVector.size() - 2; p++)
				{
					phrase = (String) stVector.get(p) + " " + (String) stVector.get(p + 1) + " " + (String) stVector.get(p + 2);
					if((Integer) (tempHash.get(phrase)) == null)
					{
						tempHash.put(phrase, new Integer(1));
						uniSkillPlusBTSkill.add(phrase);
					}
				}

				for(int p = 0; p < stVector.size() - 3; p++)
				{
					phrase = (String) stVector.get(p) + " " + (String) stVector.get(p + 1) + " " + (String) stVector.get(p + 2) + " " + (String) stVector.get(p + 3);
					if((Integer) (tempHash.get(phrase)) == null)
					{
						tempHash.put(phrase, new Integer(1));
						uniSkillPlusBTSkill.add(phrase);
					}
				}
			}
		}

		Vector uniSkillPlusBTSkill_exp = new Vector();
		uniSkillPlusBTSkill_exp = fillBT_edu(uniSkillPlusBTSkill, tempHash); //fill BT keywords

		//create the XML string

		String ngram = "";
		String edStr = "";

		// Going from the end puts longer n-grams and broader terms first. A term whose spaced form
		// already appears is skipped. For example, with no exceptions or mappings, "COMPUTER
		// SCIENCE" yields only " 1J COMPUTER SCIENCE ", because " SCIENCE " and " COMPUTER " are
		// already inside it.
		for(int p = uniSkillPlusBTSkill_exp.size() - 1; p >= 0; p--)
		{
			ngram = (String) uniSkillPlusBTSkill_exp.get(p);
			if(edStr.indexOf(" " + ngram + " ") < 0)
			{
				edStr = edStr + " 1J " + ngram + " ";
			}
		}

		return edStr;
	}


	/**
	 * Adds the range [from, to] to the skill's range list. A range already covered is dropped, and
	 * ranges it covers are removed. A partial overlap is merged into one wider range, its month
	 * count is recomputed, and the scan restarts until nothing changes. A skill seen for the first
	 * time also goes into the name list for its word count.
	 */
	private void updateGlobalHash(String skillName, long from, long to, int months, int totalwordcount)
	{
		Vector skillRec;

		int finalMonths = months;

		skillRec = (Vector) globalHashTable.get(skillName);

		if(skillRec != null)
		{
			DateRange newDateRec;
			boolean monthsupdated = true;

			while(monthsupdated == true)
			{
				monthsupdated = false;

				DateRange tmpDt = null;
				boolean notFound = true;
				for(int i = skillRec.size() - 1; i >= 0; i--)
				{
					tmpDt = (DateRange) skillRec.get(i);
					// Ranges from the whole-resume pass are [0,0] with 0 months. A record with a
					// later start neither contains, is contained by, nor overlaps such a range, so
					// it is added beside it and its months count in full.
					if(tmpDt.startDate <= from && tmpDt.endDate >= to)
					{
						notFound = false; //date range is already included
					}
					else if(from <= tmpDt.startDate && to >= tmpDt.endDate)
					{
						notFound = true;
						skillRec.remove(i); //date range is to be included, remove instead
						globalHashTable.put(skillName, skillRec);
					}
					else if(((tmpDt.startDate <= from) && (tmpDt.endDate >= from)) || ((tmpDt.startDate <= to) && (tmpDt.endDate >= to)))
					//overlap is true
					{
						java.util.Calendar c1 = new java.util.GregorianCalendar();

						if(tmpDt.startDate <= from)
						{
							from = tmpDt.startDate;
						}
						if(tmpDt.endDate >= to)
						{
							to = tmpDt.endDate;
						}

						// After a merge, months are counted as inclusive calendar months. A range
						// from January of one year to March of the next gives (12 + 2 - 0) + 1 =
						// 15.
						c1.setTime(new java.util.Date(from));
						int firstmonth = c1.get(java.util.Calendar.YEAR) * 12 + c1.get(java.util.Calendar.MONTH);
						c1.setTime(new java.util.Date(to));
						finalMonths = c1.get(java.util.Calendar.YEAR) * 12 + c1.get(java.util.Calendar.MONTH) - firstmonth + 1;

						skillRec.remove(i); //will include the bigger date range
						notFound = false;   //do not add to vector, as modified vector will be added
						monthsupdated = true; //we still havent checked all common date ranges, so do again
						break; //break and do all this over again
					}
				}

				if(notFound)
				{
					newDateRec = new DateRange(from, to, finalMonths);
					skillRec.add(newDateRec);
					globalHashTable.put(skillName, skillRec);
				}

			}
		}
		else
		{
			DateRange newDateRec = new DateRange(from, to, finalMonths);
			Vector tmpVec = new Vector();
			tmpVec.add(newDateRec);
			globalHashTable.put(skillName, tmpVec);

			if(totalwordcount == 1)
			{
				globalSkillNames1.add(skillName);
			}
			else if(totalwordcount == 2)
			{
				globalSkillNames2.add(skillName);
			}
			else if(totalwordcount == 3)
			{
				globalSkillNames3.add(skillName);
			}
			else if(totalwordcount == 4)
			{
				globalSkillNames4.add(skillName);
			}
		}
	}


	/**
	 * For each name list, from 4-word phrases down to single words and in reverse insertion order,
	 * it adds up the months of the phrase's ranges and files the phrase in slot total/3. For
	 * example, ranges of 12 and 8 months give 20, which is slot 6, written as element S018.
	 */
	private void fillSkillTable()
	{
		String skillName = "";
		java.lang.Object monthsObj = null;
		int monthsInt = 0;
		int skill_loc = 0;
		String skillNamespace = "";

		for(int i = globalSkillNames4.size() - 1; i >= 0; i--)
		{
			monthsObj = null;
			skillName = (String) globalSkillNames4.get(i);
			skillNamespace = null;
			int temp = 0;

			Vector monthsVec = (Vector) globalHashTable.get(skillName);

			for(int j = 0; j < monthsVec.size(); j++)
			{
				DateRange tsl = (DateRange) monthsVec.get(j);
				temp = temp + tsl.months;
			}
			monthsInt = temp;

			skill_loc = monthsInt / 3;

			fillTable(skill_loc, skillName);
		}

		for(int i = globalSkillNames3.size() - 1; i >= 0; i--)
		{
			monthsObj = null;
			skillName = (String) globalSkillNames3.get(i);
			skillNamespace = null;
			int temp = 0;

			Vector monthsVec = (Vector) globalHashTable.get(skillName);

			for(int j = 0; j < monthsVec.size(); j++)
			{
				DateRange tsl = (DateRange) monthsVec.get(j);
				temp = temp + tsl.months;
			}
			monthsInt = temp;

			skill_loc = monthsInt / 3;

			fillTable(skill_loc, skillName);
		}

		for(int i = globalSkillNames2.size() - 1; i >= 0; i--)
		{
			monthsObj = null;
			skillName = (String) globalSkillNames2.get(i);
			skillNamespace = null;
			int temp = 0;

			Vector monthsVec = (Vector) globalHashTable.get(skillName);

			for(int j = 0; j < monthsVec.size(); j++)
			{
				DateRange tsl = (DateRange) monthsVec.get(j);
				temp = temp + tsl.months;
			}
			monthsInt = temp;

			skill_loc = monthsInt / 3;

			fillTable(skill_loc, skillName);
		}

		for(int i = globalSkillNames1.size() - 1; i >= 0; i--)
		{
			monthsObj = null;
			skillName = (String) globalSkillNames1.get(i);
			skillNamespace = null;
			int temp = 0;

			Vector monthsVec = (Vector) globalHashTable.get(skillName);

			for(int j = 0; j < monthsVec.size(); j++)
			{
				DateRange tsl = (DateRange) monthsVec.get(j);
				temp = temp + tsl.months;
			}
			monthsInt = temp;

			skill_loc = monthsInt / 3;

			// Only single words are trimmed and uppercased before being filed.
			fillTable(skill_loc, skillName.trim().toUpperCase());
		}

	}


	/**
	 * Returns a copy of skillsVec with broader terms from the skill mapping appended, and records
	 * each new term in monthsHash with monthsObj. In the whole-resume pass, each term above a
	 * phrase is also credited with that phrase's frequency. For example, a phrase counted 3 times
	 * under a broader term that already has 2 raises that term to 5.
	 */
	private Vector fillBT(Vector skillsVec, java.util.Hashtable monthsHash, Integer monthsObj, String plainText)
	{

		Vector skillsVecExp = (Vector) skillsVec.clone();

		String skill = "";
		new java.util.Hashtable();
		for(int i = 0; i < skillsVec.size(); i++)
		{
			skill = ((String) skillsVec.get(i)).trim().toUpperCase();
			int skillFreq = 0;

			if(monthsObj.intValue() == 0)
			{
				//frequencies are only computed for the whole resume pass (months = 0)

				if(skillFrequency.get(skill) == null)
				{
					// A frequency is computed from the text only when no count exists yet, so
					// counts made by the n-gram loops in generateXML are used as they are.
					skillFreq = getFrequency(plainText, skill);
					skillFrequency.put(skill, new Integer(skillFreq));
				}
				else
				{
					skillFreq = ((Integer) skillFrequency.get(skill)).intValue();
				}
			}

			// The lookup uses decoded characters and real spaces, because the mapping tables are
			// searched with that form.
			String skill1 = deTransformExceptionSkills(Transform(skill));

			if(skill1.indexOf("'") < 0) //don't go for BTs of single quoted words
			{
				java.util.Hashtable tempBTHash = new java.util.Hashtable();
				traversedBTHash = new java.util.Hashtable();
				String BTString = getBTString(skill1, 1);
				StringTokenizer st2 = new StringTokenizer(BTString, "|");

				while(st2.hasMoreTokens())
				{
					String tempStr = st2.nextToken();
					if(tempBTHash.get(tempStr) == null)
					{
						tempBTHash.put(tempStr, new Integer(1));
					}
					else
					{
						continue; //already there in a previous BT
					}

					if(monthsObj.intValue() == 0 && traversedBTHash.get(tempStr) != null)
					{
						System.out.println(", travesing " + tempStr + " again.");
					}

					// Entries shorter than three characters would be an empty "{}" and are
					// skipped. Braces are stripped, and the text is encoded back into the token
					// form used by tempHash.
					if(tempStr.length() > 2)
					{
						tempStr = DeTransform(tempStr.substring(1, tempStr.length() - 1));

						if(monthsHash.get(tempStr) == null)
						{
							skillsVecExp.add(tempStr);
							monthsHash.put(tempStr, monthsObj);
						}

						// The entry equal to skill1 is the skill itself, so it is not credited
						// with its own frequency.
						if(monthsObj.intValue() == 0 && !tempStr.trim().equals(skill1.trim()))
						{
							Integer currFreq = (Integer) skillFrequency.get(tempStr);
							if(currFreq != null)
							{
								currFreq = new Integer(currFreq.intValue() + skillFreq);
								skillFrequency.remove(tempStr);
							}
							else
							{
								currFreq = new Integer(skillFreq);
							}
							skillFrequency.put(tempStr, currFreq);
						}

					}
				}
			}
		}

		return skillsVecExp;
	}


	/**
	 * Counts how many times word matches in str. Because \W* is optional, substrings also count:
	 * "JAVA" matches twice in " JAVA JAVASCRIPT". The word is used as a regular expression, so a
	 * skill that is not valid regex syntax falls into the catch and counts as 0.
	 */
	private int getFrequency(String str, String word)
	{
		int freq = 0;
		int lastindex = -1;
		String tempstr = "";
		Pattern p = null;

		try
		{
			p = Pattern.compile("\\W*(" + word + ")" + "\\W*");
			Matcher m = p.matcher(str);
			while(m.find())
			{
				freq += 1;
			}

		} catch(java.lang.Throwable e)
		{
			System.out.println("SEVERE ERROR");
			e.printStackTrace(System.out);
		}

		return freq;
	}


	/**
	 * Same expansion as fillBT, but it uses the major mapping, every term gets the value 1, and no
	 * frequencies are kept.
	 */
	private Vector fillBT_edu(Vector skillsVec, java.util.Hashtable tempHash)
	{

		Vector skillsVecExp = (Vector) skillsVec.clone();

		String skill = "";

		for(int i = 0; i < skillsVec.size(); i++)
		{
			skill = deTransformEduExceptionSkills(Transform(((String) skillsVec.get(i)).trim().toUpperCase()));

			if(skill.indexOf("'") < 0) //don't go for BTs of single quoted words
			{
				traversedBTHash = new java.util.Hashtable();
				String BTString = getBTString(skill, 2);
				StringTokenizer st2 = new StringTokenizer(BTString, "|");

				while(st2.hasMoreTokens())
				{
					String tempStr = st2.nextToken();

					if(tempStr.length() > 2)
					{
						tempStr = DeTransform(tempStr.substring(1, tempStr.length() - 1));

						if(tempHash.get(tempStr) == null)
						{
							skillsVecExp.add(tempStr);
							tempHash.put(tempStr, new Integer(1));
						}
					}
				}
			}
		}

		return skillsVecExp;
	}


	/**
	 * Builds a "|"-separated list of "{term}" entries made of NT and every term reachable through
	 * the mapping, depth first. For example, if A maps to {B} and B maps to {C}, the result is
	 * "{A}|{B}|{C}". A term that was already visited returns just "{term}", which ends cycles such
	 * as A to B to A.
	 */
	private String getBTString(String NT, int BSorMS)
	{

		if(traversedBTHash.get(NT) != null)
		{
			return "{" + NT + "}";
		}
		else
		{
			// The key is stored before the "JDTITL3 " prefix is stripped, so titled and untitled
			// forms of a term are tracked separately.
			traversedBTHash.put(NT, new Integer(1));
		}

		String titlePrefix = "";
		if(NT.indexOf("JDTITL3") == 0)
		{
			titlePrefix = "JDTITL3 ";
			// Eight characters is the length of "JDTITL3 " including its space.
			NT = NT.substring(8);
		}

		String NTChildren = findBT(NT, BSorMS);

		// When findBT returns only "{NT}", there is no mapping and the term stands alone.
		if(NTChildren.trim().compareTo("{" + NT + "}") == 0)
		{
			return "{" + titlePrefix + NT + "}";
		}

		String returnStr = "{" + titlePrefix + NT + "}";
		String tempStr;
		StringTokenizer st = new StringTokenizer(NTChildren, "|");
		while(st.hasMoreTokens())
		{
			tempStr = st.nextToken();
			if(tempStr.length() > 2)
			{
				tempStr = tempStr.substring(1, tempStr.length() - 1);
				// A child equal to NT is skipped so the term does not recurse into itself.
				if(tempStr.compareTo(NT) != 0)
				{
					returnStr = returnStr + "|" + getBTString(titlePrefix + tempStr, BSorMS);
				}
			}
		}

		return (returnStr);

	}


	/**
	 * Appends " 1Z skill " to slot loc unless that slot already has it, and keeps max_skill_loc at
	 * the highest slot used.
	 */
	private void fillTable(int loc, String skillStr)
	{
		StringBuffer sb;

		if(loc > max_skill_loc)
		{
			max_skill_loc = loc; //max_skill_loc is the last 'i' th slot in the skill table
		}//that has some data

		sb = (StringBuffer) skillTable.get(loc); //get the earlier skill string

		if(skillTable_duplicationhash.get(loc + "_" + skillStr) == null) //if skill not yet in this slot
		{
			sb.append(" 1Z " + skillStr + " ");
			skillTable.set(loc, sb);
			skillTable_duplicationhash.put(loc + "_" + skillStr, new Integer(1));
		}
	}


	/**
	 * Builds a Resume DOM with contact fields, dates, a WorkExperience block of nested skill
	 * slots, SKILLEXP, categories and education, and serializes it with an identity Transformer.
	 * Any exception is printed and null is returned.
	 */
	private String getXMLString(CandidateData cData, int flag)
	{
		java.io.StringWriter stringWriter = new java.io.StringWriter();
		try
		{
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();

			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

			// root elements
			Document doc = docBuilder.newDocument();
			int startNo = 0;
			Element rootElement = doc.createElement("Resume");

			Element txtUpdateElem = null;

			txtUpdateElem = doc.createElement("TAGUPDATE");
			txtUpdateElem.appendChild(doc.createTextNode("UNTOUCHED"));
			rootElement.appendChild(txtUpdateElem);

			//first name
			Element elem;
			if(xmlFirstName != null && xmlFirstName.trim().length() > 0)
			{
				elem = doc.createElement("FN");
				elem.appendChild(doc.createTextNode(xmlFirstName));
				rootElement.appendChild(elem);

				// Each contact field is written twice: once plain and once with the 10-digit team
				// suffix, for example FN and FN0000000055.
				elem = doc.createElement("FN" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlFirstName));
				rootElement.appendChild(elem);
			}

			//last name
			if(xmlLastName != null && xmlLastName.trim().length() > 0)
			{
				elem = doc.createElement("LN");
				elem.appendChild(doc.createTextNode(xmlLastName));
				rootElement.appendChild(elem);

				elem = doc.createElement("LN" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlLastName));
				rootElement.appendChild(elem);
			}

			//phone
			if(xmlPhone != null && xmlPhone.trim().length() > 0)
			{
				elem = doc.createElement("PH");
				elem.appendChild(doc.createTextNode(xmlPhone));
				rootElement.appendChild(elem);

				elem = doc.createElement("PH" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlPhone));
				rootElement.appendChild(elem);
			}

			//city
			if(xmlCity != null && xmlCity.trim().length() > 0)
			{
				elem = doc.createElement("CITY");
				elem.appendChild(doc.createTextNode(xmlCity));
				rootElement.appendChild(elem);

				elem = doc.createElement("CITY" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlCity));
				rootElement.appendChild(elem);
			}

			//state
			if(xmlState != null && xmlState.trim().length() > 0)
			{
				elem = doc.createElement("ST");
				elem.appendChild(doc.createTextNode(xmlState));
				rootElement.appendChild(elem);

				elem = doc.createElement("ST" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlState));
				rootElement.appendChild(elem);
			}

			//country
			if(xmlCountry != null && xmlCountry.trim().length() > 0)
			{
				elem = doc.createElement("COUNTRY");
				elem.appendChild(doc.createTextNode(xmlCountry));
				rootElement.appendChild(elem);

				elem = doc.createElement("COUNTRY" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlCountry));
				rootElement.appendChild(elem);
			}

			//jobboard id
			if(xmlJobBoardID != null && xmlJobBoardID.trim().length() > 0)
			{
				elem = doc.createElement("JOBBOARDID");
				elem.appendChild(doc.createTextNode(xmlJobBoardID));
				rootElement.appendChild(elem);
			}
			//jobboard resume id
			if(xmlJobBoardResumeID != null && xmlJobBoardResumeID.trim().length() > 0)
			{
				elem = doc.createElement("JOBBOARDRESUMEID");
				elem.appendChild(doc.createTextNode(xmlJobBoardResumeID));
				rootElement.appendChild(elem);
			}

			//salary - lucene
			if(xmlSalaryLucene != null && xmlSalaryLucene.trim().length() > 0)
			{
				elem = doc.createElement("SALARY" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlSalaryLucene));
				rootElement.appendChild(elem);
			}

			//date created
			elem = doc.createElement("DateCreated");
			elem.appendChild(doc.createTextNode(xmlDateCreated));
			rootElement.appendChild(elem);

			//date created orig
			elem = doc.createElement("DATECREATEDORIG");
			elem.appendChild(doc.createTextNode(xmlDateCreatedOrig));
			rootElement.appendChild(elem);

			//date received
			if(xmlDateReceived != null && xmlDateReceived.trim().length() > 0)
			{
				elem = doc.createElement("DATERECEIVED");
				elem.appendChild(doc.createTextNode(xmlDateReceived));
				rootElement.appendChild(elem);

				elem = doc.createElement("DATERECEIVED" + xmlTeamID_10Digit);
				elem.appendChild(doc.createTextNode(xmlDateReceived));
				rootElement.appendChild(elem);
			}

			//work experience
			Element workExp;
			int i;

			workExp = doc.createElement("WorkExperience");
			Element backWorkExp = workExp;

			elem = doc.createElement("EXPTAG");
			elem.appendChild(doc.createTextNode(xmlAbstract));
			workExp.appendChild(elem);

			elem = doc.createElement("SUMMARY");

			// The "]]" replacement keeps the summary from closing its CDATA section early, since
			// "]]>" ends CDATA. "[" becomes "{" as well.
			if(xmlSummary.indexOf("]]") >= 0)
			{
				xmlSummary = replaceStr(xmlSummary, "]]", "}}");
			}

			if(xmlSummary.indexOf("[") >= 0)
			{
				xmlSummary = replaceStr(xmlSummary, "[", "{");
			}

			elem.appendChild(doc.createCDATASection(xmlSummary));
			workExp.appendChild(elem);

			//team ID tag
			elem = doc.createElement(xmlNewTeamIDTag);
			elem.appendChild(doc.createTextNode(xmlNewTeamID));
			workExp.appendChild(elem);

			// The Latest text holds each recent phrase once in " 1Z x " form, followed by an empty
			// child element named "L" plus the 10-digit team id.
			if(latestVector.size() > 0)
			{
				elem = doc.createElement("Latest");
				String modifiedNewteamId = prependZeros("" + cData.teamid, 10);
				Element elemNew = doc.createElement("L" + modifiedNewteamId);
				Hashtable latestHash = new Hashtable();
				StringBuffer latestSb = new StringBuffer();

				for(int x = 0; x < latestVector.size(); x++)
				{
					String latest = (String) latestVector.get(x);
					if(latestHash.get(latest) == null) //if latest skill not already added
					{
						latestSb.append(" 1Z " + latest + " ");
						latestHash.put(latest, new Integer(1));
					}
				}

				elem.appendChild(doc.createTextNode(latestSb.toString()));
				elem.appendChild(elemNew);
				workExp.appendChild(elem);
			}

			// Caps output at slot 1200, which is element S3600, even though the table holds 5001
			// slots.
			if(max_skill_loc >= 1201)
			{
				max_skill_loc = 1200;
			}

			for(i = 0; i <= max_skill_loc; i++)
			{
				// formatNumber pads to at least 3 digits: slot 4 gives "012", and slot 1200 gives
				// "3600".
				String number = formatNumber(i * 3);//zero padded 3 digit number of months

				// Every slot up to the maximum is emitted, including empty ones, and each one sits
				// inside the previous slot element.
				String skillStr = skillTable.get(i).toString(); //get the skill list for xth 3-mth slot

				if(i == 0 && EntryLevel)
				{
					skillStr = skillStr + " 1Z ENTRY LEVEL ";
				}
				elem = doc.createElement("S" + number);
				elem.appendChild(doc.createTextNode(skillStr));
				workExp.appendChild(elem);

				//each slot is nested inside the previous one
				workExp = elem;
			}

			rootElement.appendChild(backWorkExp);

			//skill experience string
			elem = doc.createElement("SKILLEXP");
			long skillExpStart = System.currentTimeMillis();
			elem.appendChild(doc.createTextNode(getSkillsExperience()));
			System.out.println("time for skillexp=" + (System.currentTimeMillis() - skillExpStart));
			rootElement.appendChild(elem);

			//categories
			Element categories = doc.createElement("Categories");
			elem = doc.createElement("TeamCats");
			elem.appendChild(doc.createTextNode(" AA"));
			categories.appendChild(elem);
			rootElement.appendChild(categories);

			//education
			Element educations = doc.createElement("Education");
			String maxDegree = "";
			// maxDegree starts as "" and getMaxDegree never returns null, so a Degree element is
			// always added. Its text is empty when there is no education.
			if((cData.education != null) && (java.lang.reflect.Array.getLength(cData.education) > 0))
			{
				for(i = 0; i < java.lang.reflect.Array.getLength(cData.education); i++)
				{
					educations.appendChild(getEducationNode(doc, getDegree(cData.education[i].degree), cData.education[i], null, i));
					maxDegree = getMaxDegree(maxDegree, getDegree(cData.education[i].degree));
				}
			}
			else
			{
				educations.appendChild(doc.createTextNode("NULL"));
			}

			if(maxDegree != null)
			{
				elem = doc.createElement("Degree");
				elem.appendChild(doc.createTextNode(getDegreesString(maxDegree)));
				educations.appendChild(elem);
			}

			rootElement.appendChild(educations);

			doc.appendChild(rootElement);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			transformer.transform(new DOMSource(doc), new StreamResult(stringWriter));

		} catch(Exception e)
		{
			e.printStackTrace(System.out);
			System.out.println("Error in Generate XML " + e.getMessage());
			return null;
		}

		return stringWriter.toString();
	}


	/**
	 * Returns "|skill~months~frequency|" for every phrase in globalHashTable, in Hashtable order.
	 * Months are the sum over the phrase's ranges, and a missing frequency is written as 0. For
	 * example: "|JAVA~24~3|".
	 */
	private String getSkillsExperience()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("|");

		for(java.util.Enumeration e = globalHashTable.keys(); e.hasMoreElements(); )
		{
			long stime = System.currentTimeMillis();
			String skill = (String) e.nextElement();

			Vector monthsVec = (Vector) globalHashTable.get(skill);
			int temp = 0;
			for(int j = 0; j < monthsVec.size(); j++)
			{
				DateRange tsl = (DateRange) monthsVec.get(j);
				temp = temp + tsl.months;
			}

			sb.append(skill + "~" + temp);

			stime = System.currentTimeMillis();
			Integer freq = (Integer) skillFrequency.get(skill);
			if(freq == null)
			{
				freq = new Integer(0);
			}
			sb.append("~" + freq.intValue() + "|");
		}
		return sb.toString();
	}


	/**
	 * Fills the contact, date, job board and salary fields that getXMLString writes. It also
	 * builds the team tag text by appending " 1J "-separated tokens to the padded team id.
	 */
	private void fillCandidateStuff(CandidateData cData)
	{
		xmlTeamID = "" + cData.teamid;
		// A team id of 55 becomes "0000000055".
		xmlTeamID = prependZeros(xmlTeamID, 10);
		xmlTeamID_10Digit = xmlTeamID;

		xmlNewTeamIDTag = "TeamID" + xmlTeamID;

		xmlCity = cData.city;

		xmlState = cData.state;

		if(cData.country_id != null && cData.country_id.trim().length() > 0)
		{
			xmlCountry = cData.country_id;
		}
		else
		{
			xmlCountry = "US";
		}

		xmlPhone = null;
		// The phone number chosen is the first non-empty one in the order home, cell, work, fax.
		if(cData.home_phone != null && cData.home_phone.length() > 0)
		{
			xmlPhone = cData.home_phone;
		}
		else if(cData.cell_phone != null && cData.cell_phone.length() > 0)
		{
			xmlPhone = cData.cell_phone;
		}
		else if(cData.work_phone != null && cData.work_phone.length() > 0)
		{
			xmlPhone = cData.work_phone;
		}
		else if(cData.fax != null && cData.fax.length() > 0)
		{
			xmlPhone = cData.fax;
		}

		xmlFirstName = cData.first_name;

		xmlLastName = cData.last_name;

		// Each token below is added whenever its source exists: the state or NOSTATE, the first
		// three characters of each phone that has at least three, and each address state.
		if(xmlState != null)
		{
			xmlTeamID = xmlTeamID + " 1J " + xmlState.toUpperCase();
		}
		else
		{
			xmlTeamID = xmlTeamID + " 1J NOSTATE";
		}

		if(cData.home_phone != null)
		{
			if(cData.home_phone.length() >= 3)
			{
				xmlTeamID = xmlTeamID + " 1J " + cData.home_phone.substring(0, 3);
			}
		}

		if(cData.cell_phone != null)
		{
			if(cData.cell_phone.length() >= 3)
			{
				xmlTeamID = xmlTeamID + " 1J " + cData.cell_phone.substring(0, 3);
			}
		}

		if(cData.work_phone != null)
		{
			if(cData.work_phone.length() >= 3)
			{
				xmlTeamID = xmlTeamID + " 1J " + cData.work_phone.substring(0, 3);
			}
		}

		if(cData.fax != null)
		{
			if(cData.fax.length() >= 3)
			{
				xmlTeamID = xmlTeamID + " 1J " + cData.fax.substring(0, 3);
			}
		}

		if(cData.candidate_addresses != null && cData.candidate_addresses.length > 0)
		{
			for(int i = 0; i < cData.candidate_addresses.length; i++)
			{
				if(cData.candidate_addresses[i].state != null)
				{
					xmlTeamID = xmlTeamID + " 1J " + cData.candidate_addresses[i].state.toUpperCase();
				}
				if(cData.candidate_addresses[i].city != null)
				{
					xmlCity += "~" + cData.candidate_addresses[i].city;
				}
			}
		}

		xmlNewTeamID = xmlTeamID;

		// DateCreated is formatted as yyyyMMddHHmmss. The original value is kept as epoch
		// milliseconds, and the received time is the current time in milliseconds.
		xmlDateCreated = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(cData.resume.getDateCreated()));

		xmlDateCreatedOrig = cData.resume.getDateCreated() + "";

		xmlDateReceived = System.currentTimeMillis() + "";

		xmlJobBoardID = null;
		if(cData.resume.jobboard_id != 0)
		{
			xmlJobBoardID = cData.resume.jobboard_id + "";
		}
		xmlJobBoardResumeID = cData.resume.jobboard_resume_id;

		float new_sal = 0;
		char sal_per = 0x00;
		xmlSalary = new String("");
		xmlSalary20 = new String("");
		xmlSalaryLucene = "0000000000";

		// A preferred minimum salary takes priority over the current salary. When both are 0,
		// xmlSalary is "0" and the conversion below is skipped.
		if(cData.preferred_salary_min == 0)
		{
			if(cData.current_salary == 0)
			{
				xmlSalary = "0";
			}
			else
			{
				new_sal = cData.current_salary;
				sal_per = cData.current_salary_per;
			}
		}
		else
		{
			new_sal = cData.preferred_salary_min;
			sal_per = cData.preferred_salary_per;
		}

		if(xmlSalary.compareTo("0") != 0)
		{
			// Any other period code, including none, is treated as already annual.
			if(sal_per == 'H' || sal_per == 'h') //if hourly, convert to annual
			{
				new_sal = new_sal * 8 * 235;
			}
			else if(sal_per == 'D' || sal_per == 'd') //if daily, convert to annual
			{
				new_sal = new_sal * 235;
			}
			else if(sal_per == 'W' || sal_per == 'w') //if weekly, convert to annual
			{
				new_sal = new_sal * 52;
			}
			else if(sal_per == 'M' || sal_per == 'm') //if monthly, convert to annual
			{
				new_sal = new_sal * 12;
			}

			// The cast applies before the division, so the value is rounded to the nearest 5000 or
			// 20000 band. For example, 40 per hour gives 40*8*235 = 75200, then 77700/5000 = 15
			// and 77700/20000 = 3. The Lucene field becomes 0000075200.
			xmlSalary = "" + (int) (new_sal + 2500) / 5000;
			xmlSalary20 = "" + (int) (new_sal + 2500) / 20000;

			//lucene
			xmlSalaryLucene = prependZeros("" + (int) new_sal, 10);

		}
		else
		{
			xmlSalary20 = "0";
		}

		//salary for new tag
		xmlNewTeamID = xmlNewTeamID + " 1J SalaryIS" + prependZeros(xmlSalary, 3);
		xmlNewTeamID = xmlNewTeamID + " 1J Salary20IS" + prependZeros(xmlSalary20, 3);
	}


	/**
	 * Returns true when the latest education year that parses is the current year or the one
	 * before, and no work record lasts more than 6 months. For example, a degree last year with a
	 * 4-month job counts; a 7-month job does not. Years that do not parse are ignored.
	 */
	private boolean checkIfCandidateIsEntryLevel(CandidateData cData)
	{
		boolean entryLevel = false;

		WorkExperience[] wrkExper = cData.work_experience;
		Education[] edu = cData.education;

		java.util.Calendar calendar = new java.util.GregorianCalendar();
		calendar.setTimeInMillis(System.currentTimeMillis());

		int currentYear = calendar.get(java.util.Calendar.YEAR);

		if(edu != null && edu.length > 0)
		{
			int maxYear = 0;
			for(int cnt = 0; cnt < edu.length; cnt++)
			{
				try
				{
					int currentYearEdu = Integer.parseInt(edu[cnt].year);
					if(currentYearEdu > maxYear)
					{
						maxYear = currentYearEdu;
					}
				} catch(Exception e)
				{

				}
			}

			if((maxYear != 0) && (maxYear >= currentYear - 1))
			{
				entryLevel = true;

				if(wrkExper != null && wrkExper.length > 0)
				{
					for(int cnt = 0; cnt < wrkExper.length; cnt++)
					{
						if(wrkExper[cnt].getMonths() > 6)
						{
							entryLevel = false;
							break;
						}
					}
				}
			}
		}

		return entryLevel;
	}


	/**
	 * Builds an "Edu"+loc element. High school, certificate, unknown or empty degrees get a single
	 * leaf holding "year 1J degree 1J terms 1J". Higher degrees recurse one level down at a time.
	 * For example, MASTER gives Edu0/MASTER/BACHELOR/ASSOCIATE/HIGHSCHOOL, with the text only on
	 * the innermost HIGHSCHOOL.
	 */
	private Element getEducationNode(Document doc, String curdeg, Education deg, Element prevDegElem, int loc)
	{
		Element degElem = null;

		if(prevDegElem == null)
		{
			degElem = doc.createElement("Edu" + loc);
		}
		else
		{
			degElem = prevDegElem;
		}

		if(curdeg.compareTo("HIGHSCHOOL") != 0 && curdeg.compareTo("HIGH SCHOOL") != 0)
		{
			if(curdeg.compareTo("CERTIFICATE") == 0)
			{
				Element degreeElem = doc.createElement("CERTIFICATE");
				String[] edtss = new String[2];
				edtss[0] = deg.major;
				edtss[1] = deg.school;
				String edStr = parse_education(edtss);
				degreeElem.appendChild(doc.createTextNode(deg.year + " 1J " + deg.degree + " 1J " + edStr + " 1J "));
				degElem.appendChild(degreeElem);
				return degElem;
			}
			else if(curdeg.compareTo("UNKNOWN") == 0 || curdeg.length() == 0)
			{
				Element degreeElem = doc.createElement("UNKNOWN");
				String[] edtss = new String[2];
				edtss[0] = deg.major;
				edtss[1] = deg.school;
				String edStr = parse_education(edtss);
				degreeElem.appendChild(doc.createTextNode(deg.year + " 1J " + deg.degree + " 1J " + edStr + " 1J "));
				degElem.appendChild(degreeElem);
				return degElem;
			}
			else
			{
				Element degreeElem = doc.createElement(curdeg);
				degElem.appendChild(getEducationNode(doc, getNextDegree(curdeg), deg, degreeElem, loc));
				return degElem;
			}
		}
		else
		{
			Element degreeElem = doc.createElement("HIGHSCHOOL");
			String[] edtss = new String[2];
			edtss[0] = deg.major;
			edtss[1] = deg.school;
			String edStr = parse_education(edtss);
			degreeElem.appendChild(doc.createTextNode(deg.year + " 1J " + deg.degree + " 1J " + edStr + " 1J "));
			degElem.appendChild(degreeElem);
			return degElem;
		}
	}


	/**
	 * Only the first character matters, and the test is case-sensitive: "Bachelor of Arts" maps to
	 * BACHELOR, but "bachelor" maps to UNKNOWN. Null or empty input gives "".
	 */
	private String getDegree(String degStr)
	{
		String degree = "";

		if(degStr != null && degStr.length() > 0)
		{
			if(degStr.substring(0, 1).compareTo("H") == 0)
			{
				degree = "HIGHSCHOOL";
			}
			else if(degStr.substring(0, 1).compareTo("A") == 0)
			{
				degree = "ASSOCIATE";
			}
			else if(degStr.substring(0, 1).compareTo("B") == 0)
			{
				degree = "BACHELOR";
			}
			else if(degStr.substring(0, 1).compareTo("M") == 0)
			{
				degree = "MASTER";
			}
			else if(degStr.substring(0, 1).compareTo("P") == 0)
			{
				degree = "PHD";
			}
			else if(degStr.substring(0, 1).compareTo("C") == 0)
			{
				degree = "CERTIFICATE";
			}
			else
			{
				degree = "UNKNOWN";
			}
		}

		return degree;
	}


	/**
	 * Steps one level down the ladder from PHD to HIGHSCHOOL. HIGHSCHOOL, CERTIFICATE, UNKNOWN and
	 * any other value give "".
	 */
	private String getNextDegree(String degStr)
	{
		String degree = "";

		if(degStr != null && degStr.length() > 0)
		{
			if(degStr.compareTo("HIGHSCHOOL") == 0 || degStr.compareTo("HIGH SCHOOL") == 0)
			{
				degree = "";
			}
			else if(degStr.compareTo("ASSOCIATE") == 0)
			{
				degree = "HIGHSCHOOL";
			}
			else if(degStr.compareTo("BACHELOR") == 0)
			{
				degree = "ASSOCIATE";
			}
			else if(degStr.compareTo("MASTER") == 0)
			{
				degree = "BACHELOR";
			}
			else if(degStr.compareTo("PHD") == 0)
			{
				degree = "MASTER";
			}
		}

		return degree;
	}


	/**
	 * Returns the degree followed by every level below it, joined with " 1J ". Unknown values give
	 * "".
	 */
	private String getDegreesString(String degStr)
	{
		String degStrs = "";

		if(degStr != null && degStr.length() > 0)
		{
			if(degStr.compareTo("CERTIFICATE") == 0)
			{
				degStrs = "CERTIFICATE";
			}
			else if(degStr.compareTo("HIGH SCHOOL") == 0 || degStr.compareTo("HIGHSCHOOL") == 0)
			{
				degStrs = "HIGHSCHOOL";
			}
			else if(degStr.compareTo("ASSOCIATE") == 0)
			{
				degStrs = "ASSOCIATE 1J HIGHSCHOOL";
			}
			else if(degStr.compareTo("BACHELOR") == 0)
			{
				degStrs = "BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL";
			}
			else if(degStr.compareTo("MASTER") == 0)
			{
				degStrs = "MASTER 1J BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL";
			}
			else if(degStr.compareTo("PHD") == 0)
			{
				degStrs = "PHD 1J MASTER 1J BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL";
			}
		}

		return degStrs;
	}


	/**
	 * Keeps the higher of two degrees, ranked PHD, MASTER, BACHELOR, ASSOCIATE, HIGHSCHOOL.
	 * CERTIFICATE replaces only UNKNOWN. For example, MASTER and then CERTIFICATE stays MASTER,
	 * while BACHELOR and then MASTER gives MASTER.
	 */
	private String getMaxDegree(String prevDegStr, String currDegStr)
	{
		String maxDegree = null;

		if(prevDegStr == null || prevDegStr.compareTo("") == 0)
		{
			maxDegree = currDegStr;
		}
		else
		{
			// Applying getDegree again to names that are already normalized returns them
			// unchanged, because each one begins with its own code letter.
			prevDegStr = getDegree(prevDegStr);
			currDegStr = getDegree(currDegStr);

			if(currDegStr.compareToIgnoreCase("CERTIFICATE") == 0)
			{
				if(prevDegStr.compareToIgnoreCase("UNKNOWN") == 0)
				{
					maxDegree = currDegStr;
				}
				else
				{
					maxDegree = prevDegStr;
				}
			}
			else if(prevDegStr.compareToIgnoreCase("PHD") == 0)
			{
				maxDegree = prevDegStr;
			}
			else if(prevDegStr.compareToIgnoreCase("MASTER") == 0)
			{
				if(currDegStr.compareToIgnoreCase("PHD") == 0)
				{
					maxDegree = currDegStr;
				}
				else
				{
					maxDegree = prevDegStr;
				}
			}
			else if(prevDegStr.compareToIgnoreCase("BACHELOR") == 0)
			{
				if(currDegStr.compareToIgnoreCase("PHD") == 0 || currDegStr.compareToIgnoreCase("MASTER") == 0)
				{
					maxDegree = currDegStr;
				}
				else
				{
					maxDegree = prevDegStr;
				}
			}
			else if(prevDegStr.compareToIgnoreCase("ASSOCIATE") == 0)
			{
				if(currDegStr.compareToIgnoreCase("PHD") == 0 || currDegStr.compareToIgnoreCase("MASTER") == 0 || currDegStr.compareToIgnoreCase("BACHELOR") == 0)
				{
					maxDegree = currDegStr;
				}
				else
				{
					maxDegree = prevDegStr;
				}
			}
			else if(prevDegStr.compareToIgnoreCase("HIGHSCHOOL") == 0 || prevDegStr.compareToIgnoreCase("HIGH SCHOOL") == 0)
			{
				if(currDegStr.compareToIgnoreCase("PHD") == 0 || currDegStr.compareToIgnoreCase("MASTER") == 0 || currDegStr.compareToIgnoreCase("BACHELOR") == 0 || currDegStr.compareToIgnoreCase("ASSOCIATE") == 0)
				{
					maxDegree = currDegStr;
				}
				else
				{
					maxDegree = prevDegStr;
				}
			}
			else
			{
				maxDegree = currDegStr;
			}
		}

		return maxDegree;
	}


	/**
	 * Looks the skill up in the cache's skill mapping when the second argument is 1, and in the
	 * major mapping otherwise. It returns "{skill}" alone, or "{skill}|" followed by the mapped
	 * value, which getBTString reads as "|"-separated "{term}" entries.
	 */
	private String findBT(String skill, int educationOrSkill)
	{
		String allBTStr = null;
		try
		{
			java.lang.Object temp = null;

			if(educationOrSkill == 1)
			{
				temp = EmailCache.skillMapping.get(skill);
			}
			else
			{
				temp = EmailCache.majorMapping.get(skill);
			}

			if(temp == null)
			{
				allBTStr = "{" + skill + "}";
			}
			else
			{
				allBTStr = "{" + skill + "}|" + temp;
			}

			return allBTStr;
		} catch(Exception e)
		{
			e.printStackTrace(System.out);
			return null;
		}
	}


	/**
	 * Counts whole days from the reference date parsed here to inputdate, then divides by month.
	 * For example, 90 days with month 30 gives 3.
	 */
	private long GetNo(int month, java.util.Date inputdate)
	{
		long date = 0;
		try
		{

			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
			java.util.Date startOf1980 = sdf.parse("01/01/1980");
			date = (inputdate.getTime() - startOf1980.getTime()) / 86400000L;//no of days
			//one day is 24x60x60x1000 milliseconds
			date = date / month;

		} catch(Exception e)
		{
			System.out.println("Error=" + e.getMessage());
		}

		return date;
	}


	/**
	 * Counts whole hours from the same reference date to inputdate.
	 */
	private long GetHours(int month, java.util.Date inputdate)
	{
		long date = 0;
		try
		{

			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
			java.util.Date startOf1980 = sdf.parse("01/01/1980");
			date = (inputdate.getTime() - startOf1980.getTime()) / 3600000L;//no of hours

		} catch(Exception e)
		{
			System.out.println("Error=" + e.getMessage());
		}

		return date;
	}


	/**
	 * Replaces every occurrence of find_str and resumes the search after the inserted text, so
	 * replacement text is not rescanned. For example, "1B" to "1B1B" on "X1BY" gives "X1B1BY" and
	 * stops. A blank or whitespace-only find_str returns str unchanged.
	 */
	private String replaceStr(String str, String find_str, String replace_str)
	{

		if(find_str == null || find_str.trim().length() == 0)
		{
			return str;
		}

		String tempStr1;
		tempStr1 = new String();

		for(int x = str.indexOf(find_str); x != -1; x = str.indexOf(find_str, x + replace_str.length()))
		{
			String tempStr0 = str.substring(0, x);
			String tempStr2 = str.substring(x + find_str.length());
			str = tempStr0 + replace_str + tempStr2;
		}
		return str;

	}


	/**
	 * Searches again from the start after each replacement, so replace_str must never contain
	 * find_str or the loop would not end. All calls here replace single characters with codes, or
	 * codes with single characters.
	 */
	private String replaceWholeStr(String str, String find_str, String replace_str)
	{

		if(find_str == null || find_str.trim().length() == 0)
		{
			return str;
		}

		String tempStr0, tempStr1, tempStr2;
		tempStr1 = new String();

		int x = str.indexOf(find_str);
		while(x != -1)
		{
			tempStr0 = str.substring(0, x);
			tempStr2 = str.substring(x + find_str.length());
			str = tempStr0 + replace_str + tempStr2;

			x = str.indexOf(find_str);
		}
		return str;

	}


	/**
	 * Replaces a match only when the next character is not CR, LF, space or tab. A match at the
	 * very end counts as followed by a space and is kept. For example, "NODE.JS." becomes
	 * "NODE1PJS.".
	 */
	private String replaceOnlyStr(String str, String find_str, String replace_str)
	{

		if(find_str == null || find_str.trim().length() == 0)
		{
			return str;
		}

		String tempStr0, tempStr1, tempStr2;
		tempStr1 = new String();

		int x = 0;
		x = str.indexOf(find_str);

		while(x != -1)
		{
			char nextChar = ' ';

			if(x < str.length() - 1)
			{
				nextChar = str.charAt(x + 1);
			}

			if((nextChar != (char) 13) && (nextChar != (char) 10) && (nextChar != (char) 32) && (nextChar != (char) 9))
			{
				tempStr0 = str.substring(0, x);
				tempStr2 = str.substring(x + find_str.length());
				str = tempStr0 + replace_str + tempStr2;
			}

			x = str.indexOf(find_str, x + find_str.length());
		}
		return str;

	}


	/**
	 * Left-pads with zeros to at least three digits. Longer numbers are returned as they are.
	 */
	private String formatNumber(int number)
	{
		StringBuffer sbuf = new StringBuffer();
		String tempStr = (new Integer(number)).toString();

		//do left side first
		for(int i = 0; i < 3 - tempStr.length(); i++)
		{
			sbuf.append("0");
		}
		sbuf.append(tempStr);

		return sbuf.toString();
	}


	/**
	 * Left-pads numStr with zeros to length no. A longer string is returned unchanged.
	 */
	private String prependZeros(String numStr, int no)
	{
		while(numStr.length() < no)
		{
			numStr = "0" + numStr;
		}
		return numStr;
	}


	/**
	 * Decodes the token forms back into characters, for example "C1L1L" to "C++". "1B1B" becomes
	 * "1B" and stops there, which reverses the doubling in replaceUnwanted; otherwise "1B" becomes
	 * a backslash. "1J" is left alone.
	 */
	private String Transform(String s)
	{
		String toBeReplaced = s;

		//decrypt for 'All Other Special Characters'
		if(toBeReplaced.indexOf("1DASH1") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1DASH1", "-");
		}
		if(toBeReplaced.indexOf("1P") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1P", ".");
		}
		if(toBeReplaced.indexOf("1A") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1A", "&");
		}
		if(toBeReplaced.indexOf("1Q") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1Q", "'");
		}
		if(toBeReplaced.indexOf("2Q") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "2Q", "\"");
		}
		if(toBeReplaced.indexOf("1T") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1T", "*");
		}
		if(toBeReplaced.indexOf("1G") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1G", "%");
		}
		if(toBeReplaced.indexOf("1H") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1H", "#");
		}
		if(toBeReplaced.indexOf("1S") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1S", "/");
		}
		if(toBeReplaced.indexOf("1B1B") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1B1B", "1B");
		}
		else if(toBeReplaced.indexOf("1B") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1B", "\\");
		}
		if(toBeReplaced.indexOf("1X") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1X", "!");
		}
		if(toBeReplaced.indexOf("1M") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1M", "?");
		}
		if(toBeReplaced.indexOf("1R") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1R", "@");
		}
		if(toBeReplaced.indexOf("1E") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1E", "^");
		}
		if(toBeReplaced.indexOf("1L") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1L", "+");
		}
		if(toBeReplaced.indexOf("1U") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1U", "_"); //U for UnderScore
		}
		if(toBeReplaced.indexOf("1I") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1I", "~");
		}
		if(toBeReplaced.indexOf("1F") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1F", "|"); //F for pipe sign
		}
		if(toBeReplaced.indexOf("1K") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1K", "<");
		}
		if(toBeReplaced.indexOf("1N") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "1N", ">");
		}

		return toBeReplaced;
	}


	/**
	 * Encodes characters into token forms, the reverse of Transform, for example "C++" to "C1L1L".
	 * A backslash becomes "1B" with no doubling.
	 */
	private String DeTransform(String s)
	{
		String toBeReplaced = s;

		//encrypt for 'All Other Special Characters'
		if(toBeReplaced.indexOf("-") >= 0)
		{
			toBeReplaced = replaceStr(s, "-", "1DASH1");
		}
		if(toBeReplaced.indexOf(".") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, ".", "1P");
		}
		if(toBeReplaced.indexOf("&") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "&", "1A");
		}
		if(toBeReplaced.indexOf("'") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "'", "1Q");
		}
		if(toBeReplaced.indexOf("\"") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "\"", "2Q");
		}
		if(toBeReplaced.indexOf("*") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "*", "1T");
		}
		if(toBeReplaced.indexOf("%") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "%", "1G");
		}
		if(toBeReplaced.indexOf("#") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "#", "1H");
		}
		if(toBeReplaced.indexOf("/") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "/", "1S");
		}
		if(toBeReplaced.indexOf("\\") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "\\", "1B");
		}
		if(toBeReplaced.indexOf("!") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "!", "1X");
		}
		if(toBeReplaced.indexOf("?") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "?", "1M");
		}
		if(toBeReplaced.indexOf("@") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "@", "1R");
		}
		if(toBeReplaced.indexOf("^") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "^", "1E");
		}
		if(toBeReplaced.indexOf("+") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "+", "1L");
		}
		if(toBeReplaced.indexOf("_") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "_", "1U"); //U for UnderScore
		}
		if(toBeReplaced.indexOf("~") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "~", "1I");
		}
		if(toBeReplaced.indexOf("|") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "|", "1F"); //F for pipe sign
		}
		if(toBeReplaced.indexOf("<") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, "<", "1K");
		}
		if(toBeReplaced.indexOf(">") >= 0)
		{
			toBeReplaced = replaceStr(toBeReplaced, ">", "1N");
		}

		return toBeReplaced;
	}


	/**
	 * Returns "" for null and the string itself otherwise.
	 */
	private String deNull(String s)
	{
		if(s == null)
		{
			return "";
		}
		else
		{
			return s;
		}
	}


	/**
	 * Normalizes text for tokenizing. Spaced text already shaped like a code, and every "1B", is
	 * doubled so it is distinct from the codes inserted later. Brackets, commas, semicolons,
	 * colons and sentence-final periods become " 1J ", quotes become " 1Q " or " 2Q ", line breaks
	 * and tabs become spaces, and other special characters become codes. For example, "C++,
	 * NODE.JS." becomes "C1L1L 1J  NODE1PJS 1J ".
	 */
	private String replaceUnwanted(String newStr)
	{
		newStr = replaceNonPrintable(newStr);

		//USE GLOBAL REPLACE STRING MODE
		newStr = replaceStr(newStr, " 1J ", " 1J1J ");
		newStr = replaceStr(newStr, " 1DASH1 ", " 1DASH11DASH1 ");
		newStr = replaceStr(newStr, " 1A ", " 1A1A ");
		newStr = replaceStr(newStr, " 1P ", " 1P1P ");
		newStr = replaceStr(newStr, " 1Q ", " 1Q1Q ");
		newStr = replaceStr(newStr, " 2Q ", " 2Q2Q ");
		newStr = replaceStr(newStr, " 1T ", " 1T1T ");
		newStr = replaceStr(newStr, " 1G ", " 1G1G ");
		newStr = replaceStr(newStr, " 1H ", " 1H1H ");
		newStr = replaceStr(newStr, " 1S ", " 1S1S ");
		newStr = replaceStr(newStr, "1B", "1B1B");
		newStr = replaceStr(newStr, " 1X ", " 1X1X ");
		newStr = replaceStr(newStr, " 1M ", " 1M1M ");
		newStr = replaceStr(newStr, " 1R ", " 1R1R ");
		newStr = replaceStr(newStr, " 1E ", " 1E1E ");
		newStr = replaceStr(newStr, " 1L ", " 1L1L ");
		newStr = replaceStr(newStr, " 1U ", " 1U1U ");
		newStr = replaceStr(newStr, " 1I ", " 1I1I ");
		newStr = replaceStr(newStr, " 1F ", " 1F1F ");
		newStr = replaceStr(newStr, " 1K ", " 1K1K ");
		newStr = replaceStr(newStr, " 1N ", " 1N1N ");

		newStr = replaceStr(newStr, "(", " 1J ");
		newStr = replaceStr(newStr, ")", " 1J ");
		newStr = replaceStr(newStr, "{", " 1J ");
		newStr = replaceStr(newStr, "}", " 1J ");
		newStr = replaceStr(newStr, "[", " 1J ");
		newStr = replaceStr(newStr, "]", " 1J ");
		newStr = replaceStr(newStr, ",", " 1J ");
		newStr = replaceStr(newStr, ";", " 1J ");
		newStr = replaceStr(newStr, ":", " 1J ");

		newStr = replaceStr(newStr, "'", " 1Q ");
		newStr = replaceStr(newStr, '"' + "", " 2Q ");
		newStr = replaceStr(newStr, '\r' + "", " ");
		newStr = replaceStr(newStr, '\n' + "", " ");
		newStr = replaceStr(newStr, '\t' + "", " ");

		//Replacing 'All Other Special Characters'
		newStr = replaceStr(newStr, "-", "1DASH1");
		newStr = replaceStr(newStr, "+", "1L");
		newStr = replaceStr(newStr, "_", "1U");
		newStr = replaceStr(newStr, "&", "1A");
		// This step needs line breaks and tabs already turned into spaces, so that any period
		// followed by whitespace is left for the " 1J " step on the next line.
		newStr = replaceOnlyStr(newStr, ".", "1P"); //only periods not followed by whitespace
		newStr = replaceStr(newStr, ".", " 1J ");
		newStr = replaceStr(newStr, "*", "1T");
		newStr = replaceStr(newStr, "%", "1G");
		newStr = replaceStr(newStr, "#", "1H");
		newStr = replaceStr(newStr, "/", "1S");
		newStr = replaceStr(newStr, "\\", "1B");
		newStr = replaceStr(newStr, "!", "1X");
		newStr = replaceStr(newStr, "?", "1M");
		newStr = replaceStr(newStr, "@", "1R");
		newStr = replaceStr(newStr, "^", "1E");
		newStr = replaceStr(newStr, "~", "1I");
		newStr = replaceStr(newStr, "|", "1F"); //F for pipe sign
		newStr = replaceStr(newStr, "<", "1K");
		newStr = replaceStr(newStr, ">", "1N");

		return newStr;
	}


	/**
	 * Replaces characters outside tab, CR, LF and the listed ranges with spaces, including each
	 * surrogate half and the division sign. It removes zero-width spaces and turns no-break spaces
	 * and control characters into spaces. If a Throwable occurs, it is printed and the string is
	 * returned as processed so far.
	 */
	private String replaceNonPrintable(String newStr)
	{
		try
		{
			newStr = newStr.replaceAll("[^\t\r\n -\u00f6\u00f8-\ud7ff\ue000-\ufffd]", " ");

			newStr = newStr.replaceAll("\u200b", "");

			newStr = newStr.replaceAll("\u00a0", " ");

			newStr = newStr.replaceAll("[\\p{Cntrl}]", " ");
		} catch(java.lang.Throwable e)
		{
			System.out.println("SEVERE ERROR");
			e.printStackTrace(System.out);
		}

		return newStr;
	}


	/**
	 * Decodes the token's codes into real characters, for example "TCP1SIP" to "TCP/IP". The token
	 * is passed to allCombinations only if it contains something besides special characters and
	 * has at most 10 of them.
	 */
	private void getAllCombinations(String str, String str1, String str2)
	{
		str = replaceWholeStr(str, "1DASH1", "-");
		str = replaceWholeStr(str, "1L", "+");
		str = replaceWholeStr(str, "1U", "_");
		str = replaceWholeStr(str, "1A", "&");
		str = replaceWholeStr(str, "1P", ".");
		str = replaceWholeStr(str, "1T", "*");
		str = replaceWholeStr(str, "1G", "%");
		str = replaceWholeStr(str, "1H", "#");
		str = replaceWholeStr(str, "1S", "/");
		str = replaceWholeStr(str, "1B", "\\");
		str = replaceWholeStr(str, "1X", "!");
		str = replaceWholeStr(str, "1M", "?");
		str = replaceWholeStr(str, "1R", "@");
		str = replaceWholeStr(str, "1E", "^");
		str = replaceWholeStr(str, "1I", "~");
		str = replaceWholeStr(str, "1F", "|"); //F for pipe sign
		str = replaceWholeStr(str, "1K", "<");
		str = replaceWholeStr(str, "1N", ">");

		if(somethingIsThere(str))
		{
			//if str contains a slash, ampersand, period, dash, etc ->
			int countchar = charCount(str);
			if(countchar <= 10)
			{
				allCombinations(str, str, str1, str2); //to find those combinations which show up first or last
			}
		} //end if

		return;
	}


	/**
	 * For each special character, stores four fragments in slashDashHash: the left part with and
	 * without the character, and the right part with and without it. Left context is attached when
	 * the piece starts the token, and right context when it ends it. For example, "TCP/IP" with
	 * context "EXPERT IN" and "AND UNIX" yields "EXPERT IN TCP", "EXPERT IN TCP/", "/IP AND UNIX"
	 * and "IP AND UNIX".
	 */
	private void allCombinations(String subStr, String str, String str1, String str2)
	{
		String newsubstr1 = "";
		String newsubstr2 = "";

		if(subStr.length() == 0)
		{
			return;
		}

		if(str.substring(0, subStr.length()).compareToIgnoreCase(subStr) == 0)
		{
			newsubstr1 = str1;
		}

		if(str.substring(str.length() - subStr.length()).compareToIgnoreCase(subStr) == 0)
		{
			newsubstr2 = str2;
		}

		for(int cnt = 0; cnt < subStr.length(); cnt++)
		{
			if((subStr.charAt(cnt) == '-') || (subStr.charAt(cnt) == '+') || (subStr.charAt(cnt) == '_') || (subStr.charAt(cnt) == '&') || (subStr.charAt(cnt) == '.') || (subStr.charAt(cnt) == '*') || (subStr.charAt(cnt) == '%') || (subStr.charAt(cnt) == '#') || (subStr.charAt(cnt) == '/') || (subStr.charAt(cnt) == '\\') || (subStr.charAt(cnt) == '!') || (subStr.charAt(cnt) == '?') || (subStr.charAt(cnt) == '@') || (subStr.charAt(cnt) == '^') || (subStr.charAt(cnt) == '~') || (subStr.charAt(cnt) == '|') || (subStr.charAt(cnt) == '<') || (subStr.charAt(cnt) == '>'))
			{
				if(slashDashHash.get((newsubstr1 + " " + subStr.substring(0, cnt)).trim()) == null)
				{
					slashDashHash.put((newsubstr1 + " " + subStr.substring(0, cnt)).trim(), new Integer(0));
				}

				if(slashDashHash.get((newsubstr1 + " " + subStr.substring(0, cnt + 1)).trim()) == null)
				{
					slashDashHash.put((newsubstr1 + " " + subStr.substring(0, cnt + 1)).trim(), new Integer(0));
				}

				if(slashDashHash.get((subStr.substring(cnt) + " " + newsubstr2).trim()) == null)
				{
					slashDashHash.put((subStr.substring(cnt) + " " + newsubstr2).trim(), new Integer(0));
				}

				if(slashDashHash.get((subStr.substring(cnt + 1) + " " + newsubstr2).trim()) == null)
				{
					slashDashHash.put((subStr.substring(cnt + 1) + " " + newsubstr2).trim(), new Integer(0));
				}

				// The recursion branches up to twice for each special character. The limit of 10
				// in getAllCombinations bounds its growth.
				allCombinations(subStr.substring(cnt + 1), str, str1, str2); //starting at the next character
				if(cnt > 0)
				{
					allCombinations(subStr.substring(cnt), str, str1, str2); //starting at the special character
				}
			}
		}
		return;
	}


	/**
	 * Counts the 18 special characters that allCombinations splits on.
	 */
	private int charCount(String checkedText)
	{
		int cnt = 0;
		for(int cntr = 0; cntr < checkedText.length(); cntr++)
		{
			if((checkedText.charAt(cntr) == '-') || (checkedText.charAt(cntr) == '+') || (checkedText.charAt(cntr) == '_') || (checkedText.charAt(cntr) == '&') || (checkedText.charAt(cntr) == '.') || (checkedText.charAt(cntr) == '*') || (checkedText.charAt(cntr) == '%') || (checkedText.charAt(cntr) == '#') || (checkedText.charAt(cntr) == '/') || (checkedText.charAt(cntr) == '\\') || (checkedText.charAt(cntr) == '!') || (checkedText.charAt(cntr) == '?') || (checkedText.charAt(cntr) == '@') || (checkedText.charAt(cntr) == '^') || (checkedText.charAt(cntr) == '~') || (checkedText.charAt(cntr) == '|') || (checkedText.charAt(cntr) == '<') || (checkedText.charAt(cntr) == '>'))
			{
				cnt = cnt + 1;
			}
		}
		return cnt;
	}


	/**
	 * Returns true only if something other than those 18 characters and whitespace remains.
	 */
	private boolean somethingIsThere(String checkedText)
	{
		checkedText = replaceWholeStr(checkedText, "-", "");
		checkedText = replaceWholeStr(checkedText, "+", "");
		checkedText = replaceWholeStr(checkedText, "_", "");
		checkedText = replaceWholeStr(checkedText, "&", "");
		checkedText = replaceWholeStr(checkedText, ".", "");
		checkedText = replaceWholeStr(checkedText, "*", "");
		checkedText = replaceWholeStr(checkedText, "%", "");
		checkedText = replaceWholeStr(checkedText, "#", "");
		checkedText = replaceWholeStr(checkedText, "/", "");
		checkedText = replaceWholeStr(checkedText, "\\", "");
		checkedText = replaceWholeStr(checkedText, "!", "");
		checkedText = replaceWholeStr(checkedText, "?", "");
		checkedText = replaceWholeStr(checkedText, "@", "");
		checkedText = replaceWholeStr(checkedText, "^", "");
		checkedText = replaceWholeStr(checkedText, "~", "");
		checkedText = replaceWholeStr(checkedText, "|", "");
		checkedText = replaceWholeStr(checkedText, "<", "");
		checkedText = replaceWholeStr(checkedText, ">", "");
		if(checkedText.trim().length() == 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}


	/**
	 * Refreshes the cache when it is not ready or when cacheAge reports more than 3600. Explicit
	 * credentials take priority. Otherwise the environment name chooses the argument: INTEGRATION,
	 * then PREPROD, then any name containing PRODUCTION. Any other environment causes no refresh.
	 * Errors are printed and swallowed, so construction continues with the current cache.
	 */
	private void checkEmailCache()
	{
		if(!EmailCache.isCacheOk() || EmailCache.cacheAge() > 3600)
		{
			try
			{
				String environment = Application.getEnvironmentType();

				if(central_ip != null && central_ip.trim().length() > 0 && central_username != null && central_username.trim().length() > 0 && central_password != null && central_password.trim().length() > 0)
				{
					//explicit credentials were passed in, use them

					EmailCache.refreshCache("2", central_ip, central_username, central_password);

				}
				else if(environment.compareTo("INTEGRATION") == 0)
				{
					EmailCache.refreshCache("1");
				}
				else if(environment.compareTo("PREPROD") == 0)
				{
					EmailCache.refreshCache("0");
				}
				else if(environment.indexOf("PRODUCTION") >= 0)
				{
					EmailCache.refreshCache("2");
				}

			} catch(Exception f)
			{
				f.printStackTrace();
			}
		}
	}
}// END CLASS
