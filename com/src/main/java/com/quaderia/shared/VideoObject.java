/*
 * Serializable record of a candidate video: ids, uploader, creation and recording times as longs,
 * source, a storage location or external URL, file metadata and display names.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class VideoObject implements Serializable {
	public long id; 
	public long teamID;
	public long candidateID;
	public String internal_location;
	public long type;
	public long uploaded_by;
	public long date_created;
	public long  date_recorded;
	public int source;
	public String external_url;
	public String name;
	public String original_filename;
	public String content_type;		
	public String description;
	public String candidate_name;
	public String type_name;
	public String recruiter_name;
	public String categories;
	public String tags;
	
	/**
	 * Setting the numbers to 0 matches Java's field defaults; every string field stays null.
	 */
	public VideoObject(){
		this.id = 0;
		this.teamID = 0;
		this.candidateID = 0;
		
		this.type = 0;
		this.uploaded_by = 0;
		this.date_created = 0;
		this.date_recorded = 0;
		this.source = 0;
	}
	
	/**
	 * Only the ids are set; type, times and source keep their default of 0.
	 */
	public VideoObject(long id, long teamID, long candidateID){
		this.id = id;
		this.teamID = teamID;
		this.candidateID = candidateID;
	}
	
	public VideoObject(long id, long teamID){
		this.id = id;
		this.teamID = teamID;
	}	
}
