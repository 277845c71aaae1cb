/*
 * Holds one set of search criteria: a zipcode, free-text criteria, salary bounds and a
 * tilde-separated qualifications string. Qualifications are read as triples of index,
 * comma-separated values and type, where type 1 marks a mandatory criterion. Both qualification
 * methods strip one trailing tilde from the stored field itself.
 */
package com.quaderia.shared;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class LuceneSearchCriteria implements Serializable 
{
	public Zipcode zipcode;
	public String criteria;
	
	public double minSalary = 0.0;
	public double maxSalary = 0.0;
	public double minSalaryNOT = 0.0;
	public double maxSalaryNOT = 0.0;
	public String qualifications = null;	// Inclusive Criteria
	
	public LuceneSearchCriteria() {
		
	}
	
	public boolean searchingOnSalary() //salary criteria included in search criteria?
	{
		// Both bounds must be positive, so a minimum without a maximum counts as not searching on
		// salary.
		if (minSalary > 0.0 && maxSalary > 0.0)
			return true;
		else
			return false;
	}
	
	public String salaryCriteriaMet(String conSalary) //am I okay with the salary criteria? 
	{
		try
		{
			// The result is 2 inside the range, 1 inside a range widened by 20% on each side, and
			// otherwise 0. For example, with min 50000 and max 60000 the widened upper limit is
			// 72000, so 65000 gives 1.
			double cs = Long.parseLong(conSalary);
			if (cs >= minSalary && cs <= maxSalary) return "2";
			else if (cs >= (minSalary - (0.20 * minSalary)) && cs <= (maxSalary + (0.20 * maxSalary)))
				return "1";
			else
				return "0"; 
		} catch (Exception e) {
			// A non-integer value such as 55000.5, or a null, counts as not met.
			return "0";
		}
	}
	
	public boolean searchingOnInclusiveCriteria() //inclusive criteria included in search criteria?
	{
		boolean returnValue = false;
		
		// Validate Criteria
		if(qualifications != null && qualifications.trim().length() > 0) 
		{
			if(qualifications.charAt(qualifications.length()-1) == '~') 
				qualifications = qualifications.substring(0, qualifications.length()-1);
			
			StringTokenizer st_lib = new StringTokenizer(qualifications,"~");
			String qualName = "";
			String qualValue = "";
			int qualType;
			while(st_lib.hasMoreTokens()) 
			{
				// The index token is skipped; a token count that is not a multiple of three makes
				// nextToken throw.
				st_lib.nextToken().trim();
				qualName  = st_lib.nextToken().trim();
				qualType  = Integer.parseInt(st_lib.nextToken().trim());
				if (qualType == 1) {	//Mandatory
					returnValue = true;
					break;
				}
			}
		}
		return returnValue;
	}
	
	public Vector getQualifications() //mandatory inclusive criteria as {index, values} pairs
	{
		Vector qualifiers = new Vector();
		
		// Validate Criteria
		if(qualifications != null && qualifications.trim().length() > 0) 
		{
			if(qualifications.charAt(qualifications.length()-1) == '~') 
				qualifications = qualifications.substring(0, qualifications.length()-1);
			
			StringTokenizer st_lib = new StringTokenizer(qualifications,"~");
			int qualIndex;
			String qualName = "";
			String qualValue = "";
			int qualType;
			
			while(st_lib.hasMoreTokens()) 
			{
				qualIndex   = Integer.parseInt(st_lib.nextToken().trim());
				qualName    = st_lib.nextToken().trim();
				qualType    = Integer.parseInt(st_lib.nextToken().trim());
				
				if (qualType == 1) //Only mandatory
				{
					Hashtable qualValues = new Hashtable();
					// For example, 3~12,15~1 yields {3, {12=0, 15=0}}; only the map's keys carry
					// the accepted values.
					StringTokenizer st_libVal = new StringTokenizer(qualName,",");
					while(st_libVal.hasMoreTokens())
						qualValues.put(new Integer(st_libVal.nextToken().trim()),new Integer(0));
							
					Object[] cQualifier = new Object[2];
					cQualifier[0] = new Integer(qualIndex);
					cQualifier[1] = qualValues;
					
					qualifiers.add(cQualifier);
				} 
			}
		}
		return qualifiers;
	}
}
