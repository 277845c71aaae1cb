/*
 * Round-trip tests for Encryption. They cover strings and numbers encrypted then decrypted,
 * strings of many lengths, the too-long and never-encrypted cases, and salted hashing checked
 * under the same salt and under a fresh one.
 */
package com.zalrevo.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Random;

import org.junit.Test;

public class EncryptionTest {

    @Test
    public void encryptsAndDecryptsStringsAndNumbers() {
        String e = Encryption.encryptString("Secret#2024");
        // "Secret#2024" has 11 characters, so its three hex length digits are 00b.
        assertEquals("00b", e.substring(0, 3));
        assertTrue(e.indexOf("Secret") < 0);
        assertEquals("Secret#2024", Encryption.decryptString(e));
        // Surrounding spaces are trimmed, but the inner space survives.
        assertEquals("pass word", Encryption.decrypt(Encryption.encrypt("  pass word ")));
        // shorter and longer than the key tables
        Random r = new Random(5);
        // The lengths run 1, 8, 15 and so on up to 295. The characters are printable ASCII from 33
        // to 126, and the fixed seed makes every run use the same strings.
        for (int len = 1; len < 300; len += 7) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < len; i++) {
                s.append((char) (33 + r.nextInt(94)));
            }
            assertEquals(s.toString(), Encryption.decryptString(Encryption.encryptString(s.toString())));
        }
        for (int n : new int[] {0, 7, 42, 12345, 1000000}) {
            assertEquals(n, Encryption.decryptNumber(Encryption.encryptNumber(n)));
        }
        // too long for the three hex digits of the length; a number that was not encrypted
        assertEquals("", Encryption.encryptString(new String(new char[4096]).replace('\0', 'a')));
        assertEquals(-1, Encryption.decryptNumber(12345678L));
    }

    @Test
    public void hashesWithARandomSalt() {
        HashMap<String, String> m = Encryption.hashString("fghy18*!pw");
        assertEquals(m.get("Hashed"), Encryption.hashStringWithSalt("fghy18*!pw", m.get("Salt")));
        // A different salt must give a different hash for the same text.
        assertNotEquals(m.get("Hashed"), Encryption.hashStringWithSalt("fghy18*!pw", Encryption.getRandomSalt()));
        assertEquals(44, m.get("Salt").length());
    }
}
