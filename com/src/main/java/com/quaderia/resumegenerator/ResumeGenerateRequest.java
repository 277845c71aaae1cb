/*
 * Carries the identifiers for one resume generation request as public fields; toString prints
 * every field except resumeTemplateID.
 */
package com.quaderia.resumegenerator;

import java.io.Serializable;

public class ResumeGenerateRequest implements Serializable {
	public int reqCode;
	public long teamID;
	public long candidateID;
	public long docID;
	public long docDate;
	public long RFQID;
	public int resumeTemplateID;
	
	@Override
	public String toString() {
		return "{reqCode=" + reqCode + ", teamID=" + teamID + ", candidateID=" + candidateID + ", docID=" + docID + ", docDate=" + docDate + ", RFQID=" + RFQID + "}";
	}
}
