package com.quaderia.shared;

import com.quaderia.stubs.ProductServers;

/** The stand-ins of the product's servers, started once for the tests, on free ports of this machine. */
public class StandIns {

	public static final String ENV = "TESTING";

	/**
	 * The properties are set once per JVM, keyed on RMIREGISTRYPORT. Port 0 asks for a free port.
	 */
	public static synchronized ProductServers start() throws Exception {
		if (System.getProperty("RMIREGISTRYPORT") == null) {
			System.setProperty("ENVIRONMENTTYPE", ENV);
			System.setProperty("LOGHOST", "localhost");
			System.setProperty("RMIREGISTRYPORT", "0");
			System.setProperty("SESSIONSERVERSERVLETLOCATION", "localhost:0");
		}
		return ProductServers.start(2);
	}
}
