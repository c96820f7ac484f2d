/*
 * Wraps SecurityWrapper in static methods. initialize sets the SDK's mode from a debug flag and
 * registers a provider that supplies the user's phone, uid and ticket from UserInfoStore. The six
 * report methods each send one fixed event name together with the given account. release,
 * reportData, onTouchEvent and encrypt pass straight through. Only initialize catches exceptions;
 * every other method lets SecurityWrapper's exceptions reach its caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.UserInfoStore;
import com.didi.security.wireless.adapter.SecurityParamsProvider;
import com.didi.security.wireless.adapter.SecurityWrapper;

/**
 * Risk-control data collection on top of the security SDK.
 */
public class SecurityReportHelper {
    private static final String LOG_TAG = "SecurityReportHelper -> ";
    /**
     * These are the event-name keys passed to SecurityWrapper.reportEvent, and each report method
     * below pairs one of them with an account.
     */
    private static final String EVENT_START_CHARGE = "event_start_charge";
    private static final String EVENT_GRAB_ORDER = "event_grab_order";
    private static final String EVENT_REFUSE_ORDER = "event_refuse_order";
    private static final String EVENT_STOP_CHARGE = "event_stop_charge";
    private static final String EVENT_GRAB_ORDER_JOIN = "event_grab_order_join";
    private static final String EVENT_SPEED_ORDER = "event_speed_order";

    public static void initialize(Application context, boolean debug) {
        try {
            // A debug value of true selects uMode.COM, and false selects uMode.UNCOM.
            SecurityWrapper.init(context, debug ?
                    SecurityWrapper.uMode.COM : SecurityWrapper.uMode.UNCOM);

            // Each getter calls UserInfoStore.getInstance() when the SDK asks for a value. As a
            // result, the values reflect the current user at that moment, not at setup time.
            SecurityWrapper.setParamsProvider(context, new SecurityParamsProvider() {
                @Override
                public String getPhone() {
                    return UserInfoStore.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return UserInfoStore.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return UserInfoStore.getInstance().getTicket();
                }

                // The init result code is received here and dropped, so nothing reacts to a failed
                // SDK start.
                @Override
                public void onInit(int code) {
                }
            });
        } catch (Exception e) {
            // Any Exception from init or from provider setup is logged and swallowed, so the
            // caller of initialize carries on either way.
            BusinessLogger.getInstance().error(LOG_TAG, "Initialize security SDK error", e);
        }
    }

    public static void reportGrabOrderJoin(String account) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER_JOIN, account);
    }

    public static void reportGrabOrder(String account) {
        SecurityWrapper.reportEvent(EVENT_GRAB_ORDER, account);
    }

    public static void reportRefuseOrder(String account) {
        SecurityWrapper.reportEvent(EVENT_REFUSE_ORDER, account);
    }

    public static void reportSpeedOrder(String account) {
        SecurityWrapper.reportEvent(EVENT_SPEED_ORDER, account);
    }

    public static void reportStartCharge(String account) {
        SecurityWrapper.reportEvent(EVENT_START_CHARGE, account);
    }

    public static void reportStopCharge(String account) {
        SecurityWrapper.reportEvent(EVENT_STOP_CHARGE, account);
    }

    public static void release() {
        SecurityWrapper.release();
    }

    public static void reportData(String data) {
        SecurityWrapper.reportData(data);
    }

    public static void onTouchEvent(MotionEvent event) {
        SecurityWrapper.onTouchEvent(event);
    }

    public static String encrypt(String source) {
        return SecurityWrapper.encrypt(source);
    }
}
