// Stand-in for React Native's UI-thread helpers (com.facebook.react.bridge), over the main looper.
package com.facebook.react.bridge

import android.os.Handler
import android.os.Looper

object UiThreadUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isOnUiThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()

    @JvmStatic
    fun assertOnUiThread() {
        check(isOnUiThread()) { "Expected to run on UI thread!" }
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // Runs inline when already on the UI thread; React Native always posts.
        if (isOnUiThread()) runnable.run() else handler.post(runnable)
    }
}
