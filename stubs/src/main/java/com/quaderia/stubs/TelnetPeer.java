/*
 * Stand-in for the Unix host that com.quaderia.shared.Telnet logs into on the telnet
 * port: it asks "login: " and "Password: ", lets the given user in with his password
 * (else "Login incorrect" and the login again), shows the "$ " prompt, runs each line
 * through sh -c and prints its output; "su" asks "Password: " and, with the root
 * password, gives the "# " prompt; "exit" closes. Telnet option requests are refused.
 * main(address, port, user, password, rootPassword) serves there.
 */
package com.quaderia.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class TelnetPeer extends Thread {

	private ServerSocket server;
	private String user;
	private String password;
	private String rootPassword;

	public TelnetPeer(String address, int port, String user, String password, String rootPassword) throws IOException {
		server = new ServerSocket(port, 5, InetAddress.getByName(address));
		this.user = user;
		this.password = password;
		this.rootPassword = rootPassword;
		setDaemon(true);
		start();
	}

	public void close() throws IOException {
		server.close();
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				final Socket s = server.accept();
				new Thread() {
					public void run() {
						try {
							session(s.getInputStream(), s.getOutputStream());
						} catch (IOException e) {
							System.out.println("TelnetPeer: " + e);
						}
						try {
							s.close();
						} catch (IOException e) {
						}
					}
				}.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private void session(InputStream in, OutputStream out) throws IOException {
		String login;
		while (true) {
			say(out, "login: ");
			login = readLine(in, out);
			say(out, "Password: ");
			String pass = readLine(in, out);
			if (login == null || pass == null)
				return;
			if (login.equals(user) && pass.equals(password))
				break;
			say(out, "\r\nLogin incorrect\r\n");
		}
		String prompt = "$ ";
		say(out, "\r\n" + prompt);
		String line;
		while ((line = readLine(in, out)) != null) {
			if (line.trim().equals("exit"))
				return;
			if (line.trim().equals("su")) {
				say(out, "Password: ");
				String pass = readLine(in, out);
				if (pass == null)
					return;
				if (pass.equals(rootPassword))
					prompt = "# ";
				else
					say(out, "\r\nsu: Authentication failure");
				say(out, "\r\n" + prompt);
				continue;
			}
			Process p = new ProcessBuilder("sh", "-c", line).redirectErrorStream(true).start();
			ByteArrayOutputStream result = new ByteArrayOutputStream();
			InputStream pin = p.getInputStream();
			int b;
			while ((b = pin.read()) != -1)
				result.write(b);
			say(out, result.toString().replace("\n", "\r\n") + prompt);
		}
	}

	private static void say(OutputStream out, String text) throws IOException {
		out.write(text.getBytes());
		out.flush();
	}

	/** a line without its end, telnet commands refused and left out; null at the end */
	private static String readLine(InputStream in, OutputStream out) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) {
			if (b == 255) { // IAC
				int cmd = in.read();
				if (cmd >= 251 && cmd <= 254) {
					int option = in.read();
					if (cmd == 251 || cmd == 253) // WILL, DO: answer DONT, WONT
						out.write(new byte[] { (byte) 255, (byte) (cmd == 251 ? 254 : 252), (byte) option });
				}
				continue;
			}
			if (b == '\n')
				return line.toString();
			if (b != '\r' && b != 0)
				line.write(b);
		}
		return line.size() > 0 ? line.toString() : null;
	}

	public static void main(String[] args) throws Exception {
		new TelnetPeer(args[0], Integer.parseInt(args[1]), args[2], args[3], args[4]).join();
	}
}
