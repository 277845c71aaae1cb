/*
 * Declares the RMI calls a named server answers: liveness, location, backup location, backup
 * registration and a data dump taking a boolean, each able to throw RemoteException.
 */
package com.quaderia.shared;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface NamedServerInterface
    extends Remote
{

    public abstract boolean isAlive()
        throws RemoteException;

    public abstract String getLocation()
        throws RemoteException;

    public abstract String getBackupLocation()
        throws RemoteException;

    public abstract void registerAsBackup(String s)
        throws RemoteException;

    public abstract Object dumpData(boolean flag)
        throws RemoteException;
}
