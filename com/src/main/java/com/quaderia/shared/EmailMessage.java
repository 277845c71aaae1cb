/*
 * Serializable email record tied to team, recruiter, candidate and contact ids. Its headers and
 * body are plain fields, and the raw header and full recipient list are reached through getters
 * and setters. toString prints every field and then calls each attachment's own toString.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.sql.Date;

public class EmailMessage implements Serializable {
    public long messageID;
    public long teamID;
    public long recruiterID;
    public long candidateID;
    public long contactID;
    private String header;
    public String from;
    public String to;
    public String cc;
    public String bcc;
    /**
     * java.sql.Date, so this value carries no time of day.
     */
    public Date date;
    public String subject;
    public String body;
    public EmailAttachment[] attachments;

    /**
     * Kept apart from to, cc and bcc and only set through setAllRecipients; nothing here derives
     * it from those fields.
     */
    private String[] allRecipients;

    public String[] getAllRecipients() {
        return allRecipients;
    }

    public void setAllRecipients(String[] allRecipients) {
        this.allRecipients = allRecipients;
    }

    public String getMailHeader() {
        return this.header;
    }

    public void setMailHeader(String header) {
        this.header = header;
    }

    public String toString() {
        String str = "";
        str = "<EmailMessage>\n";
        str += "MessageID   : " + messageID + "\n";
        str += "TeamID      : " + teamID + "\n";
        str += "RecruiterID : " + recruiterID + "\n";
        str += "CandidateID : " + candidateID + "\n";
        str += "ContactID   : " + contactID + "\n";
        str += "Email Header: " + header + "\n";
        str += "From        : " + from + "\n";
        str += "To          : " + to + "\n";
        str += "Cc          : " + cc + "\n";
        str += "Bcc         : " + bcc + "\n";
        str += "Date        : " + date + "\n";
        str += "Subject     : " + subject + "\n";
        str += "Body        : " + body + "\n";
        // A null array prints no Attachments section, but every element must be non-null because
        // toString is called on each one.
        if (attachments != null) {
            str += "Attachments : " + "\n";
            for (int i = 0; i < attachments.length; i++) {
                str += attachments[i].toString();
            }
        }
        str += "</EmailMessage>\n";
        return str;
    }
}
