/*
 * RemoteException subtype whose type alone marks an expired session; the second constructor keeps
 * a message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class SessionExpiredException extends RemoteException {

	public SessionExpiredException(){
		super();
	}
	public SessionExpiredException(String s,Throwable e){
		super(s,e);
	}

}
