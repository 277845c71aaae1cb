/*
 * Per-session state: a Hashtable of values under uppercased names, creation and last-use times, a
 * login identity and type, and a cache location kept both in a field and under SYS_CACHE_LOCATION.
 * Callers keep a session alive with resetLastUsed. isIdle and isDead compare the time since last
 * use with limits that depend on whether the login type is -1, the value for sessions built
 * without a login. invalidate marks the session unusable and empties its store except for the
 * login type.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

class SessionProperties implements Serializable {

    private boolean valid = true;
    private long date_created;
    private long date_lastused;
    private Hashtable store;
    private String email = "";    
    /**
     * -1 marks a session built without a login; only the full constructor sets another value.
     */
    private int login_type = -1;
    private String cache_location = "";

    public SessionProperties(String loginLoc, long sessionID, int loginTyp, long teamID, int sharingType,
	    String usersName, String companyName, String remoteIP, String loginLocation, String SMTPServer, 
        int selectedTemplate, int matchingWindowPreference, int selectedHighlighting)	   
    {
	    this.store = new Hashtable();
	    // loginLoc must be non-null and is uppercased for both the store and the login field. The
	    // other strings are stored as given, and a null among them makes Hashtable.put throw
	    // NullPointerException.
	    this.store.put("SYS_LOGIN", loginLoc.toUpperCase());
        this.store.put("SYS_LOGIN_TYPE", new Integer(loginTyp));
	    this.store.put("SYS_ID", new Long(sessionID));
        this.store.put("SYS_TEAM_ID", new Long(teamID));
	    this.store.put("SYS_SHARING_TYPE", new Integer(sharingType));
	    this.store.put("SYS_COMPANY_NAME", companyName);
        this.store.put("SYS_USERS_NAME", usersName);
	    this.store.put("SYS_REMOTE_IP", remoteIP);
        // loginLocation is stored as the cache location, and selectedTemplate is stored under
        // SYS_WINDOW_PREFERENCE.
        this.store.put("SYS_CACHE_LOCATION", loginLocation);
        this.store.put("SYS_SMTPSERVER", SMTPServer);
	    this.store.put("SYS_WINDOW_PREFERENCE", new Integer(selectedTemplate));
        this.store.put("SYS_MATCHINGWINDOW_PREFERENCE", new Integer(matchingWindowPreference));
	    this.store.put("SYS_HIGHLIGHTING_PREFERENCE", new Integer(selectedHighlighting));
	    this.date_created = System.currentTimeMillis();
	    this.date_lastused = System.currentTimeMillis();
	    this.cache_location = loginLocation;
	    this.email = loginLoc.toUpperCase();
	    this.login_type = loginTyp;
    }	   
    
    public SessionProperties(String cacheLocation) 
	{
		this.store = new Hashtable();
		this.store.put("SYS_CACHE_LOCATION", cacheLocation);
        // Stores the field default of -1, so the store and login_type agree that this session is
        // temporary.
        this.store.put("SYS_LOGIN_TYPE", new Integer(login_type));
		this.cache_location = cacheLocation;
		this.date_created = System.currentTimeMillis();
		this.date_lastused = System.currentTimeMillis();
	}
	
    public SessionProperties(String name, Object obj, String cache_location) 
	{
		this.store = new Hashtable();
		this.store.put(name.toUpperCase(), obj);
		this.store.put("SYS_CACHE_LOCATION", cache_location);
		this.cache_location = cache_location;
		this.date_created = System.currentTimeMillis();
		this.date_lastused = System.currentTimeMillis();
	}	

    public void resetLastUsed() {
	    this.date_lastused = System.currentTimeMillis();
    }

    /**
     * The SessionServer limits are in minutes and are scaled by 60000 to milliseconds; for
     * example, 30 gives 1800000 ms, and the session is idle once more time than that has passed
     * since last use.
     */
    public boolean isIdle() {
	long now = System.currentTimeMillis();
    long max = 0;
    if (this.login_type == -1) {
        max = (SessionServer.IDLETIME_TEMPORARY) * 60000;
    } else {
        max = (SessionServer.IDLETIME) * 60000;
    }
    if ((now - this.date_lastused) > max) {
		return true;
	    }
		return false;
	}
	
	public boolean isDead() {
		long now = System.currentTimeMillis();
		long max = 0;
		// temporary sessions: half an hour, others: one day
		if (this.login_type == -1) {
			max = (3600000 / 2);
		} else {
			max = 3600000 * 24;
		}
		if ((now - this.date_lastused) > max) {
			return true;
		}
		return false;
	}	

    public boolean isValid() {
	return this.valid;
    }

    /**
     * Keeps only SYS_LOGIN_TYPE in the store; the login_type, email and cache_location fields are
     * left as they were, so their getters still return them.
     */
    public void invalidate() {
	this.valid = false;
	Object tmp = this.store.get("SYS_LOGIN_TYPE");
	this.store.clear();
	this.store.put("SYS_LOGIN_TYPE", tmp);
    }
    
    public int getLoginType() {
	return this.login_type;
    }

    public String getLogin() {
	return this.email;
    }

    public long getDateLastUsed() {
	return date_lastused;
    }
	
    public long getDateCreated() {
	return date_created;
    }    

    public void setValue(String name, Object obj) {
	this.store.put(name.toUpperCase(), obj);
    }

    public Object getValue(String name) {
	return this.store.get(name.toUpperCase());
    }
	
    public void removeValue(String name) {
	this.store.remove(name.toUpperCase());
    }
	
    /**
     * Unlike the other accessors, this does not uppercase the name, so a lower-case name finds
     * nothing among keys stored through setValue.
     */
    public boolean containsName(String s) {
	return this.store.containsKey(s);
    } 
	
    public Enumeration keys() {
	return this.store.keys();
    }    

    /**
     * Updates both copies of the location so that getCacheLocation and the store stay in step.
     */
    public void setCacheLocation(String cacheLocation) {
	this.store.put("SYS_CACHE_LOCATION", cacheLocation);
	this.cache_location = cacheLocation;
    }

    public String getCacheLocation() {
	return this.cache_location;
    }	
}
