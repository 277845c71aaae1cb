/*
 * Serializable carrier of team, recruiter and division ids plus general content, id, array,
 * string, email flag, dates, template id, flag and message fields. Every field is public and
 * starts at its Java default.
 */
package com.quaderia.recruiter;

import java.io.Serializable;

public class TimesheetOptionObject  implements Serializable{

	public long teamID;
	public long recruiterID;
	public long divisionID;
	
	public String content;
	public long id;
	
	public long[] array;
	public String str;
	public int sendEmail;
	public long sendDate;
	public int templateID;
	
	public boolean flag;
	public long date;
	
	public String[] message;
	
	public int[] array_int;
}
