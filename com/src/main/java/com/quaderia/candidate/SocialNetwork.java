/*
 * A serializable social network entry holding an id, url, name and inactive value, plus constants
 * naming the network ids.
 */
package com.quaderia.candidate;

import java.io.Serializable;

@SuppressWarnings("serial")
public class SocialNetwork implements Serializable
{
	public int snid;
	public String snurl;
	public String snname;
	public int inactive;
    public SocialNetwork()
    {        
    }
    
    public SocialNetwork(int snid,String snurl)
    {
        this.snid=snid;
        this.snurl=snurl;
    }
    
    public SocialNetwork(int snid)
    {
    	this.snid=snid;
    }
    
    /**
     * The ids run from 1 to 11; 7 has no constant here.
     */
    public static final int FACEBOOK=1;
    public static final int LINKEDIN=2;
    public static final int TWITTER=3;
    public static final int FLICKR=4;
    public static final int YOUTUBE=5;
    public static final int MYSPACE=6;
    public static final int GOOGLE=8;
    public static final int GITHUB=9;
    public static final int INSTAGRAM=10;
    public static final int WEIBO=11;


}
