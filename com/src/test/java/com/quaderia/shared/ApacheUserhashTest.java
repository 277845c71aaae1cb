/*
 * Round-trips the user and team tables of ApacheUserhash through its files: the static tables are
 * set and written, then the constructor rereads them into new objects. It also checks that a table
 * holding a class from outside the JDK and the product comes back empty, and that a missing teams
 * file leaves both tables empty. The files are deleted after the test so each run starts without
 * them.
 */
package com.quaderia.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Test;

public class ApacheUserhashTest {

    // the files the class names
    private static final File USERS = new File("/tmp/usersDBhashtable.dat");
    private static final File TEAMS = new File("/tmp/teamsDBhashtable.dat");
    private static final File STATUS = new File("/tmp/status.txt");

    @After
    public void removeFiles() {
        USERS.delete();
        TEAMS.delete();
        STATUS.delete();
    }

    @Test
    public void writesUsersAndTeamsAndReadsThemBack() {
        ApacheUserhash.getInstance();
        Hashtable users = new Hashtable();
        users.put("ann", "7");
        users.put("bob", "8");
        Hashtable teams = new Hashtable();
        teams.put("7", "Acme");
        ApacheUserhash.usersHash = users;
        ApacheUserhash.teamsHash = teams;
        ApacheUserhash.writeUserHash();

        new ApacheUserhash();
        // A distinct but equal table shows the constructor read the file instead of keeping the
        // object assigned above.
        assertNotSame(users, ApacheUserhash.usersHash);
        assertEquals(users, ApacheUserhash.usersHash);
        assertEquals(teams, ApacheUserhash.teamsHash);
        assertTrue(STATUS.exists());

        // a table holding another library's object is not read
        users.put("cy", new org.apache.commons.codec.DecoderException("9"));
        ApacheUserhash.usersHash = users;
        ApacheUserhash.writeUserHash();
        new ApacheUserhash();
        assertTrue(ApacheUserhash.usersHash.isEmpty());

        // a missing teams file starts both tables empty
        TEAMS.delete();
        new ApacheUserhash();
        assertTrue(ApacheUserhash.usersHash.isEmpty());
        assertTrue(ApacheUserhash.teamsHash.isEmpty());
    }
}
