/*
 * AudioRecordInitializer fills these fields, and the other parts of the service read them here. A
 * lateinit field throws if it is read before it is set. The two nullable fields let the first init
 * find no earlier recorder to stop.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioRecordLogger

/** The parts of the recording service that its components reach each other through; filled by init. */
internal object AudioRecordManager {
    /**
     * Until setLogger runs, the delegate's supplier gives null, so log calls do nothing.
     */
    private var logger: BizAudioRecordLogger = BizLoggerDelegate { null }
    /**
     * A function, so each read gets the context at that moment.
     */
    lateinit var context: () -> Context
    lateinit var dispatcher: AudioRecordListenerDispatcher
    lateinit var stateReporter: AudioRecordStateReporter
    var audioRecorder: AudioRecorder? = null
    var audioUploader: AudioUploader? = null
    lateinit var recorder: AudioRecorderController

    fun logger() = logger

    fun recorder() = recorder

    fun stateReporter() = stateReporter

    fun setLogger(logger: BizAudioRecordLogger) {
        this.logger = logger
    }
}
