/*
 * Sends log lines as syslog-style UDP datagrams to a log host on port 514 and optionally echoes
 * them to standard output. The constructor reads LOGHOST and PRINT through
 * Application.getEnvironment, resolves the host and opens the socket. log then filters by the
 * environment's priority threshold and builds a remote line starting with the <tag> and a console
 * line with readable names. It caps the remote line, sends it and prints the console line.
 */
package com.quaderia.shared;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

class SyslogSocket {
	boolean print;
	Properties system_environment = new Properties();
	String environment;
	InetAddress loghost;
	DatagramSocket socket;
	public final static String	DEFAULT_LOG_HOST = "10.10.0.254";
	public final static int SYSLOG_PORT = 514;
	
	private final static SimpleDateFormat TIME_STAMP_FORMAT1 = new SimpleDateFormat("MMM  d HH:mm:ss");
	private final static SimpleDateFormat TIME_STAMP_FORMAT2 = new SimpleDateFormat("MMM dd HH:mm:ss");



	protected SyslogSocket() {
		try {
			// Loads the output of the OS env command as Properties; a failure only prints a
			// warning.
			Process p = Runtime.getRuntime().exec("env");

			system_environment.load(p.getInputStream());

			
		}
		catch(IOException e) {
			System.out.println("Warning: Can not retrieve OS environment variables through 'env' command");
		}

		String log_host = Application.getEnvironment("LOGHOST");

		if (log_host == null) log_host = DEFAULT_LOG_HOST;

		if (log_host.equals("")) log_host = DEFAULT_LOG_HOST;

		// Console echo stays on unless PRINT is NO in any letter case; a missing or empty value
		// counts as YES.
		String print_setting = Application.getEnvironment("PRINT");
		if (print_setting == null) print_setting = "YES";
		if (print_setting.equals("")) print_setting = "YES";

		if (print_setting.toUpperCase().equals("NO")) {
			print = false;
		}
		else {
			print = true;
		}

		try {
			loghost = InetAddress.getByName(log_host);
		}
		catch(UnknownHostException e) {
			System.out.println("Error: Invalid host " + log_host);
		}

		// If creation fails, socket stays null, so every later send lands in the
		// NullPointerException catch in log.
		try {
			socket = new DatagramSocket();
		}
		catch(SocketException e) {

			System.out.println("Error creating Datagram socket");
		}
	}

    /*
     * Assigns a syslog logging facility depending on the environment.
     */
	protected int getLoggingFacility() {

		  if (Application.isIntegration()) {
		    return(Syslog.FACILITY_LOCAL1);
		  }
		  else if (Application.isDevelopment()) {
		    return(Syslog.FACILITY_LOCAL2);
		  }
		  else if (Application.isProduction()) {
		    return(Syslog.FACILITY_LOCAL0);
		  }
		  else {
		    return(Syslog.FACILITY_LOCAL3);
		  }
	}

	/*
	 * Assigns a syslog logging priority threshold depending on the environment
	 */

	protected int getLoggingLevel() {
		// Lower numbers are more severe: integration passes up to INFO (6), production up to
		// NOTICE (5), and any other environment everything through DEBUG (7).
		if (Application.isIntegration()) {
			return(Syslog.PRIORITY_INFO);
	  	}
	  	else if (Application.isProduction()) {
	    	return(Syslog.PRIORITY_NOTICE);
	  	}
	  	else {
		    return(Syslog.PRIORITY_DEBUG);
		}
	}

 	protected void log( int facility, int priority, String source, String text) {
		String consoleLog = "";
		String sysLog;
		String remoteLog = "";
		// E.g. LOCAL0 (16) with ERROR (3) gives 131, sent as <131>.
		int tag = (facility*8) + priority;

		if ( getLoggingLevel() < priority ) {
			  return;		// skip messages less severe than the logging level
		  }

		remoteLog = "<" + tag + ">";	// syslog message must start with tag
		// The array lookups require facility 0 to 23 and priority 0 to 7, or an
		// ArrayIndexOutOfBoundsException is thrown.
		consoleLog = consoleLog + "[" + Syslog.FACILITY_NAMES[facility] + "." + Syslog.PRIORITY_NAMES[priority] + "]";
		remoteLog += getTimeStamp();
		consoleLog = consoleLog + "[" + getTimeStamp() + "]";

		try {
			remoteLog = remoteLog + " " + InetAddress.getLocalHost().getHostName();
			consoleLog = consoleLog + " " + InetAddress.getLocalHost().getHostName();
		}
		catch(UnknownHostException e) {
	    	// Falls back to the address's toString, then to the word Unknown.
	    	try {
			remoteLog = remoteLog + " " + InetAddress.getLocalHost().toString();
			consoleLog = consoleLog + " " + InetAddress.getLocalHost().toString();
	    	}
			catch(UnknownHostException u) {
			remoteLog += " Unknown";
			consoleLog += " Unknown";
		}
		}

		consoleLog += " [" + source + "] " + text;
		remoteLog  += " [" + source + "] " + text;
		
		if (remoteLog .length() > 4000) 
		{
			// 3987 kept characters plus the 13-character closing marker make exactly 4000.
			remoteLog = remoteLog .substring(0, 3987) + "[[/CRITERIA]]";	// add this for criteria syntax compliance
			
		}

		try {
			DatagramPacket packet = new DatagramPacket(remoteLog.getBytes(), remoteLog.length(), loghost, SYSLOG_PORT);
			socket.send(packet);
		}
		catch(IOException e) {
			System.out.println("Error sending log to specified host");
		}
		catch (java.lang.NullPointerException n){
			System.out.println("Error sending log to specified host");
		}
		// The console echo runs even when the send failed.
		if (print) System.out.println(consoleLog);
	}

	/**
	 * Pads single-digit days with a space as syslog timestamps expect, e.g. "Mar  5 14:02:09"
	 * versus "Mar 15 14:02:09". Each shared SimpleDateFormat is locked because that class is not
	 * thread-safe.
	 */
	private String getTimeStamp() {
		Calendar c = Calendar.getInstance();
		if ( c.get( Calendar.DAY_OF_MONTH ) < 10 ) 
		{
		    synchronized (TIME_STAMP_FORMAT1) {
		        return (TIME_STAMP_FORMAT1.format(new Date()));
		    }
		} 
		else 
		{
		    synchronized (TIME_STAMP_FORMAT2) {
		        return (TIME_STAMP_FORMAT2.format(new Date()));
		    }
		}
	}
}
