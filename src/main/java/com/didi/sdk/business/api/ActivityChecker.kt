/*
 * The launcher activity is looked up through the package manager on each call and is not cached.
 */
package com.didi.sdk.business.api

import android.app.Activity

/** Tells the app's pages apart. */
object ActivityChecker {

    @JvmStatic
    fun getInstance(): ActivityChecker = this

    /** Whether the activity is the app's home page (the manifest's launcher activity). */
    fun isMainActivity(activity: Activity?): Boolean {
        activity ?: return false
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        // A null launch intent gives false. So does a subclass of the launcher activity, because
        // its class name differs.
        return launch?.component?.className == activity.javaClass.name
    }
}
