/*
 * Background thread that sends an object array to the JobanzaClickServlet, choosing the host from
 * the environment type the same way as the employer log thread; exceptions are printed to standard
 * output.
 */
package com.zalrevo.shared;

import com.quaderia.shared.Application;
import com.quaderia.shared.ServletTransporter;

class InsertJobanzalog extends Thread {
	/**
	 * The four-slot array is replaced by the constructor argument, whose length JobanzaLog.log has
	 * already checked.
	 */
	Object[] localObjects = new Object[4];

	public InsertJobanzalog(Object[] localObjects) {
		this.localObjects = localObjects;
	}

	public void run() {
		try {
			String env = Application.getEnvironmentType();
			System.out.println("env=" + env);
			if (env == null || env.trim().length() == 0) {
				env = "PRODUCTION";
			}
			String flag = "";
			String targetWeb = "";
			if (env.indexOf("INTEGRATION") >= 0) {
				targetWeb = "";
			} else if (env.indexOf("ARIZONTESTING") >= 0) {
				targetWeb = "";
			} else {
				targetWeb = Application.getEnvironment("CLICKSERVLETLOCATION", "");
			}

			ServletTransporter st = null;

			st = new ServletTransporter("http://" + targetWeb
					+ "/click/servlet/JobanzaClickServlet");
			st.transport(localObjects);
		} catch (Exception ex) {
			ex.printStackTrace(System.out);
		}
	}

}
