/*
 * Declares a service-provider contract that loads what a request builder describes into a custom
 * target or an ImageView, preloads it, and pauses or resumes requests for a builder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider
interface GlideWrapperProvider {
    fun <R> into(
        requestBuilder: RequestWrapperBuilder<R>,
        target: TargetWrapper<R>
    )
    fun <R> into(requestBuilder: RequestWrapperBuilder<R>, imageView: ImageView)
    fun pauseRequests(builder: GlideWrapperBuilder)
    fun <R> preload(requestBuilder: RequestWrapperBuilder<R>)
    fun resumeRequests(builder: GlideWrapperBuilder)
}
