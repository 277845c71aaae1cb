/*
 * Checks what ServletTransporter posts for each logging path, and how it reports transport
 * failures. Each test starts a fresh ServletPostServer and points the CLICKSERVLETLOCATION and
 * TOMCATLOCATION properties at it. It then triggers a logger and takes posts in arrival order
 * through next(), which unwraps the ServletRequestData body. The last three tests call transport
 * directly against a closed port or a JDK HttpServer, and expect the failure as the returned value
 * rather than a thrown exception.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.EOFException;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.quaderia.oc4j.ServletRequestData;
import com.quaderia.stubs.ServletPostServer;
import com.sun.net.httpserver.HttpServer;
import com.zalrevo.shared.JobanzaLog;

/** Objects posted by ServletTransporter to the click and login servlets (stand-in: ServletPostServer). */
public class ClickPostTest {

    private ServletPostServer servlets;

    @Before
    public void start() throws Exception {
        servlets = new ServletPostServer(0);
        // Both addresses are built from getPort() after the server exists, so loggers called later
        // in the test reach this instance.
        System.setProperty("CLICKSERVLETLOCATION", "127.0.0.1:" + servlets.getPort());
        System.setProperty("TOMCATLOCATION", "127.0.0.1:" + servlets.getPort());
    }

    @After
    public void stop() {
        // Clearing the properties keeps this test's address from reaching the loggers of the next
        // test.
        System.clearProperty("CLICKSERVLETLOCATION");
        System.clearProperty("TOMCATLOCATION");
        servlets.stop();
    }

    /** the next post: its path and the data ServletTransporter wrapped */
    private Object[] next() throws Exception {
        // Waits with a long timeout; if nothing arrives, next returns null and indexing it fails
        // the test here.
        Object[] post = servlets.next(10000);
        return new Object[] { post[0], ((ServletRequestData) post[1]).getRequestData() };
    }

    @Test
    public void actionCodeLogLinesArePostedToTheClickServlet() throws Exception {
        // The tagged ids arrive as recruiter 12 and team 34 as Long and action code 5 as Integer,
        // as the expected arrays show; CRITERIA, when present, becomes the fourth element.
        String ids = "[[RECRUITERID]]12[[/RECRUITERID]] [[TEAMID]]34[[/TEAMID]] [[ACTIONCODE]]5[[/ACTIONCODE]]";
        Syslog.log(Syslog.PRIORITY_INFO, this, "search " + ids); // not a notice: no action log
        Syslog.log(Syslog.PRIORITY_NOTICE, this, "search " + ids + " [[CRITERIA]]java developer[[/CRITERIA]]");
        Object[] post = next();
        assertEquals("/click/servlet/ClickServlet", post[0]);
        assertArrayEquals(new Object[] { 12L, 34L, 5, "java developer" }, (Object[]) post[1]);

        Syslog.log(Syslog.PRIORITY_NOTICE, this, "open " + ids.replace("12", "13"));
        // Without a CRITERIA tag the fourth element is null; changing 12 to 13 proves this post
        // carries the second line's ids.
        assertArrayEquals(new Object[] { 13L, 34L, 5, null }, (Object[]) next()[1]);
        // A short wait that returns null shows the INFO line posted nothing.
        assertNull(servlets.next(300));
    }

    @Test
    public void loginInfoIsPostedToTheSessionServer() throws Exception {
        Object[] login = { 12L, 34L, "10.0.0.9", "jsmith" };
        // Joining the thread ensures the login post was sent before next() asks for it.
        Thread t = new InsertMysqlLoginInfo(login);
        t.start();
        t.join();
        Object[] post = next();
        assertEquals("/SessionServer/servlet/SessionServerLoginMysqlServlet", post[0]);
        assertArrayEquals(login, (Object[]) post[1]);
    }

    @Test
    public void jobanzaClicksAndAccessesArePostedWhenComplete() throws Exception {
        JobanzaLog.log(new Object[] { 1L, 2L, 3 }); // fewer than 4: not logged
        JobanzaLog.log(new Object[] { 1L, 2L, 3, "nurse" });
        Object[] post = next();
        assertEquals("/click/servlet/JobanzaClickServlet", post[0]);
        assertArrayEquals(new Object[] { 1L, 2L, 3, "nurse" }, (Object[]) post[1]);

        HashMap<String, Object> access = new HashMap<String, Object>();
        access.put("jobid", 7L);
        access.put("ip", "10.0.0.9");
        JobanzaLog.logEmp(access); // fewer than 3: not logged
        access.put("page", "detail");
        // With a third entry the map is posted, and the sent map holds four entries: the logger
        // adds method set to 3 beside jobid, ip and page.
        JobanzaLog.logEmp(access);
        post = next();
        assertEquals("/click/servlet/JobanzaAccessServlet", post[0]);
        HashMap<?, ?> sent = (HashMap<?, ?>) post[1];
        assertEquals(4, sent.size());
        assertEquals(3, sent.get("method"));
        assertEquals("detail", sent.get("page"));
        assertNull(servlets.next(300));
    }

    @Test
    public void aRefusedConnectionIsReturnedNotThrown() throws Exception {
        // Binding to port 0 and closing at once yields a local port with no listener, so the
        // connect is refused.
        ServerSocket s = new ServerSocket(0);
        int closed = s.getLocalPort();
        s.close();
        Object result = new ServletTransporter("http://127.0.0.1:" + closed + "/click/servlet/ClickServlet").transport("x");
        // The result's text is the assertion message, so a failure shows what transport returned
        // instead.
        assertTrue(String.valueOf(result), result instanceof ConnectException);
    }

    @Test
    public void anAnswerHoldingAnotherLibrarysObjectIsReturnedNotRead() throws Exception {
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers any path with a serialized commons-codec DecoderException; the test expects
        // transport to stop with InvalidClassException instead of building that object, and to
        // return it.
        other.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 0);
            ObjectOutputStream out = new ObjectOutputStream(ex.getResponseBody());
            out.writeObject(new org.apache.commons.codec.DecoderException("answer"));
            out.close();
        });
        other.start();
        try {
            Object result = new ServletTransporter("http://127.0.0.1:" + other.getAddress().getPort() + "/click/servlet/ClickServlet").transport("x");
            assertTrue(String.valueOf(result), result instanceof InvalidClassException);
        } finally {
            // Zero delay stops the server at once, even when the assertion failed.
            other.stop(0);
        }
    }

    @Test
    public void anEmptyAnswerIsReturnedNotThrown() throws Exception {
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A length of -1 sends headers with no body, so reading the answer hits end of stream and
        // transport returns the EOFException.
        empty.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
        empty.start();
        try {
            Object result = new ServletTransporter("http://127.0.0.1:" + empty.getAddress().getPort() + "/click/servlet/ClickServlet").transport("x");
            assertTrue(String.valueOf(result), result instanceof EOFException);
        } finally {
            empty.stop(0);
        }
    }
}
