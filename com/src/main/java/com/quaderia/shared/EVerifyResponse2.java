/*
 * Serializable result of one verification request with camelCase status fields. It holds a status
 * code, a numeric message code, a resolution code, the verification step and a list of letter
 * codes. It has no methods.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Date;

public class EVerifyResponse2 implements Serializable {

    private static final long serialVersionUID = 1L;


    public long id;


    public long teamid;

    public String caseNumber;

    public String requestMethod;

    public String currentStatusMessage;

    public Date updateDate;

    public String currentStatusCode;

    public int messageCode;

    /** Resolution or returned case status. */
    public String resolutionCode;

    public String verificationStep;

    public String eligibilityStatement;

    public String eligibilityStatementDetails;

    public String systemFirstName;
    public String systemLastName;

    /**
     * An array, so one response can carry several letter codes, unlike the single letter_type_code
     * in EVerifyResponse.
     */
    public String[] letterTypeCodeList;

    public String additional_perf_ind;

    public String photo_included;

    public byte[] photo;

    /** File Access Number. */
    public byte[] FAN;

    /**
     * The count is stored apart from the reason array and is not checked against its length.
     */
    public int number_of_referral_reaons;

    public String[] referral_reason_list_array;

}
