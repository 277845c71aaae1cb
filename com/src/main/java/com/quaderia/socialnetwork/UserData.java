/*
 * Serializable user record with login counters and public fields; strings start empty and the
 * last-login date null.
 */
package com.quaderia.socialnetwork;

import java.io.Serializable;
import java.util.Date;

public class UserData implements Serializable {
	
	public long id;
	public String firstname = "";
	public String lastname = "";
	public String email = "";
	public String password = "";
	public String logo = "";
	public String location = "";
	public String website = "";
	public Date login_lastlogin = null;
	public int login_failures = 0;
	public int login_active = 0;
	public RelationshipData rd[] = null;
}
