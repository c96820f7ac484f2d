// Stand-in for the navigation SDK's request signer (outside code): a hex SHA-256 digest of the text.
package com.didi.hawiinav.http;

import java.security.MessageDigest;

public class SignUtil {
    public static String sign(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
