// Stand-in for the login SDK (com.didi.unifylogin): whether phone numbers are sent encrypted, a setting a run can set.
package com.didi.unifylogin.api;

public final class LoginApi {
    private static volatile boolean phoneEncrypted;

    private LoginApi() {
    }

    public static boolean isPhoneEncrypted() {
        return phoneEncrypted;
    }

    public static void setPhoneEncrypted(boolean encrypted) {
        phoneEncrypted = encrypted;
    }
}
