/*
 * RemoteException subtype whose type alone marks a replaced session; the two-argument constructor
 * keeps a message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class SessionReplacedException extends RemoteException {

	public SessionReplacedException(){
		super();
	}
	public SessionReplacedException(String s,Throwable e){
		super(s,e);
	}

}
