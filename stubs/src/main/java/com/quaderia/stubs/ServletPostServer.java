/*
 * Stand-in for the product's servlets that take an object posted by
 * com.quaderia.shared.ServletTransporter: ClickServlet (/click/servlet/ClickServlet),
 * SessionServerLoginMysqlServlet, JobanzaClickServlet and JobanzaAccessServlet.
 * It reads the serialized object posted to any path and keeps it with that path for
 * whoever asks (next); it answers null, or the exception when the object cannot be read,
 * as those servlets' callers expect.
 * main(port) serves on that port of this machine and prints what arrives.
 */
package com.quaderia.stubs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ServletPostServer implements HttpHandler {

	private HttpServer server;
	private LinkedBlockingQueue<Object[]> arrived = new LinkedBlockingQueue<Object[]>();

	/** port 0: a free port, see getPort() */
	public ServletPostServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** the next post that arrived: {path, object}, or null when none came within ms */
	public Object[] next(long ms) throws InterruptedException {
		return arrived.poll(ms, TimeUnit.MILLISECONDS);
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange ex) throws IOException {
		Object answer = null;
		try {
			ObjectInputStream in = new ObjectInputStream(ex.getRequestBody());
			Object obj = in.readObject();
			arrived.add(new Object[] { ex.getRequestURI().getPath(), obj });
			// a ServletRequestData (of the com module, which this one cannot see): its session id and its data
			Object id = obj.getClass().getMethod("getSessionID").invoke(obj);
			Object data = obj.getClass().getMethod("getRequestData").invoke(obj);
			System.out.println("ServletPostServer: " + ex.getRequestURI().getPath() + " session " + id + " "
				+ (data instanceof Object[] ? Arrays.deepToString((Object[]) data) : data));
		} catch (Exception e) {
			answer = e;
		}
		ex.getResponseHeaders().set("Content-type", "application/x-java-serialized-object");
		ex.sendResponseHeaders(200, 0);
		ObjectOutputStream out = new ObjectOutputStream(ex.getResponseBody());
		out.writeObject(answer);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		ServletPostServer s = new ServletPostServer(Integer.parseInt(args[0]));
		System.out.println("ServletPostServer on 127.0.0.1:" + s.getPort());
	}
}
