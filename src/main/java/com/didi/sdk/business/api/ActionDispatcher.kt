/*
 * Ignores a null or empty url. Otherwise it starts an ACTION_VIEW intent, and if no app handles
 * it, logs the error instead of throwing.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link (a page's scheme or a web address) with the app that handles it. */
object ActionDispatcher {

    @JvmStatic
    fun getInstance(): ActionDispatcher = this

    fun dispatch(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            BusinessLogger.getInstance().error("ActionDispatcher", "nothing opens $url", e)
        }
    }
}
