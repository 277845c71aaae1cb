/*
 * Serializable record of team, web, resume and owner ids plus timestamps, with checks for whether
 * enough of them are set. The constructor sets the ids and dateupdated to -1 and resumeid to an
 * empty string. Both boolean checks treat any id or date at or below zero as unset. getClone makes
 * a separate instance field by field, and toString renders the fields for logging.
 */
package com.quaderia.minerinfo;

import java.io.Serializable;
import java.util.Date;

public class MinerSharedData implements Serializable {
	public long teamid;
	public int webid;
	public String resumeid;

	public int actual_docid;
	public long datereceived;

	public boolean shared;

	public int code = -1;

	public MinerSharedData () {

		this.teamid = -1;
		this.webid = -1;
		this.dateupdated = -1;
		this.resumeid = new String();

		this.owner_teamid = -1;
		this.owner_candidateid = -1;
		this.owner_docid = -1;
		this.actual_docid = -1;
	}

	public long owner_teamid;
	public long owner_candidateid;
	public int owner_docid;

	public long dateupdated;
	public long datecreated;

	/**
	 * Builds a new instance and copies the fields one by one. shared, datecreated and datereceived
	 * are not copied, so the copy holds false, 0 and 0 for them. resumeid refers to the same
	 * String.
	 */
	public MinerSharedData getClone () {
 		MinerSharedData  copy = new MinerSharedData ();

		copy.code = this.code;
		copy.dateupdated = this.dateupdated;
		copy.owner_candidateid = this.owner_candidateid;
		copy.owner_docid = this.owner_docid;
		copy.actual_docid = this.actual_docid;
		copy.owner_teamid = this.owner_teamid;
		copy.resumeid = this.resumeid;
		copy.teamid = this.teamid;
		copy.webid = this.webid;

		return copy;
	}

	/**
	 * Decided only from the three owner ids, each of which must be positive; the shared field is
	 * not read. Example: owner_teamid 5 with owner_candidateid 0 gives false.
	 */
	public boolean isShared () {
		if (this.owner_teamid <= 0) {return (false);}
		if (this.owner_candidateid <= 0) {return (false);}
		if (this.owner_docid <= 0) {return (false);}
		return (true);
	}

	/**
	 * Requires teamid, owner_candidateid, actual_docid and dateupdated all above zero, so a
	 * freshly constructed instance fails at once on teamid = -1.
	 */
	public boolean isDateUpdated() {
		if (this.teamid <= 0) {return (false);}
		if (this.owner_candidateid <= 0) {return (false);}
		if (this.actual_docid <= 0) {return (false);}
		if (this.dateupdated <= 0) {return (false);}
		return (true);
	}

	public String toString () {
		// dateupdated is read as milliseconds since the epoch, so the -1 default prints as one
		// millisecond before it.
		Date date = new Date (dateupdated);
		String output = "<MinerSharedData>";
		output = output + "\ncode=" + code;
		output = output + "\nteamid=" + teamid;
		output = output + "\nwebid=" + webid;
		output = output + "\nresumeid=" + resumeid;
		output = output + "\nowner_teamid=" + owner_teamid;
		output = output + "\nowner_candidateid=" + owner_candidateid;
		output = output + "\nowner_docid=" + owner_docid;
		output = output + "\nactual_docid=" + actual_docid;
		output = output + "\ndateupdated=" + dateupdated;
		output = output + "\ndatecreated=" + datecreated;
		output = output + "\ndatereceived=" + datereceived;
		output = output + "\nDateUpdated=" + date;
		output = output + "\n</MinerSharedData>";
		return (output);
	}

}
