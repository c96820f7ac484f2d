package com.didi.tools.ultron.loader

/** Sink for the loader's events. */
interface UltronTracker {
    fun track(key: String, info: Map<String, Any>)
}
