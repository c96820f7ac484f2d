/*
 * Creates web views by taking one from WebViewPool when the pool has one and pointing its
 * MutableContextWrapper at the caller's context. Otherwise it builds a new FusionBaseWebView,
 * wrapping the context in the same way.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLog

open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        //如果有预加载的 WebView ，返回WebView
        val webView = WebViewPool.obtain()
        val pooledContext: Context? = webView?.view?.context
        if (pooledContext is MutableContextWrapper) {
            // Swapping the base context makes a web view that was built earlier run against the
            // context that requested it.
            pooledContext.baseContext = context
        }
        FusionLog.log(TAG, "web pool is hit " + (webView != null))
        //如果没有预加载就创建一个 WebView
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
