// Stand-in for the risk-control security SDK (com.didi.security.wireless.adapter): no upload; it keeps each
// report with the phone, uid and ticket its params provider gives at that moment, so that a run can show them.
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecurityWrapper {
    public enum uMode { COM, UNCOM }

    private static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    private static uMode mode;
    private static SecurityParamsProvider provider;

    private SecurityWrapper() {
    }

    public static void init(Context context, uMode m) {
        mode = m;
    }

    public static uMode getMode() {
        return mode;
    }

    public static void setParamsProvider(Context context, SecurityParamsProvider p) {
        provider = p;
        p.onInit(0);
    }

    public static void reportEvent(String event, String account) {
        Map<String, String> report = new LinkedHashMap<>();
        report.put("event", event);
        report.put("account", account);
        if (provider != null) {
            report.put("phone", provider.getPhone());
            report.put("uid", provider.getUid());
            report.put("ticket", provider.getTicket());
        }
        REPORTS.add(report);
    }

    public static void reportData(String data) {
        Map<String, String> report = new LinkedHashMap<>();
        report.put("data", data);
        REPORTS.add(report);
    }

    public static void onTouchEvent(MotionEvent event) {
        Map<String, String> report = new LinkedHashMap<>();
        report.put("touch", event.getX() + "," + event.getY());
        REPORTS.add(report);
    }

    /** Stops collecting: forgets the params provider. */
    public static void release() {
        provider = null;
    }

    /** The reports made so far. */
    public static List<Map<String, String>> getReports() {
        return new ArrayList<>(REPORTS);
    }

    public static String encrypt(String source) {
        return source == null ? null : Base64.encodeToString(source.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
