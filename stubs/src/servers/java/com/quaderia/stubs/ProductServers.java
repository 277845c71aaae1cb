/*
 * Stand-in for the product's servers that this code base is a client of (not in it): starts in this
 * JVM, on this machine only, an RMI registry holding the stand-in SessionServer, CacheServer,
 * SearchResultServer and RMIWordServer, and the session server web application's
 * GetServerLocationsServlet: an HTTP endpoint that answers ServletTransporter's requests with the
 * servers' locations as NamedServer reads them (Integer 0: the primary locations, 1: the backups, as a
 * Hashtable keyed "<ENVIRONMENTTYPE> <service>"). The servers register through
 * NamedServer.registerService before their locations are published.
 * Settings (Application.getEnvironment): RMIREGISTRYPORT (default 1099), SESSIONSERVERSERVLETLOCATION
 * (host:port of the endpoint, default localhost:8000), ENVIRONMENTTYPE, LOGHOST (default localhost).
 * Port 0 takes a free port; the settings are then set, as system properties, to what was taken.
 * Each cache server after the first has a registry of its own, on a free port.
 */
package com.quaderia.stubs;

import com.quaderia.oc4j.ServletRequestData;
import com.quaderia.session.SessionServer;
import com.quaderia.shared.Application;
import com.quaderia.shared.CacheServer;
import com.quaderia.shared.NamedServer;
import com.quaderia.shared.SearchResultServer;
import com.quaderia.wordserver.RMIWordServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.util.Hashtable;
import java.util.Vector;

public class ProductServers {

	private static ProductServers running = null;

	// host:port of the registry of the session server, the first cache server, the search-result server and the word server
	public String location;
	public SessionServer session_server;
	public CacheServer[] cache_servers;
	public SearchResultServer search_result_server;
	public RMIWordServer word_server;

	private Hashtable primary_locations = new Hashtable();
	private Hashtable backup_locations = new Hashtable();

	// server sockets on this machine only; remembers the port of the last one
	static class LocalSockets extends RMISocketFactory {
		int port;

		public ServerSocket createServerSocket(int port) throws IOException {
			ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
			this.port = socket.getLocalPort();
			return socket;
		}

		public Socket createSocket(String host, int port) throws IOException {
			return new Socket(host, port);
		}
	}

	public static void main(String[] args) throws Exception {
		ProductServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 1);
		System.out.println("ProductServers -- registry at " + servers.location + ", GetServerLocationsServlet at "
				+ Application.getSessionServerServletLocation() + ", ENVIRONMENTTYPE=" + Application.getEnvironmentType());
		Thread.sleep(Long.MAX_VALUE);
	}

	// starts the servers once in this JVM, with the given number of cache servers
	public static synchronized ProductServers start(int cache_server_count) throws Exception {
		if (running == null) {
			running = new ProductServers(cache_server_count);
		}
		return running;
	}

	private ProductServers(int cache_server_count) throws Exception {
		setDefault("java.rmi.server.hostname", "localhost");
		setDefault("LOGHOST", "localhost");
		setDefault("RMIREGISTRYPORT", "1099");
		setDefault("SESSIONSERVERSERVLETLOCATION", "localhost:8000");
		if (RMISocketFactory.getSocketFactory() == null) {
			RMISocketFactory.setSocketFactory(new LocalSockets());
		}

		LocalSockets sockets = new LocalSockets();
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(Application.getEnvironment("RMIREGISTRYPORT")), null, sockets);
		location = "localhost:" + sockets.port;
		System.setProperty("RMIREGISTRYPORT", "" + sockets.port);
		startLocationServlet();
		String env_name = Application.getEnvironmentType();

		session_server = new SessionServer();
		register(session_server, location);

		Vector cache_locations = new Vector();
		cache_servers = new CacheServer[cache_server_count];
		for (int i = 0; i < cache_server_count; i++) {
			String cache_location = location;
			if (i > 0) {
				LocalSockets more = new LocalSockets();
				LocateRegistry.createRegistry(0, null, more);
				cache_location = "localhost:" + more.port;
			}
			cache_servers[i] = new CacheServer();
			register(cache_servers[i], cache_location);
			cache_locations.add(cache_location);
		}

		search_result_server = new SearchResultServer();
		registry.rebind("SearchResultServer", search_result_server);
		session_server.registerCacheServer(location);

		word_server = new RMIWordServer();
		registry.rebind("RMIWordServer", word_server);

		primary_locations.put(env_name + " SessionServer", location);
		primary_locations.put(env_name + " CacheServer", cache_server_count == 1 ? (Object) location : cache_locations);
	}

	private static void setDefault(String name, String value) {
		if (Application.getEnvironment(name) == null) {
			System.setProperty(name, value);
		}
	}

	private void register(NamedServer server, String location) throws Exception {
		if (!server.registerService(location)) {
			throw new Exception("Can not register " + server.getClass().getName() + " at " + location);
		}
	}

	// GetServerLocationsServlet of the session server web application, in ServletTransporter's protocol
	private void startLocationServlet() throws IOException {
		String address = Application.getSessionServerServletLocation();
		address = address.substring(address.lastIndexOf('/') + 1);
		int colon = address.lastIndexOf(':');
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(address.substring(0, colon)),
				Integer.parseInt(address.substring(colon + 1))), 0);
		http.createContext("/SessionServer/servlet/GetServerLocationsServlet", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				try {
					ServletRequestData request = (ServletRequestData) new ObjectInputStream(exchange.getRequestBody()).readObject();
					Object answer = new Integer(1).equals(request.getRequestData()) ? backup_locations : primary_locations;
					exchange.sendResponseHeaders(200, 0);
					ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody());
					out.writeObject(answer);
					out.close();
				} catch (Exception e) {
					e.printStackTrace(System.out);
					exchange.sendResponseHeaders(500, -1);
				}
				exchange.close();
			}
		});
		http.start();
		System.setProperty("SESSIONSERVERSERVLETLOCATION", address.substring(0, colon) + ":" + http.getAddress().getPort());
	}
}
