/*
 * Records a candidate's tie to a network over a span held as two longs, fromdate and todate, with
 * an int status.
 */
package com.quaderia.candidate;

import java.io.Serializable;

public class NetworkScope implements Serializable {
    public long candidateid;
    public long networkid;
    public long fromdate;
    public long todate;
    public int status;
    
    public NetworkScope() {
    }
    
    public NetworkScope(long candidateid, long networkid, long fromdate, long todate, int status) {
        this.candidateid = candidateid;
        this.networkid = networkid;
        this.fromdate = fromdate;
        this.todate = todate;
        this.status = status;
    }
    
    /**
     * Copies all five fields; none of the constructors check that fromdate comes before todate.
     */
    public NetworkScope(NetworkScope networkScope) {
        this.candidateid = networkScope.candidateid;
        this.networkid = networkScope.networkid;
        this.fromdate = networkScope.fromdate;
        this.todate = networkScope.todate;
        this.status = networkScope.status;
    }
}
