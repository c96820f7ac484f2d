package com.didi.onehybrid.android.pool

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.api.core.IWebView

/** Web views made ahead of need; each is handed out once. */
object WebViewPool {

    private val webViews = ArrayDeque<IWebView>()

    /**
     * Makes one web view ahead of need, on the application context inside a MutableContextWrapper,
     * so that its taker can re-base it; does nothing while one is waiting. Main thread.
     */
    @JvmStatic
    @Synchronized
    fun prepare(context: Context) {
        if (webViews.isEmpty()) {
            webViews.addLast(FusionBaseWebView(MutableContextWrapper(context.applicationContext)))
        }
    }

    /** The web view made ahead, or null when there is none. */
    @JvmStatic
    @Synchronized
    fun obtain(): IWebView? = webViews.removeFirstOrNull()
}
