/*
 * Checks how NewServlet turns a POST body into request data. The nested Servlet serializes an
 * object into a mock request and hands it to the inherited getServletData, login opens sessions of
 * a chosen login type, and refused expects the read to end in an access denial. One test shows a
 * live recruiter session let through and others refused; the other shows a body holding a class
 * from outside the JDK and the product stopped while it is read.
 */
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

import java.io.ByteArrayOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;

import javax.servlet.ServletException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class NewServletTest {

	static class Servlet extends NewServlet {
		/**
		 * Plain Java serialization gives the request body the bytes a client would post.
		 */
		ServletRequestData read(Object data) throws Exception {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(data);
			out.close();
			MockHttpServletRequest request = new MockHttpServletRequest("POST", "/servlet/NewServlet");
			request.setContent(bytes.toByteArray());
			return getServletData(request);
		}
	}

	static long login(SessionServer_Stub sessions, int type) throws Exception {
		return sessions.createSession("ann@team.example", new AuthenticationToken(11, type, 5, 0, "Ann Lee", "Acme", "", 0, 0, 0), "127.0.0.1");
	}

	/**
	 * getServletData must wrap the denial in a ServletException whose root cause is
	 * AccessDeniedException; any other exception ends the test with that exception.
	 */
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
		// A live session is still refused when its token carries the candidate login type.
		refused(servlet, candidate);
	}

	@Test
	public void aRequestHoldingAnotherLibrarysObjectIsNotRead() throws Exception {
		try {
			// Session 0 is never checked: an InvalidClassException, not a ServletException, shows
			// the read fails on the DecoderException class before any session lookup.
			new Servlet().read(new ServletRequestData(0, StandIns.ENV, new org.apache.commons.codec.DecoderException("payload")));
			fail("read");
		} catch (InvalidClassException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("DecoderException"));
		}
	}
}
