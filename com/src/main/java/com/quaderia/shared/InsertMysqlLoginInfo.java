/*
 * Runs on its own thread to post the given object array to a login servlet on the session server,
 * whose host comes from the TOMCATLOCATION setting. The result is not inspected, and exceptions
 * are only printed.
 */
package com.quaderia.shared;

public class InsertMysqlLoginInfo extends Thread{
	
	Object[] local_objs = new Object[4];
	
	 public InsertMysqlLoginInfo(Object [] objs_coming){
		
		local_objs = objs_coming;
	}
	
	 public void run(){
		try
		{	
			String tmp_loc="";
			tmp_loc=com.quaderia.shared.Application.getEnvironment("TOMCATLOCATION");
			
			System.out.println("mysql thread tomcatlocation=" + tmp_loc);
			
			// An unset setting falls back to a fixed host on port 8000.
			if (tmp_loc==null || tmp_loc.length()==0) {

				tmp_loc="10.10.146.100:8000";
			}
					
            ServletTransporter trans = null;
            Object toServer = null;
            Object result = null;
            trans = new ServletTransporter("http://"+tmp_loc+"/SessionServer/servlet/SessionServerLoginMysqlServlet");
			result = trans.transport(local_objs);

		} catch(Exception e){
			
			e.printStackTrace(System.out);
		}

	}

}
