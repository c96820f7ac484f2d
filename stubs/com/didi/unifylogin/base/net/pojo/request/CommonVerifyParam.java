// Stand-in for the login SDK (com.didi.unifylogin): the body of a code check.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class CommonVerifyParam {
    private final String token;
    private int appId;
    private int countryCode;
    private String phone;
    private String code;

    public CommonVerifyParam(Context context, String token) {
        this.token = token;
    }

    public CommonVerifyParam setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public CommonVerifyParam setCountryCode(int countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public CommonVerifyParam setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public CommonVerifyParam setVerifyCode(String code) {
        this.code = code;
        return this;
    }
}
