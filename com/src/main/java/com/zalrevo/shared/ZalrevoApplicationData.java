/*
 * Serializable record of one application's details, made of public mutable fields with no
 * behaviour; the fixed serialVersionUID keeps serialized forms compatible across recompiles.
 */
package com.zalrevo.shared;

import java.io.Serializable;

public class ZalrevoApplicationData implements Serializable {
	
	private static final long serialVersionUID = -3352316359049984569L;
	
	public long applicationid;
	public long rfqid;
	public String rfqtitle;
	public String city;
	public String state;
	public long dateapplied;
	public int privatecompanyname;
	public int privateaddress;
	public String company;
	public long teamid;
	public String firstname;
	public String lastname;
	public String email;
	public String message;
}
