/*
 * Builds and sends MIME email through JavaMail SMTP. The active server settings (host, protocol,
 * port, auth and STARTTLS flags, credentials) live in instance fields that the setHost overloads
 * fill. Most public send overloads supply defaults for missing arguments and delegate to one of
 * two sendZalrevoMailReturnMessageID bodies: one for byte-array attachments and one for a file
 * path, each building a fresh Session from those fields through getSession. A send from an
 * internal system sender first switches the fields to a separate no-relay server, saving the old
 * settings in the *_saved fields so that a later ordinary send restores them. Placeholder auto
 * recipients, and senders whose domain fails the static SPF table, get a notice through
 * forwardMail instead of delivery; the SPF table is shared by every instance, and only getSession
 * is synchronized.
 */
package com.quaderia.mail;

import com.quaderia.shared.Application;
import com.quaderia.shared.ServletTransporter;
import com.quaderia.util.JDUtils;
import com.sun.mail.smtp.SMTPTransport;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.URLName;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;
import javax.mail.internet.MimeMultipart;

public class SMTPServer {
	
	//email content types
	public static final int CONTENT_TYPE_TEXT = 0;
	/**
	 * The send bodies compare contentType against these three values; any other number is sent as
	 * UTF-8 plain text, the same as CONTENT_TYPE_TEXT.
	 */
	public static final int CONTENT_TYPE_HTML = 1;
	public static final int CONTENT_TYPE_CALENDAR = 2; // calendar content, sent as text/calendar
	
	/**
	 * Maps a lowercase sender domain to a Boolean verdict. allowedToSendEmail replaces the whole
	 * table only when a reload returns more than three entries, and while the table is empty every
	 * sender passes the check on the checked relays.
	 */
	private static Hashtable SPF_RECORDS = new Hashtable(); //<<DomainCommonName, Boolean (for spf record found)>>
	/**
	 * Milliseconds of the last reload attempt; starting at zero makes the first SPF check on a
	 * checked relay fetch the table.
	 */
	private static long SPF_RECORDS_lastloaded = 0;
	
	 
  /**
   * The property set behind session. The one-argument setHost makes a new one, while the
   * eight-argument setHost uses the system properties object itself.
   */
  Properties props = null;
  /**
   * Snapshot of props taken when checkFromForNewSMTP switches to the no-relay server; once
   * non-null, every later send from an ordinary sender rebuilds the session from it.
   */
  Properties props_saved = null;
  /**
   * Session used by forwardMailReturnMessageID, getMimeMessage and sendMessage; the two main send
   * bodies build their own local session through getSession instead.
   */
  Session session = null;

  /**
   * Host that connect uses; the vector body compares it against a snapshot before sending, and the
   * other bodies compare it against one client mail host.
   */
  String host = null;
  String host_saved = null;

  /**
   * writeLog appends to this path and writes nothing when the name is null or blank.
   */
  String logFileName = new String();
  /**
   * Line terminator for log entries, built in the constructor.
   */
  String crlf = new String();

  String protocol = null;
  String protocol_saved = null;
   
  String username = null;
  String username_saved = null;
 
 
  String password = null;
  String password_saved = null;

  String port = null;
  String port_saved = null;
   
  /**
   * Inverted flag: 0 means connect with username and password and set the auth property to true;
   * any other value connects without credentials.
   */
  int smtp_dontuseauth = 1;
  int smtp_dontuseauth_saved = 1;
  int smtp_ssl = 0;
  int smtp_ssl_saved = 0;
  /**
   * 1 turns on STARTTLS in the session properties; any other value turns it off.
   */
  int smtp_tls = 0;
  int smtp_tls_saved = 0;
  /**
   * When true the send bodies skip allowedToSendEmail and deliver regardless of the SPF table.
   */
  boolean ignoreSPF = false;
  /**
   * When true the sender check and server switch are skipped; checkFromForNewSMTP sets it while
   * sending its own alert so that the nested send does not run the check again.
   */
  boolean ignoreNoRelay = false;

  /**
   * Used only by sendMessage; the send bodies declare a local transport of the same name.
   */
  SMTPTransport transport = null;
  
  /**
   * Passed to Session.setDebug for each session built here, except that setHost_debug always turns
   * debugging on.
   */
  boolean debug = false;
  
  /**
   * Stays in effect for every later send on this instance until setContentType changes it.
   */
  int contentType = CONTENT_TYPE_TEXT;

  /**
   * Empty constructor
   */
  public SMTPServer() {
    super();
    // Defaults until a setHost call replaces them; the constructor builds no Properties or
    // Session, so props and session stay null until then.
    logFileName = "/tmp/smtpserver.log"; //default
    host =  "10.10.0.2";
    
    // Bytes 13 and 10 are carriage return and line feed, giving the two-character CRLF that ends
    // each log line.
    byte[] newline_buffer = new byte[2];
    newline_buffer[0] = (byte) 13; /* CR */

    newline_buffer[1] = (byte) 10; /* LF */

    crlf = new String(newline_buffer);
    
    //contentType : default is text (0, given above as CONTENT_TYPE_TEXT)
    contentType = CONTENT_TYPE_TEXT; 
  }

  /**
   * Sets a plain SMTP host on port 25 without authentication
   * 
   * @param strHost
   */
  public void setHost(String strHost) {
    // Resets to plain SMTP with fresh Properties rather than the system ones, so settings from an
    // earlier eight-argument call do not carry over; errors are printed and swallowed, so the
    // caller is never told.
    try {
      this.props = null;
      this.session = null;
      this.username = null;
      this.password = null;

      // Besides clearing credentials, this leaves smtp_dontuseauth at 1, so the send paths connect
      // without a username or password.
      host = strHost;
      this.smtp_dontuseauth = 1;
      protocol = "smtp";
      port = "25";
      smtp_ssl = 0;
      smtp_tls = 0;

      

      props = new Properties();
      // Keys are fixed to the smtp prefix here whatever protocol was set before; the connection
      // timeout is 20 seconds and the read timeout 15 seconds, both in milliseconds as JavaMail
      // expects.
      props.put("mail.smtp.host", host);
      props.put("mail.smtp.port",port);
      props.put("mail.smtp.connectiontimeout", "20000" );
      props.put("mail.smtp.timeout", "15000" );
      
      
      session = Session.getInstance(props, null);
      session.setDebug(debug);
    } catch (Exception exception) {
    	
      exception.printStackTrace(System.out);
     
    }
  }

  /**
   * @param strHost
   * @param strProtocol
   * @param strPort
   * @param iSSL
   * @param iUseAuth
   * @param iTLS
   * @param strUserName
   * @param strPassword
   * @throws Exception
   */
  public void setHost(String strHost, String strProtocol, String strPort,
      int iSSL, int iUseAuth, int iTLS, String strUserName,
      String strPassword) throws Exception {

    try {
      // Writes into the JVM-wide system properties object, so the keys set here stay visible to
      // anything else reading system properties until overwritten.
      props = System.getProperties();

      host = strHost;
      protocol = strProtocol;
      port = strPort;
      smtp_ssl = iSSL;
      smtp_tls = iTLS;
      smtp_dontuseauth = iUseAuth;
      username = strUserName;
      password = strPassword;

      // Keys are built from the protocol. For example, protocol smtp with port 587, iUseAuth 0 and
      // iTLS 1 yields mail.smtp.host, mail.smtp.auth=true, mail.smtp.starttls.enable=true and
      // mail.smtp.port=587.
      props.put("mail." + protocol + ".host", host);

      // iUseAuth follows the inverted smtp_dontuseauth convention: only 0 enables authentication.
      if (smtp_dontuseauth == 0) {
        props.put("mail." + protocol + ".auth", "true");
      } else {
        props.put("mail." + protocol + ".auth", "false");
      }

    if (smtp_tls==1){
      
      props.put("mail." + protocol + ".starttls.enable", "true");
        
        
      }
      else {
          props.put("mail." + protocol + ".starttls.enable", "false"); 
      }  
      
      props.put("mail." + protocol + ".port", port);
      props.put("mail." + protocol + ".connectiontimeout", "20000" );
      props.put("mail." + protocol + ".timeout", "15000" );

      session = Session.getInstance(props, null);
      session.setDebug(debug);
      

    } catch (Exception exception) {
      // Unlike the one-argument overload, failures are printed and then rethrown to the caller.
      exception.printStackTrace(System.out);
      throw exception;
    }
  }

  /**
   * @param strHost
   * @param strProtocol
   * @param strPort
   * @param iSSL
   * @param iUseAuth
   * @param iTLS
   * @param strUserName
   * @param strPassword
   * @throws Exception
   */
  public void setHost_debug(String strHost, String strProtocol, String strPort,
      int iSSL, int iUseAuth, int iTLS, String strUserName,
      String strPassword) throws Exception {
    // Same property setup as the eight-argument setHost, but the resulting session always logs the
    // SMTP dialogue regardless of the debug field.
    try {
      props = System.getProperties();

      host = strHost;
      protocol = strProtocol;
      
      smtp_dontuseauth = iUseAuth;
      username = strUserName;
      password = strPassword;
      
      port = strPort;
      smtp_ssl = iSSL;
      smtp_tls = iTLS;
      
      props.put("mail." + protocol + ".host", host);

      if (smtp_dontuseauth == 0) {
        props.put("mail." + protocol + ".auth", "true");
      } else {
        props.put("mail." + protocol + ".auth", "false");
      }

        
     
      
     if (smtp_tls==1){
          
          props.put("mail." + protocol + ".starttls.enable", "true");
          
      
      }
      else {
          props.put("mail." + protocol + ".starttls.enable", "false"); 
      } 
      
      
      props.put("mail." + protocol + ".port", port);
      props.put("mail." + protocol + ".connectiontimeout", "20000" );
      props.put("mail." + protocol + ".timeout", "15000" );
      session = Session.getInstance(props, null);
      session.setDebug(true);
      

    } catch (Exception exception) {
      exception.printStackTrace(System.out);
      throw exception;
    }
  }

  /**
   * @param strHost
   * @param strProtocol
   * @param strUserName
   * @param strPassword
   */
  public void setHost(String strHost, String strProtocol, String strUserName,
      String strPassword) {

    // Credentials go only into the PopupAuthenticator handed to the session. The username and
    // password fields keep their earlier values, smtp_dontuseauth is set to 1, and no port key is
    // added to the properties.
    try {
      props = null;
      session = null;

      host = strHost;
      protocol = strProtocol;
      smtp_dontuseauth = 1;
      port = "25";
      smtp_ssl = 0;
      smtp_tls = 0;

      PopupAuthenticator auth = new PopupAuthenticator(strUserName,
          strPassword);

      props = new Properties();

      props.put("mail.smtp.host", host);
      props.put("mail.smtp.auth", "true");
      props.put("mail.smtp.connectiontimeout", "20000" );
      props.put("mail.smtp.timeout", "15000" );
      session = Session.getInstance(props, auth);
      session.setDebug(debug);
      

    } catch (Exception exception) {
      exception.printStackTrace(System.out);
     
    }
  }

  /**
   * @param strHost
   * @param strProtocol
   * @param strPort
   * @param iSSL
   * @param iUseAuth
   * @param iTLS
   * @param strUserName
   * @param strPassword
   * @return
   * @throws Exception
   */
  public synchronized Session getSession(String strHost, String strProtocol, String strPort,
      int iSSL, int iUseAuth, int iTLS, String strUserName,
      String strPassword) throws Exception {

     // Besides returning a new Session, this overwrites the instance settings with the arguments;
     // the send bodies pass those same fields, so for them the assignments change nothing.
     Session session = null;
    try {
      // A fresh Properties is built from the arguments on every call, unlike the eight-argument
      // setHost; the local session shadows the field, which is left untouched.
      Properties props = new Properties();

      host = strHost;
      protocol = strProtocol;
      port = strPort;
      smtp_ssl = iSSL;
      smtp_tls = iTLS;   
      smtp_dontuseauth = iUseAuth;
      username = strUserName;
      password = strPassword;
  

      props.put("mail." + protocol + ".host", host);

      if (smtp_dontuseauth == 0) {
        props.put("mail." + protocol + ".auth", "true");
      } else {
        props.put("mail." + protocol + ".auth", "false");
      }

      if (smtp_tls==1){
          props.put("mail." + protocol + ".starttls.enable", "true");
          
      
      }
      else {
          props.put("mail." + protocol + ".starttls.enable", "false"); 
      } 
     
      props.put("mail." + protocol + ".port", port);
      props.put("mail." + protocol + ".connectiontimeout", "20000" );
      props.put("mail." + protocol + ".timeout", "15000" );
      session = Session.getInstance(props, null);
      session.setDebug(debug);
     
    
    } catch (Exception exception) {
      exception.printStackTrace(System.out);
      throw exception;
    }
    return session;
  }

  private void setHost(Properties newProps, String strProtocol,
      String strPort, int iUseAuth, String strHost, String strUserName,
      String strPassword,  int iSSL, int iTLS) {
    // Restores the settings saved by checkFromForNewSMTP. props is reset to the saved snapshot and
    // the session is rebuilt from newProps, which checkFromForNewSMTP passes as that same
    // snapshot.
    try {
      
      props = props_saved;

      protocol = strProtocol;
      port = strPort;
      smtp_ssl = iSSL;
      smtp_tls = iTLS;
      
      smtp_dontuseauth = iUseAuth;

      host = strHost;
      username = strUserName;
      password = strPassword;

      session = Session.getInstance(newProps, null);

      session.setDebug(debug);

    } catch (Exception exception) {
      exception.printStackTrace(System.out);
     
    }
  }

  /**
	 * Gets the current host
	 * 
	 * @return
	 */
  public String getHost() {
    return host;
  }

  /**
	 * Gets the current log file name
	 * 
	 * @return
	 */
  public String getLogFileName() {
		return logFileName;
  }

  /**
	 * Sets the log file name
	 * 
	 * @param strLogName
	 */
  public void setLogFileName(String strLogName) {
		logFileName = strLogName;
  }
  
	public void setIgnoreSPF(boolean flag) { ignoreSPF = flag; }
	public void setIgnoreNoRelay(boolean flag) { ignoreNoRelay = flag; }
	
  /**
   * Answers whether the sender is an internal system mailbox, after applying denull, trim and
   * lowercase. A true answer makes the send paths reroute through the no-relay server and rewrite
   * the sender domain.
   */
  private boolean checkEmailFrom (String from) throws Exception {
  	// find out if this sender is one of the company's own system addresses for internal emails
  	from = JDUtils.denull (from).trim().toLowerCase();
  	// Each mailbox appears twice, bare and with a trailing '>', so both a plain address and a
  	// display-name form ending in '>' match. Because this is a suffix test, a longer local part
  	// ending in a listed name also matches, as does every address on the separate mail domain.
  	if (from.endsWith( "activity@staffco.example")
    			|| from.endsWith( "activity@staffco.example>")
    			|| from.endsWith( "activities@staffco.example")
    			|| from.endsWith( "activities@staffco.example>")
    			|| from.endsWith( "job_apply@staffco.example")
    			|| from.endsWith( "job_apply@staffco.example>")
    			|| from.endsWith( "resume_matcher@staffco.example")
    			|| from.endsWith( "resume_matcher@staffco.example>")
    			|| from.endsWith( "jobassignment@staffco.example")
    			|| from.endsWith( "jobassignment@staffco.example>")
    			|| from.endsWith( "jobcoddler@staffco.example")
    			|| from.endsWith( "jobcoddler@staffco.example>")
    			|| from.endsWith( "coddlers@staffco.example")
    			|| from.endsWith( "coddlers@staffco.example>")
    			|| from.endsWith( "alert@staffco.example")
    			|| from.endsWith( "alert@staffco.example>")
    			|| from.endsWith( "add_email@staffco.example")
    			|| from.endsWith( "add_email@staffco.example>")
    			|| from.endsWith( "alert_spf@staffco.example")
    			|| from.endsWith( "alert_spf@staffco.example>")
    			|| from.endsWith( "alert_standby@staffco.example")
    			|| from.endsWith( "alert_standby@staffco.example>")
    			|| from.endsWith( "@staffcomail.example")
    			|| from.endsWith( "@staffcomail.example>")
    			|| from.endsWith( "assessfeed@staffco.example")
    			|| from.endsWith( "assessfeed@staffco.example>")
    			|| from.endsWith( "auto@staffco.example")
    			|| from.endsWith( "auto@staffco.example>")
    			|| from.endsWith( "auto_response@staffco.example")
    			|| from.endsWith( "auto_response@staffco.example>")
    			|| from.endsWith( "dbalert@staffco.example")
    			|| from.endsWith( "dbalert@staffco.example>")
    			|| from.endsWith( "bounceback@staffco.example")
    			|| from.endsWith( "bounceback@staffco.example>")
    			|| from.endsWith( "bi_scheduler@staffco.example")
    			|| from.endsWith( "bi_scheduler@staffco.example>")
    			|| from.endsWith( "candidatemerger@staffco.example")
    			|| from.endsWith( "candidatemerger@staffco.example>")
    			|| from.endsWith( "check_space@staffco.example")
    			|| from.endsWith( "check_space@staffco.example>")
    			|| from.endsWith( "cv_alert@staffco.example")
    			|| from.endsWith( "cv_alert@staffco.example>")
    			|| from.endsWith( "cvdeleter@staffco.example")
    			|| from.endsWith( "cvdeleter@staffco.example>")
    			|| from.endsWith( "cvreport@staffco.example")
    			|| from.endsWith( "cvreport@staffco.example>")
    			|| from.endsWith( "staffcovms@staffco.example")
    			|| from.endsWith( "staffcovms@staffco.example>")
    			|| from.endsWith( "emailmerge@staffco.example")
    			|| from.endsWith( "emailmerge@staffco.example>")
    			|| from.endsWith( "event_reminder@staffco.example")
    			|| from.endsWith( "event_reminder@staffco.example>")
    			|| from.endsWith( "events@staffco.example")
    			|| from.endsWith( "events@staffco.example>")
    			|| from.endsWith( "fieldglassfeed@staffco.example")
    			|| from.endsWith( "fieldglassfeed@staffco.example>")
    			|| from.endsWith( "hotlistassignment@staffco.example")
    			|| from.endsWith( "hotlistassignment@staffco.example>")
    			|| from.endsWith( "jobagent@staffco.example")
    			|| from.endsWith( "jobagent@staffco.example>")
    			|| from.endsWith( "jos@staffco.example")
    			|| from.endsWith( "jos@staffco.example>")
    			|| from.endsWith( "landingpage@staffco.example")
    			|| from.endsWith( "landingpage@staffco.example>")
    			|| from.endsWith( "monitor@staffco.example")
    			|| from.endsWith( "monitor@staffco.example>")
    			|| from.endsWith( "clientthree.feed@staffco.example")
    			|| from.endsWith( "clientthree.feed@staffco.example>")
    			|| from.endsWith( "notification@staffco.example")
    			|| from.endsWith( "notification@staffco.example>")
    			|| from.endsWith( "olyvrreporter@staffco.example")
    			|| from.endsWith( "olyvrreporter@staffco.example>")
    			|| from.endsWith( "onboarding@staffco.example")
    			|| from.endsWith( "onboarding@staffco.example>")
    			|| from.endsWith( "privacyeditor@staffco.example")
    			|| from.endsWith( "privacyeditor@staffco.example>")
    			|| from.endsWith( "resume_alert@staffco.example")
    			|| from.endsWith( "resume_alert@staffco.example>")
    			|| from.endsWith( "timesheetcoddler@staffco.example")
    			|| from.endsWith( "timesheetcoddler@staffco.example>")
    			|| from.endsWith( "timekeeper@staffco.example")
    			|| from.endsWith( "timekeeper@staffco.example>")
    			|| from.endsWith( "resumes_uploaded@staffco.example")
    			|| from.endsWith( "resumes_uploaded@staffco.example>")
    			|| from.endsWith( "resumereport@staffco.example")
    			|| from.endsWith( "resumereport@staffco.example>")
    			|| from.endsWith( "resumeprocessing@staffco.example")
    			|| from.endsWith( "resumeprocessing@staffco.example>")
    			|| from.endsWith( "resumedeleter@staffco.example")
    			|| from.endsWith( "resumedeleter@staffco.example>")
          || from.endsWith( "mytime@staffco.example")
          || from.endsWith( "mytime@staffco.example>")
  				|| from.endsWith( "e-interview@staffco.example")
  				|| from.endsWith( "e-interview@staffco.example>")
  				|| from.endsWith( "password_reset@staffco.example")
  				|| from.endsWith( "password_reset@staffco.example>")
    			|| from.endsWith( "dynamicsgp.integration@staffco.example")
    			|| from.endsWith( "dynamicsgp.integration@staffco.example>")
          || from.endsWith( "dynamicsintegration@staffco.example")
          || from.endsWith( "dynamicsintegration@staffco.example>")
          || from.endsWith( "staffcorfp@staffco.example")
          || from.endsWith( "staffcorfp@staffco.example>")
          || from.endsWith( "vmstimesheet@staffco.example")
          || from.endsWith( "vmstimesheet@staffco.example>")
          || from.endsWith( "upload@staffco.example")
          || from.endsWith( "upload@staffco.example>")
          || from.endsWith( "harvester@staffco.example")
          || from.endsWith( "harvester@staffco.example>")
          || from.endsWith( "notifications@staffco.example")
          || from.endsWith( "notifications@staffco.example>")
          || from.endsWith( "rmiwordserver@staffco.example")
          || from.endsWith( "rmiwordserver@staffco.example>")
          || from.endsWith( "supplier@staffco.example")
          || from.endsWith( "supplier@staffco.example>")
          || from.endsWith("resume_received@staffco.example") 
          || from.endsWith("resume_received@staffco.example>")
          ) return true;
  	return false;
  }
  /**
   * Runs before each message is built. For a system sender it either reports a missing no-relay
   * server or switches to it; for any other sender it restores settings saved by an earlier
   * switch. Subject and addresses are used only for printing and the alert text.
   */
  private void checkFromForNewSMTP (String from, String to, String subject, boolean fromAllowsNoReplaySMTP) throws Exception {
    // Parsing reduces a display-name form to the bare address for printing; a parse failure keeps
    // the original string, and the caller's own variables are not changed.
    try { from = new InternetAddress (from).getAddress(); } catch (Exception e) {}
    try { to = new InternetAddress (to).getAddress(); } catch (Exception e) {}
    System.out.println( "SMTPServer -- From:[" + from + "] To:[" + to + "]");
    System.out.println( "SMTPServer -- host:[" + host + "] host_saved:[" + host_saved + "]" );
    if (fromAllowsNoReplaySMTP) {
  		// A blank no-relay location means none is configured. In that case an alert describing the
  		// mail is sent instead of switching, and the message then continues on the current host.
  		if (JDUtils.denull(Application.getNoRelaySMTPServerLocation()).equals("")) {
  	  	InetAddress addr = InetAddress.getLocalHost();
  	  	String address = "";
  	  	Enumeration ifaces = NetworkInterface.getNetworkInterfaces();
  	  	while( ifaces.hasMoreElements() ) {
  	  		NetworkInterface iface = (NetworkInterface)ifaces.nextElement();
  	  		Enumeration iaddresses = iface.getInetAddresses();
  	  		while( iaddresses.hasMoreElements() ) {
  	  			InetAddress iaddress = (InetAddress)iaddresses.nextElement();
  	  			if (!iaddress.getHostAddress().equals("127.0.0.1")) {
  	  				address += iaddress.getHostAddress()+", ";
  	  			}
  	  		}	  		
  	  	}
  	  	String msg = "The following email was not delivered:\r\n"
  	  	    + "From:" + from + ",\r\n"
  	  	    + "To:" + to + ",\r\n"
  	  	    + "Subject:" + subject + "\r\n"
  	  	    + "Machine:" + addr.getHostName() + " - " + address + "\r\n";
  	  	// The alert goes through sendMail on this same instance. Forcing ignoreNoRelay stops that
  	  	// nested send from re-entering this method, and the finally block restores the caller's
  	  	// value even if sending fails.
  	  	boolean ignoreNoRelay_saved = ignoreNoRelay;
  	  	ignoreNoRelay = true;
  	  	try {
  	  	  sendMail("dbalert@staffco.example","alert@staffcomail.example", "", "NoReplaySMTPServer is not set up on "+addr.getHostName(), msg);
  	  	} finally {
  	  	  ignoreNoRelay = ignoreNoRelay_saved;
  	  	}
  		} else {
  	    // The clone keeps a snapshot that the eight-argument setHost below, which writes into the
  	    // system properties, cannot alter. The remaining saved fields let a later ordinary send
  	    // restore the full previous configuration.
  	    props_saved = (Properties) props.clone();
  	    protocol_saved = protocol;
  	    smtp_dontuseauth_saved = smtp_dontuseauth;
  	    host_saved = host;
  	    username_saved = username;
  	    password_saved = password;
  	    port_saved = port;
  	    smtp_ssl_saved = smtp_ssl;
  	    smtp_tls_saved = smtp_tls;
  	    System.out.println( "SMTPServer -- 1. Using Host:" + Application.getNoRelaySMTPServerLocation());
  			// Connects to the no-relay server over smtp on port 25 with authentication on
  			// (iUseAuth 0) and no STARTTLS, taking credentials from application settings with
  			// fallback values.
  			setHost( Application.getNoRelaySMTPServerLocation(), "smtp", "25", 0, 0, 0, Application.getSetting("NORELAYSMTP_USER", "relay_user"), Application.getSetting("NORELAYSMTP_PASSWORD", "RELAY_PASSWORD_PLACEHOLDER") );
  		}
  	} else {
  	  // props_saved is never cleared, so after one switch every later ordinary send rebuilds the
  	  // previous configuration from it.
  	  if (props_saved != null) {
  			System.out.println( "SMTPServer -- 2. Using Host:" + host_saved);
  	    setHost(props_saved, protocol_saved, port_saved, smtp_dontuseauth_saved, host_saved, username_saved, password_saved, smtp_ssl_saved, smtp_tls_saved);
  	  }
    }
  }
  
  /**
	 * Sends a Mime multi part message with attachments.
	 * 
	 * @param strTo
	 * @param strFrom
	 * @param strCC
	 * @param strBCC
	 * @param strReplyTo
	 * @param strSubject
	 * @param strMessageText
	 * @param clsFileNames
	 * @param clsFileContent
	 * @param strPersonalName
	 * @throws Exception
	 */
  public void sendZalrevoMail(String strTo,
															String strFrom,
															String strCC,
															String strBCC,
															String strReplyTo,
															String strSubject,
															String strMessageText,
															Vector clsFileNames,
															Vector clsFileContent,
															String strPersonalName)throws Exception {
    // Discards the message ID, so a null result from the underlying call, meaning the mail was
    // withheld, is invisible to this caller.
    sendZalrevoMailReturnMessageID(strTo, strFrom, strCC, strBCC, strReplyTo, strSubject, strMessageText, clsFileNames, clsFileContent, strPersonalName);
  }	

  public String sendZalrevoMailReturnMessageID(String strTo, String strFrom, String strCC,
      String strBCC, String strReplyTo, String strSubject,
      String strMessageText, Vector clsFileNames, Vector clsFileContent,
      String strPersonalName) throws Exception {
  	
  	// Stays null when the mail is withheld (auto address, placeholder recipient or SPF failure);
  	// after a real send it holds the Message-ID header value.
  	String strMessageID = null;
    try {

    	// Tested on the whole recipient string, so one auto_ entry on the company domain anywhere
    	// in a comma-separated list cancels the entire message; a null strTo throws here.
    	if ( strTo.toLowerCase().indexOf("auto_") >= 0 &&  strTo.toLowerCase().indexOf("staffco.example") >= 0 )
    	{
    		System.out.println("SMTPServer -- aborting, cannot send to an auto email address:" + strTo);
    		return strMessageID;	
    	}
    	
    	if ( ! ignoreNoRelay ) {
    		boolean fromAllowsNoReplaySMTP = checkEmailFrom ( strFrom );
        checkFromForNewSMTP (strFrom, strTo, strSubject, fromAllowsNoReplaySMTP);
        // The pattern is a case-insensitive regular expression whose dot matches any character. It
        // rewrites every occurrence in the sender string, moving system senders onto the separate
        // mail domain that checkEmailFrom also accepts.
        if ( fromAllowsNoReplaySMTP ) strFrom = strFrom.replaceAll("(?i)staffco.example", "staffcomail.example");
    	}

    	// allowedToSendEmail may send SPF alerts through this same instance, and those nested
    	// sends can switch host via checkFromForNewSMTP. This snapshot lets the comparison before
    	// connecting refuse to send on a changed host.
    	String hostCurrent = host;
    	
      System.out.println();
      System.out.println( "SMTPServer -- a. From:[" + strFrom + "] To:[" + strTo + "]");
      System.out.println( "SMTPServer -- a. host:[" + host + "] host_saved:[" + host_saved + "]" );
  		System.out.println("host="+host+", protocol="+protocol+", port="+port+", smtp_dontuseauth="+smtp_dontuseauth
  		    +", smtp_ssl="+smtp_ssl+", smtp_tls="+smtp_tls+", username="+username+", password="+(password == null ? null : "****"));
      // Rebuilt per send from the current fields, so settings just switched by checkFromForNewSMTP
      // take effect for this message.
      Session session = getSession( host, protocol, port, smtp_ssl, smtp_dontuseauth, smtp_tls, username, password );
    	MimeMessage objMessage = new MimeMessage(session);

    	// validEmail only requires an '@' after the first character. It rejects an empty or
    	// bare-domain sender, but other malformed text is left for InternetAddress to reject or
    	// accept.
    	if (!validEmail(strFrom)) {
        throw new Exception( "Invalid From Address "+ strFrom);
      }
      if(strPersonalName != null)
      {
         objMessage.setFrom(new InternetAddress(strFrom,strPersonalName));
      }
      else
      {
        objMessage.setFrom(new InternetAddress(strFrom));
      }
      // Each list is split on commas, and entries without '@' past the first character are
      // dropped, so a blank CC or BCC yields an empty array; malformed entries that pass that test
      // make InternetAddress throw.
      InternetAddress[] objTOAdresses = parseAddressList(strTo);
     objMessage.setRecipients(Message.RecipientType.TO, objTOAdresses);
      InternetAddress[] objCCAdresses = parseAddressList(strCC);
      objMessage.setRecipients(Message.RecipientType.CC, objCCAdresses);
      InternetAddress[] objBccAdresses = parseAddressList(strBCC);
      objMessage.setRecipients(Message.RecipientType.BCC, objBccAdresses);
      System.out.println( "SMTPServer -- b. From:[" + strFrom + "] To:[" + strTo + "]");
      System.out.println( "SMTPServer -- b. host:[" + host + "] host_saved:[" + host_saved + "]" );

      // The delegating overloads pass an empty reply-to, which fails validEmail and leaves the
      // header unset.
      if (validEmail(strReplyTo))
        objMessage.setReplyTo(new InternetAddress[] { new InternetAddress(strReplyTo) });

      objMessage.setSubject(strSubject);
      objMessage.setSentDate(new java.util.Date());

      MimeMultipart objMimePart = new MimeMultipart();

      // create and fill the first message part
      MimeBodyPart objMimeText = new MimeBodyPart();
      
      // Calendar bodies carry a text/calendar data source plus Content-Class and Content-ID
      // headers; any unrecognised contentType falls through to UTF-8 text.
      if(contentType== CONTENT_TYPE_HTML)
      {
  	    objMimeText.setContent(strMessageText, "text/html; charset=utf-8");
      }
      else if(contentType== CONTENT_TYPE_TEXT)
      {
  	  objMimeText.setText(strMessageText, "utf-8");
      }
      else if(contentType== CONTENT_TYPE_CALENDAR)
      {
	objMimeText.setHeader("Content-Class", "urn:content-classes:calendarmessage");
	objMimeText.setHeader("Content-ID", "calendar_message");
	objMimeText.setDataHandler(new DataHandler(new ByteArrayDataSource(strMessageText, "text/calendar")));
      }
      else
      {
  	  objMimeText.setText(strMessageText, "utf-8");
      }
      System.out.println( "SMTPServer -- c. From:[" + strFrom + "] To:[" + strTo + "]");
      System.out.println( "SMTPServer -- c. host:[" + host + "] host_saved:[" + host_saved + "]" );

      
      objMimePart.addBodyPart(objMimeText);

      // create and fill the attachment parts
      if (clsFileNames != null && clsFileNames.size() > 0) {
        // Names and contents are paired by index, so clsFileContent must hold a byte array at
        // every index of clsFileNames or the get or the cast throws. Each part gets the same fixed
        // MIME type and the given file name.
        for (int inFileCount = 0; inFileCount < clsFileNames.size(); inFileCount++) {
          MimeBodyPart objMimeFile = new MimeBodyPart();
          String fileName = (String) clsFileNames.get(inFileCount);
          byte bFileData[] = (byte[]) (byte[]) clsFileContent.get(inFileCount);
          ByteArrayDataSource objAttachmentFile = new ByteArrayDataSource(bFileData, "application/something");

          objMimeFile.setDataHandler(new DataHandler(objAttachmentFile));
          objMimeFile.setFileName(fileName);
          objMimePart.addBodyPart(objMimeFile);
        }
      }
      objMessage.setContent(objMimePart);
      System.out.println( "SMTPServer -- d. From:[" + strFrom + "] To:[" + strTo + "]");
      System.out.println( "SMTPServer -- d. host:[" + host + "] host_saved:[" + host_saved + "]" );

      // Forward junk autoemail addresses to bounceback@staffco.example
      if ( junkAutoEmail(strTo))
      {
	// The check runs after the message is built so that the whole message can be attached to the
	// notice. forwardMail sends the notice to the original sender with the bounce mailbox as its
	// From, and nothing reaches the recipient.
	String msg = "The email address of this recipient is not valid. It is merely a system-generated address used as a place-holder on their StaffCo record.\r\n\r\n"
	    +"For effective delivery, please update the recipient's record with their actual email address and resend the email." ;
	forwardMail(strFrom,"bounceback@staffco.example","Delivery Failure: Invalid Email Address",objMessage, msg);
      	System.out.println("Can not send, staffco auto email address!");
      	return strMessageID;
      }
      
      // Forward emails with improper SPF to bounceback@staffco.example
      
      if ( ignoreSPF == false && allowedToSendEmail(strFrom, strTo) == false)
      {
	// Same notice mechanism as for placeholder recipients, with an SPF explanation; the message ID
	// stays null, so callers can tell that nothing was delivered.
	String msg = "The SPF (Sender Policy Framework) for your domain is not properly configured to send emails from within StaffCo. Please speak to a Team Leader at your company about adding the SPF setting that allows StaffCo to issue emails on your behalf.\r\n\r\n"
	    +"For more information, please see the Help section entry 'Authorizing Email Merges.'" ;
	forwardMail(strFrom,"bounceback@staffco.example","Delivery Failure: Domain Not Properly Configured",objMessage, msg);
      	System.out.println("Can not send, SPF requirement not met from=["+strFrom+"] to=["+strTo+"]");
      	return strMessageID;
      }


      System.out.println( "SMTPServer -- e. From:[" + strFrom + "] To:[" + strTo + "]");
      System.out.println( "SMTPServer -- e. host:[" + host + "] host_saved:[" + host_saved + "]" );

      // When a nested send since the snapshot has changed the host field, this aborts through the
      // catch block below, which logs the failure and rethrows.
      if ( !hostCurrent.equalsIgnoreCase(host)) {
      	throw new Exception("SMTPServer Host Mismatch!");
      }
      SMTPTransport transport = null;
      try {
	       // Falls back to constructing an SMTPTransport directly when the session cannot supply
	       // one for the protocol or the returned transport is not an SMTPTransport.
	       transport = (SMTPTransport)session.getTransport(protocol); 
      }catch (Exception mex) {
    	  transport = new SMTPTransport(session, new URLName(host)); 
      }
      // The host comes from the field, while the port comes from the session properties built by
      // getSession.
      if (smtp_dontuseauth == 0) {
      	transport.connect(host, username, password );
      } else {
      	transport.connect(host, null, null );
      }

      // Delivers to every TO, CC and BCC address set above in one SMTP transaction.
      transport.sendMessage(objMessage, objMessage.getAllRecipients());
      transport.close();
      strMessageID = objMessage.getMessageID();
      System.out.println("==============================================================================");
      System.out.println("From = "+ strFrom + ", Subject = " + strSubject + ", Host = [" +  host + "]" );
      System.out.println("To = "+ strTo + ", cc = " + strCC + ", bcc = " + strBCC);
      System.out.println("==========================Email Successfully Sent=============================");
      // The log entry is written only after a successful send; writeLog swallows its own errors,
      // so a log failure cannot turn a delivered mail into an exception.
      writeLog(strTo, strFrom, strSubject);
      
    } catch (Exception exception) {
      // Every failure, including the host mismatch, is logged with its message and rethrown
      // unchanged.
      writeLog(strTo, strFrom, "ERROR In SMTPSERVER " + exception.getMessage());
      
      exception.printStackTrace(System.out);
      try {
        transport.close();
      } catch (Exception xeption) {
      }
      throw exception;
    }
    return strMessageID;
  }

  /**
	 * Attach a file to a message
	 * 
	 * @param strTo
	 * @param strFrom
	 * @param strCC
	 * @param strBCC
	 * @param strReplyTo
	 * @param strSubject
	 * @param strMessageText
	 * @param sAttachmentFile
	 * @param personalName
	 * @throws Exception
	 */
  public void sendZalrevoMail(String strTo, String strFrom, String strCC,
	      String strBCC, String strReplyTo, String strSubject, String strMessageText,
	      String sAttachmentFile, String personalName)throws Exception 
  {
    // Discards the message ID, as the vector overload does.
    sendZalrevoMailReturnMessageID(strTo, strFrom, strCC, strBCC, strReplyTo, strSubject, strMessageText, sAttachmentFile, personalName);
  }	
  
  /**
   * Variant for a single attachment read from a file path. Unlike the vector body, TO, CC and BCC
   * each take one address, and the host snapshot check is replaced by a substitute-server switch
   * for one particular client mail host.
   */
  public String sendZalrevoMailReturnMessageID(String strTo, String strFrom, String strCC,
      String strBCC, String strReplyTo, String strSubject, String strMessageText,
      String sAttachmentFile, String personalName) throws Exception {
    
  	String strMessageID = null;
    try {

    	if ( strTo.toLowerCase().indexOf("auto_") >= 0 &&  strTo.toLowerCase().indexOf("staffco.example") >= 0 )
    	{
    		System.out.println("SMTPServer -- aborting, cannot send to an auto email address:" + strTo);
    		return strMessageID;	
    	}
    	
    	if ( ! ignoreNoRelay ) {
    		boolean fromAllowsNoReplaySMTP = checkEmailFrom ( strFrom );
        checkFromForNewSMTP (strFrom, strTo, strSubject, fromAllowsNoReplaySMTP);
        if ( fromAllowsNoReplaySMTP ) strFrom = strFrom.replaceAll("(?i)staffco.example", "staffcomail.example");
    	}

      System.out.println("host="+host+", protocol="+protocol+", port="+port+", smtp_dontuseauth="+smtp_dontuseauth
          +", smtp_ssl="+smtp_ssl+", smtp_tls="+smtp_tls+", username="+username+", password="+(password == null ? null : "****"));
      Session session = getSession( host, protocol, port, smtp_ssl, smtp_dontuseauth, smtp_tls, username, password );
      MimeMessage objMessage = new MimeMessage(session);

      if (!validEmail(strFrom)) {
        throw new Exception( "Invalid From Address "+ strFrom);
      }
      if(personalName != null)
      {
         objMessage.setFrom(new InternetAddress(strFrom,personalName));
      }
      else
      {
        objMessage.setFrom(new InternetAddress(strFrom));
      }
      // The recipient must be a single address here; a comma list is handed to InternetAddress as
      // one string.
      if (!validEmail(strTo)) {
        throw new Exception( "Invalid From Address "+ strTo);
      }
      InternetAddress[] objTOAdresses = new InternetAddress[] { new InternetAddress(strTo ) };
      objMessage.addRecipients(Message.RecipientType.TO, objTOAdresses);
      // A blank or invalid CC or BCC is skipped silently rather than rejected.
      if (validEmail(strCC)) {
        InternetAddress[] objCCAdresses = new InternetAddress[] { new InternetAddress( strCC ) };
        objMessage.addRecipients(Message.RecipientType.CC, objCCAdresses);
      }
      if (validEmail(strBCC)) {
        InternetAddress[] objBccAdresses = new InternetAddress[] { new InternetAddress( strBCC ) };
        objMessage.addRecipients(Message.RecipientType.BCC, objBccAdresses);
      }
      if (validEmail(strReplyTo))
        objMessage.setReplyTo(new InternetAddress[] { new InternetAddress(
            strReplyTo) });

      objMessage.setSubject(strSubject);
      objMessage.setSentDate(new java.util.Date());

      MimeMultipart objMimePart = new MimeMultipart();

      // create and fill the first message part
      MimeBodyPart objMimeText = new MimeBodyPart();

      if(contentType== CONTENT_TYPE_HTML)
      {
  	    objMimeText.setContent(strMessageText, "text/html; charset=utf-8");
      }
      else if(contentType== CONTENT_TYPE_TEXT)
      {
  	  objMimeText.setText(strMessageText, "utf-8");
      }
      else if(contentType== CONTENT_TYPE_CALENDAR)
      {
	objMimeText.setHeader("Content-Class", "urn:content-classes:calendarmessage");
	objMimeText.setHeader("Content-ID", "calendar_message");
	objMimeText.setDataHandler(new DataHandler(new ByteArrayDataSource(strMessageText, "text/calendar")));
      }
      else 
      {
          objMimeText.setText(strMessageText, "utf-8");
      }
      
      objMimePart.addBodyPart(objMimeText);

      // create and fill the second message part
      if (sAttachmentFile != null && sAttachmentFile.length() > 0 ) {
        // The attachment keeps the file's own name; FileDataSource reads the file only when the
        // message content is written during sending.
        MimeBodyPart objMimeFile = new MimeBodyPart();
        FileDataSource objAttachmentFile = new FileDataSource(sAttachmentFile);

        objMimeFile.setDataHandler(new DataHandler(objAttachmentFile));
        objMimeFile.setFileName(objAttachmentFile.getName());

        objMimePart.addBodyPart(objMimeFile);
      }
      objMessage.setContent(objMimePart);
      
      // Forward junk autoemail addresses to bounceback@staffco.example
      if ( junkAutoEmail(strTo))
      {
	String msg = "The email address of this recipient is not valid. It is merely a system-generated address used as a place-holder on their StaffCo record.\r\n\r\n"
	    +"For effective delivery, please update the recipient's record with their actual email address and resend the email." ;
	forwardMail(strFrom,"bounceback@staffco.example","Delivery Failure: Invalid Email Address",objMessage, msg);
      	System.out.println("Can not send, staffco auto email address!");
      	return strMessageID;
      }
      
      // Forward emails with improper SPF to bounceback@staffco.example
      
      if ( ignoreSPF == false && allowedToSendEmail(strFrom, strTo) == false)
      {
	String msg = "The SPF (Sender Policy Framework) for your domain is not properly configured to send emails from within StaffCo. Please speak to a Team Leader at your company about adding the SPF setting that allows StaffCo to issue emails on your behalf.\r\n\r\n"
	    +"For more information, please see the Help section entry 'Authorizing Email Merges.'" ;
	forwardMail(strFrom,"bounceback@staffco.example","Delivery Failure: Domain Not Properly Configured",objMessage, msg);
      	System.out.println("Can not send, SPF requirement not met from=["+strFrom+"] to=["+strTo+"]");
      	return strMessageID;
      }
      
      
      boolean bNewSMTP = false;
      
      // When the current host is one particular client's mail server and the sender is not on that
      // client's domain, the fields switch to the application SMTP server through the one-argument
      // setHost, which also drops authentication. The local session built earlier is kept, so the
      // transport below comes from it while connect uses the new host.
      if ( host.equalsIgnoreCase("mailex1.clientone.example") && strFrom.toLowerCase().indexOf("clientone.example") < 0 )
				{
		setHost( Application.getSMTPServerLocation() );
		bNewSMTP = true;		
				}


      SMTPTransport transport = null;
      try {
	       transport = (SMTPTransport)session.getTransport(protocol); 
      }catch (Exception mex) {
    	  transport = new SMTPTransport(session, new URLName(host)); 
      }
      if (smtp_dontuseauth == 0) {
        transport.connect(host, username, password );
      } else {
        transport.connect(host, null, null );
      }


      transport.sendMessage(objMessage, objMessage.getAllRecipients());
      transport.close();
      strMessageID = objMessage.getMessageID();
      System.out.println("==============================================================================");
      System.out.println("From = "+ strFrom + ",       Subject = " + strSubject + ", Host = [" +  host + "]" );
      System.out.println("To = "+ strTo + ", cc = " + strCC + ", bcc = " + strBCC);
      System.out.println("==========================Email Successfully Sent=============================");
      writeLog(strTo, strFrom, strSubject);
      
      if ( bNewSMTP ) {
  			// After such a switched send, a copy of the message goes to an internal alert mailbox.
  			// That forward passes through checkFromForNewSMTP with a system sender, so it may
  			// switch to the no-relay server.
  			forwardMail ( "dbalert@staffco.example", "dbalert@staffco.example", "Host Mismatched", objMessage, "" );
      }
      
    } catch (MessagingException exception) {
      // Only MessagingException is logged here; other exceptions leave the method without a log
      // entry.
      writeLog(strTo, strFrom, "ERROR In SMTPSERVER " + exception.getMessage());
      exception.printStackTrace();
      try {
        transport.close();
      } catch (Exception xeption) {
      }
      throw exception;
    }
    return strMessageID;
  }

  /**
	 * Attach a file to a message
	 * 
	 * @param strTo
	 * @param strFrom
	 * @param strCC
	 * @param strBCC
	 * @param subject
	 * @param messageText
	 * @param sAttachmentFile
	 * @param personalName
	 * @throws Exception
	 */
  public void sendZalrevoMail(String strTo, String strFrom, String strCC,
      String strBCC, String subject, String messageText,
      String sAttachmentFile, String personalName) throws Exception {

    // An empty reply-to fails validEmail and is skipped by the file-attachment body.
    sendZalrevoMail(strTo, strFrom, strCC, strBCC, "", subject, messageText,
        sAttachmentFile, personalName);
  }

  /** Send email without attachment and bcc support*/
  public void sendZalrevoMail(String strTo, String strFrom, String strCC,
	      String subject, String messageText,  String personalName) throws Exception {
    // The file-attachment body treats the empty BCC and the empty attachment path as absent.
    sendZalrevoMail(strTo, strFrom, strCC, "", subject, messageText,
        "", personalName);  
  }

  /** Send email without attachment*/
  public void sendZalrevoMail(String strTo, String strFrom, String subject,
	      String messageText,  String personalName) throws Exception {
      sendZalrevoMail(strTo, strFrom, "", "", subject, messageText,
        "", personalName);
  }

  /** Sends a Mime multi part message with an attechment*/
  public void sendMail(String strTo, String strFrom,
      String strCC, String strBCC, String strReplyTo, String subject,
      String messageText, Vector clsFileNames, Vector clsFileContent)
      throws Exception {

    // Passes a null personal name, so the From header carries the bare address.
    sendZalrevoMail(strTo, strFrom, strCC, strBCC, strReplyTo, subject,
        messageText, clsFileNames, clsFileContent, 
         null);
  }

  /** Attach a file to a message*/
  public void sendMail(String strTo, String strFrom,
      String strCC, String strBCC, String strReplyTo, String subject,
      String messageText, String sAttachmentFile) throws Exception {

    // Same as above for a file attachment: no display name on the From header.
    sendZalrevoMail(strTo, strFrom, strCC, strBCC, strReplyTo, subject,
        messageText, sAttachmentFile, 
         null);
  }

  /** Attach a file to a message and bcc support*/
  public void sendMail(String strTo, String strFrom,
      String strCC, String strBCC, String subject, String messageText,
      String sAttachmentFile) throws Exception {
    sendMail(strTo, strFrom, strCC, strBCC, "", subject, messageText, sAttachmentFile);
  }

  /** Send email without attachment*/
  public void sendMail(String strTo, String strFrom, 
		      String subject, String messageText) throws Exception {
    sendMail(strTo, strFrom, "", "", subject, messageText, "");
  }
  
  /** Send email without attachment and bcc support*/
  public void sendMail(String strTo, String strFrom,
	      String strCC, String subject, String messageText) throws Exception {
  sendMail(strTo, strFrom, strCC, "", subject, messageText, "");
  }

   /**
    * Delegates to the nine-argument body with an empty, and therefore skipped, reply-to.
    */
   public String sendZalrevoMailReturnMessageID(String strTo, String strFrom, String strCC, String strBCC, String strSubject, String strMessageText, String sAttachmentFile, String strPersonalName ) throws Exception
   {
   		return sendZalrevoMailReturnMessageID( strTo,  strFrom,  strCC,  strBCC,  "",  strSubject,  strMessageText,  sAttachmentFile,  strPersonalName );
   }
   
   /** 
    * Send email with CC but without attachment and BCC and return the MessageID
    */
   public String sendZalrevoMailReturnMessageID(String strTo, String strFrom, String strCC, String strSubject, String strMessageText, String strPersonalName ) throws Exception
   {
   	return sendZalrevoMailReturnMessageID(strTo, strFrom, strCC, "", strSubject, strMessageText, "", strPersonalName);
   }
   
   /** 
    * Send email without attachment, CC and BCC and return the MessageID
    */
   public String sendZalrevoMailReturnMessageID(String strTo, String strFrom, String strSubject, String strMessageText, String strPersonalName ) throws Exception
   {
   	return sendZalrevoMailReturnMessageID(strTo, strFrom, "", "", strSubject, strMessageText, "", strPersonalName);
   }

 
    
  /** 
   * Sends a Mime multi part message with an attachment and return the MessageID
   */
  public String sendMailReturnMessageID(String strTo, String strFrom, String strCC, String strBCC, String strReplyTo, String subject, String messageText, Vector clsFileNames, Vector clsFileContent) throws Exception {
      // Byte-array attachments go through the vector body, which also accepts comma-separated
      // recipient lists.
      return sendZalrevoMailReturnMessageID( strTo, strFrom, strCC, strBCC, strReplyTo, subject, messageText, clsFileNames,
          clsFileContent, null);
    }

  /**
   * Attach a file to a message and return the MessageID
   */
  public String sendMailReturnMessageID(String strTo, String strFrom, String strCC, String strBCC, String strReplyTo, String subject, String messageText, String sAttachmentFile)throws Exception {
      return sendZalrevoMailReturnMessageID( strTo, strFrom, strCC, strBCC, strReplyTo, subject, messageText,
          sAttachmentFile, null);
    }

  /**
   * Attach a file to a message without reply-to and return the MessageID
   */
  public String sendMailReturnMessageID(String strTo, String strFrom, String strCC, String strBCC, String subject, String messageText, String sAttachmentFile) throws Exception {
    return sendMailReturnMessageID( strTo, strFrom,strCC,strBCC, "", subject, messageText,
            sAttachmentFile);
  }
  
  /**
 	 * Sends a plain message without attachment and returns the message ID.
 	 * 
 	 * @param to
 	 * @param from
 	 * @param subject
 	 * @param body
 	 * @return
 	 * @throws Exception
 	 */
   public String sendMailReturnMessageID(String to,String from,String subject,String body) throws Exception {
    // A plain message: empty CC, BCC and attachment path, all skipped by the file-attachment body.
    return sendMailReturnMessageID( to, from, "", "", subject, body, "");
   }
   
   /**
    * Sends a plain message without attachment and with CC and returns the message ID.
    *
    */
  public String sendMailReturnMessageID(String to, String from, String cc, String subject, String body) throws Exception  {
    return sendMailReturnMessageID( to, from, cc, "", subject, body, "");
  }
  
  
  /**  
   * forwards the email to another recipient
   * @throws Exception 
   **/
  public void forwardMail(String to,String from,String subject,Message msg, String msgContent) throws Exception
  {
  	// Discards the message ID of the forwarded message.
  	forwardMailReturnMessageID(to, from, subject, msg, msgContent);
  }
  
  /**
   * Wraps an existing message as a message/rfc822 attachment after a plain text part and sends it,
   * applying the same auto-address, no-relay and SPF rules as the send bodies. It uses the session
   * field, so a setHost call must have created a session first.
   */
  public String forwardMailReturnMessageID(String to,String from,String subject,Message msg, String msgContent) throws Exception
	{
    String strMessageID = null;
		try
		{
	      // Contains-test on the whole target string, as in the send bodies; a match returns null
	      // without sending.
	      if ( to.toLowerCase().indexOf("auto_") >= 0 &&  to.toLowerCase().indexOf("staffco.example") >= 0 )
	      {
	      	System.out.println("SMTPServer -- aborting, cannot send to an auto email address:" + to);
	      	return strMessageID;	
	      }
	      if ( ! ignoreNoRelay ) {
	      	boolean fromAllowsNoReplaySMTP = checkEmailFrom ( from );
	        checkFromForNewSMTP (from, to, subject, fromAllowsNoReplaySMTP);
	        if ( fromAllowsNoReplaySMTP ) from = from.replaceAll("(?i)staffco.example", "staffcomail.example");
	      }
	    	// create the Multipart and add its parts to it
	 	    Multipart mp = new MimeMultipart();
	 
	 	    // create and fill the first message part
	 	    BodyPart mbp1 = new MimeBodyPart();
	 
	 	    // setText is called without a charset, unlike the UTF-8 bodies of the main send paths.
	 	    mbp1.setText(msgContent);
	 	
	 	    // add the text part to the Multipart
	 	    mp.addBodyPart(mbp1);
	 
	 	    // add the Message to the Multipart
	 	    mbp1  = new MimeBodyPart();
	 	    mbp1.setContent(msg, "Message/rfc822; charset=utf-8");
	 	    mp.addBodyPart(mbp1);
	 	    
	 	    // Built on the session field rather than a fresh getSession one, so it uses whatever
	 	    // the last setHost, or the switch or restore in checkFromForNewSMTP just above, left
	 	    // there.
	 	    MimeMessage message = new MimeMessage(session);
		
	 	    message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
	 	    message.setSubject(subject);
	 	    message.setFrom(new InternetAddress(from));
	 	    message.setContent(mp);
		      // Forward junk autoemail addresses to bounceback@staffco.example
		      if ( junkAutoEmail(to))
		      {
			String msgbody = "The email address of this recipient is not valid. It is merely a system-generated address used as a place-holder on their StaffCo record.\r\n\r\n"
			    +"For effective delivery, please update the recipient's record with their actual email address and resend the email." ;
			// Recursive: the notice about a placeholder target is itself forwarded to the original
			// sender from the bounce mailbox, wrapping this forward message.
			forwardMail(from,"bounceback@staffco.example","Delivery Failure: Invalid Email Address",message, msgbody);
		      	System.out.println("Can not send, staffco auto email address!");
		      	return strMessageID;
		      }
	 	      // Forward emails with improper SPF to bounceback@staffco.example
	 	      
		      if ( ignoreSPF == false && allowedToSendEmail(from, to) == false)
		      {
			String msgbody = "The SPF (Sender Policy Framework) for your domain is not properly configured to send emails from within StaffCo. Please speak to a Team Leader at your company about adding the SPF setting that allows StaffCo to issue emails on your behalf.\r\n\r\n"
			    +"For more information, please see the Help section entry 'Authorizing Email Merges.'" ;
			// As in the placeholder case, the SPF notice goes to the original sender from the
			// bounce mailbox, and this forward is withheld.
			forwardMail(from,"bounceback@staffco.example","Delivery Failure: Domain Not Properly Configured", message, msgbody);
		      	System.out.println("Can not send, SPF requirement not met from=["+from+"] to=["+to+"]");
		      	return strMessageID;
		      }
		     
		      boolean bNewSMTP = false;
		      
		      // Same client-host substitution as in the file-attachment body.
		      if ( host.equalsIgnoreCase("mailex1.clientone.example") && from.toLowerCase().indexOf("clientone.example") < 0 )
						{
						setHost( Application.getSMTPServerLocation() );
						bNewSMTP = true;		
						}
	 	    // No fallback here: a transport that is not an SMTPTransport throws
	 	    // ClassCastException, which the catch block rethrows.
	 	    SMTPTransport transport = (SMTPTransport)session.getTransport(protocol);
		    if (smtp_dontuseauth == 0) {
		      transport.connect(host, username, password );
		    } else {
		      transport.connect(host, null, null );
	    }
		 transport.sendMessage(message, message.getAllRecipients());
		 transport.close();
		 strMessageID = message.getMessageID();
		 System.out.println("==============================================================================");
		 System.out.println("From = "+ from + ",       Subject = " + subject + ", Host = [" +  host + "]" );
		 System.out.println("To = "+ to );
		 System.out.println("==========================Email Successfully Sent=============================");

		
	     // After a substituted host, a copy goes to an internal alert mailbox through forwardMail,
	     // which calls this method again with a system sender.
	     if ( bNewSMTP ) {
	        			forwardMail ( "dbalert@staffco.example", "dbalert@staffco.example", "Host Mismatched", message, "" );
	     }
		 
		}
		catch(Exception e)
		  {
		    // Failures are printed and rethrown, but unlike the send bodies they are not written
		    // to the log file.
		    e.printStackTrace(System.out);
		    try
		    {
		      transport.close();
		    }
		    catch(Exception ee)
		    {
		     
		    }
		    throw e;
		  }
		return strMessageID;  
	}
  
  /** 
   * Gets a MimeMessage object
   */
  public MimeMessage getMimeMessage(String to, String from ) throws Exception {
    // Creates an addressed but otherwise empty message on the session field, for a caller to fill
    // in and pass to sendMessage; both addresses need an '@' after the first character.
    try {
    	
    	
      MimeMessage objMessage = new MimeMessage(session);
      

      if (!validEmail(from)) {
        throw new Exception( "Invalid From Address "+ from);
      }
      objMessage.setFrom(new InternetAddress(from));
     
      if (!validEmail(to)) {
        throw new Exception( "Invalid From Address "+ to);
      }
      InternetAddress[] objTOAdresses = new InternetAddress[] { new InternetAddress(to) };
      objMessage.setRecipients(Message.RecipientType.TO, objTOAdresses);
      
      return objMessage;
    } catch (MessagingException exception) {
      writeLog(to, from, "ERROR In SMTPSERVER " + exception.getMessage());
      exception.printStackTrace();
      throw exception;
    }
   
  }

  /** 
   * Sends a message
   */
  public boolean sendMessage(MimeMessage objMessage) throws Exception {

    // Sends a caller-built message over the transport field using the session field. Success
    // returns true and every failure is rethrown, so false is never returned.
    int inLogId = 0;
    try {

      transport = (SMTPTransport) session.getTransport(protocol);
      if (smtp_dontuseauth == 0) {
        transport.connect(host, username, password);
      } else {
        // Without credentials, the no-argument connect takes host and port from the session
        // properties.
        transport.connect();
      }
      

      transport.sendMessage(objMessage, objMessage.getAllRecipients());
      transport.close();
      
      return true;
    } catch (Exception exception) {
      exception.printStackTrace();
      inLogId = 0;
      try {
        transport.close();
      } catch (Exception xeption) {
      }
      throw exception;
    }

  }

  /**
	 * Sets the content type for current email
	 * 
	 * @param contentType
	 */
  public void setContentType(int contentType) {
	      // Remains set for all later sends on this instance.
	      this.contentType = contentType;
  }
  
  /**
   * Splits on commas and keeps only entries with '@' after the first character. Three entries
   * where the middle one lacks '@' give a two-element array, an empty string gives an empty array,
   * and null throws NullPointerException in StringTokenizer.
   */
  private InternetAddress[] parseAddressList(String addresses)
      throws MessagingException {
    Vector adressList = new Vector();
    StringTokenizer tokens = new StringTokenizer(addresses, ",");
    while (tokens.hasMoreTokens()) {
      String address = tokens.nextToken().trim();
      if (validEmail(address))
        adressList.addElement(new InternetAddress(address));
    }

    InternetAddress[] adresses = new InternetAddress[adressList.size()];
    adressList.copyInto(adresses);

    return adresses;
  }

  /**
   * Appends one line per call, opening and closing the file each time; the timestamp is
   * Date.toString output, and the bytes use the platform default charset.
   */
  private void writeLog(String strTo, String strFrom, String strSubject) {
    try {
      if (logFileName != null && logFileName.trim().length() > 0) {

        String strLog = new String();
        
        java.util.Date nowTime = new java.util.Date();
        strLog = nowTime + "  Sent mail to=" + strTo + " From=" + strFrom
            + " Subject=" + strSubject + crlf;

        // Opened in append mode, so each entry is added after the existing file contents.
        FileOutputStream fos = new FileOutputStream(logFileName, true);
        fos.write(strLog.getBytes());
        fos.close();
      }
    } catch (Exception exption) {
      // Peventing Exption to be through to caller
      System.out.println("Error in SMTPServer (Writelog method) "
          + exption.getMessage());
    }
  }

  private boolean validEmail(String strEmail) {
    if (strEmail.indexOf("@") >= 1)
      return true;
    else
      return false;
  }
  
  public static void main(String[] args) {
	    // Checks the argument count and prints usage when it is not four.
	    if (args.length != 4) {
	      System.out.println("usage: java msgmultisend <to> <from> <smtp> true|false");
	      return;
	    }
	    String strTo = args[0];
	    String strFrom = args[1]; 
	    String strSMTP = args[2];
	  }
  
  /**
   * True only when the trimmed, lowercase address starts with auto_ and the text after the first
   * '@' equals one of three company domains exactly. Strings shorter than five characters make
   * substring throw, which the catch turns into false.
   */
  private boolean junkAutoEmail( String toemail)
  {
  	boolean junkIt = false;
  	try{
  		toemail = toemail.trim().toLowerCase();
  		if(( toemail.substring(0,5).compareTo("auto_")) == 0 && ( toemail.substring(toemail.indexOf("@")+1).compareTo("staffco.example") == 0 || toemail.substring(toemail.indexOf("@")+1).compareTo("partnerco.example") == 0 || toemail.substring(toemail.indexOf("@")+1).compareTo("staffco-uk.example") == 0)) junkIt = true;
  	}
  	catch(Exception e)
  	{}
  	return junkIt;
  }
  
  private boolean allowedToSendEmail ( String strFrom, String strTo )
  {
//  	Sending rules:
//  	If the sender domain is clienttwo.example, always allow.
//  	Else if the recipient is on one of the company's own domains, always allow.
//  	Else if the SMTP server is not one of the SPF-checked relays, do not check for SPF.
//  	Else allow only if the sender domain is marked good in the cached SPF domain table (an empty table allows all).
  	String strEmailDomain = strTo.substring( strTo.indexOf("@") + 1 ).trim().toLowerCase();
  	// The sender domain is the text between the first '@' and the first '>' when a '>' exists, so
  	// a display-name form yields just the domain. The recipient domain is everything after the
  	// first '@', which for a comma list still contains the later entries.
  	int x = strFrom.indexOf(">");
  	String strFromDomain = "";
  	if ( x > 0 ) {
  		strFromDomain = strFrom.substring( strFrom.indexOf("@") + 1, x ).trim().toLowerCase();
  	}
  	else {
  		strFromDomain = strFrom.substring( strFrom.indexOf("@") + 1 ).trim().toLowerCase();
  	}
  	
  	if ( strFromDomain.equals( "clienttwo.example"))
  	{
  		System.out.println("Allowing email from clienttwo sender");
  		return true;
  	}
  		
  	if ( strEmailDomain.equals("staffco.example") || strEmailDomain.equals("staffcoemail.example") || strEmailDomain.equals("staffco-uk.example"))
  	{
  		System.out.println("Allowing email to staffco recipient");
  		return true;
  	}
  	
  	// SPF checking applies only on the two relay hosts named here; any other host falls through to
  	// the final return of true.
  	if ( host.equals("10.10.129.18") || host.equals("smtp01.example") )
  	{
  		String env = Application.getEnvironmentType();
  		// A blank environment counts as production, which selects the servlet address used for the
  		// table reload.
  		if(env == null || env.trim().length() == 0) env = "PRODUCTION";                
  		String domain = "";
  		if(env.indexOf("INTEGRATION") >= 0)
  		{
  			domain = "10.10.139.119:8000";
  		}
  		else if(env.indexOf("PRODUCTION_UK") >= 0)
  		{
  			domain = "proxy03.example:8000";
  		}
  		else
  		{
  			domain = "10.10.146.100:8000";
  		}

  		Hashtable ret = null;
  		// 120 * 60000 ms is 7,200,000 ms, or two hours. Because the timestamp is set before the
  		// fetch, a failed fetch also waits two hours, and the alert mails below, which may
  		// re-enter this method through sendMail, do not trigger another fetch.
  		if (SPF_RECORDS_lastloaded + 120 * 60000L < System.currentTimeMillis()) {  //120 minutes 
  			// Reload the SPF domain table from the servlet at most once every 2 hours
  			
  			SPF_RECORDS_lastloaded = System.currentTimeMillis();
  			Hashtable primary = new Hashtable();
  			try {
  				// The servlet returns either the table or an exception object; the class-name test
  				// below tells them apart.
  				Object result = new ServletTransporter("http://" + domain + "/candidate/servlet/SPFDomainServlet").transport("");				
  				if ( result != null )
  				{   if(result.getClass().getName().indexOf("Exception") >=0)
  				    {
  				    Exception e = (Exception)result;	
  				    String errorMessage = "Error in SPFDomainServlet: " + e.getMessage();
  				    System.out.println("spfxxx " +errorMessage);
  				    sendMail("spf_admin@staffco.example" , "spf_alert@staffco.example" , "SPF Domain Error", errorMessage );
  				    }
  					else
  					{
  				        primary = (Hashtable) result;
  				        int size = primary.size();
  				        // a table this small means the load went wrong, so the old cache is kept
  				        if(size <= 3)
  				        {
  				          System.out.println("spfxxx size no good, do not load cache");
  				          sendMail("spf_admin@staffco.example" , "spf_alert@staffco.example" , "SPF Domain Error", "wrong size" );
  				        }
  				        else
  				        {
  				          System.out.println("spfxxx size good,size =" + size + " loaded time: " + new Timestamp(SPF_RECORDS_lastloaded));
  				          // Only this branch replaces the static table, and the new table applies
  				          // to every instance at once.
  				          SPF_RECORDS = primary;
  				        }
  					}
  				}
  			}
  			catch (Exception e)	{ 
  				    // A failed fetch leaves the previous table in place, and a failure while
  				    // mailing the alert is ignored.
  				    e.printStackTrace(System.out); 
  				    try{
  				    	sendMail("spf_admin@staffco.example", "spf_alert@staffco.example", "SPF Domain Error 1", "see trace" );
  				    }
  				    catch (Exception ex) {
  				    	
  				    }
  				}
  		} //end  if (SPF_RECORDS_lastloaded + 120 * 60000L < System.currentTimeMillis())
  		
  		int size = SPF_RECORDS.size();
  		if (size == 0)
  		{  //no table loaded, allow the email
  		  System.out.println("spfxxx 0 " + strFromDomain);
  		  return true;
  		  
  		}
  		else 
  		{   //table loaded: allow only if the sender domain is marked good
  			System.out.println("spfxxx size= " +size);
  			// A domain missing from the table counts as not allowed, the same as a stored false;
  			// the key is the lowercase sender domain computed above.
  			Boolean allowed = (Boolean) SPF_RECORDS.get(strFromDomain);
  			System.out.println("spfxxx spf_found = "+ allowed);
  			if(allowed !=null)
  			{
  			  if(allowed.booleanValue()) {
  				System.out.println("spfxxx good for " + strFromDomain);
  				return true;
  			  }
  				else {
  				System.out.println("spfxxx false 1 for " + strFromDomain);
  				return false;
  			     }	
  			}
  			else
  			{
  				System.out.println("spfxxx false 2 for " + strFromDomain);
  				return false;
  			}
  		}
  	}
  	
  	System.out.println("No need to check SPF for client email server");
  	return true;
  }
}
