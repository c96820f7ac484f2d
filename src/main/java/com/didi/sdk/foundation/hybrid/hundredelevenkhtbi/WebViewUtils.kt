/*
 * Tears down WebViews: destroyWebView pauses page audio and video through injected JavaScript,
 * detaches the view from its parent and destroys it, and destroyFusionWebView runs that teardown
 * before releasing the Fusion context. Both return true only for a non-null view.
 */
package com.didi.sdk.foundation.hybrid.hundredelevenkhtbi

import android.view.ViewGroup
import android.webkit.WebView

import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {

    companion object {

        @JvmStatic
        fun destroyWebView(view: WebView?): Boolean {
            if (view != null) {
                //停止音视频播放
                view.loadUrl("javascript:" +
                        "(function(){" +
                        "Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video')))" +
                        ".forEach(function(av){" +
                        "try{av.pause();}catch(e){console.log(e.stack);}" +
                        "});" +
                        "})();"
                )
                view.clearFocus()
                var parent = view.parent
                // The view is taken out of its parent before destroy(), so the layout no longer
                // holds a destroyed view.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
                view.removeAllViews()
                // destroy() comes last in this sequence, after focus, parent and children are
                // cleared.
                view.destroy()
                return true
            }
            return false
        }

        @JvmStatic
        fun destroyFusionWebView(view: FusionWebView?): Boolean {
            if (view != null) {
                // Generic WebView teardown runs first, so releaseContext() is called after
                // destroy(). Returns false only for a null view.
                destroyWebView(view)
                view.releaseContext()
                return true
            }
            return false
        }
    }


}
