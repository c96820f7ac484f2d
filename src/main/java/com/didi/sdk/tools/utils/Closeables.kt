package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Closes this resource, ignoring anything thrown while closing.
 */
fun Closeable?.closeQuietly(): Closeable? {
    if (this != null) {
        // runCatching swallows any Throwable from close().
        runCatching { close() }
    }
    // Returns the receiver, even when it is null.
    return this
}
