/*
 * Gives one process-wide access point to host-app data such as identity, tokens, location,
 * environment and activities by forwarding each AppInfoProvider call to an implementation fetched
 * from ServiceRegistry. The lookup runs once, when the singleton is built on the first getInstance
 * call, and its result is kept for the life of the process. When no implementation is loaded,
 * every getter returns a neutral value instead of throwing: null for objects, 0 for numbers and
 * false for isDebug.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.ServiceRegistry;

/**
 * Singleton that forwards to the loaded {@link AppInfoProvider}, falling back to defaults when none is loaded.
 */
public final class AppInfo implements AppInfoProvider {

    /**
     * Every getter null-checks this, so a missing provider never throws; it is fixed at
     * construction and never reloaded.
     */
    private final AppInfoProvider
            delegate = ServiceRegistry.load(AppInfoProvider.class).get();

    /**
     * Private so that only Holder can create the instance.
     */
    private AppInfo() {
    }

    public static final AppInfo getInstance() {
        // Holder is initialized by the JVM only on first access, so the registry lookup is lazy
        // and class initialization makes it thread-safe without locking.
        return Holder.INSTANCE;
    }


    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getAppId() {
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final String getLanguage() {
        return delegate != null ? delegate.getLanguage() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getPhone() {
        return delegate != null ? delegate.getPhone() : null;
    }

    @Override
    public final int getPlatform() {
        // A missing delegate returns 0, which callers cannot tell apart from a real platform value
        // of 0.
        return delegate != null ? delegate.getPlatform() : 0;
    }

    @Override
    public final String getSecret() {
        return delegate != null ? delegate.getSecret() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        return delegate != null ? delegate.getCurrentActivity() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final String getVersionName() {
        return delegate != null ? delegate.getVersionName() : null;
    }

    @Override
    public final boolean isDebug() {
        // Short-circuits to false when there is no delegate.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0;
    }

    @Override
    public final double getLatitude() {
        return delegate != null ? delegate.getLatitude() : 0;
    }

    @Override
    public final int getEnvType() {
        return delegate != null ? delegate.getEnvType() : 0;
    }

    @Override
    public final String getAccessKey() {
        return delegate != null ? delegate.getAccessKey() : null;
    }

    @Override
    public final String getCityId() {
        return delegate != null ? delegate.getCityId() : null;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final SessionInfo getSessionInfo() {
        return delegate != null ? delegate.getSessionInfo() : null;
    }

    /** The app's label, or null without a delegate. */
    public final String getAppName() {
        Context context = getContext();
        // Goes through getContext, so a missing delegate or a null context from it both yield
        // null; loadLabel returns a CharSequence, hence toString.
        return context != null ? context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() : null;
    }

    private static final class Holder {
        final static AppInfo INSTANCE = new AppInfo();
    }


}
