package com.quaderia.rfq;

import java.io.Serializable;

/**
 * This class is used to store RequirementApproverCategory Objects.
 */
 
public class ApproverCategory implements Serializable
{
    /**
     * No field has an initializer, so title and description start null and the numbers start at 0.
     */
    public int id;
    public long teamid;
    public String title;
    public String description;
    public int active;
    public int closed;
}
