/*
 * Serializable carrier for a verification case request with camelCase fields. Codes such as
 * citizenship and late-verification reason are Strings here, and every date is a java.util.Date.
 * It holds the same groups as EVerifyRequest: ids, identity, documents, submitter, and the latest
 * status and eligibility result. It has no methods, so callers set the fields directly.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Date;

public class EVerifyRequest2 implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;


    public long id;


    public String caseNumber;

    /**
     * The type of request to be sent to the remote service.
     */
    public int req_code;

    public long teamid;
    public long recruiterid;
    public long candidateid;
    public long onboardingid;

    public int clientCompanyId;
    public String firstName;
    public String lastName;
    public String middleInitial;
    public String otherNameUsed;
    public String emailAddress;
    public String ssn;
    public Date   birthDate;
    public Date   hireDate;

    public String lateVerificationReasonCode;
    public String lateVerificationOtherReasonText;

    public String citizenshipStatusCode;

    public String alienNumber;
    public String i94Number;
    public String cardNumber;
    public String passportNumber;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing a null throws
     * NullPointerException.
     */
    public Boolean noForeignPassportIndicator;
    public String countryOfIssuanceCode;

    public String visaNumber;
    public int documentTypeId;
    public int listBDocumentTypeId;
    public int listCDocumentTypeId;
    public int supportingDocumentTypeId;
    public String listBCDocumentNumber;
    public String issuingAuthorityCode;
    public Boolean noDocumentExpirationDateIndicator;
    public Date documentExpirationDate;
    public String employerCaseId;
    public String submittingOfficialName;
    public String submittingOfficialPhoneNumber;
    /**
     * The phone extension is kept apart from the number.
     */
    public String submittingOfficialPhoneExtension;

    /** Tracks the last method of verification. */
    public String lastRequestMethod;
    public String currentStatusMessage;
    public String eligibilityCode;
    public String eligibilityStatement;
    public Date updateDate;

}
