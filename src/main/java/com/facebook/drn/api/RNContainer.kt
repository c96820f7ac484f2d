/*
 * Contract for a React Native page container: it receives host activity lifecycle events, reports
 * page info as JSON, shows an error view built by an ErrorViewDelegate and handles reload
 * requests.
 */
package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

interface RNContainer {
    /**
     * Lifecycle callbacks of the RN page.
     */
    fun onResume(activity: Activity?)
    fun onPause(activity: Activity?)
    fun onDestroy(activity: Activity?)

    fun acquirePageInfo():JSONObject
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)
    fun reload(context: Context, reason: String): Boolean

}
