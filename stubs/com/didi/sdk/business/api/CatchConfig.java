// Stand-in for the crash-report SDK's config (fronted by com.didi.sdk.business.api): what to report and where.
package com.didi.sdk.business.api;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class CatchConfig {
    /** Turns a crash into the report's message. */
    public interface CrashHandler {
        String createMessage(Throwable throwable);
    }

    private final Context context;
    private final OkHttpClient httpClient;
    private final String url;
    private final String userId;
    private final String deviceId;
    private final CrashHandler crashHandler;

    private CatchConfig(Builder b) {
        context = b.context;
        httpClient = b.httpClient;
        url = b.url;
        userId = b.userId;
        deviceId = b.deviceId;
        crashHandler = b.crashHandler;
    }

    public Context getContext() { return context; }

    public OkHttpClient getHttpClient() { return httpClient; }

    public String getUrl() { return url; }

    public String getUserId() { return userId; }

    public String getDeviceId() { return deviceId; }

    public CrashHandler getCrashHandler() { return crashHandler; }

    public static final class Builder {
        private Context context;
        private OkHttpClient httpClient;
        private String url;
        private String userId;
        private String deviceId;
        private CrashHandler crashHandler;

        public Builder setContext(Context context) { this.context = context; return this; }

        public Builder setHttpClient(OkHttpClient httpClient) { this.httpClient = httpClient; return this; }

        public Builder setUrl(String url) { this.url = url; return this; }

        public Builder setUserId(String userId) { this.userId = userId; return this; }

        public Builder setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }

        public Builder setCrashHandler(CrashHandler crashHandler) { this.crashHandler = crashHandler; return this; }

        public CatchConfig build() { return new CatchConfig(this); }
    }
}
