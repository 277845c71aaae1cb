/*
 * Extends SuperFinderRequest with a recruiter template, a contact template, rfq ids to exclude and
 * attachments. rfqids_to_exclude starts as an empty array rather than null, while the others start
 * null.
 */
package com.quaderia.recruiter;

import com.quaderia.superfinder.SuperFinderRequest;

import java.util.Vector;

public class TempletRequest extends SuperFinderRequest 
{
	public RecruiterTemplet Template = null;
	public ContactTemplate contactTemplate = null;
	public long[] rfqids_to_exclude = new long[0];
	public Vector attachments;
	
}
