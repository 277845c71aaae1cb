/*
 * Looks up a word server over RMI on a separate thread and asks it to match one file's bytes
 * against job criteria. stillRunning stays true until run ends, whether it succeeds or fails, so
 * it can be polled before result is read.
 */
package com.quaderia.shared;

public class JobMatchThread extends Thread
{
	public boolean stillRunning = true;
	public String  result = null;
	public String  fileName = null;
	
	private String rmiURL = null;
	private byte[] file = null;
	private String criteria = null;

	public JobMatchThread(
						  String rmiURL, 
						  byte[] file, 
						  String fileName,
						  String criteria)
	{
		stillRunning = true;
		this.file = file;
		this.fileName = fileName;
		this.criteria = criteria;
		this.rmiURL = rmiURL;
	}

	public void run()
	{
		try
		{
			System.out.println("JobMatchThread -- Start");
			com.quaderia.wordserver.RMIWordServer_Stub ws = null;

			// Get the RefObj
			
			ws = (com.quaderia.wordserver.RMIWordServer_Stub)java.rmi.Naming.lookup(rmiURL);

			System.out.println("JobMatchThread -- Connected to Word Server");
			// Match the file against the job criteria on the word server
			result = ws.matchToJob(file, fileName, criteria);
			System.out.println("JobMatchThread -- Matching Completed");
		}
		catch(Exception e)
		{
			System.out.println("JobMatchThread -- Exception");
			e.printStackTrace(System.out);
			// Any failure in the lookup or the match leaves the marker CONVERT_ERROR in result
			// rather than null.
			result = "CONVERT_ERROR";
		}
		finally
		{
			// This is set in finally so the flag drops even after an exception.
			stillRunning = false;
		}
	}
}
