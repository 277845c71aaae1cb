/*
 * RemoteException subtype that also carries a public loginkey, 0 unless the thrower sets it, for
 * the catcher to read.
 */
package com.quaderia.session;

import java.rmi.RemoteException;

public class PasswordChangeNeededException extends RemoteException {

	public long loginkey = 0;

	public PasswordChangeNeededException(){
		super();
	}
	public PasswordChangeNeededException(String s,Throwable e){
		super(s,e);
	}

}
