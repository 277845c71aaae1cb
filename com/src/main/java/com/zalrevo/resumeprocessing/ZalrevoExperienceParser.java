/*
 * Turns one candidate's parsed resume into an XML document that indexes every skill phrase by how
 * many months it was used, together with contact, location, salary and education facets. parse
 * refreshes the static lookup tables from the database through checkCache. It then sends the whole
 * resume text and each work-experience entry through parse_resume, which encodes punctuation as
 * marker tokens, builds one- to four-word grams, widens them through the skill-mapping graph in
 * fillBT and getBTString, and records each gram's date ranges in globalHashTable through
 * updateGlobalHash. fillSkillTable then files each gram into a bucket by total months divided by
 * three, fillCandidateStuff copies contact and salary fields, and getXMLString serializes it all.
 * Per-candidate state lives in instance fields that parse resets, while the mapping, zip and title
 * tables are static, shared by every instance and refreshed at most once a day.
 */
package com.zalrevo.resumeprocessing;

import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.Education;
import com.quaderia.candidate.WorkExperience;
import com.quaderia.resumeprocessing.DateRange;
import com.quaderia.robot.Robot;
import com.quaderia.shared.Zipcode;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ZalrevoExperienceParser{

	/**
	 * Holds 5001 buffers indexed by total months divided by three; fillTable appends " 1J skill "
	 * entries and getXMLString reads indexes 0 through max_skill_loc.
	 */
	private ArrayList skillTable;
	/**
	 * Keys of the form "pos_skill", so that fillTable appends a given skill to a given bucket only
	 * once.
	 */
	private Hashtable skillTable_duplicationhash;
	
	/**
	 * globalHashTable maps each gram to a Vector of DateRange, traversedBTHash records the nodes
	 * visited by one getBTString walk, skillFrequency counts grams when frequencies are on,
	 * latestHash marks grams from recent experience, and slashDashHash gathers the pieces of
	 * punctuated tokens and is rebuilt by each removeStopWords call.
	 */
	private Hashtable globalHashTable, traversedBTHash, skillFrequency, latestHash, slashDashHash;
	/**
	 * Static caches filled by checkCache, so every instance reads the same tables and a refresh by
	 * one instance replaces them for all.
	 */
	private static Hashtable esHash, esEducationHash, skillMapping, majorMapping, zipHash, jobTitleHash;
	/**
	 * Time in milliseconds of the last complete cache fill; checkCache refreshes once more than a
	 * day has passed since then.
	 */
	private static long lastRefreshTime;
	/**
	 * Grams in first-seen order, split by the gram size that first recorded them; fillSkillTable
	 * walks these lists to build the buckets.
	 */
	private Vector globalSkillNames1, globalSkillNames2, globalSkillNames3, globalSkillNames4;
	/**
	 * Highest bucket index written by fillTable; getXMLString emits one nested S element for each
	 * index up to this value, capped at 1200.
	 */
	private int max_skill_loc = 0;
	/**
	 * Values that fillCandidateStuff and parse assign and that getXMLString copies into elements;
	 * the optional contact and salary elements are left out when their value is null or blank.
	 */
	private String 	xmlInfo = null,
					xmlFirstName = null,
					xmlLastName = null,
					xmlCity = null,
					xmlCountry = null,
					xmlState = null,
					xmlPhone = null,
					xmlResume = null,
					xmlSalaryLucene = null,
					xmlLastUpdated = null,
					xmlDateCreated,
					xmlDateCreatedOrig, 
					xmlDateReceived,
					xmlTitle;
	private Zipcode xmlZip;
	/**
	 * Recomputed on every parse; when true, getXMLString adds ENTRY LEVEL to bucket 0.
	 */
	private boolean EntryLevel = false;
	/**
	 * Copied from the parse argument; frequency counting runs only when this is true and the
	 * months of the text being parsed are zero, which is the case for the whole-resume pass alone.
	 */
	private boolean calculateFrequency = false;
	
	/**
	 * Command-line entry: reads the file named by the first argument, parses it into
	 * CandidateData, opens the central connection, runs parse with frequencies turned on and
	 * prints the resulting XML; any exception is dropped without output.
	 */
	public static void main(String[] args) throws Exception
	{
		CandidateData candidateData;
		try
		{
			FileInputStream inFile = new FileInputStream(args[0]);
			// Sizes the buffer from available() and fills it with a single read, then decodes the
			// bytes as UTF-8.
			byte[] byteArray = new byte[inFile.available()];
			inFile.read(byteArray);
			String resume = new String(byteArray, "UTF-8");
			
			candidateData = new Robot().parse(resume , new Date(), 55, 0L);			
			Connection con = getCentralDbConnection();
			
			// Passing true loads the caches now; the checkCache inside parse then finds them less
			// than a day old and skips a second load.
			ZalrevoExperienceParser obj = new ZalrevoExperienceParser(true, con);
		
			// Setting PlainText makes parse use the raw file text in place of UTFText.
			candidateData.resume.PlainText = resume;
			
			String temp = obj.parse(con, candidateData, true);
		
			System.out.println(temp);
					
		} catch (Exception e) {}
	}
	
	/**
	 * Builds no per-candidate state here; parse resets all of it, so the only work is the optional
	 * static cache fill.
	 */
	public ZalrevoExperienceParser (boolean fillCache, Connection con) throws Exception
	{			
		if ( fillCache ) {
			checkCache(con);
		}
	}
	
	/**
	 * Returns an instance that skips the cache load; because the caches are static, the checkCache
	 * in a later parse fills them if they are still empty.
	 */
	public ZalrevoExperienceParser getExperienceParser() throws Exception {
		return new ZalrevoExperienceParser(false, null);
	}
		
	/**
	 * Returns the serialized XML, an empty string when cd is null, or null when any step throws.
	 * The order of steps is fixed: the whole resume is parsed first, then each experience entry,
	 * then skills are bucketed, candidate fields copied and the XML built.
	 */
	public String parse(Connection con, CandidateData cd, boolean calculateFrequency)
	{
		long starttime = System.currentTimeMillis();
		String xml = "";
		
		try {
			this.calculateFrequency = calculateFrequency;
			
			// Refreshes the static tables before use; on a failure the error is printed and the
			// tables keep whatever values they already held.
			checkCache(con);
			
			// Resets the per-candidate accumulators so that an instance reused for several
			// candidates does not carry grams, frequencies or recent flags from the earlier ones.
			globalHashTable = new Hashtable();
			skillFrequency = new Hashtable();
			globalSkillNames1 = new Vector();
			globalSkillNames2 = new Vector();
			globalSkillNames3 = new Vector();
			globalSkillNames4 = new Vector();	
			latestHash = new Hashtable();
			
			if ( cd != null )
			{
				// Bucket i stands for i*3 months; for example 36 months gives months/3 = 12, which
				// getXMLString names S036 through formatNumber(12*3).
				max_skill_loc = 0;
				skillTable = new ArrayList(5001);
				for(int skillTable_fill = 0;skillTable_fill<=5000;skillTable_fill++){
					skillTable.add(skillTable_fill, new StringBuffer() );
				}
				skillTable_duplicationhash = new Hashtable();
				
				xmlTitle = cd.resume.getDescription();
				if ( xmlTitle == null ) xmlTitle = "";				
				// Prefers the plain text when it is non-empty and falls back to UTFText otherwise.
				if ( cd.resume.PlainText != null && cd.resume.PlainText.length() > 0 ) {
					xmlResume = cd.resume.PlainText;
				} else {
					xmlResume = cd.resume.UTFText;
				}
				WorkExperience[] experienceDetails = cd.work_experience;				
				if ( experienceDetails == null ) experienceDetails = new WorkExperience[0];
				
				if ( checkIfCandidateIsEntryLevel(cd) ) {
					EntryLevel = true;
				} else {
					EntryLevel = false;
				}
				
				System.out.println("ZalrevoExperienceParser - exp_rec_count = "+Array.getLength(experienceDetails) );				
				
				String rfqtitles = cd.resume.rfqtitles;
				if ( rfqtitles == null ) rfqtitles = "";
				// The whole resume is parsed with months, fromdate and todate all zero, so its
				// grams enter globalHashTable with zero duration; months == 0 is also the only
				// case in which frequencies are counted.
				if ( xmlResume != null ) parse_resume(xmlResume + " \n EXPERIENCE", 0, 0 ,0,false,rfqtitles);			
							
				Calendar cal = new GregorianCalendar();
				try {
					if(experienceDetails.length>0){
						// Sorts by toDate in ascending order, so the last element is the entry
						// with the latest end date, which anchors the three-year window.
						Arrays.sort(experienceDetails, new Comparator()
						{
							public int compare(Object obj1, Object obj2)
							{
								if(((WorkExperience)obj1).toDate < ((WorkExperience)obj2).toDate)
									return -1;
								else if(((WorkExperience)obj1).toDate > ((WorkExperience)obj2).toDate)
									return 1;
								else
									return 0;
							}
						});
					}
				} catch (Exception e) {e.printStackTrace(System.out);}
				
				// The window is anchored at the latest end date, or at the resume creation date
				// when there are no experience entries.
				if ( experienceDetails.length > 0 )
					cal.setTimeInMillis(experienceDetails[experienceDetails.length - 1].toDate);
				else
					cal.setTimeInMillis(cd.resume.getDateCreated());
				
				cal.add(Calendar.YEAR, -3);		// Compare date on 3 years prior

				Date d_minusThreeYears = cal.getTime();				
				int count_3_years = 0;
				// Walks from the latest entry to the earliest and flags at most three entries
				// whose end date falls strictly after the cutoff. For example, with end years Y,
				// Y-1, Y-2 and Y-5 the cutoff is Y-3, so the first three are flagged and their
				// grams are added to latestHash.
				for ( int i = experienceDetails.length - 1; i >= 0; i-- ) {					
					boolean checkpoint = false;
					if ( d_minusThreeYears.before(new Date(experienceDetails[i].toDate)) && count_3_years < 3 ) {
						checkpoint = true;
						count_3_years++;
					}
					if ( checkpoint ) System.out.println("Recent experience:" + experienceDetails[i].getTag() +", date:"+new Date(experienceDetails[i].toDate));
					// Each entry passes its own months and date range, which updateGlobalHash
					// merges with earlier ranges for the same gram.
					parse_resume(experienceDetails[i].getText() + " \n EXPERIENCE", experienceDetails[i].getMonths() , experienceDetails[i].fromDate ,experienceDetails[i].toDate, checkpoint,rfqtitles);
				}
				// fillSkillTable must run after every parse_resume call has finished, and
				// fillCandidateStuff must run before getXMLString because it sets the xml fields
				// that getXMLString reads.
				fillSkillTable();
				fillCandidateStuff(cd);
				
				xml = getXMLString(cd, 1);
			}
					
			System.out.println("ZalrevoExperienceParser Done, time elapsed : "+(System.currentTimeMillis()-starttime)+" (ms)");
			return xml;	
		} catch (Exception e) {e.printStackTrace(System.out);}
		return null;
	}
	
	//Method to parse resume
	private void parse_resume(String orig_Resume, int months, long fromdate, long todate, boolean showLatest,String rfqtitles)
	{
		// Uppercases the text, records which job titles from rfqtitles appear in it as
		// "title~flag" strings, then encodes the text with removeStopWords and hands both to
		// generateXML with this entry's months and dates.
		long start = System.currentTimeMillis();
		String renamed_Resume = orig_Resume.toUpperCase();
		Vector matchedSkills = new Vector();
		Vector matchedContainers = new Vector();
		rfqtitles = rfqtitles.toUpperCase();
		// StringTokenizer treats '~' and '#' as separate delimiter characters, so titles are
		// separated by either character.
		StringTokenizer st = new StringTokenizer(rfqtitles,"~#");
		while ( st.hasMoreTokens() ) {
			String ht = st.nextToken();
			if ( ht != null ) {				
				boolean alreadyMatched = false;
				// A title is skipped when an earlier title contains it at a position after the
				// first character; for example, after "SENIOR JAVA DEVELOPER", the title "JAVA
				// DEVELOPER" is found at index 7 and skipped.
				for (int wj = 0; wj < matchedContainers.size(); wj++ ) {
					if ( ( (String)matchedContainers.get(wj) ).trim().toUpperCase().indexOf( ht.trim().toUpperCase() ) > 0 ) {
						alreadyMatched = true;
						break;
					}
				}
				if ( !alreadyMatched ) {
					// The flag comes from the job-title table and defaults to 0; generateXML keeps
					// the whole title as one gram only when the flag is 1.
					Integer in = (Integer)jobTitleHash.get( ht.trim().toUpperCase() );
					if ( in == null ) in = new Integer(0);					
					// \Q and \E make the title match literally, and \b requires word boundaries at
					// both ends of the match within the uppercased text.
					Pattern pb = Pattern.compile("\\b\\Q"+ht+"\\E\\b");
					Matcher m = pb.matcher ( renamed_Resume );
					boolean found = m.find();
					// removeStopWords also rebuilds slashDashHash, so the call on the full text
					// that follows must come last for slashDashHash to hold the pieces of this
					// text when generateXML reads it.
					if ( found ) matchedSkills.add(removeStopWords(ht)+"~"+in);
					matchedContainers.add(ht.trim().toUpperCase());
				}
			}
		}
		renamed_Resume = removeStopWords(renamed_Resume);
		generateXML(renamed_Resume,months,fromdate,todate,showLatest,matchedSkills);
	}
	
	/**
	 * Returns the " 1J "-joined grams that generateEduXML builds from the given strings.
	 */
	private String parse_education(String[] resume)
	{
		String 	renamed_Resume = generateEduXML( resume );		
		return renamed_Resume;	
	}
	
	/**
	 * Drops no words: it encodes punctuation through replaceUnwanted, splits on spaces, uppercases
	 * each token, and for every token holding a marker registers its punctuation-split pieces in
	 * slashDashHash through getAllCombinations. It returns the tokens rejoined, each preceded by
	 * one space.
	 */
	private String removeStopWords(String orig_Resume)
	{
		String result = new String("");		
		String renamed_Resume = replaceUnwanted(orig_Resume);
		StringTokenizer st = new StringTokenizer(renamed_Resume," ");
		Vector v = new Vector();
		while ( st.hasMoreTokens() )
		{
			v.add( st.nextToken().trim().toUpperCase() );			
		}
		// Replaced on every call, so only the pieces of the text passed most recently stay
		// available to generateXML.
		slashDashHash = new Hashtable();
		for ( int i1 = 0; i1 < v.size(); i1++ ) {
			String resumeAt1 = (String)v.get(i1);
			// A token qualifies when it contains any of these marker strings anywhere, not only as
			// the whole token.
			if ( resumeAt1.indexOf("1DASH1") >= 0 ||
				 resumeAt1.indexOf("1L") >= 0 ||
				 resumeAt1.indexOf("1U") >= 0 ||
				 resumeAt1.indexOf("1A") >= 0 ||
				 resumeAt1.indexOf("1P") >= 0 ||
				 resumeAt1.indexOf("1T") >= 0 ||
				 resumeAt1.indexOf("1G") >= 0 ||
				 resumeAt1.indexOf("1H") >= 0 ||
				 resumeAt1.indexOf("1S") >= 0 ||
				 resumeAt1.indexOf("1B") >= 0 ||
				 resumeAt1.indexOf("1X") >= 0 ||
				 resumeAt1.indexOf("1M") >= 0 ||
				 resumeAt1.indexOf("1R") >= 0 ||
				 resumeAt1.indexOf("1E") >= 0 ||
				 resumeAt1.indexOf("1I") >= 0 ||
				 resumeAt1.indexOf("1F") >= 0 ||
				 resumeAt1.indexOf("1K") >= 0 ||
				 resumeAt1.indexOf("1N") >= 0 ) {
				// The B words take up to three tokens before the current one and the A words up to
				// three after it, each joined with single spaces in reading order.
				String word1A = "";
				String word1B = "";				
				String word2A = "";
				String word2B = "";		
				String word3A = "";
				String word3B = "";												
				// Get the left word
				if ( i1 > 0 ) {
					word3B = word2B = word1B = (String)v.get(i1-1);
				}
				if ( i1 > 1 ) {
					word2B = (String)v.get(i1-2) + " " + word2B;
					word3B = (String)v.get(i1-2) + " " + word3B;
				}
				if ( i1 > 2 ) {
					word3B = (String)v.get(i1-3) + " " + word3B;
				}				
				// Get the right word
				if ( i1 + 1 < v.size() ) {
					word3A = word2A = word1A = (String)v.get(i1+1);
				}
				if ( i1 + 2 < v.size() ) {
					word2A = word2A + " " + (String)v.get(i1+2);
					word3A = word3A + " " + (String)v.get(i1+2);	
				}
				if ( i1 + 3 < v.size() ) {
					word3A = word3A + " " + (String)v.get(i1+3);	
				}
				// For the tokens "USED ASP1PNET AND C1H DAILY" and the token ASP1PNET, word1B,
				// word2B and word3B are all "USED", while word1A is "AND", word2A "AND C1H" and
				// word3A "AND C1H DAILY". The calls go from the widest context to the narrowest,
				// then with no context at all.
				if ( word3B.length() > 0 || word3A.length() > 0 ) getAllCombinations(resumeAt1, word3B, word3A);
				if ( word2B.length() > 0 || word2A.length() > 0 ) getAllCombinations(resumeAt1, word2B, word2A);
				if ( word1B.length() > 0 || word1A.length() > 0 ) getAllCombinations(resumeAt1, word1B, word1A);
				getAllCombinations(resumeAt1, "", "");
			}
			result += " " + resumeAt1;
		}
		return result;
	}
	
	/**
	 * Replaces each exception phrase from esHash with its MYSEP-joined form, so a multiword phrase
	 * such as "SQL SERVER" becomes "SQLMYSEPSERVER" and stays a single token when the text is
	 * split on spaces.
	 */
	private String transformExceptionSkills(String result) {
		Enumeration enu = esHash.keys();
		while ( enu.hasMoreElements() ) {
			String exSkill = (String)enu.nextElement();
			result = replaceStr(result,exSkill, (String)esHash.get(exSkill));	
		}
		return result;
	}
	
	/**
	 * Does the same as transformExceptionSkills using the education exception table.
	 */
	private String transformEduExceptionSkills(String result) {
		Enumeration enu = esEducationHash.keys();
		while ( enu.hasMoreElements() ) {
			String exSkill = (String)enu.nextElement();
			result = replaceStr(result,exSkill, (String)esEducationHash.get(exSkill));	
		}
		return result;
	}
	
	/**
	 * Turns MYSEP back into spaces; it is applied to each token after splitting, so a joined
	 * phrase comes back as one multiword gram.
	 */
	private String deTransformExceptionSkills(String result) {
		result = replaceStr(result,"MYSEP", " ");		
		return result;
	}
	
	private String deTransformEduExceptionSkills(String result) {
		result = replaceStr(result,"MYSEP", " ");		
		return result;
	}
	
	/**
	 * Builds one- to four-word grams from the encoded text plus the title grams, and stores each
	 * in h with this entry's months. Each gram is added twice, once plain and once with " JDN0M"
	 * appended. fillBT widens each size class with mapped skills, then every resulting gram is
	 * recorded in globalHashTable from the largest size to the smallest.
	 */
	private void generateXML(String orig_Resume,int months, long fromDate,long toDate, boolean showLatest,Vector matchedSkills)
	{
		long start = System.currentTimeMillis();
		// Joins exception phrases before splitting so that they arrive as single one-grams.
		orig_Resume = transformExceptionSkills(orig_Resume);
		
		StringTokenizer st = new StringTokenizer(orig_Resume," ");
		Vector oneGram = new Vector();
		Vector oneGramTitle = new Vector();
		Vector twoGram = new Vector();
		Vector threeGram = new Vector();
		Vector fourGram = new Vector();
		Hashtable h = new Hashtable();
		
		String xml = new String("");
		while ( st.hasMoreTokens() ) {
			oneGram.add( deTransformExceptionSkills( st.nextToken() ) );
		}
		
		// h removes duplicates within this call; oneGramTitle receives each new word followed by
		// its JDN0M variant.
		for ( int i1 = 0; i1 < oneGram.size(); i1++ ) {			
			String word = (String)oneGram.get(i1);			
			if ( (Integer)h.get(word) == null ) {				
				h.put(word,new Integer(months));	
				h.put(word + " JDN0M",new Integer(months) );
				oneGramTitle.add(word);
				oneGramTitle.add(word + " JDN0M");
			}
			// On a first sighting both the word and its JDN0M variant get 1, while later sightings
			// raise only the plain word, so a word seen three times ends with 3 and its JDN0M
			// variant with 1.
			if ( calculateFrequency && months == 0 ) {
				Integer frequency = (Integer)skillFrequency.get(word);				
				if ( frequency == null ) {
					Integer f1 = new Integer(1); 
					skillFrequency.put(word,f1);		
					skillFrequency.put(word + " JDN0M",f1);
				} else {
					Integer f1 = new Integer( frequency.intValue() + 1 ); 
					skillFrequency.remove(word);
					skillFrequency.put(word,f1);				
				}
			}
		}
		
		// The pieces gathered by removeStopWords hold literal punctuation, so they are encoded
		// back into marker form to match the tokens before being added as one-grams.
		Enumeration enu1 = slashDashHash.keys();
		while ( enu1.hasMoreElements() ) {
			String enuElement = enu1.nextElement().toString();
			enuElement = replaceWholeStr(enuElement.trim(),"-","1DASH1");
			enuElement = replaceWholeStr(enuElement,"+","1L");
			enuElement = replaceWholeStr(enuElement,"_","1U");
			enuElement = replaceWholeStr(enuElement,"&","1A");
			enuElement = replaceWholeStr(enuElement,".","1P");
			enuElement = replaceWholeStr(enuElement,"*","1T");
			enuElement = replaceWholeStr(enuElement,"%","1G");
			enuElement = replaceWholeStr(enuElement,"#","1H");
			enuElement = replaceWholeStr(enuElement,"/","1S");
			enuElement = replaceWholeStr(enuElement,"\\","1B");
			enuElement = replaceWholeStr(enuElement,"!","1X");
			enuElement = replaceWholeStr(enuElement,"?","1M");
			enuElement = replaceWholeStr(enuElement,"@","1R");
			enuElement = replaceWholeStr(enuElement,"^","1E");	
			enuElement = replaceWholeStr(enuElement,"~","1I");
			enuElement = replaceWholeStr(enuElement,"|","1F");
			enuElement = replaceWholeStr(enuElement,"<","1K");
			enuElement = replaceWholeStr(enuElement,">","1N");		
			if ( (Integer)h.get(enuElement) == null ) {				
				h.put(enuElement,new Integer(months));
				h.put(enuElement + " JDN0M",new Integer(months));	
				oneGramTitle.add(enuElement);
				oneGramTitle.add(enuElement + " JDN0M");
			}			
		}		
		
		// Each entry has the form "title~flag" and is split at the last '~'; every resulting gram
		// carries the "JDTITL3 " prefix.
		for ( int i1 = 0; i1 < matchedSkills.size(); i1++ ) {			 
			String reqSkillS = (String)matchedSkills.get(i1);
			int skillLength = Integer.parseInt( reqSkillS.substring(reqSkillS.lastIndexOf("~") + 1) );
			reqSkillS = reqSkillS.substring(0,reqSkillS.lastIndexOf("~"));
			// With flag 1 the whole title becomes one gram in fourGram; otherwise, for example,
			// "JAVA DEVELOPER" yields JDTITL3 JAVA, JDTITL3 DEVELOPER and JDTITL3 JAVA DEVELOPER.
			if ( skillLength == 1 ) {				
				String word = "JDTITL3 " + reqSkillS;				
				if ( (Integer)h.get(word) == null ) {				
					h.put(word,new Integer(months));	
					h.put(word + " JDN0M",new Integer(months));
					fourGram.add(word);
					fourGram.add(word + " JDN0M");
				}	
			} else {
				// get the values and store into vectors, one gram, two gram etc.
				Vector temp = new Vector();
				StringTokenizer sto = new StringTokenizer(reqSkillS, " ");		
				while ( sto.hasMoreTokens() ) {
					temp.add(deTransformExceptionSkills( sto.nextToken() ) );
				}			
				
				for ( int j1 = 0; j1 < temp.size(); j1++ ) {
								 		
					String word = (String)temp.get(j1);
					
					word = "JDTITL3 " + word;				
					
					if ( (Integer)h.get(word) == null ) {				
						h.put(word,new Integer(months));	
						h.put(word + " JDN0M",new Integer(months));
						oneGramTitle.add(word);
						oneGramTitle.add(word + " JDN0M");
					}						
				}			
				
				for(int addAt = 0; addAt < temp.size() - 1; addAt++) {					
					String word = temp.get(addAt) + " " + temp.get(addAt + 1);
					word = "JDTITL3 " + word;
					
					if ( (Integer)h.get(word) == null ) {
						h.put(word,new Integer(months));		
						h.put(word + " JDN0M",new Integer(months));						
						twoGram.add(word);
						twoGram.add(word + " JDN0M");						
					}											
				}
				
				for (int addAt = 0; addAt < temp.size() - 2; addAt++) {					
					String word = temp.get(addAt) + " " + temp.get(addAt + 1) + " " + temp.get(addAt + 2);
					word = "JDTITL3 " + word;
					
					if ( (Integer)h.get(word) == null ) {
						h.put(word,new Integer(months));		
						h.put(word + " JDN0M",new Integer(months));						
						threeGram.add(word);
						threeGram.add(word + " JDN0M");
					}					
				}
				
				for (int addAt = 0; addAt < temp.size() - 3; addAt++) {
												
					String word = temp.get(addAt) + " " + temp.get(addAt + 1) + " " + temp.get(addAt + 2) + " " + temp.get(addAt + 3);
					word = "JDTITL3 " + word;
					
					if ( (Integer)h.get(word) == null ) {
						h.put(word,new Integer(months));			
						h.put(word + " JDN0M",new Integer(months));						
						fourGram.add(word);
						fourGram.add(word + " JDN0M");
					}
					
				}			
				
			}
		}
		// fillBT puts each added expansion into h, so a later two-, three- or four-gram equal to
		// an expansion already added is not added a second time.
		Vector t_ogs = fillBT( oneGramTitle, h, new Integer(months),orig_Resume);		
		
		// Two-grams come from each pair of adjacent tokens, so n tokens give n-1 candidates, and
		// fewer after those already in h are skipped.
		for ( int i = 0; i <  oneGram.size() - 1; i++ ) {
					
			String word = oneGram.get(i) + " " + oneGram.get(i + 1);
			if ( (Integer)h.get(word) == null ) {				
				h.put(word,new Integer(months));	
				h.put(word + " JDN0M",new Integer(months));
				twoGram.add(word);
				twoGram.add(word + " JDN0M");
			}
			if ( calculateFrequency && months == 0 ) {
				Integer frequency = (Integer)skillFrequency.get(word);					
				if ( frequency == null ) {					
					Integer f1 = new Integer(1); 
					skillFrequency.put(word,f1);
					skillFrequency.put(word + " JDN0M",f1);
				} else {					
					Integer f1 = new Integer(frequency.intValue() + 1); 
					skillFrequency.remove(word);
					skillFrequency.put(word,f1);				
				}
			}			
		}
		Vector t_tgs = fillBT( twoGram, h, new Integer(months),orig_Resume);		
			
		for (int i = 0; i < oneGram.size() - 2; i++) {
					
			String word = oneGram.get(i) + " " + oneGram.get(i + 1) + " " + oneGram.get(i + 2);
			if ( (Integer)h.get(word) == null ) {				
				h.put(word,new Integer(months));		
				h.put(word + " JDN0M",new Integer(months));
				threeGram.add(word);
				threeGram.add(word + " JDN0M");
			}	
			if ( calculateFrequency && months == 0 ) {
				Integer frequency = (Integer)skillFrequency.get(word);				
				if ( frequency == null ) {					
					Integer f1 = new Integer(1); 
					skillFrequency.put(word,f1);		
					skillFrequency.put(word + " JDN0M",f1);
				} else {					
					Integer f1 = new Integer(frequency.intValue() + 1); 
					skillFrequency.remove(word);
					skillFrequency.put(word,f1);				
				}
			}
		}	
		Vector t_hgs = fillBT( threeGram, h, new Integer(months),orig_Resume);		
		
		for (int i = 0; i < oneGram.size() - 3; i++) {
			
			String word = oneGram.get(i) + " " + oneGram.get(i + 1) + " " + oneGram.get(i + 2) + " " + oneGram.get(i + 3);
			if ( (Integer)h.get(word) == null ) {				
				h.put(word,new Integer(months));	
				h.put(word + " JDN0M",new Integer(months));
				fourGram.add(word);
				fourGram.add(word + " JDN0M");
			}
			if ( calculateFrequency && months == 0 ) {
				Integer frequency = (Integer)skillFrequency.get(word);								
				if ( frequency == null ) {					
					Integer f1 = new Integer(1); 
					skillFrequency.put(word,f1);		
					skillFrequency.put(word + " JDN0M",f1);
				} else {					
					Integer f1 = new Integer(frequency.intValue() + 1); 
					skillFrequency.remove(word);
					skillFrequency.put(word,f1);				
				}
			}
		}		
		Vector t_fgs = fillBT( fourGram, h, new Integer(months),orig_Resume);
		
		// Records the largest grams first. A gram's first recording decides which globalSkillNames
		// list it joins, and the months come from h, so expansions inherit the months of the gram
		// they came from.
		for ( int i = 0; i < t_fgs.size(); i++ ) {					
			String str = (String)t_fgs.get(i);
			updateGlobalHash( str, fromDate, toDate, (Integer)h.get(str), 4);
			if ( showLatest ) latestHash.put(str,new Integer(1));
		}
		for ( int i = 0; i < t_hgs.size(); i++ ) {						
			String str = (String)t_hgs.get(i);
			updateGlobalHash( str, fromDate, toDate, (Integer)h.get(str), 3);
			if ( showLatest ) latestHash.put(str,new Integer(1));
		}
		for ( int i = 0; i < t_tgs.size(); i++ ) {				
			String str = (String)t_tgs.get(i);
			updateGlobalHash( str, fromDate, toDate, (Integer)h.get(str), 2);
			if ( showLatest ) latestHash.put(str,new Integer(1));
		}
		for ( int i = 0; i < t_ogs.size(); i++ ) {				
			String str = (String)t_ogs.get(i);
			updateGlobalHash( str, fromDate, toDate, (Integer)h.get(str), 1);			
			if ( showLatest ) latestHash.put(str,new Integer(1));
		}
	}
	
	/**
	 * For each non-null string, encodes punctuation, joins exception majors, and collects one- to
	 * four-grams with duplicates removed across all strings. It then widens them through the major
	 * mapping and returns them as " 1J gram " entries. It overwrites the array elements it is
	 * given with their encoded form.
	 */
	private String generateEduXML(String[] education)
	{
		Hashtable h = new Hashtable();
		String xml = new String("");
		Vector arr = new Vector();

		for(int addAt=0;addAt<education.length;addAt++)
		{
			if(education[addAt]==null)
				continue;
			Vector oneGram = new Vector();
			// Runs only after all experience parsing has finished, so its rebuild of slashDashHash
			// through removeStopWords does not affect generateXML.
			education[addAt] = removeStopWords( education[addAt] ); // remove unwanted words
			education[addAt] = transformEduExceptionSkills(education[addAt]);	
			
			StringTokenizer st = new StringTokenizer(education[addAt]," "); // get one grams		
			while ( st.hasMoreTokens() )
			{
				oneGram.add(deTransformEduExceptionSkills(st.nextToken()));
			}
			
			for(int i=0;i<oneGram.size();i++)
			{
				String word = (String)oneGram.get(i);
				if ( (Integer)h.get(word) == null )
				{
					h.put(word,new Integer(1));			
					arr.add(word);			
				}
			}
			for(int j=0;j<oneGram.size()-1;j++)
			{
				
				String word = oneGram.get(j) + " " + oneGram.get(j + 1);
				if ( (Integer)h.get(word) == null )
				{
					h.put(word,new Integer(1));				
					arr.add(word);
				}
			}
			for(int l=0;l<oneGram.size()-2;l++)
			{
					
					String word = oneGram.get(l) + " " + oneGram.get(l + 1) + " " + oneGram.get(l + 2);
					if ( (Integer)h.get(word) == null )
					{
						h.put(word,new Integer(1));				
						arr.add(word);
					}	
			}
			for(int n=0;n<oneGram.size()-3;n++)
			{
				String word = oneGram.get(n) + " " + oneGram.get(n + 1) + " " + oneGram.get(n + 2) + " " + oneGram.get(n + 3);
				if ( (Integer)h.get(word) == null )
				{
					h.put(word,new Integer(1));
				
					arr.add(word);
				}
			}
		}
		Vector breadthTerms = fillBT_edu(arr, h); // get the breadth arr

		// Walks backward, so expansions appended by fillBT_edu come first, and skips any term
		// already present in the output surrounded by spaces.
		for(int addAt= breadthTerms.size()-1;addAt>=0;addAt--)
		{
			String temp = (String)breadthTerms.get(addAt);
			if ( xml.indexOf((" " + temp + " ")) < 0 ) xml += " 1J " + temp + " ";
		}
		return xml;
	}
	
	/**
	 * Keeps the date ranges of each key free of double-counted months. An existing range that
	 * covers the new one stops it from being added, and one the new range covers is removed. A
	 * partial overlap merges the two and rescans. A new key starts a list and joins the name list
	 * for its gram size.
	 */
	private void updateGlobalHash(String key, long fromDate, long toDate, int months, int numGram)
	{
		Vector v = (Vector)globalHashTable.get(key);
		if ( v != null ) {
			boolean addNewToArr = false;
			boolean reiterate	= false;
			do {
				reiterate = false;
				addNewToArr = true;
				for ( int iForDateRange = v.size() - 1; iForDateRange >=0  ;iForDateRange-- ) {
					DateRange drExisting	= (DateRange)v.get(iForDateRange);
					// A zero range from the whole-resume pass matches none of these cases against
					// a real range, so it is added next to it and adds nothing to the month sum.
					if ( drExisting.startDate <= fromDate && drExisting.endDate >= toDate ) {
						addNewToArr = false;
					} else if ( fromDate <= drExisting.startDate && toDate >= drExisting.endDate ) {
						addNewToArr = true;
						v.remove(iForDateRange);
						globalHashTable.put(key,v); 
					} else if ( ( drExisting.startDate <= fromDate && drExisting.endDate >= fromDate ) || ( drExisting.startDate <= toDate && drExisting.endDate >= toDate ) ) {
						// overlapping ranges are merged and the merged range is checked again
						if ( drExisting.startDate <= fromDate ) fromDate = drExisting.startDate;
						// For example, an existing range over months 0 to 5 of a year and a new
						// one over months 3 to 11 merge into months 0 to 11, and months becomes 11
						// - 0 + 1 = 12.
						if ( drExisting.endDate >= toDate ) toDate = drExisting.endDate;
						GregorianCalendar gc = new GregorianCalendar();
						gc.setTime( new Date( fromDate ) );
						int begin =  gc.get(Calendar.YEAR) * 12 + gc.get( Calendar.MONTH );			// Number of months from 1 A.D
						gc.setTime( new Date( toDate ) );
						// The merged range replaces the existing entry, and the scan starts again
						// so that the wider range can take in further overlapping entries.
						months = ( gc.get(Calendar.YEAR) * 12 + gc.get( Calendar.MONTH ) ) - begin + 1;
						v.remove(iForDateRange);							
						addNewToArr = false;
						reiterate = true;
						break;
					}
				}
				// Adds the new range unless the scan ended on an existing range that already
				// covers it.
				if ( addNewToArr ) {
					v.add( new DateRange( fromDate, toDate, months ) );
					globalHashTable.put(key,v);
				}
			} while ( reiterate );
						
		} else {
			DateRange dr = new DateRange( fromDate, toDate, months );
			Vector vTemp = new Vector();
			vTemp.add(dr);
			globalHashTable.put(key,vTemp);
			// Only a key seen for the first time joins a name list, so each key appears once
			// across the four lists.
			if ( numGram == 1 )
				globalSkillNames1.add(key);
			else if ( numGram == 2 )
				globalSkillNames2.add(key);
			else if ( numGram == 3 )
				globalSkillNames3.add(key);
			else if ( numGram == 4 )
				globalSkillNames4.add(key);
		}	
	}
	
	/**
	 * Sums the months of each key's ranges and files the key into bucket months/3 using integer
	 * division; for example 14 months gives bucket 4, emitted as S012. Four-grams go in first and
	 * each list is read from newest to oldest, which sets the order of names within a bucket.
	 */
	private void fillSkillTable()
	{
		long start = System.currentTimeMillis();
		Vector v = null;
		int count = 0;
		int months = 0;
		String name = "";
	
		for ( int i = globalSkillNames4.size() - 1; i >= 0 ; i-- ) {
			v = null;			
			name = (String)globalSkillNames4.get(i);
			months = 0;
			v = (Vector)globalHashTable.get(name);
			for ( int n = 0; n < v.size(); n++ ) {
				months += ((DateRange)v.get(n)).months;
			}
			fillTable( months / 3, name);
		}
		for ( int i = globalSkillNames3.size() - 1; i >= 0 ; i-- ) {
			v = null;
			name = (String)globalSkillNames3.get(i);
			months = 0;
			v = (Vector)globalHashTable.get(name);
			for ( int n = 0; n < v.size(); n++ ) {
				months += ((DateRange)v.get(n)).months;
			}
			fillTable( months / 3, name);
		}
		for ( int i = globalSkillNames2.size() - 1; i >= 0 ; i-- ) {
			v = null;
			name = (String)globalSkillNames2.get(i);
			months = 0;
			v = (Vector)globalHashTable.get(name);
			for ( int n = 0; n < v.size(); n++ ) {
				months += ((DateRange)v.get(n)).months;
			}
			fillTable( months / 3, name);
		}
		for ( int i = globalSkillNames1.size() - 1; i >= 0 ; i-- ) {
			v = null;
			name = (String)globalSkillNames1.get(i);
			months = 0;
			v = (Vector)globalHashTable.get(name);
			for ( int n = 0; n < v.size(); n++ ) {
				months += ((DateRange)v.get(n)).months;
			}			
			// Only one-gram names are trimmed and uppercased before being filed.
			fillTable( months / 3, name.trim().toUpperCase());
		} 
		System.out.println("Time elapsed in fillSkillTable - "+(System.currentTimeMillis()-start));
	}
	
	/**
	 * Returns a copy of knownSkills extended with every mapping expansion not yet in h, each
	 * stored in h with the caller's months. In frequency mode each expansion other than the skill
	 * itself receives the skill's count; for example JAVA with count 3 mapping to PROGRAMMING adds
	 * 3 to PROGRAMMING.
	 */
	private Vector fillBT(Vector knownSkills, Hashtable h, Integer months, String orig_Resume)
	{		
		Vector newSkills = (Vector)knownSkills.clone();
		Hashtable bal = new Hashtable();
		long start = System.currentTimeMillis();
		long total = 0;
		for ( int iForBT = 0; iForBT < knownSkills.size(); iForBT++ ) {
			String oneSkill = ((String)knownSkills.get(iForBT)).trim().toUpperCase();
			int oneSkillFrequency = 0;
			// A count found in skillFrequency is reused; otherwise it is computed with
			// getFrequency over this text and cached.
			if ( calculateFrequency && months.intValue() == 0 ) {
				if ( skillFrequency.get(oneSkill) == null ) {
					oneSkillFrequency = getFrequency(orig_Resume,oneSkill);
					skillFrequency.put(oneSkill,new Integer(oneSkillFrequency));
				} else {
					oneSkillFrequency = ((Integer)skillFrequency.get(oneSkill)).intValue();
				}
			}
			
			// Decodes markers back to punctuation and MYSEP back to spaces so the lookup key has
			// the form of the mapping table keys; skills that contain an apostrophe are not
			// widened.
			oneSkill = deTransformExceptionSkills( Transform(oneSkill) );
			if ( oneSkill.indexOf("'") >= 0 ){
				// skills containing quotes are skipped
			} else{
				Hashtable bal1 = new Hashtable();
				// Reset for each skill, so cycle detection covers a single traversal and each
				// skill is expanded in full.
				traversedBTHash = new Hashtable();
				String btStr = getBTString( oneSkill, 1 ); // get breadth
				StringTokenizer st = new StringTokenizer(btStr, "|");
				while(st.hasMoreTokens())
				{
					String token = st.nextToken();
					if(bal1.get(token)!=null) continue;				
					else bal1.put(token,new Integer(1));
					// Tokens of two characters or fewer, such as "{}", are skipped; the braces are
					// stripped and punctuation is encoded again so the expansion matches the token
					// form used in h.
					if(token.length()>2)
					{
						String fillSkill = DeTransform(token.substring(1,token.length()-1));
						if ( h.get(fillSkill) == null )
						{
							newSkills.add(fillSkill);
							h.put(fillSkill,months);
						}
						// The skill's own node is excluded so that its count is not added to
						// itself.
						if ( calculateFrequency && months.intValue() == 0 && fillSkill.trim().equals( oneSkill.trim() ) == false ) {		// Dont do for original skill
							Integer freq = (Integer)skillFrequency.get(fillSkill);
							if ( freq != null ) {
								Integer newFre = new Integer(freq.intValue()+oneSkillFrequency);
								skillFrequency.remove(fillSkill);
								skillFrequency.put(fillSkill, newFre);
							} else {
								skillFrequency.put(fillSkill, new Integer(oneSkillFrequency));
							}
						}
					}
				}
			}
		}
		return newSkills;
	}
	
	/**
	 * Counts the matches in the resume of the skill text, compiled as a pattern as given, allowing
	 * optional non-word characters around it.
	 */
	private int getFrequency(String resume, String skill) {
		Pattern p = Pattern.compile("\\W*("+skill+")\\W*");
		Matcher m = p.matcher(resume);
		int c = 0;		
		while(m.find()) c++;
		return c;
	}

	/**
	 * Works like fillBT using the major mapping (search type 2), without frequency counting, and
	 * gives each new expansion the value 1 in h.
	 */
	private Vector fillBT_edu(Vector knownSkills, Hashtable h) {			
		Vector newSkills = (Vector)knownSkills.clone();	
		for ( int iForBT = 0; iForBT < knownSkills.size(); iForBT++ ) {
			
			String oneSkill = ((String)knownSkills.get(iForBT)).trim().toUpperCase();
			
			oneSkill = deTransformEduExceptionSkills( Transform(oneSkill) );

			if ( oneSkill.indexOf("'") >= 0 ){
				// skills containing quotes are skipped
			} else {				
				String btStr = "";
				traversedBTHash = new Hashtable();
				btStr = getBTString( oneSkill, 2 ); // get breadth
				StringTokenizer st = new StringTokenizer(btStr, "|");
				while(st.hasMoreTokens()) {
					String token = st.nextToken();
					if(token.length()>2) {
						String fillSkill = DeTransform(token.substring(1,token.length()-1));					
						if ( h.get(fillSkill) == null ) {							
							newSkills.add(fillSkill);
							h.put(fillSkill,new Integer(1));			
						}
					}
				}
			}
		}
		return newSkills;
	}
	
	/**
	 * Walks the mapping graph depth-first and returns "{a}|{b}|...". For example, with JAVA
	 * mapping to PROGRAMMING and PROGRAMMING to SOFTWARE, it returns
	 * "{JAVA}|{PROGRAMMING}|{SOFTWARE}". A node already in traversedBTHash returns as a bare
	 * "{node}" leaf, which stops cycles.
	 */
	private String getBTString ( String str, int searchType ) {		
		if ( traversedBTHash.get(str) != null ) {
			return "{" + str + "}";
		} else {
			String ch = "";
			traversedBTHash.put(str,new Integer(1));
			// The "JDTITL3 " prefix is 8 characters long; it is removed for the lookup and put
			// back on every node below, so title grams expand into title grams.
			if ( str.indexOf("JDTITL3" ) == 0 ) {
				ch = "JDTITL3 ";
				str = str.substring(8);
			}
			String btStr = findBT(str, searchType);
			// A node with no mapping returns only itself.
			if ( btStr.trim().compareTo("{" + str + "}" ) == 0 ) return  "{" + ch + str + "}";
			String str1 = "{" + ch + str + "}";
			StringTokenizer st = new StringTokenizer( btStr, "|");
			while( st.hasMoreTokens() ) {
				String eachBTSkill = st.nextToken();
				if ( eachBTSkill.length() > 2 ) {
					eachBTSkill = eachBTSkill.substring(1,eachBTSkill.length()-1);
					if ( eachBTSkill.compareTo(str) == 0 ) {
						continue;
					} else {
						// The node's own name in its mapping list is skipped; every other name is
						// expanded recursively with the prefix restored.
						str1 += "|" + getBTString(ch+eachBTSkill, searchType); 
					}
				}
			}
			return str1;
		}
	}
	
	/**
	 * Raises max_skill_loc when needed and appends the skill to bucket pos unless that exact pair
	 * was already added.
	 */
	private void fillTable(int pos, String skill)
	{
		if(pos> max_skill_loc) max_skill_loc = pos;		
		StringBuffer b = (StringBuffer)skillTable.get(pos);		
		if(skillTable_duplicationhash.get(pos+"_"+skill)==null){
			b.append( " 1J " + skill + " " );
			skillTable.set(pos, b);
			skillTable_duplicationhash.put(pos+"_"+skill, new Integer(1) );
		}
	}
	
	/**
	 * Builds a Resume root with fixed TAGUPDATE and VISIBILITY values, optional contact and
	 * location elements, dates, a WorkExperience subtree, Education, Degree and SKILLEXP, then
	 * serializes it. Whatever reached the byte stream is returned, so an exception before the
	 * transform gives an empty string.
	 */
	private String getXMLString(CandidateData ud, int x)
	{
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		long start = System.currentTimeMillis();
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			boolean firstTime = true;
			Element rootNode = doc.createElement("Resume");
			Element weRoot = null;

			Element tagupdate = doc.createElement("TAGUPDATE");
			tagupdate.appendChild(doc.createTextNode("UNTOUCHED"));
			rootNode.appendChild(tagupdate);

			Element visibility = doc.createElement("VISIBILITY");
			visibility.appendChild(doc.createTextNode("1"));
			rootNode.appendChild(visibility);
			
			if(xmlFirstName!=null && xmlFirstName.trim().length()>0)
			{
				Element fNElement = doc.createElement("FN");
				fNElement.appendChild(doc.createTextNode(xmlFirstName));
				rootNode.appendChild(fNElement);
			}
			
			if(xmlLastName!=null && xmlLastName.trim().length()>0)
			{
				Element ln = doc.createElement("LN");
				ln.appendChild(doc.createTextNode(xmlLastName));
				rootNode.appendChild(ln);
			}			
			if(xmlPhone!=null && xmlPhone.trim().length()>0)
			{
				Element ph = doc.createElement("PH");
				ph.appendChild(doc.createTextNode(xmlPhone));
				rootNode.appendChild(ph);
			}
			if(xmlCity!=null && xmlCity.trim().length()>0)
			{
				Element city = doc.createElement("CITY");
				city.appendChild(doc.createTextNode(xmlCity));
				rootNode.appendChild(city);
			}
			if(xmlState!=null && xmlState.trim().length()>0)
			{
				Element st = doc.createElement("ST");
				st.appendChild(doc.createTextNode(xmlState));
				rootNode.appendChild(st);
			}
			if(xmlCountry != null && xmlCountry.trim().length()>0)
			{
				Element ctry = doc.createElement("COUNTRY");
				ctry.appendChild(doc.createTextNode(xmlCountry));
				rootNode.appendChild(ctry);
			}
			// ZIP, ZIPLONG and ZIPLAT are emitted only when fillCandidateStuff found the refined
			// code in zipHash.
			if ( xmlZip != null )
			{
				Element zp = doc.createElement("ZIP");
				zp.appendChild(doc.createTextNode(xmlZip.zip));
				rootNode.appendChild(zp);

				Element zipLong = doc.createElement("ZIPLONG");
				zipLong.appendChild(doc.createTextNode(xmlZip.longitude+""));
				rootNode.appendChild(zipLong);
				
				Element zipLat = doc.createElement("ZIPLAT");
				zipLat.appendChild(doc.createTextNode(xmlZip.latitude+""));
				rootNode.appendChild(zipLat);
			}
			if (xmlSalaryLucene!=null && xmlSalaryLucene.trim().length()>0) {
				Element salaryLucene = doc.createElement("SALARY");
				salaryLucene.appendChild(doc.createTextNode(xmlSalaryLucene));
				rootNode.appendChild(salaryLucene);
			}
			// DATECREATED uses the yyyyMMddHHmmss form; DATECREATEDORIG holds the raw millisecond
			// value.
			Element dateCreated = doc.createElement("DATECREATED");
			dateCreated.appendChild(doc.createTextNode(xmlDateCreated));
			rootNode.appendChild(dateCreated);
			
			Element dateCreatedOrig = doc.createElement("DATECREATEDORIG");
			dateCreatedOrig.appendChild(doc.createTextNode(xmlDateCreatedOrig));
			rootNode.appendChild(dateCreatedOrig);
			
			if (xmlDateReceived!=null && xmlDateReceived.trim().length()>0) {
				Element dateReceived = doc.createElement("DATERECEIVED");
				dateReceived.appendChild(doc.createTextNode(xmlDateReceived));
				rootNode.appendChild(dateReceived);
			}
			
			Element we = doc.createElement("WorkExperience");			
			weRoot = we;
			Element title = doc.createElement("TITLE");
			title.appendChild(doc.createTextNode(xmlTitle));
			we.appendChild(title);
			Element info = doc.createElement("INFO");
			info.appendChild(doc.createTextNode(xmlInfo));
			we.appendChild(info);
			// Joins each latestHash key as " 1J key "; templ guards against repeats within the
			// joined text.
			if ( latestHash.size() > 0 ) {
				Element latest = doc.createElement("LATEST");
				Hashtable templ = new Hashtable();
				StringBuffer sb = new StringBuffer();
				Enumeration enu = latestHash.keys();
				while ( enu.hasMoreElements() ) {
					String curSkill = (String)enu.nextElement();
					if ( templ.get(curSkill) == null ) {						
						sb.append( " 1J " + curSkill + " " );
						templ.put(curSkill,new Integer(1));
					}
				}				
				latest.appendChild(doc.createTextNode(sb.toString()));
				we.appendChild(latest);
			}
			if ( max_skill_loc >= 1201 ) max_skill_loc = 1200; // regulate work experience tree size
			// each S element is nested inside the previous one
			for(int i=0;i<=max_skill_loc;i++)
			{
				// Pads to three digits, so bucket 5 becomes S015; once i*3 has four digits, as
				// with bucket 400 giving S1200, no padding is added.
				String temp = formatNumber(i*3);
				String t_skillTable = ((StringBuffer)skillTable.get(i)).toString(); 				
				// ENTRY LEVEL goes only into bucket 0.
				if ( i == 0 && EntryLevel ) {					
					t_skillTable = t_skillTable + " 1J ENTRY LEVEL ";
				}				
				Element newElement = null;
				// Both branches build the same element; the flag is only cleared after the first
				// pass.
				if(!firstTime)
				{
					newElement = doc.createElement("S"+temp);
					newElement.appendChild(doc.createTextNode(t_skillTable));
					we.appendChild(newElement);
				}
				else
				{					
					newElement = doc.createElement("S" + temp);
					newElement.appendChild(doc.createTextNode(t_skillTable));
					we.appendChild(newElement);
					firstTime = false;
				}

				we = newElement;
			}
			// we has moved down the chain of S elements, so the outer WorkExperience element saved
			// in weRoot is the one attached to the root.
			rootNode.appendChild(weRoot);

			Element ed = doc.createElement("Education");
			String sEducationDegrees = "";
			// Each education entry becomes an EduN element holding its degree chain; with no
			// entries the element holds the text NULL instead.
			if ( ud.education != null && Array.getLength(ud.education) > 0 )
				for (int educationCount =0; educationCount < ud.education.length ; educationCount++)
				{
					ed.appendChild(getEducationNode(doc, getDegree(ud.education[educationCount].degree), ud.education[educationCount], null, educationCount));
					sEducationDegrees+=" "+getDegree(ud.education[educationCount].degree);
				}
			else
				ed.appendChild(doc.createTextNode("NULL"));
			// sEducationDegrees starts as an empty string, so a Degree element is always added,
			// empty when no degree letter was recognized.
			if ( sEducationDegrees != null ) {
				Element egd = doc.createElement("Degree");
				egd.appendChild(doc.createTextNode(getDegreesString(sEducationDegrees)));
				ed.appendChild(egd);
			}
			rootNode.appendChild(ed);
			Element tse = doc.createElement("SKILLEXP");
			tse.appendChild(doc.createTextNode(getSkillsExperience()));
			rootNode.appendChild(tse);
			//add the end node
			doc.appendChild(rootNode);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.transform(new DOMSource(doc), new StreamResult(bao));
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			System.out.println("Error in Generate XML "+e.getMessage());
		}
		return bao.toString();
	}
	
	/**
	 * Returns "|skill~months~frequency~latest|..." with one entry per key of globalHashTable,
	 * where months is the sum over its ranges. Frequency is -1 when counting is off and 0 when it
	 * is missing, and latest is 1 or 0; for example "|JAVA~24~3~1|".
	 */
	private String getSkillsExperience() {
		StringBuffer sb = new StringBuffer();
		sb.append("|");
		for(Enumeration e = globalHashTable.keys(); e.hasMoreElements();) {
			String skill = (String)e.nextElement();			 
			Vector newvec = (Vector)globalHashTable.get(skill);
			int m = 0;
			for ( int n = 0; n < newvec.size(); n++ ) {				
				m = m + (int)((DateRange)(newvec.get(n))).months;
			}						
			Integer exp = new Integer(m);			
			sb.append(skill+"~"+exp.intValue());
			if ( calculateFrequency ) {
				Integer frequency = (Integer)skillFrequency.get(skill);
				if ( frequency == null ) frequency = new Integer(0);
				sb.append("~"+frequency.intValue());
			} else {				
				sb.append("~-1");
			}
			Integer tIn = (Integer)latestHash.get(skill);
			if ( tIn == null ) tIn = new Integer(0);
			sb.append("~"+tIn.intValue()+"|");	// 1 - Latest 0 - Old skill
		}
		return sb.toString();
	}
	
	/**
	 * Copies city, state, country (defaulting to US), the first non-empty phone and names into the
	 * xml fields. It builds xmlInfo from the state, the first three characters of each phone, and
	 * two salary bucket tokens, and looks up the zip code.
	 */
	private void fillCandidateStuff(CandidateData data)
	{
		xmlInfo = "";
		xmlCity = data.city;
		xmlState = data.state;
		if(data.country_id!=null && data.country_id.trim().length()>0)
			xmlCountry = data.country_id.toUpperCase();
		else
			xmlCountry = "US";

		xmlPhone = null;
		// Phone priority is home, then cell, then work, then fax.
		if(data.home_phone!=null && data.home_phone.length()>0)				xmlPhone = data.home_phone;
		else if(data.cell_phone!=null && data.cell_phone.length()>0)		xmlPhone = data.cell_phone;
		else if(data.work_phone!=null && data.work_phone.length()>0)		xmlPhone = data.work_phone;
		else if(data.fax!=null && data.fax.length()>0)						xmlPhone = data.fax;

		xmlFirstName = data.first_name;
		xmlLastName = data.last_name;
		if(xmlState!=null)							xmlInfo += " 1J " + xmlState.toUpperCase();
		else										xmlInfo += " 1J NOSTATE";
		if(data.home_phone!=null && data.home_phone.length()>=3) 	xmlInfo += " 1J " + data.home_phone.substring(0,3);
		if(data.cell_phone!=null && data.cell_phone.length()>=3) 	xmlInfo += " 1J " + data.cell_phone.substring(0,3);
		if(data.work_phone!=null && data.work_phone.length()>=3) 	xmlInfo += " 1J " + data.work_phone.substring(0,3);
		if(data.fax!=null && data.fax.length()>=3)			   	 	xmlInfo += " 1J " + data.fax.substring(0,3);

		// The lookup key depends on country: US keeps the first 5 characters, CA the first 7, UK
		// drops the last 3, and any other country uses the code whole; for example "12345-6789" in
		// the US is looked up as "12345".
		if(data.zipcode !=null && data.zipcode .length()>0)
		{
			Zipcode zip = null;
			String refinedCode = null;
			if(xmlCountry.equals("US"))			refinedCode = data.zipcode.substring(0,Math.min(5,data.zipcode.length()));
			else if(xmlCountry.equals("CA"))	refinedCode = data.zipcode.substring(0,Math.min(7,data.zipcode.length()));
			else if(xmlCountry.equals("UK"))	refinedCode = data.zipcode.substring(0,Math.max(0,data.zipcode.length()-3));
			else								refinedCode = data.zipcode;
			xmlZip  = (Zipcode)zipHash.get(refinedCode);
			// The object comes from the static zipHash, so this assignment sets the zip field on
			// the shared cached entry.
			if(xmlZip!=null)									xmlZip.zip = data.zipcode;
		}
		xmlDateCreated = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date(data.resume.getDateCreated()));
		xmlDateCreatedOrig = (data.resume.getDateCreated())+"";

		float salary = 0;
		char salary_per = 0;
		String salary_display = new String("");
		String bucketSalary = new String("");
		String bucketSalaryDollar5000 = new String("");
		xmlSalaryLucene = "";
		// Uses the preferred minimum when it is non-zero, otherwise the current salary; when both
		// are zero, xmlSalaryLucene is "0" and both buckets become "0".
		if(data.preferred_salary_min==0)
		{
			if(data.current_salary==0)
			{
				salary = 0;
				xmlSalaryLucene = "0";
			}
			else
			{
				salary = data.current_salary;
				salary_per = data.current_salary_per;
			}
		}
		else
		{
			salary = data.preferred_salary_min;
			salary_per = data.preferred_salary_per;
		}
		int lFactor = 2500;
		
		if(xmlSalaryLucene.compareTo("0")==0)
			bucketSalary = "0";
		else
		{
			// Annualizes by unit: hourly times 8 times 235, daily times 235, weekly times 52,
			// monthly times 12, and any other unit as given.
			if(salary_per =='H' || salary_per =='h')
				salary = salary*8*235;
			else if(salary_per =='D' || salary_per =='d')
				salary = salary*235;			
			else if(salary_per =='W' || salary_per =='w')
				salary = salary*52;
			else if(salary_per =='M' || salary_per =='m')
				salary = salary*12;
			// Adds 2500 before integer division; for example 50 per hour gives 94000, then 96500,
			// giving bucket 19 by 5000 and bucket 4 by 20000, emitted as SalaryIS019 and
			// Salary20IS004.
			bucketSalaryDollar5000 = ((((int)((salary+lFactor)))/5000))+"";
			bucketSalary = ((((int)((salary+lFactor)))/20000))+"";
			xmlSalaryLucene = salary+"";
		}
			
		xmlInfo += " 1J " + "SalaryIS" + prependZeros(bucketSalaryDollar5000,3);
		xmlInfo += " 1J " + "Salary20IS" + prependZeros(bucketSalary,3);
	}
	
	/**
	 * True only when the latest parsable education year is at least the current year minus one and
	 * no experience entry exceeds 6 months; unparsable years are ignored, and with no education
	 * the result is false.
	 */
	private boolean checkIfCandidateIsEntryLevel(CandidateData cd) {
		boolean isEntry = false;
		WorkExperience[] experienceDetails = cd.work_experience;
		Education[] education = cd.education;
		Calendar cal = new GregorianCalendar();
		cal.setTimeInMillis(System.currentTimeMillis());
		int iCurrentYear = cal.get(Calendar.YEAR);
		if ( (education != null) && (education.length != 0) ) {
			int iLastCollegeYear = 0;
			for ( int i = 0; i < education.length; i++ ) {
				try {
					int iEducationYear = Integer.parseInt(education[i].year);
					if ( iEducationYear > iLastCollegeYear ) {
						iLastCollegeYear = iEducationYear;
					}
				} catch (Exception e) {}
			}
			if ( iLastCollegeYear != 0 && iLastCollegeYear >= iCurrentYear - 1 ) {
				isEntry = true;
				if ( (experienceDetails != null) && (experienceDetails.length != 0) ) {
					for ( int i = 0; i < experienceDetails.length; i++ ) {
						if ( experienceDetails[i].getMonths() > 6 ) return false;
					}
				}
			}
		}
		return isEntry;
	}
	
	/**
	 * Nests degree elements from the given degree down to ASSOCIATE, which holds the text "year 1J
	 * degree 1J grams 1J"; for example PHD gives EduN, PHD, MASTER, BACHELOR, ASSOCIATE.
	 * HIGHSCHOOL, UNKNOWN or an empty tag put the text directly under EduN.
	 */
	private Element getEducationNode(Document doc, String degreeTag, Education education, Element parentEduElement, int pos)
	{
		if(parentEduElement==null)
			parentEduElement = doc.createElement("Edu" + pos);

		if( degreeTag.compareTo("ASSOCIATE")==0)
		{
			Element associate = doc.createElement("ASSOCIATE");
			String[] todo = new String[2];
			todo[0] = education.major;
			todo[1] = education.school;
			String edStr = parse_education(todo);
			associate.appendChild(doc.createTextNode(education.year + " 1J " + education.degree + " 1J " + edStr + " 1J "));
			parentEduElement.appendChild(associate);
			return parentEduElement;
		}
		else if(degreeTag.compareTo("HIGHSCHOOL")==0)
		{
			Element hs = doc.createElement("HIGHSCHOOL");
			String[] todo = new String[2];
			todo[0] = education.major;
			todo[1] = education.school;
			String edStr = parse_education(todo);
			hs.appendChild(doc.createTextNode(education.year + " 1J " + education.degree + " 1J " + edStr + " 1J "));
			parentEduElement.appendChild(hs);
			return parentEduElement;
		}
		else if(degreeTag.compareTo("UNKNOWN")==0 || degreeTag.length()==0)
		{
			Element unknown = doc.createElement("UNKNOWN");
			String[] todo = new String[2];
			todo[0] = education.major;
			todo[1] = education.school;
			String edStr = parse_education(todo);
			unknown.appendChild(doc.createTextNode(education.year + " 1J " + education.degree + " 1J " + edStr + " 1J "));
			parentEduElement.appendChild(unknown);
			return parentEduElement;
		}
		else
		{
			// Creates this degree's element and recurses one level down with it as the parent,
			// then attaches the returned subtree under the current parent.
			Element element = doc.createElement(degreeTag);
			parentEduElement.appendChild(getEducationNode(doc,getNextDegree(degreeTag),education,element,pos));
			return parentEduElement;
		}
	}

	/**
	 * Classifies by first letter and is case-sensitive: A, B, M, P and H map to ASSOCIATE,
	 * BACHELOR, MASTER, PHD and HIGHSCHOOL, any other letter gives UNKNOWN, and null or empty
	 * gives an empty string.
	 */
	private String getDegree(String degree)
	{
		String ret = "";
		if(degree!=null && degree.length()>0)
		{
			if(		degree.substring(0,1).compareTo("A")==0)	ret = "ASSOCIATE";
			else if(degree.substring(0,1).compareTo("B")==0)	ret = "BACHELOR";
			else if(degree.substring(0,1).compareTo("M")==0)	ret = "MASTER";
			else if(degree.substring(0,1).compareTo("P")==0)	ret = "PHD";
			else if(degree.substring(0,1).compareTo("H")==0)	ret = "HIGHSCHOOL";
			else												ret = "UNKNOWN";
		}
		else												ret = "";
		return ret;
	}

	/**
	 * Steps one degree down the chain: PHD to MASTER, MASTER to BACHELOR, BACHELOR to ASSOCIATE
	 * and ASSOCIATE to HIGHSCHOOL.
	 */
	private String getNextDegree(String curDegree)
	{
		String ret = "";
		if(curDegree!=null && curDegree.length()>0)
		{
			if(curDegree.compareTo("HIGHSCHOOL")==0)	ret = "";
			if(curDegree.compareTo("ASSOCIATE")==0)		ret = "HIGHSCHOOL";
			else if(curDegree.compareTo("BACHELOR")==0)	ret = "ASSOCIATE";
			else if(curDegree.compareTo("MASTER")==0)	ret = "BACHELOR";
			else if(curDegree.compareTo("PHD")==0)		ret = "MASTER";
		}
		else											ret = "";
		return ret;
	}
	/**
	 * Finds the highest degree named in the space-joined list and returns it with every lower
	 * degree, joined by " 1J ".
	 */
	private String getDegreesString(String sdeg)
	{
		String ret = "";
		if ( sdeg != null && sdeg.length() > 0 ) {
			if ( sdeg.indexOf("PHD") >= 0 ) ret = "PHD 1J MASTER 1J BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL";
			else if ( sdeg.indexOf("MASTER") >= 0 ) ret = "MASTER 1J BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL";
			else if ( sdeg.indexOf("BACHELOR") >= 0 )ret = "BACHELOR 1J ASSOCIATE 1J HIGHSCHOOL";
			else if ( sdeg.indexOf("ASSOCIATE") >= 0 )ret = "ASSOCIATE 1J HIGHSCHOOL";
			else if ( sdeg.indexOf("HIGHSCHOOL") >= 0 )ret = "HIGHSCHOOL";
		}
		else ret = "";
		return ret;
	}

	/**
	 * Returns "{s}" alone, or "{s}|" followed by the stored "{a}|{b}" list from the skill map
	 * (search type 1) or the major map (any other type).
	 */
	private String findBT(String s, int searchType)
	{
		try
		{
				String tempStrArr = null;
				if(searchType==1 )
					tempStrArr = (String)skillMapping.get(s);
				else
					tempStrArr = (String)majorMapping.get(s);
					
				String Bitem = null;
				if(tempStrArr==null){
					Bitem = "{" + s + "}";
				}
				else
				Bitem = "{" + s + "}" + "|" + tempStrArr;

				return Bitem;
		}
		catch(Exception e)
		{
			e.printStackTrace(System.out);
		}
		return null;
	}

	/**
	 * Returns whole days from local midnight on 1 January 1980 to startDate, divided by divisor; a
	 * parse failure is printed and 0 is returned.
	 */
	private long GetNo(int divisor, Date startDate)
	{
		long dif = 0;
		try
		{
			SimpleDateFormat smp = new SimpleDateFormat("MM/dd/yyyy");
			Date startOf1980 = smp.parse("01/01/1980");
			dif = (startDate.getTime() - startOf1980.getTime())/(1000*60*60*24);
			dif = dif/divisor;
		}
		catch(Exception e)
		{
			System.out.println("Error="+e.getMessage());
		}
		return dif;
	}

	/**
	 * Returns whole hours from local midnight on 1 January 1980 to startDate.
	 */
	private long GetHours(int divisor, Date startDate)
	{
		long dif = 0;
		try
		{
			SimpleDateFormat smp = new SimpleDateFormat("MM/dd/yyyy");
			Date startOf1980 = smp.parse("01/01/1980");
			dif = (startDate.getTime() - startOf1980.getTime())/(1000*60*60);
		}
		catch(Exception e)
		{
			System.out.println("Error="+e.getMessage());
		}
		return dif;
	}

	/**
	 * Replaces every occurrence from left to right and resumes each search after the inserted
	 * text, so a replacement that contains the pattern is not replaced again; for example "A.B"
	 * with "." to "1P" gives "A1PB".
	 */
	private String replaceStr(String s, String a, String b)
	{
		String fixedStr = new String();
		int indx = s.indexOf(a);
		while(indx!=-1)
		{
			String s1 = s.substring(0, indx);
			String s2 = s.substring(indx+a.length());
			s = s1+b+s2;
			indx = s.indexOf(a, indx+b.length());
		}
		return s;
	}

	/**
	 * Restarts the search from the beginning after each replacement, so occurrences formed by
	 * earlier replacements are also replaced; the replacement must not contain the pattern, or the
	 * loop never ends.
	 */
	private String replaceWholeStr(String s, String a, String b)
	{
		String fixedStr = new String();
		int indx = s.indexOf(a);
		while(indx!=-1)
		{
			String s1 = s.substring(0, indx);
			String s2 = s.substring(indx+a.length());
			s = s1+b+s2;
			indx = s.indexOf(a);
		}
		return s;
	}
	
	/**
	 * Replaces a pattern only when the next character exists and is not whitespace. For example,
	 * in "ASP.NET works." only the first period becomes 1P, and the final one is left for the " 1J
	 * " pass.
	 */
	private String replaceOnlyStr(String s, String a, String b) {
		String fixedStr = new String();
		int indx = s.indexOf(a);
		int i = 0;
		while(indx!=-1)
		{
			char followingChar = ' ';
			if ( indx < s.length() - 1 ) followingChar = s.charAt(indx+1);
			if ( followingChar != '\r' && followingChar != '\n' && followingChar != ' ' && followingChar != '\t' ) {
				String s1 = s.substring(0, indx);
				String s2 = s.substring(indx+a.length());
				s = s1+b+s2;
			}
			indx = s.indexOf(a, indx+a.length());
		}
		return s;
	}

	/**
	 * Left-pads with zeros to at least three digits; longer numbers are returned unchanged.
	 */
	private String formatNumber(int iOld)
	{
		StringBuffer buf = new StringBuffer();
		String strOld = new Integer(iOld).toString();
		for(int numZero=0;numZero<3-strOld.length();numZero++)
			buf.append("0");
		buf.append(strOld);
		return buf.toString();
	}

	/**
	 * Left-pads with zeros until the string reaches length l.
	 */
	private String prependZeros(String givenString, int l)
	{
		String newStr = "";
		newStr += givenString;
		while(newStr.length() < l)
		{
			newStr = "0" + newStr;
		}
		return newStr;
	}

	/**
	 * Decodes marker tokens back into punctuation; it is the reverse of the encoding in
	 * replaceUnwanted and DeTransform, except that 1J is left as it is.
	 */
	private String Transform(String temp)
	{
		String renamed = temp;
		if(renamed.indexOf("1DASH1")>=0)
			renamed = replaceStr(renamed, "1DASH1", "-");
		if ( renamed.indexOf("1P" ) >= 0 )
			renamed = replaceStr(renamed, "1P", ".");
		if ( renamed.indexOf("1A" ) >= 0 )
			renamed = replaceStr(renamed, "1A", "&"); 
		if ( renamed.indexOf("1Q" ) >= 0 )
			renamed = replaceStr(renamed, "1Q", "'");
		if ( renamed.indexOf("2Q" ) >= 0 )
			renamed = replaceStr(renamed, "2Q", "\"");
		if ( renamed.indexOf("1T" ) >= 0 )
			renamed = replaceStr(renamed, "1T", "*");
		if ( renamed.indexOf("1G" ) >= 0 )
			renamed = replaceStr(renamed, "1G", "%");
		if ( renamed.indexOf("1H" ) >= 0 )
			renamed = replaceStr(renamed, "1H", "#");	
		if ( renamed.indexOf("1S" ) >= 0 )
			renamed = replaceStr(renamed, "1S", "/");
		// A doubled 1B1B, made by replaceUnwanted from a literal 1B in the text, is restored to
		// 1B, and in that case single 1B markers in the same string are not decoded to a
		// backslash.
		if ( renamed.indexOf("1B1B" ) >= 0 )
			renamed = replaceStr(renamed, "1B1B", "1B");
		else if ( renamed.indexOf("1B" ) >= 0 )
			renamed = replaceStr(renamed, "1B", "\\");		
		if ( renamed.indexOf("1X" ) >= 0 )
			renamed = replaceStr(renamed, "1X", "!");
		if ( renamed.indexOf("1M" ) >= 0 )
			renamed = replaceStr(renamed, "1M", "?");
		if ( renamed.indexOf("1R" ) >= 0 )
			renamed = replaceStr(renamed, "1R", "@");
		if ( renamed.indexOf("1E" ) >= 0 )
			renamed = replaceStr(renamed, "1E", "^");		
		if ( renamed.indexOf("1L" ) >= 0 )
			renamed = replaceStr(renamed, "1L", "+");
		if ( renamed.indexOf("1U" ) >= 0 )
			renamed = replaceStr(renamed, "1U", "_");		
		if ( renamed.indexOf("1I" ) >= 0 )
			renamed = replaceStr(renamed, "1I", "~");
		if ( renamed.indexOf("1F" ) >= 0 )
			renamed = replaceStr(renamed, "1F", "|");
		if ( renamed.indexOf("1K" ) >= 0 )
			renamed = replaceStr(renamed, "1K", "<");
		if ( renamed.indexOf("1N" ) >= 0 )
			renamed = replaceStr(renamed, "1N", ">");
		return renamed;
	}

	/**
	 * Encodes punctuation into marker tokens so that mapping expansions match the token form
	 * stored in h.
	 */
	private String DeTransform(String temp)
	{
		String renamed = temp;
		if(renamed.indexOf("-")>=0)
			renamed = replaceStr(temp,"-","1DASH1");	
		if(renamed.indexOf(".")>=0)
			renamed = replaceStr(renamed,".","1P");
		if(renamed.indexOf("&")>=0)
			renamed = replaceStr(renamed,"&","1A");				
		if ( renamed.indexOf("'" ) >= 0 )
			renamed = replaceStr(renamed,"'","1Q");
		if ( renamed.indexOf("\"" ) >= 0 )
			renamed = replaceStr(renamed,"\"","2Q");		
		if ( renamed.indexOf("*" ) >= 0 )
			renamed = replaceStr(renamed,"*","1T");
		if ( renamed.indexOf("%" ) >= 0 )
			renamed = replaceStr(renamed,"%","1G");
		if ( renamed.indexOf("#" ) >= 0 )
			renamed = replaceStr(renamed,"#","1H");
		if ( renamed.indexOf("/" ) >= 0 )
			renamed = replaceStr(renamed,"/","1S");
		if ( renamed.indexOf("\\" ) >= 0 )
			renamed = replaceStr(renamed,"\\","1B");
		if ( renamed.indexOf("!" ) >= 0 )
			renamed = replaceStr(renamed,"!","1X");
		if ( renamed.indexOf("?" ) >= 0 )
			renamed = replaceStr(renamed,"?","1M");
		if ( renamed.indexOf("@" ) >= 0 )
			renamed = replaceStr(renamed,"@","1R");
		if ( renamed.indexOf("^" ) >= 0 )
			renamed = replaceStr(renamed,"^","1E");
		if ( renamed.indexOf("+" ) >= 0 )
			renamed = replaceStr(renamed,"+","1L");
		if ( renamed.indexOf("_" ) >= 0 )
			renamed = replaceStr(renamed,"_","1U");
		if ( renamed.indexOf("~" ) >= 0 )
			renamed = replaceStr(renamed,"~","1I");
		if ( renamed.indexOf("|" ) >= 0 )
			renamed = replaceStr(renamed,"|","1F");
		if ( renamed.indexOf("<" ) >= 0 )
			renamed = replaceStr(renamed,"<","1K");
		if ( renamed.indexOf(">" ) >= 0 )
			renamed = replaceStr(renamed,">","1N");
		return renamed;
	}
			
	/**
	 * Removes non-ASCII characters, doubles space-bounded marker words already in the text, turns
	 * brackets, commas, semicolons and colons into " 1J " separators, and encodes other
	 * punctuation inside words; for example "C++, Java" becomes "C1L1L 1J  Java".
	 */
	private String replaceUnwanted(String temp)
	{
		String cleaned = temp;
		cleaned = replaceNonPrintable(cleaned);
		// Deny some characters...
		cleaned = replaceStr(cleaned," 1J "," 1J1J ");
		// The doubling runs before any punctuation is encoded, so only marker words that were
		// already in the input are doubled.
		cleaned = replaceStr(cleaned," 1DASH1 "," 1DASH11DASH1 ");
		cleaned = replaceStr(cleaned," 1A "," 1A1A "); 
		cleaned = replaceStr(cleaned," 1P "," 1P1P ");	
		cleaned = replaceStr(cleaned," 1Q "," 1Q1Q ");
		cleaned = replaceStr(cleaned," 2Q "," 2Q2Q ");
		cleaned = replaceStr(cleaned," 1T "," 1T1T ");
		cleaned = replaceStr(cleaned," 1G "," 1G1G ");
		cleaned = replaceStr(cleaned," 1H "," 1H1H ");
		cleaned = replaceStr(cleaned," 1S "," 1S1S ");
		cleaned = replaceStr(cleaned,"1B","1B1B");		
		cleaned = replaceStr(cleaned," 1X "," 1X1X ");
		cleaned = replaceStr(cleaned," 1M "," 1M1M ");
		cleaned = replaceStr(cleaned," 1R "," 1R1R ");
		cleaned = replaceStr(cleaned," 1E "," 1E1E ");
		cleaned = replaceStr(cleaned," 1L "," 1L1L ");
		cleaned = replaceStr(cleaned," 1U "," 1U1U ");
		cleaned = replaceStr(cleaned," 1I "," 1I1I ");
		cleaned = replaceStr(cleaned," 1F "," 1F1F ");
		cleaned = replaceStr(cleaned," 1K "," 1K1K ");
		cleaned = replaceStr(cleaned," 1N "," 1N1N ");
		
		cleaned = replaceStr(cleaned,"("," 1J ");
		cleaned = replaceStr(cleaned,")"," 1J ");
		cleaned = replaceStr(cleaned,"{"," 1J ");
		cleaned = replaceStr(cleaned,"}"," 1J ");
		cleaned = replaceStr(cleaned,"["," 1J ");
		cleaned = replaceStr(cleaned,"]"," 1J ");
		cleaned = replaceStr(cleaned,","," 1J ");
		cleaned = replaceStr(cleaned,";"," 1J ");
		cleaned = replaceStr(cleaned,":"," 1J ");
		// Quotes become separate tokens instead of markers inside words.
		cleaned = replaceStr(cleaned,"'"," 1Q ");
		cleaned = replaceStr(cleaned,"\""," 2Q ");
		cleaned = replaceStr(cleaned,'\r'+"", " ");
		cleaned = replaceStr(cleaned,'\n'+"", " ");
		cleaned = replaceStr(cleaned,'\t'+"", " ");
		// Line breaks and tabs have become spaces before this point, so every marker lands inside
		// a space-separated token.
		cleaned = replaceStr(cleaned,"-", "1DASH1");
		cleaned = replaceStr(cleaned,"+", "1L");
		cleaned = replaceStr(cleaned,"_", "1U");
		cleaned = replaceStr(cleaned,"&", "1A");
		// The first pass encodes periods followed by a non-space as 1P; the next pass turns the
		// remaining periods into separators.
		cleaned = replaceOnlyStr(cleaned,".", "1P");
		cleaned = replaceStr(cleaned,".", " 1J ");	// "." is a special case
		cleaned = replaceStr(cleaned,"*", "1T");
		cleaned = replaceStr(cleaned,"%", "1G");
		cleaned = replaceStr(cleaned,"#", "1H");	
		cleaned = replaceStr(cleaned,"/", "1S");
		cleaned = replaceStr(cleaned,"\\", "1B");
		cleaned = replaceStr(cleaned,"!", "1X");
		cleaned = replaceStr(cleaned,"?", "1M");
		cleaned = replaceStr(cleaned,"@", "1R");
		cleaned = replaceStr(cleaned,"^", "1E");				
		cleaned = replaceStr(cleaned,"~", "1I");
		cleaned = replaceStr(cleaned,"|", "1F");
		cleaned = replaceStr(cleaned,"<", "1K");
		cleaned = replaceStr(cleaned,">", "1N");
		return cleaned;
	}
	
	/**
	 * Each pass finds the first character above 127 and replaces all its occurrences with a space,
	 * then scans again, stopping when a pass reaches the end without finding one.
	 */
	private String replaceNonPrintable(String stripped) {
		int temp;
		do {
			int j = 0;
			for ( temp = 0; temp < stripped.length(); temp++ ) {			
				if ( stripped.charAt(temp) > 127 ) {
					stripped = replaceStr(stripped,stripped.charAt(temp)+"", " ");
					break;
				}
			}
		} while ( temp < stripped.length() - 1 );
		return stripped;
	}
	
	/**
	 * Decodes the token's markers to punctuation and expands it only when it has some character
	 * other than punctuation and at most 10 punctuation characters, which limits the recursion in
	 * allCombinations, which branches at each punctuation character.
	 */
	private void getAllCombinations ( String original, String strBefore, String strAfter ) {		
		String originalTemp = replaceWholeStr(original,"1DASH1","-");
		originalTemp = replaceWholeStr(originalTemp,"1L","+");
		originalTemp = replaceWholeStr(originalTemp,"1U","_");
		originalTemp = replaceWholeStr(originalTemp,"1A","&");		
		originalTemp = replaceWholeStr(originalTemp,"1P",".");
		originalTemp = replaceWholeStr(originalTemp,"1T","*");
		originalTemp = replaceWholeStr(originalTemp,"1G","%");
		originalTemp = replaceWholeStr(originalTemp,"1H","#");	
		originalTemp = replaceWholeStr(originalTemp,"1S","/");
		originalTemp = replaceWholeStr(originalTemp,"1B","\\");
		originalTemp = replaceWholeStr(originalTemp,"1X","!");
		originalTemp = replaceWholeStr(originalTemp,"1M","?");
		originalTemp = replaceWholeStr(originalTemp,"1R","@");
		originalTemp = replaceWholeStr(originalTemp,"1E","^");
		originalTemp = replaceWholeStr(originalTemp,"1I","~");	
		originalTemp = replaceWholeStr(originalTemp,"1F","|");
		originalTemp = replaceWholeStr(originalTemp,"1K","<");
		originalTemp = replaceWholeStr(originalTemp,"1N",">");		
		if ( somethingIsThere(originalTemp) && charCount(originalTemp) <= 10 ) allCombinations(originalTemp, originalTemp, strBefore, strAfter);
	}	
	
	/**
	 * For each punctuation character, records four pieces in slashDashHash: the text before it,
	 * the text up to and including it, the text from it onward, and the text after it. Context
	 * words are attached only when a piece reaches the start or end of the original token. For
	 * example, "ASP.NET" gives ASP, ASP., .NET and NET.
	 */
	private void allCombinations(String broken, String original, String strBefore, String strAfter ) {
		String strb = "";
		String stra = "";
		if ( broken.length() == 0 ) {
			return;
		}
		// The piece counts as touching the start or end of the token when it matches the
		// original's prefix or suffix, ignoring case.
		if ( original.substring(0,broken.length()).compareToIgnoreCase(broken) == 0 ) strb = strBefore;
		if ( original.substring(original.length() - broken.length()).compareToIgnoreCase(broken) == 0 ) stra = strAfter;
		for ( int i = 0; i < broken.length(); i++ ) {
			if ( broken.charAt(i) == '-' || broken.charAt(i) == '+' || broken.charAt(i) == '_' ||
				 broken.charAt(i) == '&' || broken.charAt(i) == '.' || broken.charAt(i) == '*' ||
				 broken.charAt(i) == '%' || broken.charAt(i) == '#' || broken.charAt(i) == '/' ||
				 broken.charAt(i) == '\\' || broken.charAt(i) == '!' || broken.charAt(i) == '?' ||
				 broken.charAt(i) == '@' || broken.charAt(i) == '^' || broken.charAt(i) == '~' ||
				 broken.charAt(i) == '|' || broken.charAt(i) == '<' || broken.charAt(i) == '>' ) {		
				if ( slashDashHash.get( (strb + " " + broken.substring(0,i)).trim()) == null ) slashDashHash.put( (strb + " " + broken.substring(0,i)).trim(),new Integer(0));
				if ( slashDashHash.get( (strb + " " + broken.substring(0,i+1)).trim()) == null ) slashDashHash.put( (strb + " " + broken.substring(0,i+1)).trim(),new Integer(0));
				if ( slashDashHash.get( (broken.substring(i) + " " + stra).trim()) == null ) slashDashHash.put( (broken.substring(i) + " " + stra).trim(),new Integer(0));
				if ( slashDashHash.get( (broken.substring(i+1) + " " + stra).trim()) == null ) slashDashHash.put( (broken.substring(i+1) + " " + stra).trim(),new Integer(0));
				
				// Recurses on the remainder after the character and, unless the character is
				// first, on the remainder starting at it, so that later punctuation splits are
				// recorded too.
				allCombinations(broken.substring(i+1), original, strBefore, strAfter);
				if ( i > 0 ) allCombinations(broken.substring(i), original, strBefore, strAfter);				 
			}			
		}
	}
	
	/**
	 * Counts the characters from the same set of 18 punctuation characters that allCombinations
	 * splits on.
	 */
	private int charCount(String str) {
		int iCount = 0;
		for ( int i = 0; i < str.length(); i++ ) {
			if ( str.charAt(i) == '-' || str.charAt(i) == '+' || str.charAt(i) == '_' ||
				 str.charAt(i) == '&' || str.charAt(i) == '.' || str.charAt(i) == '*' ||
				 str.charAt(i) == '%' || str.charAt(i) == '#' || str.charAt(i) == '/' ||
				 str.charAt(i) == '\\' || str.charAt(i) == '!' || str.charAt(i) == '?' ||
				 str.charAt(i) == '@' || str.charAt(i) == '^' || str.charAt(i) == '~' ||
				 str.charAt(i) == '|' || str.charAt(i) == '<' || str.charAt(i) == '>' )
				 iCount++;
		}
		return iCount;
	}
	
	/**
	 * True when something other than the 18 punctuation characters and surrounding whitespace
	 * remains.
	 */
	private boolean somethingIsThere(String str) {
		if ( replaceWholeStr(replaceWholeStr(replaceWholeStr(replaceWholeStr(
			 replaceWholeStr(replaceWholeStr(replaceWholeStr(replaceWholeStr(
			 replaceWholeStr(replaceWholeStr(replaceWholeStr(replaceWholeStr(
			 replaceWholeStr(replaceWholeStr(replaceWholeStr(replaceWholeStr(
			 replaceWholeStr(replaceWholeStr(str,"-",""),"+",""),"_",""),
			 "&",""),".",""),
			 "*",""), "%",""), "#",""), "/",""), "\\",""), "!",""), "?",""),
			 "@",""), "^",""), "~",""), "|",""), "<",""), ">","").trim().length() == 0 ) return false;
		else return true;
	}
	
	/**
	 * Reloads all six tables when the skill map is missing or empty or more than 86400 seconds
	 * have passed. lastRefreshTime is set only after every load succeeds, so a failed fill is
	 * tried again on the next call, with the tables loaded before the failure already replaced.
	 */
	private void checkCache(Connection con) {
		try {
			long timeElapsedSinceLastRefresh = (System.currentTimeMillis() - lastRefreshTime) / (1000);
			// Miliseconds converted to seconds 
			if ( skillMapping == null || skillMapping.size() == 0 || timeElapsedSinceLastRefresh > 86400){		// 86400 = A Day in seconds
				System.out.println("Experience Parser - Filling Cache");
				skillMapping = getSkillMappingHash(con);
				majorMapping = getMajorMappingHash(con);
				esHash = getExceptionSkillHash(con);
				esEducationHash = getExceptionMajorHash(con);
				zipHash = getZipHash(con);
				jobTitleHash = getJobTitles(con);
				lastRefreshTime = System.currentTimeMillis();
			}
		} catch(Exception e) {
			e.printStackTrace(System.out);
		}
	}
	
	/**
	 * Maps each verified job title, uppercased and trimmed, to its nonbreakabletitle value, with
	 * null read as 0. The two queries differ only in using ifnull when the connection's text
	 * contains MYSQL and nvl otherwise.
	 */
	private Hashtable getJobTitles(Connection con) throws Exception {
		Hashtable h = new Hashtable();
		System.out.println("Filling Jobanza JobTitles Hash Table");
		String skill = "";
		int revisedskill = 0;
		Statement st = null;
		ResultSet rs = null;
		String sql = "";
		try {
			st = con.createStatement();
			String sIfNull = "";
			if ( con.toString().toUpperCase().contains("MYSQL") ) {
				sIfNull = "ifnull";
				sql = "Select upper(trim(skill)), " + sIfNull + "(nonbreakabletitle,0) from TJOBANZA_SKILL where verified=1 and jobtitleflag=1";
			} else {
				sIfNull = "nvl";
				sql = "Select upper(trim(skill)), " + sIfNull + "(nonbreakabletitle,0) from TJOBANZA_SKILL where verified=1 and jobtitleflag=1";
			}
			rs = st.executeQuery(sql);
			while ( rs.next() ) {
				skill = rs.getString(1);
				revisedskill = rs.getInt(2);
				h.put( skill, new Integer(revisedskill) );
			}
			rs.close();
			st.close();
			System.out.println("Jobanza JobTitles Hash size="+h.size());
			return h;
		} catch (Exception e) {
			e.printStackTrace(System.out);
			throw e;
		} finally {
			try {
				rs.close();
				st.close();
			} catch(Exception e1) {
				throw e1;
			}
		}
	}

	/**
	 * Maps each verified secondary skill to the primaries joined as "{P1}|{P2}"; for example rows
	 * (PROGRAMMING, JAVA) and (SOFTWARE, JAVA) give JAVA mapped to "{PROGRAMMING}|{SOFTWARE}",
	 * which findBT uses for expansion.
	 */
	private Hashtable getSkillMappingHash(Connection con) throws Exception
	{
		Hashtable h = new Hashtable();
		int i = 0;
		System.out.println("Filling Jobanza Mapping Hash Table");
		String s1="", s2 ="", s2Bet ="";

		Statement st = null;
		ResultSet rs = null;
		try
		{
			st = con.createStatement();
			rs = st.executeQuery("Select upper(PrimarySkill), upper(SecondarySkill) from tjobanza_skillmapping where verified=1");
			
			while(rs.next())
			{
				s1 = rs.getString(2);
				s2Bet = (String)h.get(s1);
				s2 =rs.getString(1);
				if(s2Bet == null)
				{
					s2Bet = "{" + s2 + "}";
					h.put(s1, s2Bet);
				}
				else {s2Bet = s2Bet + "|{" + s2 + "}";
				h.put(s1,s2Bet);
				
				}
			}

			rs.close();
			st.close();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			throw e;
		}
		finally
		{
			try
			{
				rs.close();
				st.close();
			}
			catch(Exception e1)
			{
				throw e1;
			}
		}
		return h;
	}

	/**
	 * Builds the same secondary-to-primaries map from the major mapping table, with no verified
	 * filter; findBT uses it for education terms.
	 */
	private Hashtable getMajorMappingHash(Connection con) throws Exception
	{
		Hashtable h = new Hashtable();
		int i = 0;
		System.out.println("Filling Major Mapping Hash Table");
		String	s1="", s2 ="", s2Bet ="";

		Statement st = null;
		ResultSet rs = null;
		try
		{
			st = con.createStatement();
			rs = st.executeQuery("Select upper(PrimarySkill), upper(SecondarySkill), implication,flag from tMajorMapping");
			
			while(rs.next())
			{
				s1 = rs.getString(2);
				s2Bet = (String)h.get(s1);
				s2 =rs.getString(1);
				if(s2Bet == null)
				{
					s2Bet = "{" + s2 + "}";
					h.put(s1, s2Bet);
				}
				else {s2Bet = s2Bet + "|{" + s2 + "}";
				h.put(s1,s2Bet);
				
				}
			}

			rs.close();
			st.close();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			throw e;
		}
		finally
		{
			try
			{
				rs.close();
				st.close();
			}
			catch(Exception e1)
			{
				throw e1;
			}
		}
		return h;
	}
	
	/**
	 * Maps each verified, non-null exception phrase to its MYSEP-joined form, keeping the first
	 * entry when a phrase repeats.
	 */
	private Hashtable getExceptionSkillHash(Connection con) throws Exception
	{
		Hashtable h = new Hashtable();
		int i = 0;
		System.out.println("Filling Jobanza Exception Skill Hash Table");
		String	s1="", s2 ="";

		Statement st = null;
		ResultSet rs = null;
		try
		{
			st = con.createStatement();
			rs = st.executeQuery("Select upper(ExceptionSkill) from tjobanza_skillmapping where verified=1 and ExceptionSkill is not null");
			while(rs.next())
			{				
				s1 =rs.getString(1);
				if(h.get(s1)==null)
					h.put(s1, getTransformed(s1) );
			}			
			rs.close();
			st.close();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			throw e;
		}
		finally
		{
			try
			{
				rs.close();
				st.close();
			}
			catch(Exception e1)
			{
				throw e1;
			}
		}
		return h;
	}
	
	/**
	 * Maps each non-null exception major to its MYSEP-joined form for the education pass.
	 */
	private Hashtable getExceptionMajorHash(Connection con) throws Exception
	{
		Hashtable h = new Hashtable();
		int i = 0;
		System.out.println("Filling Exception Majors Hash Table");
		String	s1="", s2 ="";

		Statement st = null;
		ResultSet rs = null;
		try
		{
			st = con.createStatement();
			rs = st.executeQuery("Select upper(ExceptionSkill) from tMajorMapping where ExceptionSkill is not null");
			while(rs.next())
			{				
				s1 =rs.getString(1);
				if(h.get(s1)==null)
					h.put(s1, getTransformed(s1) );
			}			
			rs.close();
			st.close();
		}
		catch (Exception e)
		{
			e.printStackTrace(System.out);
			throw e;
		}
		finally
		{
			try
			{
				rs.close();
				st.close();
			}
			catch(Exception e1)
			{
				throw e1;
			}
		}
		return h;
	}
	
	/**
	 * Replaces every space with MYSEP, resuming the search inside the inserted text, which has no
	 * spaces; for example "SQL SERVER" becomes "SQLMYSEPSERVER".
	 */
	private String getTransformed(String str) {
		String newStr = new String();
		int indx = str.indexOf(" ");
		while(indx!=-1) {
			String s1 = str.substring(0, indx);
			String s2 = str.substring(indx+1);
			str = s1+"MYSEP"+s2;
			indx = str.indexOf(" ", indx+1);
		}
		return str;
	}

	/**
	 * Maps each zip code to a Zipcode carrying its latitude and longitude; on failure it closes
	 * what it can and throws a new exception with the original message.
	 */
	private Hashtable getZipHash(Connection con) throws Exception
	{
		String st = "Select distinct zipcode, latitude, longitude from tZipInfo";

		Hashtable h = new Hashtable();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try
		{
			ps = con.prepareStatement(st);
			System.out.println("st=" +st);
			rs = ps.executeQuery();
			while(rs.next())
			{
				Zipcode zip = new Zipcode();
				zip.zip = rs.getString(1);
				zip.latitude = rs.getDouble(2);
				zip.longitude = rs.getDouble(3);
				h.put(zip.zip,zip);
			}
			rs.close();
			ps.close();
		}
		catch (Exception e)
		{
			System.out.println("Exception in getZipHash");
			e.printStackTrace(System.out);
			try
			{
				rs.close();
				ps.close();
			}
			catch(Exception e1){}
			throw new Exception(e.getMessage());
		}

		return h;
	}
	
	/**
	 * Opens a connection using the URL from the environment when set, otherwise a built-in
	 * default, with user and password taken from settings; auto-commit is turned off, and null is
	 * returned when opening fails.
	 */
	private static Connection getCentralDbConnection() {
		Connection con = null;
		try {
			String url = com.quaderia.shared.Application.getEnvironment("ZALREVODBURL");
			con = DriverManager.getConnection(url != null ? url : "jdbc:oracle:thin:@10.10.130.8:1521:intdb", com.quaderia.shared.Application.getSetting("ZALREVODBUSER", "intdb"), com.quaderia.shared.Application.getSetting("ZALREVODBPASSWORD", "<DB_PASSWORD>"));
			con.setAutoCommit(false);
			System.out.println("getCentralDbConnection successful.");
			return con;
		} catch(Exception e) {
			System.out.println("SQLException in getCentralDbConnection");
			e.printStackTrace(System.out);
			return null;
		}
	}
}
