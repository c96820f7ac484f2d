package com.didi.onehybrid.container

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView

/** The hybrid container's web view. */
open class FusionWebView(context: Context) : FusionBaseWebView(context) {

    /**
     * Lets go of the page's context once the view is destroyed: a view made on a
     * MutableContextWrapper (the factory's) is re-based to the application, so it keeps no activity.
     */
    fun releaseContext() {
        (context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
    }
}
