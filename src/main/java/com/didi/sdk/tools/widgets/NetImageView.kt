package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView that shows an image from a URL through the app's [ImageLoader]. */
open class NetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    @JvmOverloads
    fun load(url: String?, callback: ImageLoader.DisplayCallback? = null) {
        ImageLoader.display(this, url, callback)
    }
}
