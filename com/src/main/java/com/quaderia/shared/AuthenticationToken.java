/*
 * Holds a user's id, team, sharing type, names, mail server and display preferences as a
 * serializable value, plus a type code built from the LOGIN_TYPE constants. The constructor fills
 * the identity and preference fields and the getters return them. The login-history fields are
 * public and stay at zero until assigned, since the constructor does not set them.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class AuthenticationToken implements Serializable {
	/**
	 * Each role is a distinct single bit from 1<<1 to 1<<22, with bit 0 unused, so roles can be
	 * OR-ed into one int and tested with &. For example, RECRUITER|ADMINISTRATOR is 4|8 = 12, and
	 * 12 & LOGIN_TYPE_ADMINISTRATOR is nonzero.
	 */
	public static final int LOGIN_TYPE_CANDIDATE = 1<<1;
	public static final int LOGIN_TYPE_RECRUITER = 1<<2;
	public static final int LOGIN_TYPE_ADMINISTRATOR = 1<<3;
	public static final int LOGIN_TYPE_RECRUITERLEADER = 1<<4;
	public static final int LOGIN_TYPE_HIRINGMANAGER = 1<<5;
	public static final int LOGIN_TYPE_RECRUITERMANAGER = 1<<6;
	public static final int LOGIN_TYPE_ALLOWPOSTING = 1<<7;
	public static final int LOGIN_TYPE_SUPERUSER = 1<<8;
	public static final int LOGIN_TYPE_SALES = 1<<9;
	public static final int LOGIN_TYPE_RECRUITERREGULAR = 1<<10;
	public static final int LOGIN_TYPE_CLIENT = 1<<11;
	public static final int LOGIN_TYPE_SPIDER = 1<<12;
	public static final int LOGIN_TYPE_ALLOWHARVESTNOW = 1<<13;
	public static final int LOGIN_TYPE_SUPPLIER = 1<<14;
	public static final int LOGIN_TYPE_VMS_VMO = 1<<15;
	public static final int LOGIN_TYPE_VMS_MANAGER = 1<<16;
	public static final int LOGIN_TYPE_VMS_SUPPLIER = 1<<17;
	public static final int LOGIN_TYPE_VMS_EMPLOYEE = 1<<18;
	public static final int LOGIN_TYPE_ZALREVO_CANDIDATE = 1<<19;
	public static final int LOGIN_TYPE_ZALREVO_RECRUITER = 1<<20;
	public static final int LOGIN_TYPE_TIMESHEET_APPROVER = 1<<21;
	public static final int LOGIN_TYPE_JOBDIVASOCIAL = 1<<22;
	
	//**********************************************************************
	public static final int LOGIN_TYPE_INVALID = 0;
	/**
	 * The invalid codes sit outside the bit scheme: 0 matches no flag under &, while -1 has every
	 * bit set and so matches all of them, so compare these two with == instead.
	 */
	public static final int LOGIN_TYPE_INVALID_ACCOUNT_NOT_VERIFIED = -1;
	
	/**
	 * id, type and team_id are raw values copied from the constructor, and type is not checked
	 * against the LOGIN_TYPE bits.
	 */
	public long id;
	public int type;
	public long team_id;
	public int sharing_type;
	public String users_Name;
	public String companyName;
	public String smtpServer;
	public int window_preference;
	public int matchingwindow_preference;
	public int highlighting_preference;
	public int loginfailures;
	public long lastlogin;
	public long timepwchanged;
	public int pwchangeneeded;
	
	//***********************************************************************
	public AuthenticationToken(long id, int type, long team_id, int sharing_type, String users_Name, String companyName, String smtpServer, int window_preference, int matchingwindow_preference, int highlighting_preference) {
		// Strings are stored as given, so a null name or server stays null and the getters below
		// return it unchanged.
		this.id=id;
		this.type=type;
		this.team_id=team_id;
		this.sharing_type=sharing_type;
		this.users_Name=users_Name;
		this.companyName=companyName;
		this.smtpServer=smtpServer;
		this.window_preference=window_preference;
		this.matchingwindow_preference=matchingwindow_preference;
		this.highlighting_preference=highlighting_preference;
	}
	//***********************************************************************
	public long getID() {
		return id;
	}
	//***********************************************************************
	public int getType() {
		return type;
	}
	//***********************************************************************
	public long getTeamID() {
		return team_id;
	}
	//***********************************************************************
	public int getSharingType() {
		return sharing_type;
	}
	//***********************************************************************
	public String getUsersName() {
		return users_Name;
	}
	//***********************************************************************
	public String getCompanyName() {
		return companyName;
	}
	//***********************************************************************
	public String getSMTPServer() {
		return smtpServer;
	}
	//***********************************************************************
	public int getWindowPreference() {
		return window_preference;
	}
	//***********************************************************************
	public int getMatchingWindowPreference() {
		return matchingwindow_preference;
	}
	//***********************************************************************
	public int getHighlightingPreference() {
		return highlighting_preference;
	}
	//***********************************************************************
}
