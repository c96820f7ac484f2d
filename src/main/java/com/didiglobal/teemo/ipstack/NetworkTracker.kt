/*
 * reset installs an empty Result, and update replaces it with a finished check.
 */
package com.didiglobal.teemo.ipstack

/** Holds the result for the current network. */
object NetworkTracker {
    @Volatile
    private var current = Result()

    fun reset() {
        current = Result()
    }

    fun result(): Result = current

    fun update(result: Result) {
        current = result
    }
}
