/*
 * Turns a name into a 32-hex-digit MD5 key, and falls back to the name itself when MD5 is
 * unavailable.
 */
package com.didichuxing.tracklib.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds storage keys: the MD5 of the name in hex, so one name always gives one key.
 */
public final class KeyUtil {

    private KeyUtil() {
    }

    public static String key(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops: a digest whose first byte is
            // 0x0a would otherwise give only 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return name;
        }
    }
}
