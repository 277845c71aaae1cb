/*
 * Reversible string and number scrambling plus salted SHA-256 hashing, all static. encryptString
 * puts a three-hex-digit length in front of simpleEncryptString's Base64 output, and decryptString
 * reads that length back to tell simpleDecryptString how many characters to recover. encryptNumber
 * and decryptNumber map an int to a long and back, with a check digit that makes decryptNumber
 * return -1 on a mismatch.
 */
package com.zalrevo.shared;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import org.apache.commons.codec.binary.Base64;

public class Encryption {

    /**
     * Encryption and decryption share both key arrays and points, so changing any of them makes
     * earlier output undecodable.
     */
    private static char[] keyChars = new String("q8Zr#T2m!Kx5@Lw9").toCharArray();
    private static char[] keyChars2 = new String("H3v$Np7&Ys1%Ge4*").toCharArray();
    private static int[] points = {3, 14, 7, 0, 11, 5, 9, 1, 15, 12, 2, 8, 6, 13, 4, 10};

    public static String encrypt(String text) {
        return encryptString(text);
    }

    /**
     * The length is taken after trimming; over 0xFFF (4095) it needs four hex digits and an empty
     * string is returned. For "abc" the prefix is 003.
     */
    public static String encryptString(String str) {
        str = str.trim();
        if (str.length() <= 0)
            return "";

        String temp = Integer.toHexString(str.length());
        switch (temp.length()) {
        case 1:
            temp = "00" + temp;
            break;
        case 2:
            temp = "0" + temp;
            break;
        case 3:
            break;
        default:
            return "";
        }

        return temp + simpleEncryptString(str);

    }

    public static String decrypt(String text) {
        return decryptString(text);
    }

    public static String decryptString(String str) {
        str = str.trim();
        if (str.length() <= 0)
            return "";

        String temp = str.substring(0, 3);
        int len = Integer.valueOf(temp, 16);
        return simpleDecryptString(str.substring(3), len);

    }

    public static String simpleEncryptString(String str) {
        if (str == null || str.length() == 0)
            return "";

        int i;
        byte bytes[];
        // At least 16 bytes, so every index in points is in range even for short input.
        if (str.length() > keyChars2.length)
            bytes = new byte[str.length()];
        else
            bytes = new byte[keyChars2.length];

        char[] values = str.toCharArray();

        // For "ab", chksum is 97+98=195, so 195 % 20 = 15 is added to each filler byte.
        int k = str.length() > 5 ? 5 : str.length();
        int chksum = 0;
        for (i = 0; i < k; i++)
            chksum += values[i];

        for (i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((values[i % values.length] | keyChars2[keyChars2.length - i % keyChars2.length - 1]) + chksum % 20);
        }

        // points holds each index 0 to 15 once; character i goes to slot points[i] while i is
        // under 16, else slot i, so "ab" uses slots 3 and 14 and the rest stay filler.
        for (i = 0; i < values.length; i++) {
            if (i < points.length)
                bytes[points[i]] = (byte) (values[i] ^ keyChars[i
                                % keyChars.length]);
            else
                bytes[i] = (byte) (values[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(Base64.encodeBase64(bytes));
    }

    public static String simpleDecryptString(String str, int len) {
        try {
            char[] values = new String(Base64.decodeBase64(str.getBytes()))
                            .toCharArray();

            char[] chars = new char[len];
            // Mirrors the placement above, reading only the first len slots it wrote, so filler is
            // ignored.
            for (int i = 0; i < len; i++) {
                if (i < points.length)
                    chars[i] = (char) (values[points[i]] ^ keyChars[i
                                    % keyChars.length]);
                else
                    chars[i] = (char) (values[i] ^ keyChars[i % keyChars.length]);
            }
            return new String(chars);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long encryptNumber(int num) {
        // Example: 7 keeps code 55, marker 1 gives 551 with digit sum 11, check digit (11 - 1) %
        // 10 = 0 gives 0551, and 551 + 11220822 = 11221373.
        String str = num + "";
        int chksum = 10 + str.length();
        boolean difEve = num % 2 == 0;
        StringBuilder sb = new StringBuilder();
        // Digits are read last to first; an even number lowers each code by 18, so '4' (52)
        // becomes 34.
        for (int i = str.length() - 1; i >= 0; i--) {
            if (difEve) {
                sb.append(str.charAt(i) - 18);
            } else
                sb.append((int) str.charAt(i));
        }
        sb.append(difEve ? 2 : 1);
        int sum = 0;

        for (int i = 0; i < sb.length(); i++) {
            sum += sb.charAt(i) - 48;
        }
        // leading check digit makes the digit sum match the length checked in decryptNumber
        sb.insert(0, (chksum - sum % 10) % 10);
        return Long.parseLong(sb.toString()) + 11220822;

    }

    public static int decryptNumber(long num) {
        String str = num - 11220822 + "";
        // An odd length means parseLong dropped a leading 0 check digit, so it is restored:
        // 11221373 gives 0551.
        if (str.length() % 2 != 0)
            str = "0" + str;

        int chksum = 0;
        for (int i = 0; i < str.length(); i++) {
            chksum += str.charAt(i) - 48;
        }

        // For 0551, 4 / 2 - 1 = 1 matches digit sum 11 % 10 = 1.
        if (str.length() / 2 - 1 != chksum % 10)
            return -1;

        boolean difEve = str.charAt(str.length() - 1) == '2';
        str = str.substring(1, str.length() - 1);
        StringBuilder sb = new StringBuilder();
        int tmp;
        // Pairs are read back to front, undoing the reversal; 55 becomes '7', and 34 plus 18
        // becomes '4'.
        for (int i = str.length(); i > 0; i -= 2) {
            tmp = Integer.parseInt(str.substring(i - 2, i));
            sb.append(difEve ? (char) (tmp + 18) : (char) tmp);
        }

        return Integer.parseInt(sb.toString());

    }

    /**
     * Returns keys Salt and Hashed, or null when SHA-256 is unavailable; a new 32-byte random salt
     * per call makes repeated hashes differ.
     */
    public static HashMap<String, String> hashString(String str) {
        HashMap<String, String> m = new HashMap<String, String>(2);

        SecureRandom random = new SecureRandom();
        byte salt0[] = new byte[32];
        random.nextBytes(salt0);
        String salt = new String(Base64.encodeBase64(salt0));
        m.put("Salt", salt);

        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException ex) {
            System.out.println(ex.getMessage());
            return null;
        }
        // The Base64 salt text is appended before hashing, exactly as in hashStringWithSalt, so
        // both give equal output for the same text and salt.
        str += salt;

        md.update(str.getBytes());
        byte raw[] = md.digest();
        m.put("Hashed", new String(Base64.encodeBase64(raw)));
        return m;

    }

    public static String getRandomSalt() {
        SecureRandom random = new SecureRandom();
        byte salt0[] = new byte[32];
        random.nextBytes(salt0);
        String salt = new String(Base64.encodeBase64(salt0));
        return salt;
    }

    public static String hashStringWithSalt(String str, String salt) {
        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException ex) {
            System.out.println(ex.getMessage());
            return null;
        }
        str += salt;
        md.update(str.getBytes());
        byte raw[] = md.digest();
        return new String(Base64.encodeBase64(raw));

    }

    public static void main(String[] args) {
        String key = "fghy18*!pw";
        HashMap<String, String> m = hashString(key);
        String salt = m.get("Salt");
        String hashed = m.get("Hashed");

        System.out.println("returned with Salt:" + salt + " hashed code:"
                           + hashed);
        String hashdigest = hashStringWithSalt(key, salt);
        System.out.println("hashed code:" + hashdigest + " whether matches:"
                           + hashdigest.equals(hashed));

    }

}
