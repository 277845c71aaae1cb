/*
 * Serializable per-user mail settings: login, address, signature and paging values. It can link to
 * a MailServerSetting, which stays null until assigned, and its strings default to empty rather
 * than null.
 */
package com.quaderia.mail;

import java.io.Serializable;

public class MailUserSetting implements Serializable {
	public long action = 0;
	public long id = 0;
	public long teamId = 0;
	public String username = "";
	public String password = "";
	public String email = "";
	public String signature = "";
	public int saveInJobDiva = 1;
	public long recruiterId = 0;
	public String mailBox = "";
	public int serverType = 0;
	public String IMAP_username = "";
	public int itemPerPage = 30;
	public int readSignatureFrom = 1;
	public long teamSettingId = 0;
	public MailServerSetting serverSetting = null;
}
