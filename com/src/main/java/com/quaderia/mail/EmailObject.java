/*
 * Serializable description of one outgoing mail: addresses, subject, body, attachments and
 * optional SMTP settings. String fields start as empty strings rather than null, while attachments
 * and smtpObj start null, so only those two can be null on a fresh object.
 */
package com.quaderia.mail;

import com.quaderia.rfq.rfqAttachment;

import java.io.Serializable;

public class EmailObject implements Serializable {
	public int action = 0;
	public long teamId = 0;
	public long recruiterId = 0;
	public String from = "";
	public String from_address = "";
	public String to = "";
	public String CC = "";
	public String BCC = "";
	public String replyTo = "";
	public String subject = "";
	public String body = "";
	public rfqAttachment[] attachments = null;
	public String filename = "";
	public TeamSMTP smtpObj = null;
	public boolean useSettingsFromSession = true;
	public boolean isCandidateContacts = false;
	public boolean isEmailMerge = false;
	public boolean forceClientSMTP = false;
	public int contentType = 1;
	public String MimeMessageID = "";
	public int returnMimeMessageID = 0;
	public int convert_attachment_flag = 0;
	public String convert_attachment_params="";
}
