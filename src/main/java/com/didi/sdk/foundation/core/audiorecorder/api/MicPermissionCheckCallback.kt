/*
 * Receives the microphone permission outcome as one of two calls.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface MicPermissionCheckCallback {
    fun onMicPermissionGranted()

    fun onMicPermissionDenied()
}
