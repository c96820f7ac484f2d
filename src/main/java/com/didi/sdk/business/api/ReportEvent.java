/*
 * Immutable holder passed to SecurityReporter.initialize; both fields are final and set once in
 * the constructor, with no null check on the application.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the security reporter starts with: the application and whether it is a debug build.
 */
public class ReportEvent {
    private final Application application;
    private final boolean debug;

    public ReportEvent(Application application, boolean debug) {
        this.application = application;
        this.debug = debug;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }
}
