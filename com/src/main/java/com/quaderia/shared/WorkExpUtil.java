package com.quaderia.shared;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkExpUtil {

    public WorkExpUtil() {}

    /**
     * Team id lists look like ~12~34~. The id is matched together with its tildes, so 4 does not
     * match inside ~34~. Ids are longs, so the pattern holds only digits and '-' and needs no
     * quoting.
     */
    public static int isTeamIDParsed(
            String teamssparsed, long teamid) throws Exception {
        try {
            if (teamssparsed == null || teamssparsed.length() == 0){
                return 0;
            }   
            String s = "~"+teamid+"~";
            Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamssparsed);
            if (matcher.find()){
                return 1;
            }
            else{
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
    }

    public static String updateTeamIDParsed(
            String teamssparsed, 
            long teamid) throws Exception {
        String updated = "";
        try {
            if (teamssparsed == null || teamssparsed.length() == 0){
                // An empty list becomes a one-id list such as "~34~".
                updated = "~" + teamid + "~";
                return updated;
            }   
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamssparsed);
            if (matcher.find()){
                updated = teamssparsed;
            }
            else{
                // Relies on the list already ending with '~'. For example, "~12~" plus 34 gives
                // "~12~34~".
                updated = teamssparsed + teamid + "~";
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
    }

    public static String removeTeamIDParsed(
            String teamssparsed, 
            long teamid) throws Exception {
        String updated = "";
        try {
            if (teamssparsed == null || teamssparsed.length() == 0){
                return updated;
            }
            // A list holding only this id becomes "" rather than "~".
            if (teamssparsed.compareTo("~"+teamid+"~") == 0){
                return updated;
            }
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamssparsed);
            if (!matcher.find()){
                updated = teamssparsed;
            }
            else{
				// Greedy group 1 selects the last occurrence. Removing 34 from "~12~34~56~" joins
				// "~12" and "~56~" into "~12~56~".
				s = "(.*)(~"+teamid+")(~.*)";
				Pattern pattern2 = Pattern.compile(s); 
                Matcher matcher2 = pattern2.matcher(teamssparsed);
                if (!matcher2.matches()){
                    updated = teamssparsed;
                }
                else{
                    updated = matcher2.group(1) + matcher2.group(3);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
    }

    /*
     * teamstringparsed has the following format : the original string padded to 50 chars,
     * followed by ~ID~STRING#~ID~STRING# ...
     *
     * returns a String
     */
    public static String getTeamStringParsed(
        String teamstringparsed, 
        long teamid) throws Exception{
        String retstring = "";
        try {
            if (teamstringparsed == null || teamstringparsed.length() == 0){
                return "";  // if null, return ""
            }
            String s = "~"+teamid+"~";
            Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamstringparsed);
            if (!matcher.find()){  // not found
                // With no entry for the team, the result is the original value: the first 50
                // chars, trimmed.
                if (teamstringparsed.length() > 49) 
                    retstring = teamstringparsed.substring(0, 50).trim();
                else retstring = teamstringparsed.trim();
                return retstring;
            }
            else{ // found a match
				// The value runs up to the next '#' or to the end of the string. This pattern
				// matches wherever the plain ~id~ search did.
				s = "(~"+teamid+"~)([^#]*)";
				Pattern pattern2 = Pattern.compile(s); //  example ~001234~ABCDEF#
                Matcher matcher2 = pattern2.matcher(teamstringparsed);
                if (matcher2.find()){
                retstring = matcher2.group(2).trim();
                }
                else {
                    retstring = teamstringparsed.substring(0, 50).trim();
                }
                return retstring;
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
    }

    /* note updateTeamStringParsed inserts ~teamid~string# at
     * the end of the string always, if the team is not found. 
     * The original part is padded with blanks to 50 chars.
     */
    public static String updateTeamStringParsed(
            String notesparsed, 
            long teamid,
            String newstring) throws Exception {
        String updated = "";
        String nstr = "";
        try {
            if (newstring == null) newstring = "";
           // The new value is trimmed, and null counts as empty. Empty notes with an empty value
           // give "".
           nstr = newstring.trim();
            if (notesparsed == null || notesparsed.trim().length() == 0){
                if (nstr.length() != 0) {
                    while(updated.length() < 50) updated = updated + " ";
                    updated = updated + "~" + teamid + "~"+nstr + "#";
                }
                return updated;
            }   
            while (notesparsed.length() < 50)notesparsed = notesparsed + " "; // make sure there's a good size
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(notesparsed);
            if (!matcher.find()){ // not found
                // A value equal to the original, ignoring case, adds no entry. The result is
                // returned without its padding.
                if (notesparsed.substring(0, 50).trim().compareToIgnoreCase(nstr) == 0) {
                    return rTrim(notesparsed); // same as the original value: nothing to add
                }
                else {
                    updated = notesparsed + "~" + teamid + "~"+nstr + "#";
                }
            }
            else{
				s = "(~"+teamid+"~)([^#]*)";
				Pattern pattern2 = Pattern.compile(s); //  example ~001234~ABCDEF#
                Matcher matcher2 = pattern2.matcher(notesparsed);
                if (matcher2.find()){
                    // Replaces every entry for the team and keeps the '#' after it.
                    // quoteReplacement keeps '$' and '\' in the value literal. An empty value
                    // leaves ~id~# in place instead of removing the entry.
                    updated = matcher2.replaceAll(Matcher.quoteReplacement("~"+teamid+"~"+nstr));
                }
                else {
                    updated = rTrim(notesparsed);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
    }

    public static String removeTeamStringParsed(
            String notesparsed, 
            long teamid) throws Exception {
        String updated = "";
        try {
            if (notesparsed == null || notesparsed.length() == 0){
                return updated;
            }
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(notesparsed);
            if (!matcher.find()){// not found
                updated = rTrim(notesparsed);
            }
            else{
				// Only entries closed by '#' are removed. Every one of them goes, and then
				// trailing blanks are trimmed.
				s = "(~"+teamid+"~)([^#]*)#";
				Pattern pattern2 = Pattern.compile(s); //  example ~001234~ABCDEF#
                Matcher matcher2 = pattern2.matcher(notesparsed);
                if (matcher2.find()){
                    updated = matcher2.replaceAll("");
                    updated = rTrim(updated); // get rid of trailing blanks
                }
                else {
                     updated = rTrim(notesparsed); // get rid of trailing blanks
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
     }



    /*
     * teamflagparsed has the following format : ~ID~FLAG#~ID~FLAG# ...
     */
    public static String getTeamFlagParsed(
            String teamflagparsed, 
            long teamid) throws Exception {
        // A team with no entry reads as flag "0".
        String flag = "0";
        try {
            if (teamflagparsed == null || teamflagparsed.length() == 0){
                return flag;
            }
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamflagparsed);
            if (!matcher.find()){
                return flag;
            }
            else{
				s = "(~"+teamid+"~)([^#]*)";
				Pattern pattern2 = Pattern.compile(s); //  example ~001234~ABCDEF#
                Matcher matcher2 = pattern2.matcher(teamflagparsed);
                if (matcher2.find())
                    flag = matcher2.group(2).trim();
                else {
                    return flag;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return flag;
    }

    /*
     * teamplus"AnotherId" string parsed has the following format : ~ID~ID~string#~ID~ID~string# ... 
     */
    public static String getTeamPlusAnotherIDParsed(
            String teamplusanotheridparsed, 
            long teamid,
            long anotheridid) throws Exception {
        String str = "";
        try {
            if (teamplusanotheridparsed == null || teamplusanotheridparsed.length() == 0){
                return str;
            }
            String s = "~"+teamid+"~"+anotheridid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamplusanotheridparsed);
            if (!matcher.find()){
                return str;
            }
            else{
				s = "(~"+teamid+"~"+anotheridid+"~)([^#]*)";
				Pattern pattern2 = Pattern.compile(s);
                Matcher matcher2 = pattern2.matcher(teamplusanotheridparsed);
                if (matcher2.find())
                    str = matcher2.group(2).trim();
                else {
                    return str;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return str;
    }
    /*
     * teamplus"AnotherId" string parsed has the following format : ~ID~ID~string#~ID~ID~string# ... 
     * Now, this piece of code selects all the entries where teamid = teamid, and tagid can be anything.
     * Note that if teamid is not found, null is returned.
     */
    public static String[] getTeamPlusAnotherIDParsed_WholeTeam(
            String teamplusanotheridparsed, 
            long teamid) throws Exception {
        Vector stringvect = new Vector();
        String ret[] = null;

        try {
            if (teamplusanotheridparsed == null || teamplusanotheridparsed.length() == 0){
                return ret;
            }
            // Tags of five or more digits are not matched.
            String s = "~"+teamid+"~\\d{1,4}~"; // tag should be 4 numbers long, max
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamplusanotheridparsed);
            if (!matcher.find()){
                return ret;
            }
            else{
				// Only entries closed by '#' are collected, each as "tag~string"; for example,
				// ~5~12~abc# gives "12~abc". If ~teamid~tag~ occurs but no such entry is closed,
				// the result is an empty array, not null.
				s = "(~"+teamid+")~(\\d{1,4}~[^#]*)#";
				Pattern pattern2 = Pattern.compile(s); // only search fields where entry is found for tag
                Matcher matcher2 = pattern2.matcher(teamplusanotheridparsed);
				while(matcher2.find()){
                    // group 0: ~teamid~tagid~string#
                    // group 1: ~teamid
                    // group 2: tag~string 

                    s = matcher2.group(2); // has the form tag~string
                    s = s.trim(); // get rid of extra space
				    stringvect.add(s); 
				} // while
                ret = new String [stringvect.size()]; // change the vector to array
			    stringvect.copyInto(ret);
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return ret;
    }


    /* note updateTeamFlagParsed inserts ~teamid~flag# at
     * the end of the string always, if the team is not found. 
     */
    public static String updateTeamFlagParsed(
            String teamflagparsed, 
            long teamid,
            String flag) throws Exception {
        String updated = "";
        try {
            if (teamflagparsed == null || teamflagparsed.length() == 0){
                // A null flag is appended as the text "null".
                updated = "~" + teamid + "~" + flag + "#";
                return updated;
            }   
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamflagparsed);
            if (!matcher.find()){
                updated = teamflagparsed + "~" + teamid + "~"+flag + "#";
                return updated;
            }
            else{
				s = "(~"+teamid+"~)([^#]*)";
				Pattern pattern2 = Pattern.compile(s); //  example ~001234~ABCDEF#
                Matcher matcher2 = pattern2.matcher(teamflagparsed);
                if (matcher2.find()){
                    // [^#]* stops before '#', so each replaced entry keeps its terminator.
                    // quoteReplacement keeps '$' and '\' in the flag literal.
                    updated = matcher2.replaceAll(Matcher.quoteReplacement("~"+teamid+"~"+flag));

                }
                else {
                    return teamflagparsed;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
    }

    /* note updateTeamPlusAnotherIDParsed inserts "~teamid~anotherid~string#" at
     * the end of the string always, if the team is not found. 
     */
    public static String updateTeamPlusAnotherIDParsed(
            String teamplusAnotheridparsed, 
            long teamid,
            long anotherid,
            String teamplusString
            ) throws Exception {
        String updated = "";
        try {
            if (teamplusAnotheridparsed == null || teamplusAnotheridparsed.length() == 0){
                updated = "~" + teamid + "~" + anotherid +  "~" + teamplusString + "#";
                return updated;
            }   
            String s = "~"+teamid+"~"+anotherid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamplusAnotheridparsed);
            if (!matcher.find()){
                 updated = teamplusAnotheridparsed + "~" + teamid + "~"+anotherid+"~"+ teamplusString+ "#";
                return updated;
            }
            else{
				s = "(~"+teamid+"~"+anotherid+"~)([^#]*)";
				Pattern pattern2 = Pattern.compile(s);
                Matcher matcher2 = pattern2.matcher(teamplusAnotheridparsed);
                if (matcher2.find()){
                    // Replaces every entry for this team and id pair; quoteReplacement keeps the
                    // string literal.
                    updated = matcher2.replaceAll(Matcher.quoteReplacement("~"+teamid+"~"+anotherid+"~"+teamplusString));

                }
                else {
                    return teamplusAnotheridparsed;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
    }

    public static String removeTeamFlagParsed(
            String teamflagparsed, 
            long teamid) throws Exception {
        String updated = "";
        try {
            if (teamflagparsed == null || teamflagparsed.length() == 0){
                return updated;
            }
            String s = "~"+teamid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamflagparsed);
            if (!matcher.find()){
                updated = teamflagparsed;
            }
            else{
				// Removes every closed entry for the team. Unlike removeTeamStringParsed, this
				// does not trim trailing blanks.
				s = "(~"+teamid+"~)([^#]*)#";
				Pattern pattern2 = Pattern.compile(s); //  example ~001234~ABCDEF#
                Matcher matcher2 = pattern2.matcher(teamflagparsed);
                if (matcher2.find())
                    updated = matcher2.replaceAll("");
                else {
                    return teamflagparsed;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
     }

    public static String removeTeamPlusAnotherIDParsed(
            String teamplusanotherIDparsed, 
            long teamid,
            long anotherid) throws Exception {
        String updated = "";
        try {
            if (teamplusanotherIDparsed == null || teamplusanotherIDparsed.length() == 0){
                return updated;
            }
            String s = "~"+teamid+"~"+anotherid+"~";
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamplusanotherIDparsed);
            if (!matcher.find()){
                updated = teamplusanotherIDparsed;
            }
            else{
				s = "(~"+teamid+"~"+anotherid+"~)([^#]*)#";
				Pattern pattern2 = Pattern.compile(s);
                Matcher matcher2 = pattern2.matcher(teamplusanotherIDparsed);
                if (matcher2.find())
                    updated = matcher2.replaceAll("");
                else {
                    return teamplusanotherIDparsed;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
     }

    /*
     * if teamid is found in string, removes all occurrences of ~teamid~tagid~string#.
     * Note tagid has 1 to 4 digits.
     * Returns the original string when nothing is found.
     */
    public static String removeTeamPlusAnotherIDParsed_WholeTeam(
            String teamplusanotherIDparsed, 
            long teamid) throws Exception {
        String updated = "";
        try {
            if (teamplusanotherIDparsed == null || teamplusanotherIDparsed.length() == 0){
                return updated;
            }
            String s = "~"+teamid+"~\\d{1,4}~"; // tagid has up to 4 digits
			Pattern pattern = Pattern.compile(s);
            Matcher matcher = pattern.matcher(teamplusanotherIDparsed);
            if (!matcher.find()){
                updated = teamplusanotherIDparsed;
            }
            else{
				// Removes every closed entry for the team, whatever its tag.
				s = "(~"+teamid+"~\\d{1,4}~)([^#]*)#";
				Pattern pattern2 = Pattern.compile(s);
                Matcher matcher2 = pattern2.matcher(teamplusanotherIDparsed);
                if (matcher2.find())
                    updated = matcher2.replaceAll("");
                else {
                    return teamplusanotherIDparsed; 
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            throw exception;
        }
        return updated;
     }

    public static String rTrim(String s){
        // The leading 'A' shields leading blanks from trim, so only trailing ones go; "  ab  "
        // gives "  ab". A null argument returns "null".
        return ("A"+s).trim().substring(1);
    }

    /*************************************************************************
     * selectFlags
     * 
     * Returns the string notes_1 or presented_1 from tcandidaterfqref or 
     * from tworkexperience_parsed given an integer docid
     */
    public static String selectFlags(
        Connection c,
        long candidateid,
        long teamid,
        int docid,
        int type) throws Exception{
        PreparedStatement ps = null;
        ResultSet rs = null;
        String q = null;
        // Returned when no row matches. Only the first row is read.
        String ret = "*** NOT FOUND ***";
        try {

            // Types 1 and 2 read tworkexperience_parsed, and 3 and 4 read tcandidaterfqref. Odd
            // types read notes_1 and even types read presented_1.
            if (type == 1) q = "select notes_1 from tworkexperience_parsed " + 
                            " where candidateid = ? and teamid = ? and docid = ? ";
            if (type == 2) q = "select presented_1 from tworkexperience_parsed " + 
                            " where candidateid = ? and teamid = ? and docid = ? ";
            if (type == 3) q = "select notes_1 from tcandidaterfqref " + 
                            " where candidateid = ? and teamid = ? and docid = ? ";
            if (type == 4) q = "select presented_1 from tcandidaterfqref " + 
                            " where candidateid = ? and teamid = ? and docid = ? ";
            ps = c.prepareStatement(q);
            ps.setLong(1,  candidateid);
            ps.setLong(2,  teamid);
            ps.setInt(3, docid);
            rs = ps.executeQuery();
            if (rs.next()){
                ret = rs.getString(1);
            }
            ps.close();
            rs.close();
        }catch (Exception exception) {
                exception.printStackTrace(System.out);
                throw exception;
            }
        return ret;
    }

    /*************************************************************************
     * updateLicences_Rfqref
     * 
     * Updates licences_1 in tcandidaterfqref and tcandidate_hotlist;
     * returns the number of updated tcandidate_hotlist rows
     */
    public static int updateLicences_Rfqref(
            Connection c,
            long candidateid,
            long teamid,
            int docid,
            String licences) throws Exception{
        PreparedStatement ps = null;
        String q = null;
        try {
            // Both updates run on the caller's connection, and nothing is committed here. The
            // returned count covers only tcandidate_hotlist.
            q = "update tcandidaterfqref" +
                 " set licences_1 = ?" +  
                 " where candidateid = ? and recruiter_teamid = ? ";
            ps = c.prepareStatement(q);
            ps.setString(1, licences);
            ps.setLong(2, candidateid);
            ps.setLong(3, teamid);
            ps.executeUpdate();
            ps.close();
            q = "update tcandidate_hotlist" +
                 " set licences_1 = ?" +  
                 " where candidateid = ? and recruiter_teamid = ? ";
            ps = c.prepareStatement(q);
            ps.setString(1, licences);
            ps.setLong(2, candidateid);
            ps.setLong(3, teamid);
            int nupdated =  ps.executeUpdate();
            ps.close();

            return nupdated;
        }catch (Exception exception) {
                exception.printStackTrace(System.out);
                throw exception;
            }
    }

    /*************************************************************************
     * updateCertificates_Rfqref
     * 
     * Does the same for certificates_1.
     */
    public static int updateCertificates_Rfqref(
            Connection c,
            long candidateid,
            long teamid,
            int docid,
            String certificates) throws Exception{
        PreparedStatement ps = null;
        String q = null;
        try {
            // Same two-table update as updateLicences_Rfqref, with the same count and commit
            // rules.
            q = "update tcandidaterfqref" +
                 " set certificates_1 = ?" +  
                 " where candidateid = ? and recruiter_teamid = ? ";
            ps = c.prepareStatement(q);
            ps.setString(1, certificates);
            ps.setLong(2, candidateid);
            ps.setLong(3, teamid);
            ps.executeUpdate();
            ps.close();
            q = "update tcandidate_hotlist" +
                 " set certificates_1 = ?" +  
                 " where candidateid = ? and recruiter_teamid = ? ";
            ps = c.prepareStatement(q);
            ps.setString(1, certificates);
            ps.setLong(2, candidateid);
            ps.setLong(3, teamid);
            int nupdated =  ps.executeUpdate();
            ps.close();

            return nupdated;
        }catch (Exception exception) {
                exception.printStackTrace(System.out);
                throw exception;
            }
    }



    public static String [] cutoff(String s){
        // A 4500-char string gives its first 4000 chars and the 500 that follow. Up to 4000 chars
        // leaves ret[1] null; null input leaves both null.
        String [] ret = new String [2];     // first 4000 chars and the rest of string
        ret[0] = null;
        ret[1] = null;
        int maxtocutoff = 4000;
    
        if (s != null){
            int len = s.length();
            if(len > maxtocutoff){
                len = maxtocutoff;
                ret[1] = s.substring(maxtocutoff);
            }
            ret[0] = s.substring(0, len);
        }            
        return ret;
    }

    public static String updateOwnerString(String orig, String org) {
        String orignew;
        int max = 50;
        if (orig == null){
            orignew = org;
        } else{
            int l = orig.length();
            // Only a value longer than 50 chars has ~id~ entries to keep, and its first 50 chars
            // are replaced by org padded to 50. An org longer than 50 is not cut, so the kept
            // entries shift right. A value of 50 chars or less is replaced by org without padding.
            if (l > max) {
                orignew = justified(org, " ", max, 1) + orig.substring(max, l);
            } else orignew = org;
        }
        return orignew;
    }

    // c is the string to pad with, minlength is how many chars to pad to
    // direction : 1 = left justified; otherwise right justified
    // will grow longer than minlength, based on string length
    public static String justified(String str, String c, int minlength,
            int direction) {
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        // ("ab", "*", 5, 1) gives "ab***", and any other direction gives "***ab". c is appended
        // once per missing char, so a c longer than one char overshoots minlength.
        if (direction == 1) { // left justified : pad to right
            sb.append(str);
            for (int i = str.length(); i < minlength; i++)
                sb.append(c);
        } else {
            for (int i = str.length(); i < minlength; i++)
                sb.append(c);
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * null input returns null.
     */
    private static String original(String s){ // first 50 chars, trimmed
        String ret = null;
        if (s != null){
            String r = s;
            if (s.length() > 50){
                r = s.substring(0, 50);
            }
            ret = r.trim();
        }
        return ret;
    }

    /*
     * getv_ read a value from a string blob
     * for example getv_abstract(String s) returns the abstract taken out of the blob
     * getTagValue(String s, String key) returns the value of the key (must be in the form <key>blah</key>, case insensitive)
     */

    private static Pattern FN_TAG = Pattern.compile("<FN(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    /**
     * These patterns match only opening tags with exactly ten digits. A closing tag has '/' after
     * '<', so it never matches.
     */
    private static Pattern LN_TAG = Pattern.compile("<LN(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    private static Pattern PH_TAG = Pattern.compile("<PH(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    private static Pattern ST_TAG = Pattern.compile("<ST(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    private static Pattern HASNTS_TAG = Pattern.compile("<HASNTS(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    private static Pattern HASPRSNT_TAG = Pattern.compile("<HASPRSNT(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    private static Pattern RATING_TAG = Pattern.compile("<T(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)C02>", Pattern.CASE_INSENSITIVE);
    private static Pattern DR_TAG = Pattern.compile("<DATERECEIVED(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);
    private static Pattern ZIP_TAG = Pattern.compile("<ZIP(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)>", Pattern.CASE_INSENSITIVE);


    private static String prependZeros(String s, int max){
        String r = s;
        // ("12", 10) gives "0000000012". Longer strings are returned unchanged.
        while(r.length() < max){
            r = "0" + r;
        }
        return r;
    }

    private static String appendSpaces(String s, int max){
        // Trims first and never cuts. A value longer than max keeps its full length and pushes the
        // following entries past char 50.
        String r = s.trim();
        while(r.length() < max){
            r = r + " ";
        }
        return r;
    }

    /*
     * String getTagValue(String s, String key)
     * Read a value from a string blob, given a key
     * (must be in the form <key>blah</key>, case insensitive)
     */
    public static String getTagValue(String s, String key){
        String ret = "";
        // Case-insensitive because both sides are upper-cased. "<FN>" does not match
        // "<FN0000000012>", since '>' must follow the key directly.
        int i = s.toUpperCase().indexOf("<"+key.toUpperCase()+">");
        int j = s.toUpperCase().indexOf("</"+key.toUpperCase()+">");
        if (i != -1 && j!= -1){
            // key.length() + 2 skips '<', the key and '>'; for "FN" the value starts 4 chars after
            // the tag start. The first opening and first closing tags are used, and a closing tag
            // before the opening one makes substring throw.
            ret = s.substring(i+key.length() + 2, j).trim();
        }
        return ret;
    }

    /*
     * String getTagValue(String s, String prefix, long id)
     * Read a value from a string blob, given a key split into prefix and id
     * for example FN<election id> LN<election id>, the id padded to 10 digits with leading zeros
     */
    public static String getTagValue(String s, String prefix,  long id){
        String ret = "";
        // Id 12 with prefix "FN" gives key FN0000000012.
        String key = prefix + prependZeros("" + id, 10);
        int i = s.toUpperCase().indexOf("<"+key.toUpperCase()+">");
        int j = s.toUpperCase().indexOf("</"+key.toUpperCase()+">");
        if (i != -1 && j!= -1){
            ret = s.substring(i+key.length() + 2, j).trim();
        }
        return ret;
    }

    /************************************************************************
     * getv_firstname
     * 
     * firstname with regard to teamparsed value
     *  - first 50 chars are first name original on profile for candidate
     *  - rest are election ids without leading zeros
     * (1) returns 50 characters of original firstname, followed by:
     * (2) ~electionid~  where electionid has no leading zeros
     * (3) value( blanks parsed off) #
     */
    public static String getv_firstname(String s){
        String ret = "";
        ret = appendSpaces(getTagValue(s, "FN"), 50);

        Matcher m = FN_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        while (m.find()) {
            group = m.group(0);
            // Strips '<' and '>', so "<FN0000000012>" gives key FN0000000012, and the parsed id 12
            // loses its zeros. For example, original abc plus that tag holding xyz yields abc
            // padded to 50, then ~12~xyz#.
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" +id + "~" + value + "#";
        }
        return ret;
    }
   /************************************************************************
     * getv_lastname
     * 
     * lastname with regard to teamparsed value
     *  - first 50 chars are last name original on profile for candidate
     *  - rest are election ids without leading zeros
     * 
     * (1) returns 50 characters of original lastname, followed by:
     * (2) ~tagid~  where tagid has no leading zeros
     * (3) value (blanks parsed off) OR blank
     * (4) #
     */
    public static String getv_lastname(String s){
        String ret = "";
        ret = appendSpaces(getTagValue(s, "LN"), 50);

        Matcher m = LN_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        while (m.find()) {
            group = m.group(0);
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" +id + "~" + value + "#";
        }
        return ret;
    }

   /************************************************************************
     * getv_phone
     * 
     * phone with regard to teamparsed value
     *  - first 50 chars are phone original on profile for candidate
     *  - rest are election ids without leading zeros
     * (1) returns 50 characters of original phone, followed by:
     * (2) ~tagid~  where tagid has no leading zeros
     * (3) value (blanks parsed off) OR blank
     * (4) #
     */
    public static String getv_phone(String s){
        String ret = "";
        ret = appendSpaces(getTagValue(s, "PH"), 50);

        Matcher m = PH_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        while (m.find()) {
            group = m.group(0);
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" +id + "~" + value + "#";
        }
        return ret;
    }

   /************************************************************************
     * getv_state
     * 
     * state with regard to teamparsed value
     *  - first 50 chars are state original on profile for candidate
     *  - rest are election ids without leading zeros
     * (1) returns 50 characters of original state, followed by:
     * (2) ~tagid~  where tagid has no leading zeros
     * (3) value (blanks parsed off) OR blank
     * (4) #
     */
    public static String getv_state(String s){
        String ret = "";
        ret = appendSpaces(getTagValue(s, "ST"), 50);

        Matcher m = ST_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        while (m.find()) {
            group = m.group(0);
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" +id + "~" + value + "#";
        }
        return ret;
    }

   /************************************************************************
     * getv_notes
     * 
     * Note: the function returns "~" if no HASNTS tags are present
     * (1) returns ~
     * (2) followed by electionid~electionid~...electionid~ for each HASNTS tag
     */
    public static String getv_notes(String s){
        // Tags HASNTS0000000012 and HASNTS0000000034 give "~12~34~", the list form that
        // isTeamIDParsed reads.
        String ret = "~";

        Matcher m = HASNTS_TAG.matcher(s);
        long id = 0;
        while (m.find()) {
            id = Long.parseLong(m.group(1).trim());
            ret = ret + id + "~";
        }
        return ret;
    }

   /************************************************************************
     * getv_presentations
     * 
     * Note: the function returns "~" if no HASPRSNT tags are present
     * (1) returns ~
     * (2) followed by electionid~electionid~...electionid~ for each HASPRSNT tag
     */
    public static String getv_presentations(String s){
        String ret = "~";

        Matcher m = HASPRSNT_TAG.matcher(s);
        long id = 0;
        while (m.find()) {
            id = Long.parseLong(m.group(1).trim());
            ret = ret + id + "~";
        }
        return ret;
    }

   /************************************************************************
     * getv_rating
     * 
     * pairs are rating ids and ratings
     * returns ~id~rating# for each T<id>C02 tag
     * Note: the function returns a blank string if no tags are present
     */
    public static String getv_rating(String s){
        String ret = "";

        Matcher m = RATING_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        long rating = 0;
        while (m.find()) {
            group = m.group(0);
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            // A rating that is not a whole number throws NumberFormatException out of this method.
            // Leading zeros are lost, so "07" gives 7.
            rating = Long.parseLong(getTagValue(s, g).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" + id + "~" + rating+ "#";
        }
        return ret;
        
    }


   /************************************************************************
     * getv_abstract
     * 
     * Note: the function returns a blank string if the tag is not present
     */
    public static String getv_abstract(String s){
        String ret = "";

        ret = getTagValue(s, "EXPTAG"); // Note this is inconsistent, other fields names have known formats

        return ret;
    }

   /************************************************************************
     * date created, parsed as yyyyMMddHHmmss
     * Note: NOT the same as getv_datecreated_orig
     */
    public static long getv_datecreated(String s){
        long ret = 0;

        try {
            // The plain key is matched with its '>', so <DATECREATEDORIG> is not read here.
            String exptag = WorkExpUtil.getTagValue(s, "DATECREATED");
            // A new instance per call needs no lock. Parsing uses the default time zone, and any
            // failure returns 0.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            ret = sdf.parse(exptag.trim()).getTime();
        } catch (Exception e) {
            System.out.println("Error in getv_datecreated");
            e.printStackTrace();
        }

        return ret;
    }

    /*************************************************************************
     * date created - original, parsed as a number
     * Note: NOT the same as getv_datecreated
     */
    public static long getv_datecreated_orig(String s){
        long ret = 0;

        try {
            String exptag = WorkExpUtil.getTagValue(s, "DATECREATEDORIG");
            // Any parse failure, a missing tag included, returns 0.
            ret = Long.parseLong(exptag.trim());
        } catch (Exception e) {
            System.out.println("Error in getv_datecreated");
            e.printStackTrace();
        }

        return ret;
    }

    /*
     * getv_datereceived_orig
     * 
     * multiple tags, so we must return the string similar to firstname, etc.
     * 
     * @param s -  the StringClob, an alphanumeric field
     * @return the original value padded to 50 chars, followed by ~id~value# for each tag
     */
    public static String getv_datereceived_orig(String s){
        String ret = "";
        ret = appendSpaces(getTagValue(s, "DATERECEIVED"), 50);

        Matcher m = DR_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        while (m.find()) {
            group = m.group(0);
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" +id + "~" + value + "#";
        }
        return ret;
    }

    /*************************************************************************
     * getv_allzipcodes
     * 
     * pairs are zip codes ids and zip code strings
     * (1) tag = tagid, then
     * (2) value pairs are tagid followed by a string:  ~tagid~string#~tagid~string# ...
     * Note: the function returns a blank string if no tags are present
     */
    public static String getv_allzipcodes(String s){
        String ret = "";

        // ZIP_TAG needs digits right after ZIP, so ZIPLAT and ZIPLON tags are not collected.
        Matcher m = ZIP_TAG.matcher(s);
        String group = "";
        String g = "";
        long id = 0;
        while (m.find()) {
            group = m.group(0);
            g = group.substring(1, group.length()-1);
            id = Long.parseLong(m.group(1).trim());
            String value = getTagValue(s, g);
            ret = ret + "~" + id + "~" + value+ "#";
        }
        return ret;
        
    }

    /*
     * getv_zipcode
     * returns the zip code given the tag id
     * @param s
     * @param id
     * @return the zip code, or a blank string
     */
    public static String getv_zipcode(String s, long id){
        String ret;
        // Reads only <ZIP> followed by the id padded to ten digits. A missing tag gives "".
        ret = getTagValue(s, "ZIP" + prependZeros("" + id, 10));
        return ret;
    }
    
    /*
     * getv_ziplatitude
     * returns the latitude given the zip code tag id
     * @param s
     * @param id
     * @return the latitude, or a blank string
     */
    public static String getv_ziplatitude(String s, long id){
        String ret;
        ret = getTagValue(s, "ZIPLAT" + prependZeros("" + id, 10));
        return ret;
    }

    /*
     * getv_ziplongitude
     * returns the longitude given the zip code tag id
     * @param s
     * @param id
     * @return the longitude, or a blank string
     */
    public static String getv_ziplongitude(String s, long id){
        String ret;
        ret = getTagValue(s, "ZIPLON" + prependZeros("" + id, 10));
        return ret;
    }


}
