/*
 * Declares what a risk-control provider offers: initialize with a ReportEvent, per-account reports
 * of order and charging actions, string encryption, and a Callback for release, raw data and touch
 * events.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

/**
 * Risk-control reporting; its provider is found through the service loader and initialized at start.
 */
public interface SecurityReporter {

    void initialize(ReportEvent event);

    void reportGrabOrderJoin(String account);

    void reportGrabOrder(String account);

    void reportRefuseOrder(String account);

    void reportSpeedOrder(String account);

    void reportStartCharge(String account);

    void reportStopCharge(String account);

    String encrypt(String source);

    Callback getCallback();

    interface Callback {
        void release();

        void reportData(String source);

        void onTouchEvent(MotionEvent e);
    }
}
