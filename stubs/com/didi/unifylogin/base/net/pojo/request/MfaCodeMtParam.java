// Stand-in for the login SDK (com.didi.unifylogin): the body of a second-factor code request.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class MfaCodeMtParam {
    private final String token;
    private int type;
    private int appId;
    private String phone;
    private String encryptedPhone;
    private String secureToken;

    public MfaCodeMtParam(Context context, String token) {
        this.token = token;
    }

    public MfaCodeMtParam setType(int type) {
        this.type = type;
        return this;
    }

    public MfaCodeMtParam setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public MfaCodeMtParam setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public MfaCodeMtParam setEncryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
        return this;
    }

    public MfaCodeMtParam setSecureToken(String secureToken) {
        this.secureToken = secureToken;
        return this;
    }
}
