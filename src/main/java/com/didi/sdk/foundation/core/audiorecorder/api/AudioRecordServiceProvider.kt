/*
 * Declares the recording service's whole surface. It covers setup from the two configs, recording
 * control, listener registration with matching unregister calls, upload and file handling, and
 * microphone permission checks whose outcome comes back through MicPermissionCheckCallback.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/** The recording service (SPI): found by [AudioRecordService]. */
interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)

    fun isInitialized(): Boolean

    fun isRecording(): Boolean

    fun startRecord()

    /**
     * An overload that also takes a duration in milliseconds.
     */
    fun startRecord(durationInMillis: Long)

    fun pauseRecord()

    fun stopRecord()

    fun registerRecordDurationListener(listener: AudioRecordDurationListener)

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)

    fun registerRecordErrorListener(listener: AudioRecordErrorListener)

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)

    fun registerRecordStateListener(listener: AudioRecordStateListener)

    fun unregisterRecordStateListener(listener: AudioRecordStateListener)

    fun registerRecordUploadListener(listener: AudioRecordUploadListener)

    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    fun resumeUploadTasks()

    fun sliceAudioFile()

    fun isMicPermissionGranted(): Boolean

    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    /**
     * The scene-taking overloads carry a SceneType value; both the page and the callback may be
     * null.
     */
    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
