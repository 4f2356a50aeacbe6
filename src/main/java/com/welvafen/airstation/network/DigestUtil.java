/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte result as 32 lowercase hex digits.
 */
package com.welvafen.airstation.network;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class DigestUtil {
    /**
     * 字符串的MD5摘要，小写十六进制
     */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking gives a value from 0 to 255, so each byte prints as exactly two digits;
                // for example, -1 becomes "ff".
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
