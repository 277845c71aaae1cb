/*
 * Links a candidate and a work-experience id to a network id, together with an int status and a
 * month serial.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class JoinedNetwork implements Serializable {
    public long candidateid;
    public long workexpid;
    public long networkid;
    public int status;
    public int monthSerial;
    
    public JoinedNetwork() {
    }
    
    /**
     * Copies all five fields one by one; a null argument throws NullPointerException.
     */
    public JoinedNetwork(JoinedNetwork joinedNetwork) {
        this.candidateid = joinedNetwork.candidateid;
        this.workexpid = joinedNetwork.workexpid;
        this.networkid = joinedNetwork.networkid;
        this.status = joinedNetwork.status;
        this.monthSerial = joinedNetwork.monthSerial;
    }
}
