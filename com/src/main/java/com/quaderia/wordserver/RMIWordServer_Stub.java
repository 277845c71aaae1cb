/*
 * Client-side RMI stub for RMIWordServerInterface. Each matchToJob call is sent through the
 * RemoteRef given at construction, and the server's String reply is returned. The reflective
 * Method for matchToJob is looked up once, when the class loads, and reused for every call.
 */
package com.quaderia.wordserver;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RMIWordServer_Stub
    extends RemoteStub
    implements RMIWordServerInterface, Remote
{
    private static final long serialVersionUID = 2;

    private static java.lang.reflect.Method $method_matchToJob_0;

    static {
        try {
            $method_matchToJob_0 = RMIWordServerInterface.class.getMethod("matchToJob", new Class[] {byte[].class, String.class, String.class});
        } catch (java.lang.NoSuchMethodException e) {
            // Turning the lookup failure into an Error makes class initialisation fail, so the
            // stub can never be used without the method.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    //constructors
    public RMIWordServer_Stub(RemoteRef ref) {
        super(ref);
    }

    //methods
    public String matchToJob(byte[] param_1, String param_2, String param_3)
        throws RemoteException
    {
        try {
            Object result = ref.invoke(this, $method_matchToJob_0, new java.lang.Object[] {param_1, param_2, param_3}, -5889110088761707748L);
            return ((String) result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
