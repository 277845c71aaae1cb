/*
 * RemoteException subtype whose type alone marks too many failed logins; the two-argument form
 * keeps a message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class TooManyLoginFailuresException extends RemoteException {

	public TooManyLoginFailuresException(){
		super();
	}
	public TooManyLoginFailuresException(String s, Throwable e){
		super(s,e);
	}

}
