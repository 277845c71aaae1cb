/*
 * Runs on its own thread to send one click record to a click servlet over HTTP. run picks the
 * servlet host from the environment type, builds a ServletTransporter for it and sends the stored
 * array. The result is read only to log it when its class name contains Exception, and nothing is
 * returned to the caller.
 */
package com.quaderia.shared;

/** Sends a click log entry (RecruiterID, TeamID, Accesscode, criteria) to the ClickServlet
 */

class InsertAccesslog extends Thread {
	
	
	Object[] local_objs = new Object[4];

	// objs_coming holds recruiterID (Long), teamID (Long), access code (Integer) and criteria (String)
	public InsertAccesslog(Object[] objs_coming) {
		local_objs = objs_coming;
		System.out.println("InsertAccesslo constuctor called");
	}

	public void run() {
		try {

			String environmentType = com.quaderia.shared.Application
					.getEnvironmentType();

			// A null or blank environment type is treated as PRODUCTION, which takes the
			// configured-location branch below.
			if (environmentType == null || environmentType.trim().length() == 0) {
				environmentType = "PRODUCTION";
			}

			String tmp_loc = "";

			// indexOf matches substrings, so any type containing INTEGRATION picks this host, and
			// INTEGRATION is tested before PREPROD.
			if (environmentType.indexOf("INTEGRATION") >= 0) {
				tmp_loc = "10.10.129.40" + ":" + 8000;

			} else if (environmentType.indexOf("PREPROD") >= 0)
			{
				tmp_loc = "10.20.129.102" + ":" + 8000;

			} else
			{
				tmp_loc = Application
						.getEnvironment("CLICKSERVLETLOCATION", "//");

				// If the CLICKSERVLETLOCATION setting comes back empty, a fixed host on port 8000
				// is used.
				if (tmp_loc != null && tmp_loc.length() > 0) {
					System.out.println("tmp_loc=" + tmp_loc + " lenfth="
							+ tmp_loc.length());

				} else {
					System.out.println(" tmp_loc == null");
					tmp_loc = "10.10.146.240" + ":" + 8000;
				}
			}

			ServletTransporter trans = null;
			Object toServer = null;
			Object result = null;
			trans = new ServletTransporter("http://" + tmp_loc
					+ "/click/servlet/ClickServlet");
			result = trans.transport(local_objs);
			if (result != null
					&& result.getClass().getName().indexOf("Exception") >= 0) {
				Exception e = (Exception) result;
				// The casts rely on the slot order recruiterID, teamID, access code, criteria; any
				// other type throws ClassCastException, which the outer catch prints.
				String err = "Error in ClickServlet," + "recruiterid = "
						+ ((Long) local_objs[0]).longValue() + " teamid= "
						+ ((Long) local_objs[1]).longValue() + " accesscode= "
						+ ((Integer) local_objs[2]).intValue() + " criteria = "
						+ (String) local_objs[3] + " err= " + e.getMessage();
				System.out.println(err);

			}

		} catch (Exception e) {

			e.printStackTrace(System.out);
		}

	}

}
