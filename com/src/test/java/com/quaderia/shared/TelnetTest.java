package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.BindException;
import java.util.Random;

import org.junit.Test;

import com.quaderia.stubs.TelnetPeer;

public class TelnetTest {

    /** Telnet connects to port 23 of the host it is given: a loopback address of this run's own */
    private static String freeAddress() {
        Random r = new Random();
        return "127." + (1 + r.nextInt(254)) + "." + r.nextInt(256) + "." + (1 + r.nextInt(254));
    }

    @Test(timeout = 30000)
    public void logsInSuesAndReadsCommandsUntilThePrompt() throws Exception {
        String host = null;
        TelnetPeer peer = null;
        // Port 23 is fixed, so a busy address is handled by trying another, up to 22 times.
        for (int i = 0; peer == null; i++) {
            host = freeAddress();
            try {
                peer = new TelnetPeer(host, 23, "deploy", "s3cret", "r00t");
            } catch (BindException e) {
                if (i > 20) throw e;
            }
        }
        try {
            // The peer is bound first and expects exactly this login.
            Telnet telnet = new Telnet(host, "deploy", "s3cret");
            assertEquals("hello\r\n$ ", telnet.sendCommand("echo hello"));
            telnet.su("wrong"); // a failed su leaves the user's prompt
            assertEquals("hello\r\n$ ", telnet.sendCommand("echo hello"));
            telnet.su("r00t");
            // After su the prompt is "# ". Output comes back with CRLF line ends, up to and
            // including the prompt.
            assertEquals("1\r\n2\r\n# ", telnet.sendCommand("printf '1\\n2\\n'"));
            assertNull(telnet.sendCommand("exit")); // the peer closes: end of stream ends the read
            telnet.disconnect();
        } finally {
            // The peer is closed in finally so a failed assertion does not leave port 23 of the
            // address bound.
            peer.close();
        }
    }

    @Test(timeout = 30000)
    public void withNoPeerCommandsReadNothing() throws Exception {
        Telnet telnet = new Telnet(freeAddress(), "deploy", "s3cret");
        // With nothing listening, sendCommand returns null rather than throwing.
        assertNull(telnet.sendCommand("echo hello"));
    }
}
