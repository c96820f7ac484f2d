/*
 * Registers, through @ServiceProvider, an implementation of SecurityReporter whose methods all
 * forward to SecurityReportHelper's static methods. Because of that, every instance shares the
 * same SDK state. initialize reads the application and debug flag out of the ReportEvent.
 * getCallback hands back a nested callback that forwards release, reportData and touch events.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.ReportEvent;
import com.didi.sdk.business.api.SecurityReporter;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(service = SecurityReporter.class)
public class SecurityReporterImpl implements SecurityReporter {
    /**
     * The callback is created once per reporter, and getCallback returns this same object every
     * time.
     */
    private final SecurityReporter.Callback callback = new SecurityReporterImpl.CallbackImpl();

    @Override
    public void initialize(ReportEvent event) {
        // The ReportEvent is used only for its application and debug flag.
        SecurityReportHelper.initialize(event.getApplication(), event.isDebug());
    }

    @Override
    public void reportGrabOrderJoin(String account) {
        SecurityReportHelper.reportGrabOrderJoin(account);
    }

    @Override
    public void reportGrabOrder(String account) {
        SecurityReportHelper.reportGrabOrder(account);
    }

    @Override
    public void reportRefuseOrder(String account) {
        SecurityReportHelper.reportRefuseOrder(account);
    }

    @Override
    public void reportSpeedOrder(String account) {
        SecurityReportHelper.reportSpeedOrder(account);
    }

    @Override
    public void reportStartCharge(String account) {
        SecurityReportHelper.reportStartCharge(account);
    }

    @Override
    public void reportStopCharge(String account) {
        SecurityReportHelper.reportStopCharge(account);
    }

    @Override
    public String encrypt(String source) {
        return SecurityReportHelper.encrypt(source);
    }

    @Override
    public SecurityReporter.Callback getCallback() {
        return callback;
    }

    /**
     * CallbackImpl holds no fields, so every instance behaves the same and simply forwards to the
     * static helper.
     */
    static class CallbackImpl implements SecurityReporter.Callback {
        @Override
        public void release() {
            SecurityReportHelper.release();
        }

        @Override
        public void reportData(String source) {
            SecurityReportHelper.reportData(source);
        }

        @Override
        public void onTouchEvent(MotionEvent e) {
            SecurityReportHelper.onTouchEvent(e);
        }
    }
}
