// Stand-in for the safety tracker's codec library (com.kuaidadi.dss.codec): encodes a stored value as
// Base64 of its UTF-8 bytes; decode gives the value back, and null for null.
package com.kuaidadi.dss.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Codec {

    private Codec() {
    }

    public static String encode(String value) {
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String value) {
        return value == null ? null : new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
