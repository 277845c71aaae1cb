/*
 * Captures the UDP datagrams that Syslog sends. It binds a socket at the syslog port on a random
 * loopback address, points LOGHOST at it and puts a fresh SyslogSocket into Syslog's static
 * syslog_socket field by reflection. Each test then reads one datagram per message it expects and
 * checks the priority header, the source tag and the text. The socket field, LOGHOST and
 * ENVIRONMENTTYPE are all restored afterwards, so later tests see Syslog as it was.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SyslogTest {

    /**
     * Receives what Syslog sends; it is opened once for the class and closed in restore.
     */
    private static DatagramSocket loghost;
    private static Field socketField;
    private static Object savedSocket;
    private static String savedLoghost;

    /** Syslog's one SyslogSocket reads LOGHOST when made: a new one is made for a host of this run. */
    @BeforeClass
    public static void pointSyslogHere() throws Exception {
        // the port (514) is fixed in SyslogSocket: a loopback address of this run's own takes it
        Random r = new Random();
        for (int i = 0; loghost == null; i++) {
            String address = "127." + (1 + r.nextInt(254)) + "." + r.nextInt(256) + "." + (1 + r.nextInt(254));
            try {
                loghost = new DatagramSocket(new InetSocketAddress(address, SyslogSocket.SYSLOG_PORT));
            } catch (BindException e) {
                // A taken address is retried with a new one; i counts the failures, so the 22nd
                // failure, at i = 21, gives up.
                if (i > 20) throw e;
            }
        }
        // A ten-second timeout makes receive fail instead of waiting forever when nothing is sent.
        loghost.setSoTimeout(10000);
        savedLoghost = System.getProperty("LOGHOST");
        // getLocalAddress returns the address bound above, so LOGHOST names exactly this socket.
        System.setProperty("LOGHOST", loghost.getLocalAddress().getHostAddress());
        socketField = Syslog.class.getDeclaredField("syslog_socket");
        socketField.setAccessible(true);
        // Saved so that restore can put the earlier socket back.
        savedSocket = socketField.get(null);
        socketField.set(null, new SyslogSocket());
    }

    @AfterClass
    public static void restore() throws Exception {
        socketField.set(null, savedSocket);
        if (savedLoghost == null) System.clearProperty("LOGHOST");
        else System.setProperty("LOGHOST", savedLoghost);
        loghost.close();
    }

    /**
     * JUnit makes a new instance for each test, so this value is read before every test and put
     * back after it, since the tests change ENVIRONMENTTYPE.
     */
    private String environment = System.getProperty("ENVIRONMENTTYPE");

    @After
    public void restoreEnvironment() {
        if (environment == null) System.clearProperty("ENVIRONMENTTYPE");
        else System.setProperty("ENVIRONMENTTYPE", environment);
    }

    private static String received() throws Exception {
        // 8192 bytes covers the longest expected line, the 4000 characters that the truncation
        // test checks.
        DatagramPacket p = new DatagramPacket(new byte[8192], 8192);
        loghost.receive(p);
        return new String(p.getData(), 0, p.getLength());
    }

    @Test
    public void exceptionsAreSentToTheLogHostWithTheEnvironmentsFacility() throws Exception {
        // The source tag is the class name with the thread name in parentheses; for an exception,
        // the tag also holds the exception's simple class name after a colon.
        String source = "[SyslogTest(" + Thread.currentThread().getName() + "):";
        System.setProperty("ENVIRONMENTTYPE", "PRODUCTION");
        Syslog.log(Syslog.PRIORITY_DEBUG, this, new IllegalStateException("below production's level"));
        // The debug message is below the level used in PRODUCTION and is not sent; if it were,
        // received() would return it first and the <131> check would fail.
        Syslog.log(Syslog.PRIORITY_ERROR, this, new IllegalStateException("disk full"));
        String line = received();
        assertTrue(line, line.startsWith("<131>")); // local0 (16) * 8 + error (3)
        assertTrue(line, line.contains(source + "IllegalStateException] java.lang.IllegalStateException: disk full"));
        assertTrue(line, line.contains("at com.quaderia.shared.SyslogTest.exceptions"));

        System.clearProperty("ENVIRONMENTTYPE");
        // With ENVIRONMENTTYPE unset the facility changes, and this two-argument form logs the
        // exception at error priority.
        Syslog.log(this, new NumberFormatException("abc"));
        line = received();
        assertTrue(line, line.startsWith("<155>")); // local3 (19) * 8 + error (3)
        assertTrue(line, line.contains(source + "NumberFormatException] java.lang.NumberFormatException: abc"));
    }

    @Test
    public void textIsSentToTheLogHost() throws Exception {
        String source = "[SyslogTest(" + Thread.currentThread().getName() + ")] ";
        System.setProperty("ENVIRONMENTTYPE", "PRODUCTION");
        Syslog.log(Syslog.PRIORITY_ERROR, this, "disk full");
        String line = received();
        assertTrue(line, line.startsWith("<131>") && line.endsWith(source + "disk full"));

        System.clearProperty("ENVIRONMENTTYPE");
        // The two-argument form with text logs at debug priority, unlike the form that takes an
        // exception.
        Syslog.log(this, "checking access");
        line = received();
        assertTrue(line, line.startsWith("<159>") && line.endsWith(source + "checking access")); // local3 (19) * 8 + debug (7)
    }

    @Test
    public void linesOver4000CharactersAreCutAndCloseTheCriteria() throws Exception {
        char[] text = new char[5000];
        Arrays.fill(text, 'x');
        // The 5000-character message is cut so that the whole line is exactly 4000 characters and
        // still ends with the closing [[/CRITERIA]] marker.
        Syslog.log(this, new RuntimeException(new String(text)));
        String line = received();
        assertEquals(4000, line.length());
        assertTrue(line.endsWith("xxx[[/CRITERIA]]"));
    }
}
