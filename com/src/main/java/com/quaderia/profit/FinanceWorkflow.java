/*
 * Records one workflow operation as a serializable bean: who performed it, its type, the object
 * and team it concerns, when it occurred, and a status with free text. The five-argument
 * constructor sets only the identifying fields through setters and then calls the empty initialize
 * hook. The date, status, description and remark stay null until set.
 */
package com.quaderia.profit;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so adding or changing members changes the derived version and
 * breaks older serialized forms.
 */
public class FinanceWorkflow  implements Serializable {
    
    private Long opid;
    private Long operatorid;
    /**
     * optype and status are plain Integers. Any value, including null, is accepted.
     */
    private Integer optype;
    private Long objectid;
    private Long teamid;
    /**
     * The setter stores the caller's Date reference without a copy.
     */
    private Date dateoccurred;
    private Integer status;
    private String description;
    private String remark;
    
    public FinanceWorkflow (){
        initialize();
    }
    
    public FinanceWorkflow (
    		Long opid, 
            Long operatorid,
            Integer optype,
            Long objectid,
            Long teamid
    ) {
    	this.setOpid(opid);
        this.setOperatorid(operatorid);
        this.setOptype(optype);
        this.setObjectid(objectid);
        this.setTeamid(teamid);                                              
        initialize();
    }
    
    /**
     * Empty hook called last by both constructors.
     */
    protected void initialize () {}
    
    public Long getOpid(){
        return opid;
    }
    
    public void setOpid(Long opid){
        this.opid = opid;
    }
    
    public Long getOperatorid(){
        return operatorid;
    }
    
    public void setOperatorid(Long operatorid){
        this.operatorid = operatorid;
    }
    
    public Integer getOptype(){
        return optype;
    }
    
    public void setOptype(Integer optype){
        this.optype = optype;
    }
    
    public Long getObjectid(){
        return objectid;
    }
    
    public void setObjectid(Long objectid){
        this.objectid = objectid;
    }
    
    public Long getTeamid(){
        return teamid;
    }
    
    public void setTeamid(Long teamid){
        this.teamid = teamid;
    }
    
    public Date getDateoccurred(){
        return dateoccurred;
    }
    
    public void setDateoccurred(Date dateoccurred){
        this.dateoccurred = dateoccurred;
    }
    
    public Integer getStatus(){
        return status;
    }
    
    public void setStatus(Integer status){
        this.status = status;
    }
    
    
	 public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getRemark() {
        return remark;
    }
    
    public void setRemark(String remark) {
        this.remark = remark;
    }
    
    /**
     * hashCode is not overridden, so this yields the class name and identity hash.
     */
    public String toString() {
        return super.toString();
    }
}
