package com.didi.onehybrid.android.pool

import com.didi.onehybrid.api.core.IWebView

/** Web views made ahead of need: none is made ahead here. */
object WebViewPool {

    /** The web view made ahead, or null when there is none. */
    @JvmStatic
    fun obtain(): IWebView? = null
}
