/*
 * display tags the view with the url, then downloads and decodes on an io thread with a lazily
 * made OkHttpClient. The result is posted back to the main thread, where only the latest url on
 * that view is applied. The view's tag is taken over for this.
 */
package com.didi.sdk.tools.imageloader

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.didi.sdk.tools.utils.MainHandler
import com.didi.sdk.tools.utils.ThreadUtils
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's image loader: fetches an image URL off the main thread and shows it in an ImageView. */
object ImageLoader {

    private val client by lazy { OkHttpClient() }

    /**
     * The callback runs on the main thread; returning true from it means the caller handled the
     * result, so the loader leaves the view alone.
     */
    @JvmStatic
    @JvmOverloads
    fun display(view: ImageView, url: String?, callback: DisplayCallback? = null) {
        view.tag = url
        // An empty or null url fails at once on the calling thread. Because the tag is already
        // set, an older load for this view is dropped.
        if (url.isNullOrEmpty()) {
            callback?.onLoadFail()
            return
        }
        ThreadUtils.ioTh {
            // A thrown error, a non-success status and undecodable bytes all end as a null bitmap.
            val bitmap = runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) BitmapFactory.decodeStream(response.body!!.byteStream()) else null
                }
            }.getOrNull()
            MainHandler.post {
                // A newer load on the same view wins.
                if (view.tag != url) return@post
                // A failed load leaves the view's current image in place; onLoadFail's return
                // value is not read.
                if (bitmap == null) {
                    callback?.onLoadFail()
                } else {
                    val drawable = BitmapDrawable(view.resources, bitmap)
                    if (callback?.onLoadSucceed(drawable) != true) view.setImageDrawable(drawable)
                }
            }
        }
    }

    interface DisplayCallback {
        fun onLoadFail(): Boolean
        fun onLoadSucceed(drawable: Drawable?): Boolean
    }
}
