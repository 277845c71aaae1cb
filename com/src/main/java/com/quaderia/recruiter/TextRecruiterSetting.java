/*
 * Serializable per-recruiter text-messaging account. It holds the API type, team and recruiter
 * ids, credentials and sender number, a status code, a String-to-Integer map, and since-date,
 * expiry and credit fields.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public class TextRecruiterSetting implements Serializable{

	public long api_type_id;
    public long teamid;
    public long recruiterid;
    
    public String recruitername = "";
    public String api_id = "";
    public String username = "";
    public String password= "";
    public String from_number = "";
    public String api_key = "";
    public int status = 0;
    /**
     * Null until a caller assigns it; hasBulkTextNumber is a separate flag and is not derived from
     * it.
     */
    public HashMap<String, Integer> numbers = null;
    public boolean hasBulkTextNumber = false;
    public Date sinceDate;
    public boolean isExpired = false;
    public int creditLeft = 0;
}
