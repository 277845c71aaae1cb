/*
 * Checks whether an email address matches an enabled account on one or more Active Directory
 * servers, each described by a tilde-separated config string in ad_servers. authenticate picks a
 * path by count. With one entry it binds and searches inline, returning 1 when the address is
 * found, -1 when it is not and -2 on error. With more entries it starts one
 * ActiveDirectoryConnectorThread per entry; each thread writes its outcome into the shared
 * threadStatus array at its own index, and this class polls that array until a server reports 1 or
 * none is still pending. test only checks that the first server accepts the bind.
 */
package com.quaderia.shared;

import com.zalrevo.shared.Encryption;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

public class ActiveDirectoryConnector {

	private Vector ad_servers;
	/**
	 * These fields are refilled from ad_servers entry 0 by authenticateSingleServer and test on
	 * every call; a token missing from the config string leaves the value from an earlier call, or
	 * null.
	 */
	private String domainname;
	private String postfix;
	private String username;
	private String password;
	private String url;
	private String port;
	private String managerPrincipalName;
	private String emailaddress;
	
	/**
	 * Protected so the same-package thread class can write its own slot; each multi-server call
	 * replaces it with a fresh array.
	 */
	protected int[] threadStatus;

	public ActiveDirectoryConnector(Vector ad_servers){
		
		this.ad_servers = ad_servers;
	}
	
	/**
	 * ad_servers must be non-null, and on the single-server path it must hold at least one entry,
	 * because get(0) on an empty Vector throws before any try block is reached.
	 */
	public int authenticate(String emailaddress) throws Exception {
		if(ad_servers.size()>1)
			return authenticateMultiServers(emailaddress);
		else
			return authenticateSingleServer(emailaddress);
	}
	
	// Escapes the LDAP filter special characters so the value is matched literally
	static String escapeLdapFilter(String value) {
		// Null in gives null out. Otherwise the string is scanned one character at a time, so an
		// inserted escape is never escaped again; for example "a*(b)" becomes "a\2a\28b\29" and
		// "a\b" becomes "a\5cb".
		if(value==null)
			return null;
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<value.length();i++){
			char c = value.charAt(i);
			switch(c){
				case '\\': sb.append("\\5c"); break;
				case '*': sb.append("\\2a"); break;
				case '(': sb.append("\\28"); break;
				case ')': sb.append("\\29"); break;
				case '\0': sb.append("\\00"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns 1 as soon as any thread reports 1. If every slot ends at -1 or -2 it returns 0, so
	 * on this path "not found" and "error" are not told apart, unlike the single-server path.
	 */
	private int authenticateMultiServers(String emailaddress) throws Exception {
		//connect to all servers
		
		threadStatus = new int[ad_servers.size()];
		for(int i=0;i<ad_servers.size();i++){
			//0: pending
			//1: valid user
			//-1: not valid user
			//-2: error
			threadStatus[i] = 0;
			// Each thread gets its own index i, so no two threads write the same slot.
			new ActiveDirectoryConnectorThread(this, (String)ad_servers.get(i), emailaddress, i).start();;
		}
		
		boolean allfinished = false;
		int result = 0;
		
		//Wait until one server accepts the user or all threads have completed
		while(!allfinished){
			
			// Each pass starts by assuming all threads are done. For example, slots {0, 1, -1} end
			// the loop with 1 without waiting for slot 0, while slots {-1, -2} end it with result
			// 0.
			allfinished = true;
			for(int i=0;i<ad_servers.size();i++){
				int status = threadStatus[i]; // read once: a thread may finish between two reads
				if(status==1){
					// Set true again because an earlier pending slot in this same pass may have
					// set it false; without this the loop would keep running after a success.
					allfinished = true;
					result = 1;
					break;
				}
				// One pending slot is enough to force another pass.
				if(status==0)
					allfinished = false;
			}
		}
		
		return result;
		
	}
	
	private int authenticateSingleServer(String emailaddress) throws Exception {
		String tmpstr = null;
		int result = 0;
		
		//ad_server = domainname~postfix~username~password~url~port
		StringTokenizer st = new StringTokenizer((String)ad_servers.get(0), "~");
		// StringTokenizer treats consecutive tildes as one delimiter, so an empty field shifts
		// every later value one position to the left.
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			domainname = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			postfix = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			username = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			password = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			url = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			port = tmpstr;
		}
		
		managerPrincipalName= username + "@" +  domainname + "." + postfix;
		// The password token is held encrypted and is decrypted here, after the principal is built
		// and before it is used as the bind credential.
		password = Encryption.decryptString(password);

		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		// The connect timeout is given in milliseconds, so this is 10 seconds.
		env.put("com.sun.jndi.ldap.connect.timeout", "10000");
		env.put(Context.PROVIDER_URL, "ldap://"+url+":"+port+"/dc="+domainname+",dc="+postfix);
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, managerPrincipalName);
		env.put(Context.SECURITY_CREDENTIALS, password);
		// Referrals returned by the server are followed rather than reported back as exceptions.
		env.put("java.naming.referral", "follow");

		DirContext dctx = null;
		Hashtable result_table = null;
		try {
			String[] attrIDs = { "sn","givenName","name","userPrincipalName","displayName", "memberOf", "mail" };
			// Building the context performs the bind, so a wrong principal, password or host
			// throws here and ends in the -2 branch.
			dctx = new InitialDirContext(env);
				// Create the search controls
	            SearchControls searchCtls = new SearchControls();

	            //Specify the search scope
	            searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

	            //specify the LDAP search filter
				//Match userPrincipalName or mail, skipping disabled accounts
				String searchFilter = "(&(|(userPrincipalName=" + escapeLdapFilter(emailaddress) + ")(mail=" + escapeLdapFilter(emailaddress) + "))(!(userAccountControl:1.2.840.113556.1.4.803:=2)))";

	            //Specify the Base for the search

	            String searchBase = "";
	            //Specify the attributes to return
				searchCtls.setReturningAttributes(attrIDs);

	            //search for objects using the filter
	            NamingEnumeration answer = dctx.search(searchBase, searchFilter, searchCtls);
				
				// The search has already run by this point; its base is empty, so it covers the
				// subtree under the provider URL's dc=domainname,dc=postfix, and these lines only
				// log.
				System.out.println("SEARCH AD...");
				System.out.println("results=" + answer.toString());

				//If there is one object, it is fine, one user has only one mail address
				if (answer.hasMoreElements()) {
					System.out.println("Valid user!");
					// Only existence is tested: one or more matches give 1 and none gives -1.
					result = 1;
				}
				else {
					System.out.println("Not valid user!");
					result = -1;
				}						    					

		}
		catch (Throwable e) {
			e.printStackTrace(System.out);
			// Any Throwable, including a bind failure, a timeout or a malformed URL, prints its
			// stack trace to standard output and maps to -2.
			result = -2;
		} finally {
			// The context is closed on every path, close errors are ignored, and the status is
			// returned from the finally block.
			try {
				if(dctx!=null)
					dctx.close();
			} catch(Exception e) {}
			return result;
		}
		
	}
	
	/* AD connection test */
	public int test() throws Exception {
		// Parses and decrypts exactly as authenticateSingleServer does, but only binds and reads
		// the context name: it returns 1 if the bind succeeds and -2 on any failure, without
		// searching for a user.
		String tmpstr = null;
		int result = 0;
		
		//ad_server = domainname~postfix~username~password~url~port
		StringTokenizer st = new StringTokenizer((String)ad_servers.get(0), "~");
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			domainname = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			postfix = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			username = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			password = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			url = tmpstr;
		}
		if(st.hasMoreTokens()){
			tmpstr = st.nextToken();
			port = tmpstr;
		}
		
		managerPrincipalName= username + "@" +  domainname + "." + postfix;
		password = Encryption.decryptString(password);

		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put("com.sun.jndi.ldap.connect.timeout", "10000");
		env.put(Context.PROVIDER_URL, "ldap://"+url+":"+port+"/dc="+domainname+",dc="+postfix);
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, managerPrincipalName);
		env.put(Context.SECURITY_CREDENTIALS, password);
		env.put("java.naming.referral", "follow");

		DirContext dctx = null;
		Hashtable result_table = null;
		try {
			String[] attrIDs = { "sn","givenName","name","userPrincipalName","displayName", "memberOf", "mail" };
			dctx = new InitialDirContext(env);
			String currentSearchBase = dctx.getNameInNamespace();
			System.out.println("Successfully connected!");
			result = 1;
		}
		catch (Throwable e) {
			e.printStackTrace(System.out);
			result = -2;
		} finally {
			try {
				if(dctx!=null)
					dctx.close();
			} catch(Exception e) {}
			return result;
		}
	}
}
