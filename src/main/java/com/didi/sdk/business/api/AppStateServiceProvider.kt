/*
 * Counts started activities. A listener added while the app is already in the foreground hears
 * nothing until the next change.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Foreground and background of the app, from its activities' lifecycle (registered by the Application):
 * the listeners hear [STATE_FOREGROUND] when the first activity starts and [STATE_BACKGROUND] when the last stops.
 */
object AppStateServiceProvider : Application.ActivityLifecycleCallbacks {
    const val STATE_BACKGROUND = 0
    const val STATE_FOREGROUND = 1

    interface ForegroundStateChangeListener {
        fun onForegroundStateChanged(state: Int)
    }

    /**
     * A copy-on-write set, so a listener may be added while others are being notified. Adding the
     * same listener twice keeps one copy.
     */
    private val listeners = CopyOnWriteArraySet<ForegroundStateChangeListener>()
    private var started = 0

    @JvmStatic
    fun getInstance(): AppStateServiceProvider = this

    fun addForegroundStateChangeListener(listener: ForegroundStateChangeListener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        // started++ compares the old value. A starts (0 to 1, foreground), B starts (1 to 2,
        // silent), A stops (2 to 1), and B stops (1 to 0, background).
        if (started++ == 0) listeners.forEach { it.onForegroundStateChanged(STATE_FOREGROUND) }
    }

    override fun onActivityStopped(activity: Activity) {
        // The started > 0 guard stops an uncounted stop from going negative or sending background.
        // This happens when the callbacks were registered after an activity had already started.
        if (started > 0 && --started == 0) listeners.forEach { it.onForegroundStateChanged(STATE_BACKGROUND) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
