// Stand-in for React Native's native map (com.facebook.react.bridge): a type only.
package com.facebook.react.bridge

/**
 * Holds no entries, unlike React Native's.
 */
open class WritableNativeMap : WritableMap
