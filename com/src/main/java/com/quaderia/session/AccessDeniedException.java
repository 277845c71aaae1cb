/*
 * RemoteException subtype whose type alone marks denied access; the second constructor keeps a
 * message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class AccessDeniedException extends RemoteException {

	public AccessDeniedException(){
		super();

	}
	public AccessDeniedException(String s,Throwable e){
		super(s,e);
	}
}
