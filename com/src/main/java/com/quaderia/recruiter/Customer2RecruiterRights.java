/*
 * Keeps recruiter rights per type string in a HashMap from each type to a Vector of RightPair
 * entries. Each add method fetches that type's Vector, appends, and puts it back; toStringByType
 * flattens one type to a delimited string.
 */
package com.quaderia.recruiter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Customer2RecruiterRights implements Serializable
{
	long id = 0;
	long team_id;
	Map right2recruiters = new HashMap();
	
	public Customer2RecruiterRights(long id)
	{
		this.id = id;
	}
	
	public Customer2RecruiterRights(long id, long team_id)
	{
		this.id = id;
		this.team_id = team_id;
	}
	// Getters
	public long getId()
	{
		return id;
	}
	
	public long getTeamId()
	{
		return team_id;
	}
	
	/**
	 * Returns the stored Vector itself when the type exists, so a caller's changes alter this
	 * object; an unknown type gets a new empty Vector that is not stored.
	 */
	public Vector getRecruiterRightsByType(String t)
	{
		Vector v = (Vector)right2recruiters.get(t);
		if (v != null)
		{
			return v;
		}
		return new Vector();
	}
	
	public Vector getRecruiterRights()
	{
		// Each element is the whole Vector of one type, not a single RightPair, so two types give
		// a Vector of two Vectors.
		Vector v = new Vector(right2recruiters.values());
		if (v != null)
		{
			return v;
		}
		return new Vector();
	}
	
	public void setTeamId(long team_id)
	{
		this.team_id = team_id;
	}
	// add single 
	public void addRecruiterRights(String type,long id, String name, short rights)
	{
		RightPair rp = new RightPair(id,name,rights);
		Vector v	 = this.getRecruiterRightsByType(type);
		v.add(rp);
		// Needed because a Vector created for a new type is kept only after this put.
		this.right2recruiters.put(type,v);			
	}
	// add single 
	public void addRecruiterRights(String type,long id, String name, short rights, short rightsId2)
	{
		RightPair rp = new RightPair(id,name,rights,rightsId2);
		Vector v	 = this.getRecruiterRightsByType(type);
		v.add(rp);
		this.right2recruiters.put(type,v);			
	}
	
	// add single, parsed from strings
	public void addRecruiterRights(String type,String rec_id, String name, String rights )
	{
		// Non-numeric text makes the parse calls throw NumberFormatException, and nothing is
		// added.
		this.addRecruiterRights(type, Long.parseLong(rec_id), name, Short.parseShort(rights));		
	}
		// add Multiple
	public void addRecruiterRights(String type,Vector rights)
	{
		Vector v	 = this.getRecruiterRightsByType(type);		
		v.addAll(rights);
		this.right2recruiters.put(type,v);			
	}
	
	public String toStringByType(String type)
	{
		Vector v = this.getRecruiterRightsByType(type);	
		StringBuffer sb = new StringBuffer();
		for (int i = 0 ; i < v.size(); i++)
		{ 
			RightPair rp = (RightPair)v.get(i);			
			// Each pair becomes this.id, its ID, name and value joined by commas and closed by
			// "~"; an unknown type gives "".
			sb.append(this.id).append(",").append(rp.getID()).append(",").append(rp.getName()).append(",").append(rp.getValue()).append("~");		
		}	
		return sb.toString();
	}
}
