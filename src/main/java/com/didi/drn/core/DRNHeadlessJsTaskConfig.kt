package com.didi.drn.core

import com.facebook.react.bridge.WritableMap

/** A headless JS task: its registered key, its arguments and the assets bundle that holds it. */
data class DRNHeadlessJsTaskConfig(
    val taskKey: String,
    val args: WritableMap?,
    val bundlePath: String
)
