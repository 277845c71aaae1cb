/*
 * Static logging facade that forwards every message through one shared SyslogSocket. Each public
 * overload takes the facility from the socket's environment setting and supplies a default
 * priority where none is given: error for exceptions, debug for text. It also turns the source
 * object into a short class-name label. Exceptions are sent as their printed stack trace. The
 * priority-plus-text overload also scans notice messages for bracketed action-log fields and
 * starts an InsertAccesslog thread with the values.
 */
package com.quaderia.shared;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Syslog provides a standard logging interface.
 * The constants specified are the RFC 3164 values,
 * and constants can be combined to provide more
 * granular logging instructions.
 */

public class Syslog {
	public final static int FACILITY_KERNEL = 0;
	public final static int FACILITY_USER = 1;
	public final static int FACILITY_MAIL = 2;
	public final static int FACILITY_DAEMON = 3;
	public final static int FACILITY_AUTH = 4;
	public final static int FACILITY_SYSLOG = 5;
	public final static int FACILITY_LPR = 6;
	public final static int FACILITY_NEWS = 7;
	public final static int FACILITY_UUCP = 8;
	public final static int FACILITY_CRON = 9;
	public final static int FACILITY_AUTH1 = 10;
	public final static int FACILITY_FTP = 11;
	public final static int FACILITY_NTP = 12;
	public final static int FACILITY_AUDIT1 = 13;
	public final static int FACILITY_AUDIT2 = 14;
	public final static int FACILITY_CRON2 = 15;
	public final static int FACILITY_LOCAL0 = 16;
	public final static int FACILITY_LOCAL1 = 17;
	public final static int FACILITY_LOCAL2 = 18;
	public final static int FACILITY_LOCAL3 = 19;
	public final static int FACILITY_LOCAL4 = 20;
	public final static int FACILITY_LOCAL5 = 21;
	public final static int FACILITY_LOCAL6 = 22;
	public final static int FACILITY_LOCAL7 = 23;
	/**
	 * Indexed by facility code, so codes 10 to 15 print as empty names, and LOCAL0 to LOCAL2 print
	 * as the Production, Integration and Development labels that getLoggingFacility assigns them.
	 */
	public final static String FACILITY_NAMES[] = {
		"Kernel", "User", "Mail", "Daemon", "Auth",
		"Syslog", "Lpr", "News", "Uucp", "Cron", "", "", "", "", "", "",
		"Production", "Integration", "Development", "Local3", "Local4", "Local5", "Local6", "Local7"
	};
	public final static int PRIORITY_EMERGENCY = 0;
	public final static int PRIORITY_ALERT = 1;
	public final static int PRIORITY_CRITICAL = 2;
	public final static int PRIORITY_ERROR = 3;
	public final static int PRIORITY_WARNING = 4;
	public final static int PRIORITY_NOTICE = 5;
	public final static int PRIORITY_INFO = 6;
	public final static int PRIORITY_DEBUG = 7;
	public final static String PRIORITY_NAMES[] = {
		"Emergency", "Alert", "Critical",
		"Error", "Warning", "Notice", "Info", "Debug"
	};
	/**
	 * Built when the class initializes, so the first use of Syslog runs the host resolution and
	 * socket creation.
	 */
	private static SyslogSocket syslog_socket = new SyslogSocket();

	private Syslog() {   }

	/**
	 * The stack trace is captured in memory and sent as the message text; the label joins caller
	 * and exception, e.g. a Foo on thread main with an IOException gives Foo(main):IOException.
	 */
	private static void log(int facility, int priority, Object source, Exception exception) {

		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		PrintStream o = new PrintStream(bo);
		exception.printStackTrace(o);

		syslog_socket.log(facility, priority, getSource(source) + ":" + getSource(exception), bo.toString());
	}

	private static void log(int facility, int priority,Object source, String text)
	{ syslog_socket.log(facility, priority, getSource(source), text); }

	public static void log(int priority, Object source, Exception exception)
	{
	  log(syslog_socket.getLoggingFacility(), priority, source, exception);
	}


	public static void log(Object source, Exception exception) {
	  log(syslog_socket.getLoggingFacility(), PRIORITY_ERROR, source, exception);
	}

	public static void log(int priority, Object source, String text) {
		log(syslog_socket.getLoggingFacility(), priority, source, text);
		// The message is sent first; the pattern then takes, as group 1, the text between each
		// [[...]] opener and the next [[/...]] closer.
		Pattern p = Pattern.compile("\\[\\[.*?\\]\\](.*?)\\[\\[\\/.*?\\]\\]");

	    int criteria_start;
	    int criteria_end;
	    int cntr=0;

	    Object[] columns = new Object[4];	 // sized explicitly so columns[3] exists even without criteria

	    // Only notice-level text qualifies, and the [[ACTIONCODE]] marker must appear after index
	    // 0.
	    if (priority==PRIORITY_NOTICE && text != null && (text.indexOf("[[ACTIONCODE]]")) > 0)		// this is actionlog, means we need to update database
	    {
		    Matcher m = p.matcher(text);
		    // Matches fill columns in order: the first two as Long, the third as Integer, and
		    // later ones only advance the counter; a non-numeric value throws
		    // NumberFormatException out of log. E.g.
		    // x[[R]]12[[/R]][[T]]7[[/T]][[ACTIONCODE]]3[[/ACTIONCODE]] gives 12, 7 and 3.
		    while(m.find())
				{
					if ((cntr ==0) || (cntr ==1))		// set recruiterid and teamid
					{
						columns[cntr] = Long.valueOf(m.group(1));
						long id = (Long)(columns[cntr]);
						if (cntr==0) System.out.println("xxxx recruiterid:= "+ id);
						if (cntr==1) System.out.println("xxxx teamid:= " + id);
					}
					if (cntr ==2) 											// set actionCode
					{
						columns[cntr] = Integer.valueOf(m.group(1));
						int actioncode = (Integer)(columns[cntr]);
						System.out.println("xxxx action code:= " + actioncode);

					}
					cntr++;
			    }

				criteria_start = text.indexOf("[[CRITERIA]]");
				criteria_end = text.indexOf("[[/CRITERIA]]");

				if( criteria_start > 0 && criteria_end > 0 )
				{
					// 12 is the length of [[CRITERIA]], so the slice starts just after the opening
					// marker.
					columns[3] = text.substring( criteria_start+12, criteria_end );
					System.out.println("xxxx criteria="+columns[3]);
				}
				else
				{
					System.out.println("xxxx bad criteria=");
					columns[3] = null;
				}
				// start returns at once, so log does not wait for the access-log thread.
				Thread t = new InsertAccesslog(columns);
			    t.start();
			    System.out.println("thread InsertAccesslog thread started");
		  }
	}

	/**
	 * Calls the private overload directly, so no action-log parsing happens here.
	 */
	public static void log(Object source, String text) {
		log(syslog_socket.getLoggingFacility(), PRIORITY_DEBUG, source, text);
	}

	/**
	 * Null gives "Null"; a Class is named by itself, and anything else by its runtime class. The
	 * package prefix is cut at the last dot, and non-exception sources get the current thread
	 * name, e.g. com.quaderia.shared.Foo on thread main becomes Foo(main).
	 */
	private static String getSource(Object source) {
		String s = "";
		if (source == null) return "Null";
		if (source instanceof java.lang.Class) {
		  s = ((java.lang.Class)source).getName();
		}
		else
		  s = source.getClass().getName();

		for (int k = s.length()-1; k >= 0; k--) {
			if (s.charAt(k) == '.') {
            	s = s.substring(k+1, s.length());
                k = -1;
            }
        }

        if (source instanceof Exception)
          return(s);

        return(s + "(" + Thread.currentThread().getName() + ")");
	}
}
