/*
 * Serializable team-level text-messaging account with the same API, credential, sender and status
 * fields as TextRecruiterSetting, without its recruiter and usage fields.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class TextTeamSetting implements Serializable{

	public long api_type_id;
    public long teamid;
    
    public String api_id = "";
    public String username = "";
    public String password= "";
    public String from_number = "";
    public String api_key = "";
    public int status = 0;
}
