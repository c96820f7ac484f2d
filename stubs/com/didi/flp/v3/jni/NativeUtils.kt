// Stand-in for the VDR native library's callback bridge (outside code): keeps the listener that
// native code calls back with each fused location.
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {
    @Volatile
    private var listener: FuseLocListener4Native? = null

    fun setFuseLocNativeListener(listener: FuseLocListener4Native?) {
        this.listener = listener
    }

    /** Called from native code with a fused location. */
    @JvmStatic
    fun onFuseLocChanged(location: DLocation?) {
        listener?.onFuseLocChanged(location)
    }

    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }
}
