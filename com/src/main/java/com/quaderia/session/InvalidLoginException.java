/*
 * RemoteException subtype whose type alone marks a rejected login; the second constructor keeps a
 * message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class InvalidLoginException extends RemoteException {

	public InvalidLoginException(){
		super();
	}
	public InvalidLoginException(String s,Throwable e){
		super(s,e);
	}

}
