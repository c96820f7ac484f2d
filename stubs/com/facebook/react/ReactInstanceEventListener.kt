// Stand-in for React Native's instance listener (com.facebook.react).
package com.facebook.react

import com.facebook.react.bridge.ReactContext

interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
