// Stand-in for React Native's context (com.facebook.react.bridge): the app's context and a catalyst
// instance that reads the scripts it is given but runs none.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    /**
     * Always set here, while React Native attaches it only on initialization.
     */
    val catalystInstance = CatalystInstance()
}
