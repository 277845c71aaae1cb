package com.quaderia.shared;

import java.io.Serializable;
import java.util.Date;

/** This is a TimeSheetImage 
 * Used in the time Sheet Management capability
*/


public class TimeSheetImage implements Serializable {
	
	/**
	 * Plain serializable record; every field is public, and nothing here sets or checks them.
	 */
	public long imageID;
	public String imageName;
	/** The image bytes in array. */
	public byte[] imageBytes;
	public long employeeID;
	public Date weDate;
	public int billingRecID;
	public int seq;
	public int linked;
	public Date dateCreated;
	public long createdByID;
	public String createdByName;
}
