/*
 * Serializable result of one verification request. It holds the case number, method and status,
 * the returned status code and message, the eligibility statement, letter and photo data, and
 * referral reasons. It has no methods.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Date;

public class EVerifyResponse implements Serializable {
    private static final long serialVersionUID = 1L;


    public long id;


    public long teamid;

    public String case_number;

    public String req_method;

    public String current_status_message;

    public Date update_date;

    public int return_status;

    public String return_status_message;

    public String first_name;

    public String last_name;

    public String elig_statement_code;

    public String elig_statement_text;

    public String elig_statement_detail_text;

    public String letter_type_code;

    public String additional_perf_ind;

    public String photo_included;

    /**
     * Raw photo bytes, separate from the photo_included text flag.
     */
    public byte[] photo;

    /** File Access Number. */
    public byte[] FAN;

    /**
     * The count is stored apart from referral_reason_list_array; nothing here ties it to the
     * array's length.
     */
    public int number_of_referral_reaons;

    public String[] referral_reason_list_array;

}
