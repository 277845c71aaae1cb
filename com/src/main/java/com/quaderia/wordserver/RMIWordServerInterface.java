package com.quaderia.wordserver;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI remote contract; every method here must declare RemoteException.
 */
public interface RMIWordServerInterface extends Remote {

    //--- match a document (e.g. a resume) against the criteria of a job
    public String matchToJob(byte[] file, String fileName, String criteria) throws RemoteException;
}
