package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.bigdata.dp.locsdk.common.Const

/**
 * Sends SDK log text to a logger that is created lazily under the SDK tag.
 */
object LogHelper {
    // 获取 Logger 失败时为 null
    private val mLocSDKLogger: Logger? by lazy {
        // Any Throwable, including linkage errors, leaves the logger null instead of propagating.
        try {
            LoggerFactory.getLogger(Const.SDK_TAG, "NewLoc")
        } catch (e: Throwable) {
            null
        }
    }

    fun forceLogBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
    }

    fun logBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        // The message is dropped when the logger could not be created.
        mLocSDKLogger?.info(log)
    }

    fun writeException(throwable: Throwable) {
        // The stack trace goes through logBamai, so it is dropped too when no logger exists.
        logBamai("writeException ->" + Log.getStackTraceString(throwable))
    }
}
