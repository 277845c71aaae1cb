/*
 * RemoteException subtype whose type alone marks a refused IP; the second constructor keeps a
 * message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class IPNotAllowedException extends RemoteException {

	public IPNotAllowedException(){
		super();
	}
	public IPNotAllowedException(String s,Throwable e){
		super(s,e);
	}
}
