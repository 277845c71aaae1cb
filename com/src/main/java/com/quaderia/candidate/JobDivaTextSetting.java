package com.quaderia.candidate;

import java.io.Serializable;
import java.util.Date;

public class JobDivaTextSetting implements Serializable {

    /**
     * default constructor
     */
    public JobDivaTextSetting () {
        // Field initializers have already run at this point. initialize() therefore sees status 1,
        // empty strings and zero ids, while createdate and deletedate are still null.
        initialize();
    }

	//fields
    public long id = 0;
	public long teamid = 0;
	public String phone = "";
    public long creatorid = 0;
    public Date createdate;
    public Date deletedate;
    public String countryid = "";
    public int type = 0;
    public int status = 1;
    public double cost = 0;
    public String users = "";
    public String forward = "";
    public long deleterId = 0;
    
    /** 
     * this method will be called at the end in the constructor
     * do necessary initialzation related thing here like instantiating collections
     */
    protected void initialize() {
 
    }
}
