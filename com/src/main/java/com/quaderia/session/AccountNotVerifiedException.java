/*
 * RemoteException subtype whose type alone marks an unverified account; the two-argument form
 * keeps a message and a cause.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class AccountNotVerifiedException extends RemoteException {

	public AccountNotVerifiedException(){
		super();
	}
	public AccountNotVerifiedException(String s,Throwable e){
		super(s,e);
	}
}
