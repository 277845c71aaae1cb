/*
 * Edits candidate resume XML as plain text, finding elements by string search instead of a parser,
 * and rewrites per-team values such as TeamID lists, city, country, salary, categories, licences,
 * certificates and attributes. Each public edit splits the source around a tag with splitTag or
 * splitTagAtStart, splices in a value built by a generate helper and formXMLTag, and returns a new
 * string, so each result must be fed into the next edit. When a team's element is missing, the
 * edits insert it next to an anchor such as Resume, WorkExperience or a section tag, and return
 * the source unchanged when no anchor exists either. Team ids are padded to ten digits through
 * prependZeros, which ties names like T0000000042 and CITY0000000042 to the TeamCats list that
 * updateTeamIDsInTeamCatsTag keeps in step.
 */
package com.quaderia.shared;

import com.quaderia.candidate.CandidateAttribute;
import com.quaderia.candidate.CandidateData;
import com.quaderia.category.CandidateCategories;
import com.quaderia.category.CandidateLicences;
import com.quaderia.category.Category;
import com.quaderia.category.Licence;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static; the only shared mutable object is l_format, and its one use locks on it
 * while formatting.
 */
public class XMLUtil {
    /**
     * Flags for splitTag: true drops the element's current value so the caller can write a
     * replacement, false keeps it so the caller inserts in front of it.
     */
    protected static final boolean REMOVE_TAG_VALUE = true;
    protected static final boolean DONT_REMOVE_TAG_VALUE = false;
    /**
     * Shared formatter for fourteen-digit timestamps; SimpleDateFormat keeps internal state
     * between calls, so it must not be used by two threads at once.
     */
    protected static java.text.SimpleDateFormat l_format = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
    /*Teamid regex */
    private static Pattern TEAMID_TAG = Pattern.compile("<TeamID(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE); // case insensitive
    /** Method that parses the xml file and gets the tag values from <TeamIDxxxxxxxxxx> tag **/
    public static String getSharingTeamIDs (String data) throws Exception {
        // Finds each opening tag of the form TeamID followed by exactly ten digits,
        // case-insensitively, in document order; closing tags never match because the pattern
        // needs the opening bracket directly before TeamID.
        Matcher matcher;
        matcher = TEAMID_TAG.matcher (data);

        // Example: input holding <TeamID0000000042> and <teamid0000000007> yields "42,7"; with no
        // match the empty string is returned.
        String teamids = "";
        while (matcher.find ()) {
            String teamid = matcher.group (1); // the 10 digit TeamID value in the <TeamIDxxxxxxxxxx> tag

            // convert the 10 digit TeamID into a plain teamid (drops leading zeros)
            teamids += Long.parseLong (teamid) + ",";
        }
        // Strips the trailing comma; the length check keeps substring from being called on an
        // empty string.
        if (teamids.length () > 0) teamids = teamids.substring (0, teamids.length () - 1); // remove last "," appended

        return teamids;
    }


    /**
     * Writes the creation time as yyyyMMddHHmmss in the default time zone into DateCreated,
     * replacing an existing value, or inserts a new element right after the opening Resume tag;
     * src comes back unchanged when neither tag is found.
     */
    public static String replaceDateCreated (long datecreated, String src) throws Exception {
        String err = "";

        try {
            String[] tags;
            String target;

            java.util.Date date = new java.util.Date (datecreated);
            String datestr;
            // Formatting happens under the lock on l_format because the formatter is shared by
            // every caller of this method.
            synchronized (l_format) { datestr = l_format.format (date); }

            tags = splitTag (src, "DateCreated", REMOVE_TAG_VALUE);
            // A replaced value is written bare, while the inserted element comes from formXMLTag
            // and so carries a space on each side of the timestamp.
            if (tags != null) { // date created already exists in src, therefore simply replace
                target = tags[0] + datestr + tags[1];
            } else { // date created incorrectly not exist in src, therefore try to insert
                String tagstr;

                tags = splitTag (src, "Resume", DONT_REMOVE_TAG_VALUE);
                tagstr = formXMLTag ("DateCreated", datestr);

                if (tags != null) target = tags[0] + tagstr + tags[1];
                else target = src;
            }

            return target;
        } catch (Exception e) {
            // Failures are printed to standard output and rethrown, so the caller still receives
            // the original exception.
            e.printStackTrace (System.out);
            throw e;
        }
    }

	  /**
     * insertTeamIDRecentResume inserts the "most recent" resume TeamID tag
     *
     */
	public static String insertTeamIDRecentResume(long teamid, String src) throws Exception
	{
        String err = "";

        try {
            String teamidstr;
            String[] tags;
            String target;

            // Example: team 42 becomes "0000000042"; an existing value "X" turns into "0000000042
            // 1J X", so the newest team goes to the front of the list.
            teamidstr = prependZeros ("" + teamid, 10);
            tags = splitTag (src, "MostRecentResume", DONT_REMOVE_TAG_VALUE);
            if (tags != null) { // MostRecentResume tag exists in src
                target = tags[0] + teamidstr + " 1J " + tags[1];
            } else {
                String tagstr;
                tagstr = formXMLTag ("MostRecentResume", teamidstr);

                tags = splitTag (src, "WorkExperience", DONT_REMOVE_TAG_VALUE);
                if (tags != null) target = tags[0] + tagstr + tags[1];
                else target = src;
            }

            return target;
        } catch (Exception e) {
            e.printStackTrace (System.out);
            throw e;
        }
	}

	/**
     * removeTeamIDRecentResume removes the TeamID from the MostRecentResume tag
     *
     */
	public static String removeTeamIDRecentResume(long teamid, String src) throws Exception
	{
        String target = null;
        try {
            int tagbeg_i, tagend_i, teamid_i;
            String teamidstr;

            // Tag searches here are case-sensitive, unlike splitTag, so only the exact spelling
            // MostRecentResume is handled.
            tagbeg_i = src.indexOf ("<MostRecentResume>");
            if (tagbeg_i < 0)
                return src; // no tag -- nothing to delete

            tagend_i = src.indexOf ("</MostRecentResume>", tagbeg_i);
            if (tagend_i < 0)
                return src; // no tag -- nothing to delete

// First find the teamidstr
            teamidstr = prependZeros("" + teamid, 10);
            // Only the first occurrence of the padded id at or after the opening tag is examined;
            // if it lies past the closing tag, the id is treated as absent.
            teamid_i = src.indexOf (teamidstr, tagbeg_i);
            if (teamid_i < 0 || teamid_i >= tagend_i) {
                System.out.println ("removeTeamIDRecentResume -- teamID not found within MostRecentResume tag");
                return src;
            }

            // Only the ten digits are cut; the " 1J " separator written beside them by
            // insertTeamIDRecentResume stays in place.
            return src.substring(0, teamid_i) + src.substring(teamid_i + teamidstr.length());
        } catch (Exception e) {
            e.printStackTrace (System.out);
            throw e;
        }
	}


/**Inserts the TeamID into the TeamID tag of the data**/
	public static String insertTeamID(long teamid, String src) throws Exception
	{
        String err = "";

        try {
            String teamidstr;
            String[] tags;
            String target;

            teamidstr = prependZeros("" + teamid, 10);
            // Keeps the current TeamID value and puts the padded id plus " 1J " in front of it.
            tags = splitTag(src, "TeamID", DONT_REMOVE_TAG_VALUE);

            // Unlike the other inserts, a missing TeamID tag is an error: the exception thrown
            // here is printed and rethrown by the catch below.
            if (tags == null) {
                System.out.println ("No tag found in XML, returning with same XML");
                throw new Exception ("Unable to insert TeamID Tag");
            } else target = tags[0] + teamidstr + " 1J " + tags[1];

            return target;
        } catch (Exception e ) {
            e.printStackTrace(System.out);
            throw e;
        }
	}


	public static String removeTeamID(long teamid, String src) throws Exception
	{
        String target = null;
        try {
            int tagbeg_i, tagend_i, teamid_i;
            String teamidstr;

            // Same case-sensitive, first-match removal as removeTeamIDRecentResume, applied inside
            // the plain TeamID element.
            tagbeg_i = src.indexOf ("<TeamID>");
            if (tagbeg_i < 0)
                return src; // no teamid tag -- nothing to delete

            tagend_i = src.indexOf ("</TeamID>", tagbeg_i);
            if (tagend_i < 0)
                return src; // no teamid tag -- nothing to delete

// First find the teamidstr
            teamidstr = prependZeros("" + teamid, 10);
            teamid_i = src.indexOf (teamidstr, tagbeg_i);
            if (teamid_i < 0 || teamid_i >= tagend_i) {
                System.out.println ("removeTeamID -- teamID not found within TeamID tag");
                return src;
            }

            return src.substring(0, teamid_i) + src.substring(teamid_i + teamidstr.length());
        } catch (Exception e ) {
            e.printStackTrace(System.out);
            throw e;
        }
	}

    /*
     * Wraps the content of the Latest tag in an <Lxxxxxxxxxx> ... </Lxxxxxxxxxx> pair for the team.
     */
    public static String insertTeamIDInLatest(long teamid, String src) throws Exception
    {
        String target;
        try {
            // Example for team 42: <Latest>x</Latest> becomes
            // <Latest><L0000000042>x</L0000000042></Latest>, wrapping the whole current value.
            String teamidstr = prependZeros("" + teamid, 10);
            String[] tags;

            // A missing Latest tag is tolerated and returns src, but once the opening L tag has
            // been spliced in, a missing closing Latest tag raises an exception.
            tags = splitTag(src, "Latest", DONT_REMOVE_TAG_VALUE);

            if (tags == null) {
                System.out.println ("No tag found in XML, returning with same XML");
                return src;
            }

            // splitTagAtStart cuts just before </Latest>, so the closing L tag lands inside
            // Latest; splitTag would cut after the closing tag instead.
            tags = splitTagAtStart (tags[0] + "<L" + teamidstr + ">" + tags[1], "/Latest");
            if (tags == null) {
                System.out.println ("No tag found in XML, returning with same XML");
                throw new Exception ("Unable to InsertTeamIDInLatest End Tag");
            }

            target = tags[0]+"</L"+teamidstr + ">" + tags[1];
            return target;
        } catch (Exception e ) {
            e.printStackTrace(System.out);
            throw e;
        }
    }

    public static String removeTeamIDFromLatest(long teamid, String src) throws Exception
    {
        try {
            // Removes the first <L0000000042> and the next matching closing tag while keeping
            // their content, which reverses insertTeamIDInLatest.
            String tagbeg = "L" + prependZeros("" + teamid, 10);

            return removeTagWithoutValue(src, tagbeg);
        } catch (Exception e ) {
            e.printStackTrace(System.out);
            throw e;
        }
    }


/*Method to replace the teamid*/
    public static String replaceTeamID (long[] teamid, String areacode, String industry, String state, String src) throws Exception {
        try {
            String teamidstr, err = "";
            String[] tags;
            String target;

            // The value lists every padded id, then the state and area code; it replaces the whole
            // current TeamID value, and a missing tag raises an exception.
            teamidstr = generateTeamIDTag (teamid, areacode, state);

            tags = splitTag (src, "TeamID", REMOVE_TAG_VALUE);
            if (tags == null) {
                System.out.println ("No tag found in XML, returning with same XML");
                throw new Exception ("Unable to Replace TeamID Tag");
            } else target = tags[0] + teamidstr + tags[1];

            return target;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceTeamIDNew (long teamid, String areacode1, String areacode2, String areacode3, String areacode4, String aggregator, String state, float salrate1, char rateunit1, float salrate2, char rateunit2, CandidateData data, String src) throws Exception {
        try {
            String teamidstr, err = "";
            String[] tags, salarytags;
            String target;
            String salarystr;

            // The generated value ends with " 1J ", so the salary codes can be appended directly
            // after it.
            teamidstr = generateTeamIDTag (teamid, areacode1, areacode2, areacode3, areacode4, state, data);

            salarytags = generateSalaryTags (salrate1, rateunit1, salrate2, rateunit2);
            // Example: a yearly amount of 37600 gives salary codes 8 and 2, so the value ends in
            // "1J SalaryIS008 1J Salary20IS002".
            salarystr = teamidstr + " 1J SalaryIS" + prependZeros (salarytags[0].trim (), 3) + " 1J Salary20IS" + prependZeros (salarytags[1].trim (), 3);

            // Looks for this team's own <TeamID0000000042> element, the form that
            // getSharingTeamIDs reads back.
            tags = splitTag (src, "TeamID" + prependZeros("" + teamid, 10), REMOVE_TAG_VALUE);
            if (tags != null) { // teamid exists, therefore overwrite previous
                target = tags[0] + salarystr + tags[1];
            } else { // teamid incorrectly doesn't exist, therefore try to append
                String tagbeg, tagstr;

                // When the team's element is missing, a new one goes right after the opening
                // WorkExperience tag; with no WorkExperience the TeamID step is skipped, but the
                // salary step below still runs.
                tags = splitTag (src, "WorkExperience", DONT_REMOVE_TAG_VALUE);
                if (tags != null) { // opening tag exists, therefore append
                    tagbeg = "<TeamID" + prependZeros("" + teamid, 10) + ">";
                    tagstr = tagbeg + salarystr + "</TeamID" + prependZeros("" + teamid, 10) + ">";
                    target = tags[0] + tagstr + tags[1];
                } else target = src;
            }

            // The SALARY element is written on every call, using the same choice of rate as
            // generateSalaryTags.
            target = replaceSalary (teamid, salrate1, rateunit1, salrate2, rateunit2, target);

            return target;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String deleteTeamIDNew (long teamid, String src) throws Exception {
        try {
            String tag;
            tag = prependZeros ("" + teamid, 10);
            tag = "TeamID" + tag;

            // Drops the team's whole <TeamID...> element, value included, or its self-closed form.
            return removeTagWithValue (src, tag);
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceCity (long teamid, String city, int ccin, CandidateData data, String src) throws Exception {

        try {
            // With ccin equal to 1 the shared CITY element is written too, before the per-team
            // one; any other value leaves it untouched.
            if (ccin == 1) {
                String tagstr;
                String targetCountry;

                // String concatenation turns a null city into the text null.
                tagstr = city + "";

                String[] tagsCountry;
                String tagCountry = "CITY";

                tagsCountry = splitTag (src, tagCountry, REMOVE_TAG_VALUE);
                if (tagsCountry != null) targetCountry = tagsCountry[0] + tagstr + tagsCountry[1];
                else {
                    tagsCountry = splitTag (src, "Resume", DONT_REMOVE_TAG_VALUE);
                    if (tagsCountry != null) targetCountry = tagsCountry[0] + formXMLTag (tagCountry, tagstr) + tagsCountry[1];
                    else targetCountry = src;
                }

                src = targetCountry;
            }

            String tagstr;
            tagstr = city + "";

            // Appends each address city not already contained in the value, compared
            // case-insensitively, joined by "~". Example: city "Austin" with address cities
            // "austin" and "Dallas" gives "Austin~Dallas".
            if (data.candidate_addresses != null && data.candidate_addresses.length > 0) {
                for (int i = 0; i < data.candidate_addresses.length; i++) {
                    if (data.candidate_addresses[i].city != null && tagstr.toUpperCase ().indexOf (data.candidate_addresses[i].city.toUpperCase ()) < 0) {
                        tagstr += "~" + data.candidate_addresses[i].city;
                    }
                }
            }

            String targetCity;

            String[] targs;
            String tag = "CITY";

            // The per-team element is CITY plus the padded id, e.g. CITY0000000042, and is
            // inserted after the opening Resume tag when absent.
            tag += prependZeros (teamid + "", 10);

            targs = splitTag (src, tag, REMOVE_TAG_VALUE);
            if (targs != null) targetCity = targs[0] + tagstr + targs[1];
            else {
                targs = splitTag (src, "Resume", DONT_REMOVE_TAG_VALUE);
                if (targs != null) targetCity = targs[0] + formXMLTag (tag, tagstr) + targs[1];
                else targetCity = src;
            }

            return targetCity;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceCountry (long teamid, String countryin, int ccin, String src) throws Exception {
        try {
            String tagstr;
            String targetCountry;

            // A null or blank country is written as US.
            if (countryin == null || countryin.trim ().length () == 0) {
                countryin = "US";
            }

            tagstr = countryin + "";

            // With ccin equal to 1 the shared COUNTRY element is also written; both elements fall
            // back to insertion after the opening Resume tag.
            if (ccin == 1) {
                String[] tagsCountry;
                String tagCountry = "COUNTRY";

                tagsCountry = splitTag (src, tagCountry, REMOVE_TAG_VALUE);
                if (tagsCountry != null) targetCountry = tagsCountry[0] + tagstr + tagsCountry[1];
                else {
                    tagsCountry = splitTag (src, "Resume", DONT_REMOVE_TAG_VALUE);
                    if (tagsCountry != null) targetCountry = tagsCountry[0] + formXMLTag (tagCountry, tagstr) + tagsCountry[1];
                    else targetCountry = src;
                }

                src = targetCountry;
            }

            String[] targs;
            String tag = "COUNTRY";
            // The per-team element, e.g. COUNTRY0000000042, always receives the same value as the
            // shared one.
            tag += prependZeros (teamid + "", 10);
            targs = splitTag (src, tag, REMOVE_TAG_VALUE);
            if (targs != null) targetCountry = targs[0] + tagstr + targs[1];
            else {
                targs = splitTag (src, "Resume", DONT_REMOVE_TAG_VALUE);
                if (targs != null) targetCountry = targs[0] + formXMLTag (tag, tagstr) + targs[1];
                else targetCountry = src;
            }

            return targetCountry;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    /*
    Writes the yearly salary amount into the team's SALARY tag
    */
    public static String replaceSalary (long teamid, float salrate1, char rateunit1, float salrate2, char rateunit2, String src) throws Exception {
        String err = "";
        try {
            String salarystr;
            String target;

            float rateWanted = 0;
            char unitWanted = 0;
            char rateUnit1 = Character.toUpperCase (rateunit1);
            char rateUnit2 = Character.toUpperCase (rateunit2);

            // dealed becomes "0" only when both rates are zero; the stored amount is then ten
            // zeros.
            String dealed = new String (""); // "0" when no salary rate is given

            // A nonzero second rate wins over the first; the first rate is used only when the
            // second is zero.
            if (salrate2 == (float) 0.0) {
                if (salrate1 == (float) 0.0) {
                    dealed = "0"; // no salary, nothing to convert
                } else {
                    rateWanted = salrate1;
                    unitWanted = rateUnit1;
                }
            } else {
                rateWanted = salrate2;
                unitWanted = rateUnit2;
            }

            // Units are compared after uppercasing; a unit other than H, D, W or M leaves the rate
            // unscaled, so it is stored as a yearly figure.
            if (dealed.compareTo ("0") != 0) {
                // convert the rate to a yearly amount
                if (unitWanted == 'H') {
                    rateWanted = rateWanted * 8 * 235; // hourly rate * 8 hours * 235 working days

                } else {
                    if (unitWanted == 'D') {
                        // net of average days worked in year (eliminate holidays)
                        rateWanted *= 235; // daily rate * 235 working days

                    } else {
                        if (unitWanted == 'W') {
                            rateWanted *= 52; // weekly rate * 52 weeks
                        } else {
                            if (unitWanted == 'M') rateWanted *= 12; // monthly rate * 12 months
                        }
                    }
                }


                // The cast drops the fraction and padding gives ten digits. Example: 20 per hour
                // is 20 * 8 * 235 = 37600, stored as 0000037600; amounts longer than ten digits
                // are kept whole.
                salarystr = Integer.toString ((int) rateWanted);

                salarystr = prependZeros (salarystr, 10);
            } else salarystr = "0000000000";

            String[] tags;
            String targetSalary;
            // Writes into SALARY plus the padded team id, inserting after the opening Resume tag
            // when missing.
            String tagSalary = "SALARY" + prependZeros (teamid + "", 10);
            tags = splitTag (src, tagSalary, REMOVE_TAG_VALUE);
            if (tags != null) targetSalary = tags[0] + salarystr + tags[1];
            else {
                tags = splitTag (src, "Resume", DONT_REMOVE_TAG_VALUE);
                tagSalary = formXMLTag (tagSalary, salarystr);
                if (tags != null) targetSalary = tags[0] + tagSalary + tags[1];
                else targetSalary = src;
            }

            return targetSalary;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceCategories (long teamid, CandidateCategories categories, String src) throws Exception {
        return replaceCategories (teamid, categories.categories, src);
    }

    public static String replaceCategories (long teamid, Category[] cats, String src) throws Exception {
        String err = "";
        try {
            String target;
            String tagbeg, tagend;
            String teamidstr;

            teamidstr = "" + teamid;

            // Team element name, e.g. T0000000042; its value holds one sub-element per category
            // that has subcategories.
            tagbeg = "T" + prependZeros (teamidstr, 10);
            tagend = "</" + tagbeg + ">";

            // A null or empty array removes the team's element and clears its TeamCats entries
            // instead of writing anything.
            if (cats != null && Array.getLength (cats) != 0) {
                String[] tagstr = null;
                String[] tags;
                String teamcats = "";
                tagstr = generateCategoryTag (tagbeg, cats);
                teamcats = tagstr[1];
                // Falls back in order: replace the team element, insert it after the opening
                // Categories tag, or create a Categories section with a TeamCats placeholder right
                // after the closing WorkExperience tag.
                tags = splitTag (src, tagbeg, REMOVE_TAG_VALUE);
                if (tags != null) target = tags[0] + tagstr[0] + tags[1];
                else { // failed to find the team's category tag
                    tagbeg = "<" + tagbeg + ">";
                    tags = splitTag (src, "Categories", DONT_REMOVE_TAG_VALUE);
                    if (tags != null) target = tags[0] + tagbeg + tagstr[0] + tagend + tags[1];
                    else {
                        tagstr[0] = "<Categories>" + tagbeg + tagstr[0] + tagend + "<TeamCats> AA</TeamCats></Categories>";
                        tags = splitTag (src, "/WorkExperience", DONT_REMOVE_TAG_VALUE);
                        if (tags != null) target = tags[0] + tagstr[0] + tags[1];
                        else target = src;
                    }

                }
                // tagstr[1] lists one entry per category, such as "T0000000042C05 ", which
                // replaces the team's previous TeamCats entries.
                target = updateTeamIDsInTeamCatsTag (target, teamid, teamcats);
            } else {
                target = removeTagWithValue (src, tagbeg);
                // Passing an empty list removes this team's TeamCats entries without adding new
                // ones.
                target = updateTeamIDsInTeamCatsTag (target, teamid, "");
            }

            return target;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceCategoriesAllTeams (CandidateCategories[] candcats, String src) throws Exception {
        String teamcats = "";
        String teamcatsall = "";
        String target = src;

        if (candcats != null && candcats.length > 0) {
            // Builds one T element per team plus a combined TeamCats list; teams whose categories
            // are null contribute nothing.
            for (int i = 0; i < candcats.length; i++) {
                CandidateCategories currcats = candcats[i];
                String[] tagstr = null;
                String tagbeg, teamidstr;


                teamidstr = "" + currcats.teamid;
                tagbeg = "T" + prependZeros (teamidstr, 10);

                if (currcats.categories == null) continue;
                tagstr = generateCategoryTag (tagbeg, currcats.categories);

                teamcatsall += "<"+tagbeg+">" + tagstr[0] + "</" + tagbeg + ">";
                teamcats += tagstr[1] + " ";
            }
        }

        // remove all the previously existing categories...
        String[] tags = splitTag (src, "Categories", REMOVE_TAG_VALUE);
        // Replacing the whole Categories value drops every existing team element and the old
        // TeamCats; the placeholder written here is then filled with the combined list for all
        // teams.
        if (tags != null) {
            target = tags[0] + teamcatsall + "<TeamCats> AA</TeamCats>" + tags[1];
        } else { // failed to find category tag
            // Without a Categories tag, a new section is placed right after the closing
            // WorkExperience tag; with neither, src is kept.
            teamcatsall = "<Categories>" + teamcatsall + "<TeamCats> AA</TeamCats></Categories>";
            tags = splitTag (src, "/WorkExperience", DONT_REMOVE_TAG_VALUE);
            if (tags != null) target = tags[0] + teamcatsall + tags[1];
            else target = src;
        }

        // now handle the teamCats ...
        target = updateTeamIDsInTeamCatsTag (target, 0, teamcats);

        return target;
    }

    public static String replaceLicences (long teamid, CandidateLicences licences, String src) throws Exception {
        return replaceLicences (teamid, licences.licences, src);
    }

    public static String replaceLicences (long teamid, Licence[] lics, String src) throws Exception {
        String err = "";
        try {
            String target, teamidstr;
            String tagbeg, tagend;

            teamidstr = "" + teamid;

            // Team element name is TLIC plus the padded id; its value holds one element per
            // licence from generateLicenceTags.
            tagbeg = "TLIC" + prependZeros (teamidstr, 10);
            tagend = "</" + tagbeg + ">";

            // first try to replace the corresponding tag with new licence tags
            if (lics != null && Array.getLength (lics) != 0) {
                String tagstr;
                String[] tags;

                // Same three-step fallback as replaceCategories, but no TeamCats list is kept for
                // licences; a null or empty array just removes the team's element.
                tagstr = generateLicenceTags (tagbeg, lics);

                tags = splitTag (src, tagbeg, REMOVE_TAG_VALUE);
                if (tags != null) target = tags[0] + tagstr + tags[1];
                else { // failed to find the team's licence tag
                    tagbeg = "<" + tagbeg + ">";
                    tags = splitTag (src, "Licences", DONT_REMOVE_TAG_VALUE);
                    if (tags != null) target = tags[0] + tagbeg + tagstr + tagend + tags[1];
                    else {
                        tagstr = "<Licences>" + tagbeg + tagstr + tagend + "</Licences>";
                        // splitTag on /WorkExperience returns the text up to and including
                        // </WorkExperience>, so the new Licences section follows it.
                        tags = splitTag (src, "/WorkExperience", false);
                        if (tags != null) target = tags[0] + tagstr + tags[1];
                        else target = src;
                    }

                }
            } else {
                src =  removeTagWithValue (src, tagbeg);
                target = src;
            }

            return target;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceAttributes (long teamid, CandidateAttribute attr, String src) throws Exception {
        String err = "";
        try {
            String target, teamidstr;
            String tagbeg, tagend;

            teamidstr = "" + teamid;

            // The team's attribute text is stored directly as the value of TATTRIBUTE plus the
            // padded id.
            tagbeg = "TATTRIBUTE" + prependZeros (teamidstr, 10);
            tagend = "</" + tagbeg + ">";

            // first try to replace the corresponding tag with the new attribute
            if (attr != null && attr.Attribute != null && attr.Attribute.trim ().length () != 0) {
                String tagstr, attribute;
                String[] tags;

                // Example: "R&D, Ops" is stored as "R D  OPS" after replaceUnwanted.
                attribute = replaceUnwanted (attr.Attribute);
                tagstr = attribute;
                tags = splitTag (src, tagbeg, REMOVE_TAG_VALUE);
                if (tags != null) target = tags[0] + tagstr + tags[1];
                else { // failed to find the team's attribute tag
                    tagbeg = "<" + tagbeg + ">";
                    tags = splitTag (src, "Attributes", DONT_REMOVE_TAG_VALUE);
                    if (tags != null) target = tags[0] + tagbeg + tagstr + tagend + tags[1];
                    else {
                        tagstr = "<Attributes>" + tagbeg + tagstr + tagend + "</Attributes>";
                        tags = splitTag (src, "/WorkExperience", false);
                        if (tags != null) target = tags[0] + tagstr + tags[1];
                        else target = src;
                    }

                }
            } else {
                // A null CandidateAttribute or a null or blank attribute removes the team's
                // element.
                src = removeTagWithValue (src, tagbeg);
                target = src;
            }

            return target;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceAttributesAllTeams (CandidateAttribute[] cattr, String src) throws Exception {
        CandidateAttribute attr;
        String teamcats;
        String target = src;

        teamcats = "";
        if (cattr != null && cattr.length > 0) {
            for (int i = 0; i < cattr.length; i++) {
                attr = cattr[i];

                String t, t1;
                String tagbeg;

                t1 = "" + attr.teamID;
                tagbeg = "TATTRIBUTE" + prependZeros (t1, 10);

                t1 = "";
                // Blank attributes add nothing, so those teams end up with no element once the
                // whole Attributes value is replaced below.
                if (attr.Attribute != null && attr.Attribute.trim ().length () > 0) {
                    t = replaceUnwanted (attr.Attribute);
                    t1 = t;
                    t1 = "<" + tagbeg + ">" + t1 + "</" + tagbeg + ">";
                }

                teamcats += t1;
            }
        }

        // Replaces everything inside Attributes, so teams absent from cattr lose their elements;
        // without the tag, a new section follows </WorkExperience>.
        String[] tags = splitTag (src, "Attributes", REMOVE_TAG_VALUE);
        if (tags != null) {
            target = tags[0] + teamcats + tags[1];

        } else {
            teamcats = "<Attributes>" + teamcats + "</Attributes>";
            tags = splitTag (src, "/WorkExperience", false);
            if (tags != null) target = tags[0] + teamcats + tags[1];
            else target = src;
        }


        return target;
    }

    public static String replaceLicencesAllTeams (CandidateLicences[] candlics, String src) throws Exception {
        String teamcats = "";
        String target = src;

        if (candlics != null && candlics.length > 0) {
            for (int i = 0; i < candlics.length; i++) {
                CandidateLicences currLic = candlics[i];
                String tagstr = null;
                String tagbeg, teamidstr;

                teamidstr = "" + currLic.teamid;
                tagbeg = "TLIC" + prependZeros (teamidstr, 10);
                // Teams with null or empty licence arrays contribute no TLIC element.
                if (currLic.licences != null && currLic.licences.length > 0) {
                    tagstr = generateLicenceTags (tagbeg, currLic.licences);
                    teamcats += "<" + tagbeg + ">" + tagstr + "</" + tagbeg + ">";
                }
            }
        }

        // The combined elements replace the whole Licences value, dropping elements of teams not
        // listed.
        String[] tags = splitTag (src, "Licences", REMOVE_TAG_VALUE);
        if (tags != null) {
            target = tags[0] + teamcats + tags[1];

        } else {
            teamcats = "<Licences>" + teamcats + "</Licences>";
            tags = splitTag (src, "/WorkExperience", false);
            if (tags != null) target = tags[0] + teamcats + tags[1];
            else target = src;
        }


        return target;
    }

    public static String replaceCertificates (long teamid, CandidateLicences cert, String src) throws Exception {
        return replaceCertificates (teamid, cert.licences, src);
    }

    public static String replaceCertificates (long teamid, Licence[] lics, String src) throws Exception {
        String err = "";
        try {
            String target;
            String tagbeg, tagend;
            String teamidstr;

            teamidstr = "" + teamid;
            // Same flow as replaceLicences, with TCERT element names and values from
            // generateCertificateTags, which carry no state or country.
            tagbeg = "TCERT" + prependZeros (teamidstr, 10);
            tagend = "</" + tagbeg + ">";

            // first try to replace the corresponding tag with new certificate tags
            if (lics != null && Array.getLength (lics) != 0) {
                String tagstr;
                String[] tags;
                tagstr = generateCertificateTags (tagbeg, lics);

                tags = splitTag (src, tagbeg, REMOVE_TAG_VALUE);
                if (tags != null) target = tags[0] + tagstr + tags[1];
                else { // failed to find the team's certificate tag
                    tagbeg = "<" + tagbeg + ">";
                    tags = splitTag (src, "Certificates", DONT_REMOVE_TAG_VALUE);
                    if (tags != null) target = tags[0] + tagbeg + tagstr + tagend + tags[1];
                    else {
                        tagstr = "<Certificates>" + tagbeg + tagstr + tagend + "</Certificates>";
                        tags = splitTag (src, "/WorkExperience", false);
                        if (tags != null) target = tags[0] + tagstr + tags[1];
                        else target = src;
                    }

                }
            } else {
                src = removeTagWithValue (src, tagbeg);
                target = src;
            }

            return target;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    public static String replaceCertificatesAllTeams (CandidateLicences[] candlics, String src) throws Exception {
        String teamcats = "";
        String target = src;

        if (candlics != null && candlics.length > 0) {
            for (int i = 0; i < candlics.length; i++) {
                CandidateLicences currLic = candlics[i];
                String tagstr = null;
                String tagbeg, teamidstr;

                teamidstr = "" + currLic.teamid;
                tagbeg = "TCERT" + prependZeros (teamidstr, 10);
                if (currLic.licences != null && currLic.licences.length > 0) {
                    tagstr = generateCertificateTags (tagbeg, currLic.licences);
                    teamcats += "<" + tagbeg + ">" + tagstr + "</" + tagbeg + ">";
                }
            }
        }

        // The whole Certificates value is replaced, or a new section follows </WorkExperience>
        // when the tag is missing.
        String[] tags = splitTag (src, "Certificates", REMOVE_TAG_VALUE);
        if (tags != null) {
            target = tags[0] + teamcats + tags[1];

        } else {
            teamcats = "<Certificates>" + teamcats + "</Certificates>";
            tags = splitTag (src, "/WorkExperience", false);
            if (tags != null) target = tags[0] + teamcats + tags[1];
            else target = src;
        }


        return target;
    }

    /**
     * General form of the edits above: replaces the value of tag, else inserts a space-padded
     * element right after the opening defaulttag, else returns src.
     */
    public static String replaceTag (String tag, String data, String defaulttag, String src) throws Exception {
        String err = "";
        try {
            String targetStr;

            String[] targs;
            targs = splitTag (src, tag, REMOVE_TAG_VALUE);
            if (targs != null) targetStr = targs[0] + data + targs[1];
            else {
                targs = splitTag (src, defaulttag, DONT_REMOVE_TAG_VALUE);
                if (targs != null) targetStr = targs[0] + formXMLTag (tag, data) + targs[1];
                else targetStr = src;
            }

            return targetStr;
        } catch (Exception e ) {
            e.printStackTrace (System.out);
            throw e;
        }
    }

    /** Method to get the tag value
    <t1> 123456 </t1> **/
    public static String getTagValue (String xml_data, String tag) {

        String tagValue = "";
        // Both searches are case-insensitive and take the first match of each; the result is not
        // trimmed, so "<t1> 123456 </t1>" yields " 123456 ", and a missing tag yields an empty
        // string.
        int start_idx = xml_data.toUpperCase ().indexOf ("<" + tag.toUpperCase () + ">");
        int end_idx = xml_data.toUpperCase ().indexOf ("</" + tag.toUpperCase () + ">");

        if (start_idx != -1 && end_idx != -1)
            tagValue = xml_data.substring (start_idx + tag.length () + 2, end_idx);

        return tagValue;
    }

    /**
     * Example: ids 42 and 7, state "ca" and area code "212" give "0000000042 1J 0000000007 1J CA
     * 1J 212".
     */
    private static String generateTeamIDTag (long[] teamids, String areacode, String state) {
        String tagstr = "";

        for (int i = 0; i < teamids.length; i++) {
            tagstr += prependZeros ("" + teamids[i], 10) + " 1J ";
        }

        if (state != null && state.compareTo ("") != 0)
            tagstr += state.toUpperCase () + " 1J ";
        else tagstr += "NOSTATE 1J ";

        // Only the first three characters of the area code are used; null or shorter codes become
        // NOAREACODE.
        if (areacode != null && areacode.length () >= 3)
            tagstr += areacode.substring (0, 3);
        else tagstr += "NOAREACODE";
        return tagstr;
    }

    //Builds the TeamID tag value for a single team, including states and area codes
    private static String generateTeamIDTag (long teamid, String areacode1, String areacode2, String areacode3, String areacode4, String state, CandidateData data) {
        String tagstr;

        tagstr = "" + prependZeros ("" + teamid, 10) + " 1J ";

        if (state != null && state.compareTo ("") != 0)
            tagstr += state.toUpperCase () + " 1J ";
        else tagstr += "NOSTATE 1J ";

        if (data.candidate_addresses != null && data.candidate_addresses.length > 0) {
            for (int i = 0; i < data.candidate_addresses.length; i++) {
                // Address states are added only when not already contained in the value built so
                // far, compared case-insensitively, so a repeat of the main state is skipped.
                if (data.candidate_addresses[i].state != null && tagstr.toUpperCase ().indexOf (data.candidate_addresses[i].state.toUpperCase ())<0) {
                    tagstr += data.candidate_addresses[i].state.toUpperCase () + " 1J ";
                }
            }
        }

        // Each area code of at least three characters adds its first three; null or shorter ones
        // are skipped with no placeholder, unlike the array form.
        if (areacode1 != null && areacode1.length () >= 3) {
            tagstr += areacode1.substring (0, 3) + " 1J ";
        }

        if (areacode2 != null && areacode2.length () >= 3) {
            tagstr += areacode2.substring (0, 3) + " 1J ";
        }

        if (areacode3 != null && areacode3.length () >= 3) {
            tagstr += areacode3.substring (0, 3) + " 1J ";
        }

        if (areacode4 != null && areacode4.length () >= 3) {
            tagstr += areacode4.substring (0, 3) + " 1J ";
        }

        // The result always ends with " 1J ", since every part appended above carries that
        // separator.
        return tagstr;
    }

    //Get the yearly salary in steps of 5000 and 20000
    private static String[] generateSalaryTags (float salrate1, char rateunit1, float salrate2, char rateunit2) {
        float rateWanted = 0;
        char unitWanted = 0;
        String tagstr1, tagstr2;
        char rateUnit1 = Character.toUpperCase (rateunit1);
        char rateUnit2 = Character.toUpperCase (rateunit2);

        tagstr1 = new String ("");
        tagstr2 = new String ("");
        // A nonzero second rate wins; the first rate is used only when the second is zero,
        // matching replaceSalary.
        if (salrate2 == (float) 0.0) {
            if (salrate1 == (float) 0.0) {
                tagstr1 = "0"; // no salary given
            } else {
                rateWanted = salrate1;
                unitWanted = rateUnit1;
            }
        } else {
            rateWanted = salrate2;
            unitWanted = rateUnit2;
        }



        if (tagstr1.compareTo ("0") != 0) {
            // convert the rate to a yearly amount
            if (unitWanted == 'H') {
                rateWanted = rateWanted * 8 * 235; // hourly rate * 8 hours * 235 working days

            } else {
                if (unitWanted == 'D') {
                    rateWanted *= 235; // daily rate * 235 working days
                } else {
                    if (unitWanted == 'W') {
                        rateWanted *= 52; // weekly rate * 52 weeks
                    } else {
                        if (unitWanted == 'M')
                            rateWanted *= 12; // monthly rate * 12 months
                    }
                }
            }


            // Rounds to the nearest band by adding 2500 before integer division. Example: 37600 +
            // 2500 = 40100, giving band 8 of 5000 and band 2 of 20000.
            tagstr1 = (int) (rateWanted + 2500) / 5000 + "";
            tagstr2 = (int) (rateWanted + 2500) / 20000 + "";
        } else tagstr2 = "0";
        // With no rate both codes stay "0"; [0] holds the band of 5000 and [1] the band of 20000.
        String[] tagStrs = new String[2];
        tagStrs[0] = tagstr1;
        tagStrs[1] = tagstr2;

        return tagStrs;
    }


    /**
     * Returns two strings: [0] the XML elements for categories that have subcategories, [1] a
     * space-separated list of every category's tag name for TeamCats.
     */
    private static String[] generateCategoryTag (String tagbeg, Category[] categories) {
        String tagstr = "";
        String tagbegCat = "";
        String teamcats_bu = "";
        String teamcats = "";
        for (int i = 0; i < Array.getLength (categories); i++) {
            Category c = categories[i];
            String tag;
            teamcats_bu = "" + c.id;
            // Example: id 5 under T0000000042 gives T0000000042C05; ids of three or more digits
            // are kept whole.
            tag = "C" + prependZeros (teamcats_bu, 2); // pad to have two digits

            tagbegCat = tagbeg + tag;
            teamcats += tagbegCat + " ";

            if (c.subcategories != null && c.subcategories.length > 0) {
                String subcategoriesStr = "";
                for (int j = 0; j < c.subcategories.length; j++) {
                    String subcategoryStr = prependZeros ("" + c.subcategories[j].ID, 3); // pad to have 3 digits
                    subcategoriesStr += subcategoryStr + " 1J ";
                }
                // Example: subcategories 7 and 12 give "007 1J 012 1J ", cut to "007 1J 012"; a
                // single subcategory 7 gives "007".
                if (subcategoriesStr.trim ().length () > 4) {
                    // remove last 1J
                    subcategoriesStr = subcategoriesStr.substring (0, subcategoriesStr.length () - 4);
                }
                // Categories without subcategories still appear in the TeamCats list but get no
                // element.
                tagstr += formXMLTag (tagbegCat, subcategoriesStr);
            }
        }

        String[] tagStrs = new String[2];
        tagStrs[0] = tagstr;
        tagStrs[1] = teamcats;
        return tagStrs;
    }

    private static String generateLicenceTags (String tagbeg, Licence[] lics) {
        String tagstr = "";
        String tagbegLic = "";
        for (int i = 0; i < Array.getLength (lics); i++) {
            String tmodeStr;
            Licence c = lics[i];

            tmodeStr = "";
            // Element name is the team prefix plus LIC and the id padded to four digits, e.g.
            // TLIC0000000042LIC0005.
            tagbegLic = "LIC" + prependZeros ("" + c.id, 4); // pad to have 4 digits
            tagbegLic = tagbeg + tagbegLic;

            // Example: state CA, country US, verified, not on file and not yet expired gives
            // "ST0CA CT0US V1 OF0 EXP0 A"; without a state the value starts with a space.
            if (c.state != null && c.state.trim ().length () > 0)
                tmodeStr += "ST0" + c.state;

            if (c.countryid != null && c.countryid.trim ().length () > 0)
                tmodeStr += " CT0" + c.countryid;

            if (c.verified == 0) tmodeStr += " V0";
            else tmodeStr += " V1";

            if (c.onfile == 0) tmodeStr += " OF0";
            else tmodeStr += " OF1";

            // Expiry is judged against the clock at call time, so regenerating later can turn EXP0
            // into EXP1.
            if (c.expiry_date < System.currentTimeMillis ()) tmodeStr += " EXP1 A";
            else tmodeStr += " EXP0 A";

            tagstr += formXMLTag (tagbegLic, tmodeStr);
        }

        return tagstr;
    }

    private static String generateCertificateTags (String tagbeg, Licence[] lics) {
        String tagstr = "";
        String tagbegLic = "";
        for (int i = 0; i < Array.getLength (lics); i++) {
            String tmodeStr;
            Licence c = lics[i];

            tmodeStr = "";
            tagbegLic = "CERT" + prependZeros ("" + c.id, 4); // pad to have 4 digits
            tagbegLic = tagbeg + tagbegLic;

            // The value always starts with a space because no state or country precedes the V
            // flag, e.g. " V1 OF1 EXP1 A".
            if (c.verified == 0) tmodeStr += " V0";
            else tmodeStr += " V1";

            if (c.onfile == 0) tmodeStr += " OF0";
            else tmodeStr += " OF1";

            if (c.expiry_date < System.currentTimeMillis ()) tmodeStr += " EXP1 A";
            else tmodeStr += " EXP0 A";

            tagstr += formXMLTag (tagbegLic, tmodeStr);
        }

        return tagstr;
    }

    private static String generateDateCreatedTag (java.util.Date dte) {
        String tagstr = "";

        // Each element holds the count of whole periods since the reference date used by GetNo, so
        // dates in the same bucket share a value; DAY7, for instance, counts elapsed weeks.
        tagstr = formXMLTag ("HOUR", GetHours (1, dte) + "");
        tagstr += formXMLTag ("DAY1", GetNo (1, dte) + "");
        tagstr += formXMLTag ("DAY3", GetNo (3, dte) + "");
        tagstr += formXMLTag ("DAY7", GetNo (7, dte) + "");

        tagstr += formXMLTag ("DAY15", GetNo (15, dte) + "");
        tagstr += formXMLTag ("DAY30", GetNo (30, dte) + "");
        tagstr += formXMLTag ("DAY120", GetNo (120, dte) + "");

        tagstr += formXMLTag ("YEAR", GetNo (365, dte) + "");
        tagstr += formXMLTag ("YEAR5", GetNo (365 * 5, dte) + "");

        tagstr += formXMLTag ("YEAR10", GetNo (365 * 10, dte) + "");

        return tagstr;
    }

    /**
     * Splits src around the first opening tag, found case-insensitively, and returns the text up
     * to and including that tag plus the rest; callers join the two with new content between them.
     * Returns null when the tag appears neither opened nor self-closed.
     */
    protected static String[] splitTag (String src, String tag, boolean removeValue) {
        String[] t = new String[2];

        String tagbeg_u, srcbeg;
        int beg_i;

        t[0] = null;
        t[1] = null;

        srcbeg = src.toUpperCase ();
        tagbeg_u = tag.toUpperCase ();
        // tag may start with "/", so passing "/WorkExperience" finds the closing tag and the split
        // lands after it.
        beg_i = srcbeg.indexOf ("<" + tagbeg_u + ">");
        if (beg_i > -1) {
            int end_i, endtag_len;
            endtag_len = tagbeg_u.length () + 2; // +2 for the "<" and ">"
            t[0] = src.substring (0, beg_i + endtag_len);
            // With removeValue, t[1] starts at the closing tag so the old value vanishes; if no
            // closing tag follows, nothing is removed.
            if (removeValue) {
                end_i = srcbeg.indexOf ("</" + tagbeg_u + ">", beg_i + endtag_len);
                if (end_i > -1) t[1] = src.substring (end_i);
                else t[1] = src.substring (beg_i + endtag_len);
            } else t[1] = src.substring (beg_i + endtag_len);
        } else {
            int i;
            // self-closing tag, i.e. <tag/>: split it into an empty opening and closing tag pair
            i = srcbeg.indexOf ("<" + tagbeg_u + "/>");
            // Example: "<a><X/></a>" with tag "x" gives "<a><x>" and "</x></a>", so the
            // self-closed form becomes an empty pair spelled as the caller passed tag.
            if (i > -1) {
                t[0] = src.substring (0, i) + "<" + tag + ">";
                t[1] = "</" + tag + ">" + src.substring (i + tagbeg_u.length () + 3);
            } else t = null;
        }

        return t;
    }

    /**
     * Like splitTag but cuts just before the tag, so new content lands ahead of it; used with
     * closing tags such as /Latest and /Categories.
     */
    protected static String[] splitTagAtStart (String src, String tag) {
        String[] t = new String[2];

        String tagbeg_u, srcbeg;
        int beg_i;

        t[0] = null;
        t[1] = null;

        srcbeg = src.toUpperCase ();
        tagbeg_u = tag.toUpperCase ();
        beg_i = srcbeg.indexOf ("<" + tagbeg_u + ">");
        if (beg_i > -1) {
            t[0] = src.substring (0, beg_i);
            t[1] = src.substring (beg_i);
        } else t = null;

        return t;
    }
    
    /**
     * Removes the first element named tag, found case-insensitively, together with its content and
     * closing tag, or a self-closed form when no opening tag exists; otherwise data comes back
     * unchanged.
     */
    protected static String removeTagWithValue (String data, String tag) {
        String r = data;
        int i;
        data = data.toUpperCase ();
        tag = tag.toUpperCase ();
        i = data.indexOf ("<" + tag + ">");
        if (i > -1) {
            // The end index points past the closing tag: its start plus two for "</", the name,
            // and one for ">".
            int endIdx = data.indexOf ("</" + tag + ">", i) + 2 + tag.length () + 1;
            r = r.substring (0, i) + r.substring (endIdx);
        } else {
            i = data.indexOf ("<" + tag + "/>");
            if (i > -1) {
                r = r.substring (0, i) + r.substring (i + tag.length () + 3);
            }
        }

        return r;
    }

	/**
	 * Removes the first opening tag and the next matching closing tag, case-insensitively, but
	 * keeps the text between them.
	 */
	protected static String removeTagWithoutValue(String tagWithText, String tag) 
	{
		String r=tagWithText;
		int i;
		
		tagWithText = tagWithText.toUpperCase ();
		tag = tag.toUpperCase ();
		
		i=tagWithText.indexOf ("<"+tag+">");
		if (i > -1) {
		    r = r.substring (0, i) + r.substring (i+tag.length()+2);
		    // The closing tag is searched again in the shortened string, starting where the
		    // opening tag used to be.
		    int endIdx = r.toUpperCase ().indexOf ("</"+tag+">", i);
		    if (endIdx > -1) r = r.substring (0, endIdx) + r.substring (endIdx + 2 + tag.length () + 1);
		} else {
		    i = tagWithText.indexOf ("<" + tag + "/>");
		    if (i > -1) {
		        r = r.substring (0, i) + r.substring (i + tag.length () + 3);
		    }
		}
		
		return r;
	}

	/****
     * @param teamId
     * @param teamCats
     * @return the updated xml
     ****/
    private static String updateTeamIDsInTeamCatsTag (String src, long teamId, String teamCats) {
        String[] tags;
        String target;

        target = "";

        // A nonzero teamId means a single-team update: the team's old entries are removed and
        // teamCats is put at the front of the remaining list.
        if (teamId != 0) {
            // insert the team's categories in the <TeamCats> tag, replacing the team's previous categories
            target = removeTeamCatsTags (src, teamId);

            tags = splitTag (target, "TeamCats", DONT_REMOVE_TAG_VALUE);
            if (tags != null) {
                target = tags[0] + teamCats + tags[1];
            } else {
                // no previous categories
                tags = splitTagAtStart (target, "/Categories");
                // With no TeamCats element, a new one ending in " AA" is placed just before
                // </Categories>.
                if (tags != null) {
                    target = tags[0] + "<TeamCats>" + teamCats + " AA</TeamCats>" + tags[1];
                } else {
                    // If there is no closing Categories tag either, the message is printed and the
                    // string is returned as left by removeTeamCatsTags.
                    System.out.println ("No Categories Tag found...");
                }
            }
        } else {
            // all teams: replace the whole TeamCats value
            target = src;
            // teamId 0 means all teams: the whole value becomes teamCats plus " AA".
            tags = splitTag (target, "TeamCats", REMOVE_TAG_VALUE);
            if (tags != null) {
                target = tags[0] + teamCats + " AA" + tags[1];
            } else {
                tags = splitTagAtStart (target, "/Categories");
                if (tags != null) {
                    target = tags[0] + "<TeamCats>" + teamCats + " AA</TeamCats>" + tags[1];
                } else {
                    System.out.println ("No Categories Tag found...");
                }
            }
        }

        return target;
    }

    /**
     * Searches here are case-sensitive, unlike splitTag.
     */
    private static String removeTeamCatsTags (String src, long teamId) {
        try {
            int itIndex, tagbeg_i, tagend_i;
            String teamidstr, teamCatsTag="TeamCats", startTeamCatsTag="<"+teamCatsTag+">", endTeamCatsTag="</"+teamCatsTag+">";

            tagbeg_i = tagend_i = 0;
            // remove all of this team's entries from the TeamCats tag
            if ((tagbeg_i = src.indexOf (startTeamCatsTag)) >= 0 && (tagend_i = src.indexOf (endTeamCatsTag, tagbeg_i)) >= 0) {
                // make sure this teamid appears in teamcats tag
                teamidstr = "T" + prependZeros ("" + teamId, 10);

                // Example: "<TeamCats>T0000000042C01 T0000000007C03  AA</TeamCats>" for team 42
                // loses "T0000000042C01 ", fifteen characters: the eleven-character prefix plus
                // four for the category code and its trailing space.
                itIndex = src.indexOf (teamidstr, tagbeg_i);
                // The closing index is recomputed after each cut and the next search starts at the
                // cut point, so every entry of this team inside the element is removed.
                while (itIndex < tagend_i && itIndex >= 0) {
                    // removes the team id plus the following category code, e.g. "C01 "
                    src = src.substring (0, itIndex) + src.substring (itIndex + teamidstr.length() + 4);
                    // find the tag again
                    tagend_i = src.indexOf (endTeamCatsTag, tagbeg_i);
                    itIndex = src.indexOf (teamidstr, itIndex);
                }
            }
            return src;
        } catch (Exception e) {
            // Any exception is printed and the current src, with the cuts made so far, is returned
            // instead of being thrown.
            e.printStackTrace (System.out);
            return src;
        }
    }

    /**
     * Public counterpart of removeTeamCatsTags with the same case-sensitive, fifteen-character cut
     * per entry.
     */
    public static String removeTeamCatsTags_public (String src, long teamId) {
        try {
            int tagbeg_i = 0, tagend_i = 0;
            String teamidstr, tagbeg, tag;
            int itIndex;

            // find the first opening tag
            tag = "TeamCats";
            tagbeg = "<" + tag + ">";

            // remove all of this team's entries from the TeamCats tag
            if ((tagbeg_i = src.indexOf (tagbeg)) >= 0 && (tagend_i = src.indexOf ("</" + tag + ">", tagbeg_i)) >= 0) {
                // make sure this teamid appears in teamcats tag
                teamidstr = "T" + prependZeros (teamId + "", 10);
                itIndex = src.indexOf (teamidstr, tagbeg_i);
                while (itIndex < tagend_i && itIndex >= 0) {
                    src = src.substring (0, itIndex) + src.substring (itIndex + teamidstr.length() + 4);
                    // find the tag again
                    tagend_i = src.indexOf ("</" + tag + ">", tagbeg_i);

                    itIndex = src.indexOf (teamidstr, itIndex);
                }
            }
            return src;
        } catch (Exception e) {
            e.printStackTrace (System.out);
            return src;
        }
    }


    /**
     * Pads content with one space on each side, e.g. formXMLTag("CITY", "Austin") gives "<CITY>
     * Austin </CITY>"; getTagValue returns those spaces.
     */
    protected static String formXMLTag (String tag, String content) {
        String s = "<" + tag + "> " + content + " </" + tag + ">";
        return s;
    }

    /**
     * Left-pads s with zeros to num characters; e.g. "42" with 10 gives "0000000042", and longer
     * strings are returned unchanged.
     */
    protected static String prependZeros (String s, int num) {
        String str = s;
        while (str.length () < num) str = "0" + str;
        return str;
    }

    private static long GetNo (int days1, java.util.Date date1) {
        java.util.Date test;
        long d, dd;
        try {
            // The reference date is parsed in the default time zone on each call, so bucket
            // numbers follow the local zone.
            test = new java.text.SimpleDateFormat ("MM/dd/yyyy").parse ("01/01/1980");
            d = date1.getTime () - test.getTime ();
            d = d / 86400000;
            // Integer division floors positive spans; e.g. 10 elapsed days with days1 of 7 gives
            // 1. A zero days1 throws ArithmeticException, which is caught and yields 0.
            dd = d / days1;
            return dd;
        } catch (Exception e) {
            System.out.println ("Error=" + e.getMessage ());
        }
        return 0;
    }

    private static long GetHours (int days2, java.util.Date date2) {
        java.util.Date test;
        long d;
        try {
            test = new java.text.SimpleDateFormat ("MM/dd/yyyy").parse ("01/01/1980");
            d = date2.getTime () - test.getTime ();
            // Counts whole hours since the same reference date as GetNo.
            d = d / 3600000;

            return d;
        } catch (Exception e) {
            System.out.println ("Error=" + e.getMessage ());
        }
        return 0;
    }

    protected static String replaceUnwanted (String cleaned) {
        // Uppercases first, then turns each listed punctuation, bracket and whitespace character
        // into one space, so the length and word positions stay the same.
        cleaned = cleaned.toUpperCase ();
        cleaned = w_replaceStr (cleaned, "(", " ");
        cleaned = w_replaceStr (cleaned, ")", " ");
        cleaned = w_replaceStr (cleaned, "{", " ");
        cleaned = w_replaceStr (cleaned, "}", " ");
        cleaned = w_replaceStr (cleaned, "[", " ");
        cleaned = w_replaceStr (cleaned, "]", " ");
        cleaned = w_replaceStr (cleaned, ",", " ");
        cleaned = w_replaceStr (cleaned, ";", " ");
        cleaned = w_replaceStr (cleaned, ":", " ");
        cleaned = w_replaceStr (cleaned, "'", " ");
        cleaned = w_replaceStr (cleaned, "\"", " ");
        cleaned = w_replaceStr (cleaned, "\r", " ");
        cleaned = w_replaceStr (cleaned, "\n", " ");
        cleaned = w_replaceStr (cleaned, "\t", " ");
        cleaned = w_replaceStr (cleaned, "-", " ");
        cleaned = w_replaceStr (cleaned, "+", " ");
        cleaned = w_replaceStr (cleaned, "_", " ");
        cleaned = w_replaceStr (cleaned, "&", " ");
        // Dots followed by a non-whitespace character go first; the next call then replaces every
        // remaining dot.
        cleaned = replaceOnlyStr (cleaned, ".", " ");
        cleaned = w_replaceStr (cleaned, ".", " ");
        cleaned = w_replaceStr (cleaned, "*", " ");
        cleaned = w_replaceStr (cleaned, "%", " ");
        cleaned = w_replaceStr (cleaned, "#", " ");
        cleaned = w_replaceStr (cleaned, "/", " ");
        cleaned = w_replaceStr (cleaned, "\\", " ");
        cleaned = w_replaceStr (cleaned, "!", " ");
        cleaned = w_replaceStr (cleaned, "?", " ");
        cleaned = w_replaceStr (cleaned, "^", " ");
        cleaned = w_replaceStr (cleaned, "~", " ");
        cleaned = w_replaceStr (cleaned, "|", " ");
        cleaned = w_replaceStr (cleaned, "<", " ");
        cleaned = w_replaceStr (cleaned, ">", " ");

        return cleaned;
    }

    // replaces characters above 127 with spaces
    private static String replaceNonPrintable (String src) {
        // Each pass finds the first character above 127, replaces all its copies, and restarts
        // from the beginning; the loop ends once a pass reaches the end without a hit, and an
        // empty string returns at once.
        int i;
        do {
            for (i = 0; i < src.length (); i++) {
                if ((int) src.charAt (i) > 127) {
                    src = w_replaceStr (src, src.charAt (i) + "", " ");
                    break;
                }
            }
        } while (i < src.length () - 1);
        return src;
    }


    private static String w_replaceStr (String srcStr, String strToReplace, String sourceStr) {
        String s1;
        String s2;

        s1 = new String ();
        // Replaces every occurrence; the next search resumes at idx plus the replaced length,
        // which keeps single-character swaps like those in replaceUnwanted aligned.
        int idx = srcStr.indexOf (strToReplace);
        if (idx != -1) do {
            s1 = srcStr.substring (0, idx);
            s2 = srcStr.substring (idx + strToReplace.length ());
            srcStr = s1 + sourceStr + s2;
            idx = srcStr.indexOf (strToReplace, idx + strToReplace.length ());
        } while (idx != -1);
        return srcStr;
    }


    // replaces only occurrences that are not followed by whitespace
    private static String replaceOnlyStr (String srcStr, String strToReplace, String sourceStr) {
        String s1;
        String s2;

        s1 = new String ();
        char nextCh;
        nextCh = 0;
        int idx = srcStr.indexOf (strToReplace);
        if (idx != -1) do {
            // A match at the very end is treated as followed by a space and so is kept.
            if (idx < srcStr.length () - 1) nextCh = srcStr.charAt (idx + 1);
            else nextCh = ' ';
            if (nextCh != '\r' && nextCh != '\n' && nextCh != ' ' && nextCh != '\t') {
                s1 = srcStr.substring (0, idx);
                s2 = srcStr.substring (idx + strToReplace.length ());
                srcStr = s1 + sourceStr + s2;
            }
            idx = srcStr.indexOf (strToReplace, idx + strToReplace.length ());
        } while (idx != -1);
        return srcStr;
    }


};
