/*
 * RemoteException subtype that also carries login state in public fields. A catcher can read
 * loginkey (0 unless the thrower sets it), the encrypted session id, status, message, redirect
 * link and remark; the one-argument constructor sets only the exception message.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class CaptchaNeededException extends RemoteException {

	private static final long serialVersionUID = 1L;
	public long loginkey = 0;
	public String encryptedSessionId;
	public String message;
	public int status;
	public String redirectLink;
	public String remark;

	public CaptchaNeededException(){
		super();
	}
	public CaptchaNeededException(String s){
		super(s);
	}		
	public CaptchaNeededException(String s,Throwable e){
		super(s,e);
	}
}
