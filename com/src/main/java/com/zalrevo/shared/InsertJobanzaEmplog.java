/*
 * Background thread that adds method=3 to its parameter map and sends the map to the
 * JobanzaAccessServlet; failures are printed, not thrown.
 */
package com.zalrevo.shared;

import com.quaderia.shared.Application;
import com.quaderia.shared.ServletTransporter;

import java.util.HashMap;

class InsertJobanzaEmplog extends Thread{
	HashMap<String,Object>  localParas = new HashMap<String,Object> (); 
	
	public InsertJobanzaEmplog(HashMap<String,Object>  localParas)
	{
		this.localParas = localParas;
	}
	
	public void  run()
	{
		try 
		{
			String env = Application.getEnvironmentType();
			System.out.println("env="+env);
			// A null or blank type counts as PRODUCTION; types containing INTEGRATION or
			// ARIZONTESTING get an empty host, and any other reads CLICKSERVLETLOCATION,
			// defaulting to empty.
			if(env == null || env.trim().length() == 0)
			{
				env = "PRODUCTION";
			}
			String flag = "";
			String targetWeb = "";
			if (env.indexOf("INTEGRATION") >= 0)
			{
				targetWeb = "";
			} else if (env.indexOf("ARIZONTESTING") >= 0)
			{
				targetWeb = "";
			} else
			{
				targetWeb = Application.getEnvironment("CLICKSERVLETLOCATION", "");
			} 
			
			ServletTransporter st = null;
			
			st = new ServletTransporter("http://"+targetWeb+"/click/servlet/JobanzaAccessServlet");
			// This changes the caller's own map, because the constructor keeps that reference.
			localParas.put("method", 3);
			st.transport(localParas);
		}
		catch (Exception   ex ) 
		{
			ex.printStackTrace(System.out);
		}
	}
	
}
