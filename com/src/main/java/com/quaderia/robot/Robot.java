package com.quaderia.robot;

import com.quaderia.candidate.CandidateData;
import com.quaderia.candidate.DocumentObject;
import com.quaderia.candidate.DocumentObjectResume;
import com.quaderia.candidate.Education;
import com.quaderia.candidate.WorkExperience;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* The resume robot's entry: a resume's text into the candidate record that the experience parsers fill.
   Out of the text it takes:
   - the jobs: a line holding a date range ("01/2015 - 12/2016", "Jan 2015 to Present", "2019 - now"; a year alone
     runs from January to December) starts a job, whose text runs to the next such line, degree line or heading in
     capitals ("SKILLS"); its dates, its months (both end months counted, as the parsers count them), the range as tag;
   - the education: a line that starts with a degree word ("BS", "M.S.", "MBA", "PhD", "Bachelor of", "Master's",
     "Associate of", "High School", "Certificate") and holds a year: that degree and the line's last year;
   - the ZIP code of the address ("New York, NY 10001-2345"). */
public class Robot
{
	static final String DATE = "(?:(\\d{1,2})/|(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec)[a-z]*\\.?\\s+)?((?:19|20)\\d\\d)";
	static final Pattern RANGE = Pattern.compile("\\b" + DATE + "\\s*(?:-|\u2013|\u2014|to|until)\\s*(?:" + DATE + "|(present|current|now))\\b", Pattern.CASE_INSENSITIVE);
	/**
	 * Degree words match in any case, abbreviations only as written, with or without dots.
	 */
	static final Pattern DEGREE = Pattern.compile("^\\W*((?i:high school|(?:associate|bachelor|master)(?:'?s|\\s+of|\\s+degree)|certificate)|(?:A\\.?A\\.?S|A\\.?[AS]|B\\.?[AS]c?|B\\.?E|B\\.?Tech|M\\.?[AS]c?|M\\.?B\\.?A|M\\.?Tech|Ph\\.?D|PHD)\\b)");
	static final Pattern YEAR = Pattern.compile("\\b(?:19|20)\\d\\d\\b");
	/**
	 * Only a whole line of capitals, spaces, "&" and "/" ends a job; a blank line does not, so it
	 * joins the job text as an empty line.
	 */
	static final Pattern HEADING = Pattern.compile("[A-Z][A-Z &/]*:?");
	/**
	 * The first match anywhere in the resume wins, even outside the address.
	 */
	static final Pattern ZIP = Pattern.compile("\\b[A-Z]{2},?\\s+(\\d{5}(?:-\\d{4})?)\\b");
	static final String MONTHS = "janfebmaraprmayjunjulaugsepoctnovdec";

	public CandidateData parse(String resume, Date dateReceived, int resumeSourceFlag, long teamid) throws Exception
	{
		CandidateData cd = new CandidateData();
		cd.teamid = teamid;
		cd.resume = new DocumentObjectResume(0, DocumentObject.DOCUMENT_TYPE_RESUME, resume, "", dateReceived.getTime());
		cd.resume.teamid = teamid;
		cd.resume.ResumeSourceFlag = resumeSourceFlag;
		cd.resume.date_received = dateReceived.getTime();

		Vector jobs = new Vector();
		Vector degrees = new Vector();
		WorkExperience job = null;
		String[] lines = resume.split("\r\n|\r|\n");
		for(int i = 0; i < lines.length; i++)
		{
			String line = lines[i].trim();
			Matcher degree = DEGREE.matcher(line);
			Matcher year = YEAR.matcher(line);
			Matcher range = RANGE.matcher(line);
			// The degree test runs first, so a degree line holding a range becomes an education,
			// never a job; the year search runs only when a degree word matched.
			if(degree.find() && year.find())
			{
				String y = year.group();
				while(year.find())
				{
					y = year.group();
				}
				degrees.add(new Education(degree.group(1).toUpperCase(), null, null, y));
				job = null;
			}
			else if(range.find())
			{
				job = new WorkExperience(line, range.group(), 0);
				job.fromDate = time(range, 1, 0, dateReceived);
				// A year alone starts in January (0) and ends in December (11).
				job.toDate = time(range, 4, 11, dateReceived);
				Calendar from = new GregorianCalendar();
				from.setTimeInMillis(job.fromDate);
				Calendar to = new GregorianCalendar();
				to.setTimeInMillis(job.toDate);
				// Both end months count: Jan 2015 to Dec 2016 gives 2016*12+11 - 2015*12 - 0 + 1 =
				// 24.
				job.months = to.get(Calendar.YEAR) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.YEAR) * 12 - from.get(Calendar.MONTH) + 1;
				jobs.add(job);
			}
			else if(HEADING.matcher(line).matches())
			{
				job = null;
			}
			else if(job != null)
			{
				job.text = job.text + "\n" + line;
			}
		}
		cd.work_experience = (WorkExperience[]) jobs.toArray(new WorkExperience[0]);
		cd.education = (Education[]) degrees.toArray(new Education[0]);

		Matcher zip = ZIP.matcher(resume);
		if(zip.find())
		{
			cd.zipcode = zip.group(1);
		}
		return cd;
	}

	/* the date of a range's end whose groups start at g: month number, month name, year; or the date received for Present */
	private long time(Matcher range, int g, int monthOfYearAlone, Date dateReceived)
	{
		// Group g+2 is the year; it is null only for an end of "present", "current" or "now".
		if(range.group(g + 2) == null)
		{
			return dateReceived.getTime();
		}
		int month = monthOfYearAlone;
		if(range.group(g) != null)
		{
			month = Integer.parseInt(range.group(g)) - 1;
		}
		else if(range.group(g + 1) != null)
		{
			// Only the three-letter stem is captured, so "Sept" looks up "sep": index 24, 24 / 3 =
			// 8, September.
			month = MONTHS.indexOf(range.group(g + 1).toLowerCase()) / 3;
		}
		// A date after the date received is clamped to it, so a future start or end never adds
		// months.
		return Math.min(new GregorianCalendar(Integer.parseInt(range.group(g + 2)), month, 1).getTimeInMillis(), dateReceived.getTime());
	}
}
