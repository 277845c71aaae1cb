/*
 * Serializable request for email operations. reqCode picks the operation; the ids pick the
 * recruiter, candidate, contact, folder, message or attachment; pageNo with sortColumn and
 * sortOrder pick a page. data carries any extra payload.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class EmailRequest implements Serializable {
    /**
     * Values for sortOrder: 1 ascending, 2 descending.
     */
    public static final int SORTORDER_ASC = 1;
    public static final int SORTORDER_DESC = 2;

    /**
     * Values for sortColumn, from 1 for the sender to 6 for whether an attachment is present.
     */
    public static final int SORTCOLUMN_FROM = 1;
    public static final int SORTCOLUMN_TO = 2;
    public static final int SORTCOLUMN_DATE = 3;
    public static final int SORTCOLUMN_SUBJECT = 4;
    public static final int SORTCOLUMN_SIZE = 5;
    public static final int SORTCOLUMN_ATT_PRESENT = 6;

    /**
     * Defaults to 0, while the other request classes start their reqCode at -1.
     */
    public int reqCode = 0;
    public long recruiterID;
    public long candidateID;
    public long contactID;
    public int folderID;
    public long messageID;
    public int attachmentID;
    public int pageNo;
    public int sortOrder;
    public int sortColumn;
    /**
     * Any extra payload; toString does not print it.
     */
    public Object data;

    public String toString() {
        String str = "";
        str = "<EmailRequest>\n";
        str += "Request Code: " + reqCode + "\n";
        str += "RecruiterID : " + recruiterID + "\n";
        str += "CandidateID : " + candidateID + "\n";
        str += "ContactID   : " + contactID + "\n";
        str += "FolderID: " + folderID + "\n";
        str += "MessageID   : " + messageID + "\n";
        str += "AttachmentID: " + attachmentID + "\n";
        str += "Page No     : " + pageNo + "\n";
        str += "Sort Column : " + sortColumn + "\n";
        str += "Sort Order  : " + sortOrder + "\n";
        str += "</EmailRequest>\n";
        return str;
    }
}
