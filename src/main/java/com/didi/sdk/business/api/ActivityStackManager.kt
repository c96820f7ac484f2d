/*
 * Keeps every created activity until it is destroyed, plus the one last resumed. getTopActivity
 * gives the newest live activity. getCurrentActivity is null between a pause and the next resume.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's activities, oldest first, followed through their lifecycle (registered by the Application). */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {
    /**
     * Holds strong references; an activity leaves the list only in onActivityDestroyed.
     */
    private val stack = mutableListOf<Activity>()
    private var resumed: Activity? = null

    @JvmStatic
    fun getInstance(): ActivityStackManager = this

    fun getTopActivity(): Activity? = synchronized(stack) { stack.lastOrNull() }

    /** The activity in the foreground, or null while none is resumed. */
    fun getCurrentActivity(): Activity? = resumed

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) { stack.add(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the pausing activity is the one recorded, so a pause of any other
        // activity leaves the record alone.
        if (resumed === activity) resumed = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) { stack.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
