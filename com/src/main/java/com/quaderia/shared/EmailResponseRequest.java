/*
 * Serializable request that carries a candidate, an email address, a document id, a subject, a
 * message and an optional attachment, plus an rfqid. toString lists the fields, but it leaves out
 * region and the attachment bytes and skips data when it is null.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class EmailResponseRequest implements Serializable {
    /** Request code. */
    public int reqCode = -1;

    /** CandidateID. */
    public long candidateID = 0;

    /** Email address. */
    public String emailAddress = "";

    public int docID = 0;

    /**
     * May stay null; toString prints it only when it is set.
     */
    public Object data = null;

    /** region. */
    public String region = "";

    /** If a valid user logged in, the session id of that use. */
    public long sessionID;

    public String subject = "";

    public String message = "";

    public String attachedFileName = "";

    /**
     * Raw bytes for the file named by attachedFileName; toString does not print them.
     */
    public byte[] attachment;

    public long rfqid;

    public String toString() {
        String ret = new String("");
        ret += "\n<EmailResponseRequest>";
        ret += "\nreqCode=" + reqCode;
        ret += "\ncandidateID=" + candidateID;
        ret += "\nemailAddress=" + emailAddress;
        ret += "\ndocID=" + docID;
        if (data != null) {
            ret += "\ndata=" + data.toString();
        }
        ret += "\nsessionID=" + sessionID;
        ret += "\nsubject=" + subject;
        ret += "\nmessage=" + message;
        ret += "\nattachedFileName=" + attachedFileName;
        ret += "\nrfqid=" + rfqid;

        ret += "\n<EmailResponseRequest>";
        return ret;
    }
}
