/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

fun interface AudioRecordDurationListener {
    /** Seconds recorded since the recording started. */
    fun onAudioRecordDurationChanged(duration: Int)
}
