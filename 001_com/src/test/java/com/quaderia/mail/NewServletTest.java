package com.quaderia.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaderia.oc4j.ServletRequestData;
import com.quaderia.session.AccessDeniedException;
import com.quaderia.shared.AuthenticationToken;
import com.quaderia.shared.NamedServer;
import com.quaderia.shared.SessionServer_Stub;
import com.quaderia.shared.StandIns;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ReadListener;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class NewServletTest {

	static class Servlet extends NewServlet {
		ServletRequestData read(Object data) throws Exception {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(data);
			out.close();
			final ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray());
			final ServletInputStream body = new ServletInputStream() {
				public int read() { return in.read(); }
				public boolean isFinished() { return in.available() == 0; }
				public boolean isReady() { return true; }
				public void setReadListener(ReadListener listener) { }
			};
			return getServletData((HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class[] {HttpServletRequest.class}, (proxy, method, args) -> body));
		}
	}

	static long login(SessionServer_Stub sessions, int type) throws Exception {
		return sessions.createSession("ann@team.example", new AuthenticationToken(11, type, 5, 0, "Ann Lee", "Acme", "", 0, 0, 0), "127.0.0.1");
	}

	static void refused(Servlet servlet, long session) throws Exception {
		try {
			servlet.read(new ServletRequestData(session, StandIns.ENV, "payload"));
			fail("session " + session + " accepted");
		} catch (ServletException e) {
			assertTrue(e.getRootCause() instanceof AccessDeniedException);
		}
	}

	@Test
	public void getServletDataAcceptsALiveSessionAndRefusesOthers() throws Exception {
		StandIns.start();
		SessionServer_Stub sessions = (SessionServer_Stub) NamedServer.findService("SessionServer");
		long recruiter = login(sessions, AuthenticationToken.LOGIN_TYPE_RECRUITER);
		long candidate = login(sessions, AuthenticationToken.LOGIN_TYPE_CANDIDATE);
		Servlet servlet = new Servlet();

		assertEquals("payload", servlet.read(new ServletRequestData(recruiter, StandIns.ENV, "payload")).getRequestData());
		refused(servlet, recruiter + 1);
		refused(servlet, candidate);
	}
}
