/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 hex characters, two per digest byte.
 */
package com.jalderio.mutils.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    /**
     * Lowercase hex MD5 of s.
     */
    public static String md5Encrypt(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte as its unsigned value: -1 becomes "ff", and 10
                // becomes "0a" thanks to the zero pad.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
