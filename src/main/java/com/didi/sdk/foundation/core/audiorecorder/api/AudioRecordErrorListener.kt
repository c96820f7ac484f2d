/*
 * A single-method interface; the error code is passed through as an int.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

fun interface AudioRecordErrorListener {
    fun onAudioRecordError(errCode: Int)
}
