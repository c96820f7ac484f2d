/*
 * The view property returns the WebView itself, so a holder of the IWebView gets this same object
 * as its Android view.
 */
package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/** The hybrid layer's plain web view: a WebView that is its own view. */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {

    override val view: View
        get() = this
}
