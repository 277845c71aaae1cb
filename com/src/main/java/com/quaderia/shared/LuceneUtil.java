/*
 * Edits a candidate's XML document as text, adding, replacing or removing flat elements; every
 * method but main takes the text and returns the edited copy, so calls chain. Most setters call
 * splitTag on the target element and, if it yields pieces, put the new value between them;
 * otherwise formXMLTag builds a whole element spliced between the pieces split at Resume, and
 * failing that the text is returned unchanged. Many fields exist as a plain element and as the
 * name plus an id run through prependZeros at width 10, and an int flag equal to 1 decides whether
 * the plain one is touched.
 */
package com.quaderia.shared;

import com.quaderia.category.Category;
import com.quaderia.category.Licence;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Every method here is static and the class holds no fields; splitTag, formXMLTag, prependZeros
 * and removeTagWithValue are called unqualified and so come through the XMLUtil superclass.
 */
public class LuceneUtil extends com.quaderia.shared.XMLUtil
{
    public LuceneUtil()
    {
    }

    /**
     * Runs replaceZipCode, replaceCity and replaceTeamIDNew in turn on one XML file and writes the
     * edited text to a second file, using a hand-built CandidateData with a single address. The
     * catch takes every Exception and only prints it to standard output, so nothing escapes
     * despite the declared IOException.
     */
    public static void main(String args[])
        throws IOException
    {
        try
        {
            FileInputStream fis = new FileInputStream("c:\\temp\\1087689736607_1_9.xml");
            // The buffer is sized from available() and filled by one read; new String(bytes) here
            // and getBytes below both use the platform default charset.
            byte bytes[] = new byte[fis.available()];
            fis.read(bytes);
            fis.close();
            String xml = new String(bytes);
            com.quaderia.candidate.CandidateData candidateData = new com.quaderia.candidate.CandidateData();
            candidateData.setID(1087689736607L);
            candidateData.teamid = 1L;
            candidateData.city = "Aptos";
            candidateData.candidate_addresses = new com.quaderia.candidate.CandidateAddress[1];
            candidateData.candidate_addresses[0] = new com.quaderia.candidate.CandidateAddress();
            candidateData.candidate_addresses[0].city = "Aptos";
            candidateData.candidate_addresses[0].state = "CA";
            candidateData.candidate_addresses[0].zipcode = "07306";
            candidateData.candidate_addresses[0].latitude = "40.36746";
            candidateData.candidate_addresses[0].longitude = "07306";
            // Traced: zipCode 08859 is non-blank, so the lists start as 08859, 40.36746 and
            // -74.66952; the address zip 07306 does not occur inside 08859 and its three fields
            // are non-null, so the ZIP value becomes 08859~07306, latitudes 40.36746~40.36746 and
            // longitudes -74.66952~07306.
            xml = replaceZipCode("08859", "40.36746", "-74.66952", 1L, candidateData, xml);
            // Each call takes the previous result, so the three edits accumulate in xml before it
            // is written.
            xml = replaceCity(1L, "Jersey City", 0, candidateData, xml);
            xml = replaceTeamIDNew(1L, "2015550123", null, null, null, "New York", "NY", 0.0F, 'H', 0.0F, 'H', candidateData, xml);
            FileOutputStream fos = new FileOutputStream("c:\\temp\\1087689736607_1_9_output.xml");
            byte bytes2[] = xml.getBytes();
            fos.write(bytes2);
            fos.flush();
            fos.close();
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Adds a DATECREATEDORIG element holding the candidate id as a decimal string, spliced at the
     * Resume split. An element already present is kept with its old value, so repeat calls change
     * nothing; with neither that element nor a Resume split the input also returns unchanged.
     */
    public static String insertDateCreatedOriginal(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = "";
        try
        {
            String candidateIdString = candidateId + "";
            java.lang.String tagName = "DATECREATEDORIG";
            java.lang.String tagValue = candidateIdString;
            java.lang.String tagValues[] = splitTag(xml, tagName, true);
            if(tagValues != null)
                fixedXML = xml;
            else
            if((tagValues = splitTag(xml, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            } else
            {
                fixedXML = xml;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            // Printing and rethrowing means the caller still sees the failure while a trace lands
            // on standard output; every method with a try block here except main uses the same
            // catch.
            throw e;
        }
        return fixedXML;
    }

    /**
     * Writes dateReceived as a decimal string into DATERECEIVED plus the team id padded by
     * prependZeros at width 10, and into plain DATERECEIVED as well when nameNowCheck is 1. Unlike
     * insertDateCreatedOriginal, an existing element has its value overwritten; a missing one is
     * added at the Resume split.
     */
    public static String insertDateReceived(long dateReceived, long ownerTeamId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            String dateReceivedString = dateReceived + "";
            java.lang.String tagName = "DATERECEIVED";
            java.lang.String tagValue = dateReceivedString;
            if(nameNowCheck == 1)
            {
                java.lang.String tagValues[] = splitTag(fixedXML, tagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(tagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
            }
            // This per-team step runs for any nameNowCheck and works on fixedXML, so it sees the
            // plain element possibly inserted just above.
            tagName = "DATERECEIVED" + prependZeros(ownerTeamId + "", 10);
            java.lang.String tagValues[];
            if((tagValues = splitTag(fixedXML, tagName, true)) != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Removes the per-team DATERECEIVED element in every case and the plain one only when
     * nameNowCheck is 1, mirroring the test in insertDateReceived.
     */
    public static String removeDateReceived(long ownerTeamId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "DATERECEIVED" + prependZeros(ownerTeamId + "", 10));
            if(nameNowCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "DATERECEIVED");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Adds abstractText as an EXPTAG element, spliced at the WorkExperience split instead of
     * Resume. As with insertDateCreatedOriginal, an existing EXPTAG keeps its value, and the text
     * returns unchanged when there is no WorkExperience split either.
     */
    public static String insertAbstract(String abstractText, String xml)
        throws Exception
    {
        String fixedXML = "";
        try
        {
            java.lang.String tagName = "EXPTAG";
            String tagValue = abstractText;
            java.lang.String tagValues[] = splitTag(xml, tagName, true);
            if(tagValues != null)
                fixedXML = xml;
            else
            if((tagValues = splitTag(xml, "WorkExperience", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            } else
            {
                fixedXML = xml;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Rewrites the four identity elements: DOCUMENTID, CANDIDATEID, TEAMID and DOCID go through
     * removeTagWithValue first and are then built afresh, so unlike the other setters nothing is
     * replaced in place. CANDIDATEID, TEAMID and DOCID carry the plain decimal numbers. When
     * splitTag finds no Resume split, the removals stand and nothing new is added.
     */
    public static String replaceDocumentID(long candidateId, long ownerTeamId, int docId, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "DOCUMENTID");
            fixedXML = removeTagWithValue(fixedXML, "CANDIDATEID");
            fixedXML = removeTagWithValue(fixedXML, "TEAMID");
            fixedXML = removeTagWithValue(fixedXML, "TEAMID");
            fixedXML = removeTagWithValue(fixedXML, "DOCID");
            java.lang.String tagName = "DOCUMENTID";
            // DOCUMENTID joins three prependZeros results: candidateId at width 20, ownerTeamId at
            // width 10 and docId at width 3, in that order.
            java.lang.String tagValue = prependZeros(candidateId + "", 20) + prependZeros(ownerTeamId + "", 10) + prependZeros(docId + "", 3);
            String fieldToBeAdded = formXMLTag(tagName, tagValue);
            tagName = "CANDIDATEID";
            tagValue = candidateId + "";
            fieldToBeAdded = fieldToBeAdded + formXMLTag(tagName, tagValue);
            tagName = "TEAMID";
            tagValue = ownerTeamId + "";
            fieldToBeAdded = fieldToBeAdded + formXMLTag(tagName, tagValue);
            tagName = "DOCID";
            tagValue = docId + "";
            fieldToBeAdded = fieldToBeAdded + formXMLTag(tagName, tagValue);
            // All four elements are spliced in as one string, in the order DOCUMENTID,
            // CANDIDATEID, TEAMID, DOCID.
            java.lang.String tagValues[] = splitTag(fixedXML, "Resume", false);
            if(tagValues != null)
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Writes firstName into FN plus candidateId padded at width 10, overwriting its value or
     * adding it at the Resume split, and before that does the same for plain FN when nameNowCheck
     * is 1. The id suffix gives every id its own element beside the one shared plain FN.
     * replaceLastName, replaceState and replaceHomePhone repeat this two-step shape.
     */
    public static String replaceFirstName(String firstName, long candidateId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            String candidateIdString = candidateId + "";
            java.lang.String tagName = "FN";
            java.lang.String tagValue = firstName;
            java.lang.String tagValues[] = null;
            if(nameNowCheck == 1)
            {
                tagValues = splitTag(fixedXML, tagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(tagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
            }
            tagName = "FN" + prependZeros(candidateIdString, 10);
            tagValues = splitTag(fixedXML, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * The suffix comes from the id argument exactly as replaceFirstName builds it from
     * candidateId, so the same number hits the same element; deleteTeamIDNew passes its
     * ownerTeamId here. Plain FN is removed only when nameNowCheck is 1.
     */
    public static String removeFirstName(long ownerTeamId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "FN" + prependZeros(ownerTeamId + "", 10));
            if(nameNowCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "FN");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Same two-step write as replaceFirstName, for LN: plain LN only when nameNowCheck is 1, LN
     * plus the padded candidate id always.
     */
    public static String replaceLastName(String lastName, long candidateId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            String candidateIdString = candidateId + "";
            java.lang.String tagName = "LN";
            java.lang.String tagValue = lastName;
            java.lang.String tagValues[] = null;
            if(nameNowCheck == 1)
            {
                tagValues = splitTag(fixedXML, tagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(tagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
            }
            tagName = "LN" + prependZeros(candidateIdString, 10);
            tagValues = splitTag(fixedXML, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Counterpart of replaceLastName: the id-suffixed LN always goes, plain LN only when
     * nameNowCheck is 1.
     */
    public static String removeLastName(long candidateId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "LN" + prependZeros(candidateId + "", 10));
            if(nameNowCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "LN");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Same two-step write as replaceFirstName, for ST, with currentStateCheck deciding whether
     * plain ST is written.
     */
    public static String replaceState(String state, long candidateId, int currentStateCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            String candidateIdString = candidateId + "";
            java.lang.String tagName = "ST";
            java.lang.String tagValue = state;
            java.lang.String tagValues[] = null;
            if(currentStateCheck == 1)
            {
                tagValues = splitTag(fixedXML, tagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(tagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
            }
            tagName = "ST" + prependZeros(candidateIdString, 10);
            tagValues = splitTag(fixedXML, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Removes ST plus the padded id, and plain ST when currentStateCheck is 1.
     */
    public static String removeState(long candidateId, int currentStateCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "ST" + prependZeros(candidateId + "", 10));
            if(currentStateCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "ST");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Chooses one number and writes it to PH and to PH plus the padded candidate id, using the
     * two-step shape of replaceFirstName with currentHomePhoneCheck as the flag. With home empty
     * and cell set, the cell number is written even when work and business are set too. With all
     * four null or empty, tagValue stays the empty string and the elements are still written, with
     * no value, wherever the splits succeed.
     */
    public static String replaceHomePhone(String homePhone, String cellPhone, String workPhone, String businessPhone, long candidateId, int currentHomePhoneCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        String tagValue = "";
        try
        {
            String candidateIdString = candidateId + "";
            java.lang.String tagName = "PH";
            // first non-empty number wins
            if(homePhone != null && homePhone.length() > 0)
                tagValue = homePhone;
            else
            if(cellPhone != null && cellPhone.length() > 0)
                tagValue = cellPhone;
            else
            if(workPhone != null && workPhone.length() > 0)
                tagValue = workPhone;
            else
            if(businessPhone != null && businessPhone.length() > 0)
                tagValue = businessPhone;
            java.lang.String tagValues[] = null;
            if(currentHomePhoneCheck == 1)
            {
                tagValues = splitTag(fixedXML, tagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(tagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
            }
            tagName = "PH" + prependZeros(candidateIdString, 10);
            tagValues = splitTag(fixedXML, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Counterpart of replaceHomePhone: PH plus the padded id always goes, plain PH only when
     * currentHomePhoneCheck is 1.
     */
    public static String removeHomePhone(long candidateId, int currentHomePhoneCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "PH" + prependZeros(candidateId + "", 10));
            if(currentHomePhoneCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "PH");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Writes optOutFlag as a decimal string into HASOPTOUT plus the team id padded at width 10,
     * overwriting or adding at the Resume split. There is only this per-team element, with no
     * plain variant and no check flag.
     */
    public static String replaceEmailMergeOptOutFlag(long ownerTeamId, long optOutFlag, String xml)
        throws Exception
    {
        String fixedXML = "";
        try
        {
            String optOutFlagString = optOutFlag + "";
            java.lang.String tagName = "HASOPTOUT" + prependZeros(ownerTeamId + "", 10);
            java.lang.String tagValue = optOutFlagString;
            java.lang.String tagValues[] = splitTag(xml, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(xml, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            } else
            {
                fixedXML = xml;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Builds the tag name from its id argument the same way replaceEmailMergeOptOutFlag builds it
     * from ownerTeamId; deleteTeamIDNew passes a team id here.
     */
    public static String removeEmailMergeOptOutFlag(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "HASOPTOUT" + prependZeros(candidateId + "", 10));
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Sets HASNTS plus the padded candidate id to the constant 1, overwriting or adding at the
     * Resume split. The flag has no other value here: clearing it means deleting the element with
     * removeNoteFlag.
     */
    public static String replaceNoteFlag(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = "";
        try
        {
            String tagValue = "1";
            java.lang.String tagName = "HASNTS" + prependZeros(candidateId + "", 10);
            java.lang.String tagValues[] = splitTag(xml, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(xml, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            } else
            {
                fixedXML = xml;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Deletes HASNTS plus the padded id, so together with replaceNoteFlag the presence of the
     * element is what carries the flag.
     */
    public static String removeNoteFlag(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "HASNTS" + prependZeros(candidateId + "", 10));
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Same as replaceNoteFlag for HASPRSNT: the value is always 1 and removePresentationFlag
     * deletes the element.
     */
    public static String replacePresentationFlag(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = "";
        try
        {
            String tagValue = "1";
            java.lang.String tagName = "HASPRSNT" + prependZeros(candidateId + "", 10);
            java.lang.String tagValues[] = splitTag(xml, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(xml, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            } else
            {
                fixedXML = xml;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    public static String removePresentationFlag(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "HASPRSNT" + prependZeros(candidateId + "", 10));
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Sets the single TAGUPDATE element, which carries no id suffix, overwriting its value or
     * adding it at the Resume split; with neither, the input returns unchanged.
     */
    public static String replaceTagUpdate(String tagUpdate, String xml)
        throws Exception
    {
        String fixedXML = "";
        try
        {
            java.lang.String tagName = "TAGUPDATE";
            String tagValue = tagUpdate;
            java.lang.String tagValues[] = splitTag(xml, tagName, true);
            if(tagValues != null)
                fixedXML = tagValues[0] + tagValue + tagValues[1];
            else
            if((tagValues = splitTag(xml, "Resume", false)) != null)
            {
                String fieldToBeAdded = formXMLTag(tagName, tagValue);
                fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
            } else
            {
                fixedXML = xml;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Builds three parallel ~-separated lists of zip codes, latitudes and longitudes, from zipCode
     * and its coordinates plus each usable address in candidateData, and writes them to ZIP,
     * ZIPLAT and ZIPLON suffixed with the padded candidate id. Each element is overwritten or
     * added at the Resume split on its own. An empty zip list removes the three elements instead.
     * candidateData must be non-null because its address array is read unconditionally.
     */
    public static String replaceZipCode(String zipCode, String latitude, String longitude, long candidateId, com.quaderia.candidate.CandidateData candidateData, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            String zipCodeTagName = "ZIP" + prependZeros(candidateId + "", 10);
            String zipLatitudeTagName = "ZIPLAT" + prependZeros(candidateId + "", 10);
            String zipLongitudeTagName = "ZIPLON" + prependZeros(candidateId + "", 10);
            String zipCodesString = "";
            String zipLatitudesString = "";
            String zipLongitudesString = "";
            // latitude and longitude are used only together with a non-blank zipCode; with a blank
            // zipCode all three lists start empty.
            if(zipCode != null && zipCode.trim().length() > 0)
            {
                zipCodesString = zipCode;
                zipLatitudesString = latitude;
                zipLongitudesString = longitude;
            }
            // append address zip codes not yet listed, joined with "~"
            if(candidateData.candidate_addresses != null && candidateData.candidate_addresses.length > 0)
            {
                // An address is added only when its zipcode, latitude and longitude are all
                // non-null and its zip, ignoring case, does not occur anywhere in the list so far;
                // since indexOf matches substrings, an address zip 0730 would be skipped once
                // 07306 is listed.
                for(int i = 0; i < candidateData.candidate_addresses.length; i++)
                    if(candidateData.candidate_addresses[i].zipcode != null && candidateData.candidate_addresses[i].latitude != null && candidateData.candidate_addresses[i].longitude != null && zipCodesString.toUpperCase().indexOf(candidateData.candidate_addresses[i].zipcode.toUpperCase()) < 0)
                        if(zipCodesString.trim().length() == 0)
                        {
                            // The first entry goes in without a separator, so a list that starts
                            // empty gets no leading ~; all three lists grow together, which keeps
                            // their positions aligned.
                            zipCodesString = zipCodesString + candidateData.candidate_addresses[i].zipcode;
                            zipLatitudesString = zipLatitudesString + candidateData.candidate_addresses[i].latitude;
                            zipLongitudesString = zipLongitudesString + candidateData.candidate_addresses[i].longitude;
                        } else
                        {
                            zipCodesString = zipCodesString + "~" + candidateData.candidate_addresses[i].zipcode;
                            zipLatitudesString = zipLatitudesString + "~" + candidateData.candidate_addresses[i].latitude;
                            zipLongitudesString = zipLongitudesString + "~" + candidateData.candidate_addresses[i].longitude;
                        }

            }
            // No zip collected from either source means the suffixed zip elements are dropped
            // rather than written empty.
            if(zipCodesString.trim().length() == 0)
                fixedXML = removeZipCode(candidateId, fixedXML);
            else
            {
                String tagValue = zipCodesString;
                java.lang.String tagValues[] = splitTag(fixedXML, zipCodeTagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(zipCodeTagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
                tagValue = zipLatitudesString;
                tagValues = splitTag(fixedXML, zipLatitudeTagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(zipLatitudeTagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
                tagValue = zipLongitudesString;
                tagValues = splitTag(fixedXML, zipLongitudeTagName, true);
                if(tagValues != null)
                    fixedXML = tagValues[0] + tagValue + tagValues[1];
                else
                if((tagValues = splitTag(fixedXML, "Resume", false)) != null)
                {
                    String fieldToBeAdded = formXMLTag(zipLongitudeTagName, tagValue);
                    fixedXML = tagValues[0] + fieldToBeAdded + tagValues[1];
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Drops ZIP, ZIPLAT and ZIPLON suffixed with the padded id, the same three names
     * replaceZipCode writes; zip data has no plain element.
     */
    public static String removeZipCode(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "ZIP" + prependZeros(candidateId + "", 10));
            fixedXML = removeTagWithValue(fixedXML, "ZIPLAT" + prependZeros(candidateId + "", 10));
            fixedXML = removeTagWithValue(fixedXML, "ZIPLON" + prependZeros(candidateId + "", 10));
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Removes CITY plus the padded id, and plain CITY when currentCityCheck is 1.
     */
    public static String removeCity(long candidateId, int currentCityCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "CITY" + prependZeros(candidateId + "", 10));
            if(currentCityCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "CITY");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Removes COUNTRY plus the padded id, and plain COUNTRY when currentCountryCheck is 1.
     */
    public static String removeCountry(long candidateId, int currentCountryCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "COUNTRY" + prependZeros(candidateId + "", 10));
            if(currentCountryCheck == 1)
                fixedXML = removeTagWithValue(fixedXML, "COUNTRY");
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Only the id-suffixed SALARY element is removed; there is no check flag and no plain SALARY
     * step.
     */
    public static String removeSalary(long candidateId, String xml)
        throws Exception
    {
        String fixedXML = xml;
        try
        {
            fixedXML = removeTagWithValue(fixedXML, "SALARY" + prependZeros(candidateId + "", 10));
        }
        catch(Exception e)
        {
            e.printStackTrace(System.out);
            throw e;
        }
        return fixedXML;
    }

    /**
     * Clears what one team id holds by chaining every remove method in this class with ownerTeamId
     * as the id, then XMLUtil.removeTeamIDFromLatest, the XMLUtil category, licence, certificate
     * and attribute replacers with null, and XMLUtil.deleteTeamIDNew. nameNowCheck is passed as
     * the flag to each remover that takes one, so with 1 the plain FN, LN, CITY, ST, COUNTRY, PH
     * and DATERECEIVED elements go too. With no try block here, a failing step has already printed
     * its trace and its exception propagates, losing the work of earlier steps.
     */
    public static String deleteTeamIDNew(long ownerTeamId, int nameNowCheck, String xml)
        throws Exception
    {
        String fixedXML = xml;
        fixedXML = removeFirstName(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeLastName(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeCity(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeState(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeCountry(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeHomePhone(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeSalary(ownerTeamId, fixedXML);
        fixedXML = removeDateReceived(ownerTeamId, nameNowCheck, fixedXML);
        fixedXML = removeNoteFlag(ownerTeamId, fixedXML);
        fixedXML = removePresentationFlag(ownerTeamId, fixedXML);
        fixedXML = removeEmailMergeOptOutFlag(ownerTeamId, fixedXML);
        fixedXML = removeZipCode(ownerTeamId, fixedXML);
        fixedXML = com.quaderia.shared.XMLUtil.removeTeamIDFromLatest(ownerTeamId, fixedXML);
        // Casting null to Category[] and Licence[] fixes the argument's type for overload
        // resolution; the attribute call passes a bare null.
        fixedXML = com.quaderia.shared.XMLUtil.replaceCategories(ownerTeamId, (Category[])null, fixedXML);
        fixedXML = com.quaderia.shared.XMLUtil.replaceLicences(ownerTeamId, (Licence[])null, fixedXML);
        fixedXML = com.quaderia.shared.XMLUtil.replaceCertificates(ownerTeamId, (Licence[])null, fixedXML);
        fixedXML = com.quaderia.shared.XMLUtil.replaceAttributes(ownerTeamId, null, fixedXML);
        // Two arguments select XMLUtil's deleteTeamIDNew(long, String), a different method from
        // this three-argument one, so there is no recursion.
        fixedXML = com.quaderia.shared.XMLUtil.deleteTeamIDNew(ownerTeamId, fixedXML);
        return fixedXML;
    }
}
