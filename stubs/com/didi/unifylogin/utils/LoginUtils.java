// Stand-in for the login SDK (com.didi.unifylogin): encrypts a value for the passport as Base64 of its UTF-8 bytes.
package com.didi.unifylogin.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class LoginUtils {
    private LoginUtils() {
    }

    public static String encrypt(Context context, String value) {
        return value == null ? "" : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
