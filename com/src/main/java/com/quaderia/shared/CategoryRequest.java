/*
 * Carries a request code, a candidate ID, a team ID and an untyped data payload, which toString
 * renders as tagged lines.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class CategoryRequest implements Serializable{
    
	public int reqCode = 0;
	public long candidateID = 0;
	public long teamID = 0;
	public Object data;

	public String toString(){
		String str = "";
		str = "\n<CategoryRequest>";
		str += "\nreqCode=" + reqCode;
		str += "\ncandidateID=" + candidateID;
		str += "\nteamID=" + teamID;
		str += "\ndata=" + data;
		str += "\n</CategoryRequest>";
		return str;
	}
}
