/*
 * Static entry points that start one background thread per call and return without waiting; the
 * private constructor stops instances.
 */
package com.zalrevo.shared;

import java.util.HashMap;

public class JobanzaLog {
	private JobanzaLog ()
	{
		
	}
	
	public static void log(Object[] localObjects)
	{
		// Null or short input is dropped without error: log needs at least four array elements,
		// and logEmp at least three map entries.
		if (localObjects == null
				|| localObjects.length < 4)
			return;
		
		new InsertJobanzalog(localObjects).start();
		
	}
	public static void logEmp(HashMap<String,Object>  localParas )
	{
		if (localParas == null
				|| localParas.size() < 3)
			return;
		
		
		
		new InsertJobanzaEmplog(localParas).start();
		System.out.println("thread InsertJobanzaEmplog thread started for ip:"+(String) localParas.get(""));	
	}
	
}
