package com.quaderia.shared;

import java.io.Serializable;

public class FlexStaffingRequest implements Serializable {

    /** Request code. */
    public int reqCode;
    public long teamID;
    /**
     * With record_start, gives paging for the records a request covers.
     */
    public int record_count;
    public int record_start;

    public FlexStaffingData flexStaffingData;

}
