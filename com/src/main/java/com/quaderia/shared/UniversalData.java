/*
 * Serializable holder of a generic team-scoped entity record: six free-text attributes, privacy
 * settings, a modification time as a long and a dirty flag.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class UniversalData implements Serializable {	
	public long teamID;
	public long entityID;  
	public int entityType;  
	public String attribute1;
	public String attribute2;
	public String attribute3;
	public String attribute4;
	public String attribute5;
	public String attribute6;
	public int privacyCode;
	public String privacyRecruiters;
	public long dateModified;
	public int dirty;
	  
}
