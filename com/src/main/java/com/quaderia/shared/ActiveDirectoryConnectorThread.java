/*
 * Worker for the multi-server path of ActiveDirectoryConnector. Each instance checks one
 * tilde-separated server entry for the given email address and records the outcome in the parent's
 * threadStatus array at its own index, which the parent polls. The bind, filter and search follow
 * authenticateSingleServer, but the parsed values live in local variables and nothing is returned.
 */
package com.quaderia.shared;

import com.zalrevo.shared.Encryption;

import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

class ActiveDirectoryConnectorThread extends Thread {

	/**
	 * All four fields are set once by the constructor; this_number is the slot in
	 * parent_adc.threadStatus that this thread writes.
	 */
	private ActiveDirectoryConnector parent_adc;
	private String ad_server;
	private String emailAddress;
	private int this_number;
	
	public ActiveDirectoryConnectorThread(ActiveDirectoryConnector parent_adc, String ad_server, String emailAddress, int this_number){
		
		this.parent_adc = parent_adc;
		this.ad_server = ad_server;
		this.emailAddress = emailAddress;
		this.this_number = this_number;
		
	}
	
	public void run(){
		
		String domainname = "";
		String postfix = "";
		String username = "";
		String password = "";
		String url = "";
		String port = "";
		String tmpstr = "";
		
		//ad_server = domainname~postfix~username~password~url~port
		StringTokenizer st = new StringTokenizer(ad_server, "~");
		// The tokenizer skips empty fields, so an empty field between two tildes shifts every
		// later value one position to the left.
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
		
		String managerPrincipalName= username + "@" +  domainname + "." + postfix;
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
			// The bind happens here; a failure jumps to the catch block and is recorded as -2.
			dctx = new InitialDirContext(env);
				// Create the search controls
	            SearchControls searchCtls = new SearchControls();

	            //Specify the search scope
	            searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

				//Match userPrincipalName or mail, skipping disabled accounts
				String searchFilter = "(&(|(userPrincipalName=" + ActiveDirectoryConnector.escapeLdapFilter(emailAddress) + ")(mail=" + ActiveDirectoryConnector.escapeLdapFilter(emailAddress) + "))(!(userAccountControl:1.2.840.113556.1.4.803:=2)))";

	            //Specify the Base for the search

	            String searchBase = "";
	            //Specify the attributes to return
				searchCtls.setReturningAttributes(attrIDs);

	            //search for objects using the filter
	            NamingEnumeration answer = dctx.search(searchBase, searchFilter, searchCtls);
				System.out.println("SEARCH AD...");
				System.out.println("results=" + answer.toString());

				//If there is one object, it is fine, one user has only one mail address
				if (answer.hasMoreElements()) {
					System.out.println("Valid user!");
					// Writes only this thread's slot; a 1 lets the parent return at once, even
					// while other servers are still pending.
					parent_adc.threadStatus[this_number] = 1;
				}
				else {
					System.out.println("Not valid user!");
					// -1 means the bind worked but no enabled account matched the address.
					parent_adc.threadStatus[this_number] = -1;
				}

		}
		catch (Throwable e) {
			// Unlike the single-server path, the error is not printed; only -2 is recorded.
			parent_adc.threadStatus[this_number] = -2;
		} finally {
			// The context is closed on every path, and close errors are ignored.
			try {
				if(dctx!=null)
					dctx.close();
			} catch(Exception e) { }
		}
	}

}
