// Stand-in for React Native's argument helpers (com.facebook.react.bridge).
package com.facebook.react.bridge

object Arguments {
    @JvmStatic
    fun createMap(): WritableMap = WritableNativeMap()
}
