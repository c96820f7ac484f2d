/*
 * Turns login, online and microphone-permission changes and upload results into tracking events.
 * Each event has a fixed id and a small param map and goes through the one tracker given at
 * construction.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioRecordEventTracker

/** Reports the recording's business state and upload results as tracking events. */
internal class AudioRecordStateReporter(private val tracker: BizAudioRecordEventTracker) {

    fun reportMicPermission(granted: Boolean) = tracker.trackEvent("hh_audio_record_mic_permission", mapOf("granted" to granted))

    /**
     * A success is reported as errno 0 with no error message.
     */
    fun reportUploadSuccess(result: RecordResult) = reportUpload(result, 0, null)

    fun reportUploadFailure(result: RecordResult, errNo: Int, throwable: Throwable?) = reportUpload(result, errNo, throwable)

    fun reportLoginState(isLogin: Boolean) = tracker.trackEvent("hh_audio_record_login", mapOf("login" to isLogin))

    fun reportOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) = tracker.trackEvent(
        "hh_audio_record_online", mapOf("online" to isOnline, "by_set_online" to triggeredBySetOnline)
    )

    private fun reportUpload(result: RecordResult, errNo: Int, throwable: Throwable?) = tracker.trackEvent(
        "hh_audio_record_upload",
        mapOf("errno" to errNo, "error" to throwable?.message, "file_size" to result.fileSize, "duration" to result.duration)
    )
}
