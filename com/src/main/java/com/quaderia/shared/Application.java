package com.quaderia.shared;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** contains a list of static functions that read the program's environment settings:
 * getXXXLocation() where XXX is a servlet/server
 * */
public final class Application {
	private static Properties env; // process environment, loaded once from "env"
	private static Pattern unprint=Pattern.compile("[^\\p{Print}\\x0A\\x0D]");

	public static String getApacheAddress() {
		return  getEnvironment("APACHELOCATION","http://");
	}
	
	public static String getBillingServerLocation() {

		return getEnvironment("BILLINGSERVERLOCATION", "//");

	}

	public static String getWorkExperienceParserLocation() {

		return getEnvironment("WORKEXPERIENCEPARSERLOCATION", "//");

	}

	public static String getSearchResultServerLocation() {

		return getEnvironment("SEARCHRESULTSERVERLOCATION", "//");

	}
	
	public static String getRecruiterServletLocation() {
		
		return getEnvironment("RECRUITERSERVLETLOCATION", "//");

	}
	
	public static String getRfqServletLocation() {
		
		return getEnvironment("RFQSERVLETLOCATION", "//");
		
	}
	
	public static String getRfqMatcherLocation() {
		
		return getEnvironment("RFQMATCHERLOCATION", "//");
		
	}
	
	public static String getCandidateServletLocation() {
		
		return getEnvironment("CANDIDATESERVLETLOCATION", "//");
		
	}

	public static String getSearchServerServletLocation() {
		return getEnvironment("SEARCHSERVERSERVLETLOCATION", "//");

		
	}
	
	public static String getSuperFinderServletLocation() {
		return getEnvironment("SUPERFINDERSERVLETLOCATION", "//");
	}
	
	
	public static String getSMTPServerLocation() {
		// An empty prefix returns the variable's value unchanged.
		return getEnvironment("SMTPSERVERLOCATION", "");
	}

	public static String getNoRelaySMTPServerLocation() {
		return getEnvironment("NORELAYSMTPSERVERLOCATION","");
	}


	public static String getLogHost() {
		return getEnvironment("LOGHOST","");
	}

	public static String getSessionServerServletLocation() {
		return getEnvironment("SESSIONSERVERSERVLETLOCATION", "//");
	}

	public static String getBillingServletLocation() {

		
		return getEnvironment("BILLINGSERVLETLOCATION", "//");

	}
	
	public static String getTomcatLocation() {
		
		return getEnvironment("TOMCATLOCATION", "//");
	}
	
	
	public static String getJobSearchTomcatLocation() {
		
		return getEnvironment("JOBSEARCHTOMCATLOCATION", "//");
	}
	
	public static String getEmailMergeLog() {

		return getEnvironment("EMAILMERGELOG", "");

	}
	
	public static String getInterviewTips() {

		return getEnvironment("INTERVIEWTIPS", "");

	}
	
	public static String getWordServerLocation() {

		return getEnvironment("WORDSERVERLOCATION", "//");

	}

	public static String getFileDistributorLocation() {
		
		return getEnvironment("FILEDISTRIBUTORLOCATION", "//");

	}
	
	public static String getFileDistributorLocation2() {
		
		return getEnvironment("FILEDISTRIBUTORLOCATION2", "//");

	}

	
	public static boolean isDevelopment() {
		String envType = getEnvironmentType();
		// The value was upper-cased first, so "testing" also counts; isProduction below matches by
		// substring, so "PRE_PRODUCTION" counts as production too.
		return envType.equals("TESTING");
	}

	public static boolean isIntegration() {
		String envType = getEnvironmentType();
		return envType.equals("INTEGRATION");
	}

	public static boolean isProduction() {
		String envType = getEnvironmentType();
		return envType.indexOf("PRODUCTION")!=-1;
	}
	
	
	public static String getZalrevoTomcatLocation(){
		return getEnvironment("ARIZONTOMCATLOCATION", "//");
		
	}
	
	public static String getJobdivaTomcatLocation(){
		
		return getEnvironment("JOBDIVATOMCATLOCATION", "//");
		
	}
	public static String getJobdivaOC4J1Location(){
		
		return getEnvironment("JOBDIVAOC4J1LOCATION", "//");
		
	}
	
	public static String getJobSearchServletLocation(){
		return getEnvironment("JOBSEARCHSERVLETLOCATION", "//");
	}
	
	public static String getEnvironmentType(){
		// An unset variable becomes the empty string, so the is* checks never call equals on null.
		String enviType = getEnvironment("ENVIRONMENTTYPE", "");;	
		if (enviType!=null) {
			enviType =  enviType.toUpperCase();
		} else
			enviType="";
		
		return enviType;
	}
	

	/**
	 * @return the MAILSERVER setting, or 10.10.0.152 when it is not set
	 */
	public static String getMailServerLocation() {
		try {
			// The one-argument lookup returns null when MAILSERVER is unset, which selects the
			// fixed default.
			String mailIP = getEnvironment("MAILSERVER");
			if (mailIP!=null) {
				return mailIP;
			} else {
				return "10.10.0.152";
			}
		} catch (Exception e) {
			return "10.10.0.152";
		}
	}

	//****************************************************************************************************
	public static String getEnvironment(String var) {
		try {
			// A null var makes System.getProperty throw NullPointerException, which is turned into
			// a null result here.
			return getEnvironment(var, "");
		}catch (NullPointerException e){
			return null;
		}
	}// getEnvironment

	/**
	 * Returns the system property <var> as is, otherwise the environment variable <var>
	 * prefixed with appendThis, or null if neither is set.
	 * @param var
	 * @param appendThis
	 * @return
	 */
	public static String getEnvironment(String var, String appendThis) {
		// The variable table is filled on the first call by running the env command and parsing
		// its KEY=value output lines as properties.
		if (env==null) {
			try {
				Properties loaded = new Properties();
				try {
					loaded.load(Runtime.getRuntime().exec("env").getInputStream());
				} finally {
					// Assigned in finally, so even if exec or load throws, env is set, possibly
					// empty, and the command is never run again.
					env = loaded;
				}
			}catch (IOException ioe) {
				System.out.println("ioexception in getEnvironment");
			}
		}

			
		// System properties win over environment variables and are returned without the appendThis
		// prefix.
		String not_tok=System.getProperty(var);
		if (not_tok!=null) {
			return not_tok;
		}
		not_tok = (String) env.get(var);
		if (not_tok==null) {
			return null;
		} else {
			return appendThis+ not_tok;
		}
	}// getEnvironment

	/**
	 * Returns the setting <var> (system property, then environment variable),
	 * or defaultValue when it is unset or empty.
	 */
	public static String getSetting(String var, String defaultValue) {
		String value = getEnvironment(var);
		// An empty string from either source also yields defaultValue.
		return value == null || value.length() == 0 ? defaultValue : value;
	}

	//****************************************************************************************************
		public static Object getFieldValue(Object obj, String name) throws NoSuchFieldException {
			Field field;
			Method function = null;
			Object object2;

			// A null name returns the object itself.
			if (name==null) return obj;
			try {
				// A public field is tried first; only if that fails, a public no-argument method
				// named "get" plus name exactly as given, so name "Id" calls getId. Any failure in
				// either step surfaces as a NoSuchFieldException with no detail.
				field = obj.getClass().getField(name);
				object2 = field.get(obj);
			} catch (Exception ex2) {
				// fall back to a public getter named get<name>
				try {
					function = obj.getClass().getMethod("get"+name, null);
					object2 = function.invoke(obj, null);
				} catch (Exception ex1) {
					throw new NoSuchFieldException();
				}
			}
			return object2;
		}
	//****************************************************************************************************
	public static boolean foundUnprintableChars(String s) {
		// The pattern flags any character outside printable ASCII except line feed and carriage
		// return, so "a\tb" or an accented letter returns true while "x\ny" returns false.
		Matcher m=unprint.matcher(s);
		 if (m.find()) {
			 return true;
		 }
		return false;
	}
}// Application
