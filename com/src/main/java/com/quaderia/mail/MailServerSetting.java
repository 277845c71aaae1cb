/*
 * Serializable record of one mail server's connection settings for a team. Strings default to
 * empty and numbers to 0, so no field is null on a fresh object.
 */
package com.quaderia.mail;

import java.io.Serializable;

public class MailServerSetting implements Serializable {
	public long action = 0;
	public long id = 0;
	public long teamId = 0;
	public String name = "";
	public String serverUrl = "";
	public int useSSL = 0;
	public String domain = "";
	public String authType = "";
	public int topology = 0;
	public int ISA = 0;
	public String exchangeVersion = "";
	public String IIS_Url = "";
	public int IIS_SSL = 0;
	public int IMAP_SSL = 0;
	public String IMAP_SentItems = "";
	public String prefix = "";
}
