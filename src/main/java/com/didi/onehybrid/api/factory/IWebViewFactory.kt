/*
 * Each call makes one web view on the given context.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/** Makes the web views of the hybrid container. */
interface IWebViewFactory {

    fun createWebView(context: Context): IWebView
}
