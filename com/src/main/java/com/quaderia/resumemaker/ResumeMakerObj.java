/*
 * Holds the content of one resume as public string fields: header details, up to three education
 * entries and up to three training entries. Each entry is a group of fields sharing a numeric
 * suffix, so School2 and DegreeReceived2 describe the same degree. Work experience is kept two
 * ways, as ten separately named WorkExpObj fields and as an array. Nothing here keeps the two in
 * step.
 */
package com.quaderia.resumemaker;

import java.io.Serializable;

public class ResumeMakerObj implements Serializable {
    // Resume Header
    public String firstname;
    /**
     * Header and entry fields default to null until filled.
     */
    public String lastname;
    public String address1;
    public String address2;
    public String city;
    public String state;
    public String zipcode;
    public String objective;
    // Education
    public String School1;
    public String DegreeReceived1;
    public String DegreeReceivedDate1;
    public String DegreeReceivedCity1;
    public String DegreeReceivedState1;
    public String DegreeReceivedCountry1;
    public String School2;
    public String DegreeReceived2;
    public String DegreeReceivedDate2;
    public String DegreeReceivedCity2;
    public String DegreeReceivedState2;
    public String DegreeReceivedCountry2;
    public String School3;
    public String DegreeReceived3;
    public String DegreeReceivedDate3;
    public String DegreeReceivedCity3;
    public String DegreeReceivedState3;
    public String DegreeReceivedCountry3;
    // Training
    public String TrainingInstitute1;
    public String Certificate1;
    public String CertificateDate1;
    public String TrainingCity1;
    public String TrainingState1;
    public String TrainingCountry1;
    public String TrainingInstitute2;
    public String Certificate2;
    public String CertificateDate2;
    public String TrainingCity2;
    public String TrainingState2;
    public String TrainingCountry2;
    public String TrainingInstitute3;
    public String Certificate3;
    public String CertificateDate3;
    public String TrainingCity3;
    public String TrainingState3;
    public String TrainingCountry3;
    // WorkExperience
    public WorkExpObj wrkexp1 = null;
    public WorkExpObj wrkexp2 = null;
    public WorkExpObj wrkexp3 = null;
    public WorkExpObj wrkexp4 = null;
    public WorkExpObj wrkexp5 = null;
    public WorkExpObj wrkexp6 = null;
    public WorkExpObj wrkexp7 = null;
    public WorkExpObj wrkexp8 = null;
    public WorkExpObj wrkexp9 = null;
    public WorkExpObj wrkexp10 = null;

    /**
     * Stays null until assigned; it holds no reference to wrkexp1 through wrkexp10.
     */
    public WorkExpObj[] wrkexp;


    /**
     * Returns str unchanged when non-null and the literal text "Null" otherwise, so
     * NullToString(null) yields "Null" rather than an empty string.
     */
    public String NullToString(String str) {
        if (str != null)
            return str;
        else
            return "Null";
    }

}
