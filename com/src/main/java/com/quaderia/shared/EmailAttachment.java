/*
 * Serializable attachment of one email message, keyed by messageID and attachmentID, with its file
 * name, size and content bytes.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class EmailAttachment implements Serializable {
    public long messageID;
    public int attachmentID;
    public String filename;
    public int size;
    public byte[] bytes;

    /**
     * Lists ids, name and size but leaves out the byte content, so large attachments are never
     * printed.
     */
    public String toString() {
        String str = "";
        str = "<EmailAttachment>\n";
        str += "MessageID   : " + messageID + "\n";
        str += "AttachmentID: " + attachmentID + "\n";
        str += "File Name   : " + filename + "\n";
        str += "Size : " + size + "\n";
        str += "</EmailAttachment>\n";
        return str;
    }
}
