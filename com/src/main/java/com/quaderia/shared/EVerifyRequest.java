/*
 * Serializable carrier for one verification case request. It holds ids for the team, recruiter,
 * candidate and onboarding record; the person's identity and citizenship details; document types
 * and numbers; the submitter's contact; and the latest status fields. Every field is public, and
 * there is no logic, so callers read and write the fields directly.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class EVerifyRequest implements Serializable {
    /**
     * Fixed at 1, so serialized forms stay readable across builds as long as the field layout does
     * not change.
     */
    private static final long serialVersionUID = 1L;


    public long id;


    public String case_number;

    /**
     * The type of request to be sent to the remote service.
     */
    public int req_code;

    public long teamid;
    public long recruiterid;
    public long candidateid;
    public long onboardingid;

    public int client_companyid;

    public String first_name;

    public String last_name;

    public String middle_initial;

    public String maiden_name;

    public String email;

    public String ssn;

    /**
     * Person and document dates are Calendar values here, while update_date at the end is a
     * java.util.Date.
     */
    public Calendar birth_date;

    public Calendar hire_date;

    public String overdue_verify_reason;

    public String overdue_verify_reason_other;

    /**
     * Citizenship is an int code in this class, not a text code.
     */
    public int citizenship_status;

    public String alien_number;


    public String i94_number;

    public int documentid;

    public String card_number;

    public String passport_number;

    public String no_foreign_passport;

    public String country_of_issuance;

    public String visa_number;

    public int listb_documentid;

    public int listc_documentid;

    public int supporting_documentid;

    public String dmvdoc_number;

    public String state_issuing_authority;

    public String dmvdoc_noexpirationdate;

    public Calendar doc_expdate;

    public String user_field;

    public String submitting_official;

    public String submitters_phone_number;

    /** Tracks the last method of verification. */
    public String last_req_method;

    public String current_status_message;

    public String elig_statement_code;

    public Date update_date;

}
