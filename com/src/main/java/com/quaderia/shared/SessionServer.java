package com.quaderia.shared;

import java.rmi.RemoteException;

/**
 * The abstract session-server type: the RMI remote class behind SessionServer_Stub
 * (a server exported from a subclass of it that does not itself implement a remote
 * interface gets a SessionServer_Stub as its stub). It holds only the idle-time
 * constants that SessionProperties uses. The running session server is not in this
 * code base (a stand-in comes later).
 */
public abstract class SessionServer extends NamedServer implements SessionServerInterface {

    /** minutes a logged-in session may stay unused before it counts as idle */
    public static final int IDLETIME = 30;

    /** minutes a temporary (not logged-in) session may stay unused before it counts as idle */
    public static final int IDLETIME_TEMPORARY = 5;

    /**
     * Protected because the class is abstract and only subclasses construct it; RemoteException is
     * declared so a failure while constructing a subclass reaches whoever creates the server.
     */
    protected SessionServer() throws RemoteException {
        super();
    }
}
