// Stand-in for the login SDK (com.didi.unifylogin): the app id and the passport host, settings a run can point elsewhere.
package com.didi.unifylogin.hundredelevenhzsckbt;

public final class LoginConfig {
    private static final LoginConfig INSTANCE = new LoginConfig();
    private volatile int appId;
    private volatile String host = "https://passport.example";

    private LoginConfig() {
    }

    public static LoginConfig getInstance() {
        return INSTANCE;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
