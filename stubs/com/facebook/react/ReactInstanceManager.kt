// Stand-in for React Native's instance manager (com.facebook.react): creates a context without a JS engine
// and tells its listeners on the UI thread, as the engine does.
package com.facebook.react

import android.app.Application
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.CopyOnWriteArrayList

class ReactInstanceManager(private val application: Application) {

    private val listeners = CopyOnWriteArrayList<ReactInstanceEventListener>()

    @Volatile
    var currentReactContext: ReactContext? = null
        private set

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.add(listener)
    }

    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.remove(listener)
    }

    /**
     * React Native asserts this runs only once; here each call builds a fresh context without
     * loading JS and notifies listeners again.
     */
    fun createReactContextInBackground() {
        Thread {
            val context = ReactContext(application)
            UiThreadUtil.runOnUiThread {
                currentReactContext = context
                listeners.forEach { it.onReactContextInitialized(context) }
            }
        }.start()
    }
}
