/*
 * Sets up one recording configuration, first stopping any earlier recorder. The uploader it builds
 * checks login and then sends each finished file with its order and time params. The recorder tags
 * recordings with the serving orders and hands each finished file straight to that uploader. The
 * dispatcher listens to both, so all callbacks fan out from one place. The new parts are then
 * stored in AudioRecordManager, and a second call replaces all of them.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioRecordEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioRecordLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import java.io.File

/** Builds the low-level recorder and uploader for a config and wires the dispatcher to them. */
internal object AudioRecordInitializer {
    /**
     * Codes passed to the upload callback when the user is not logged in or the upload failed; on
     * success the server's errno passes through unchanged.
     */
    const val ERROR_NOT_LOGIN = -2
    const val ERROR_UPLOAD = -1

    fun initialize(
        context: () -> Context,
        debuggable: () -> Boolean,
        logger: BizAudioRecordLogger,
        eventTracker: BizAudioRecordEventTracker,
        dispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passport: BizPassportManager,
        orderServing: BizOrderServingManager,
        uploader: BizAudioUploader
    ) {
        // a new config finishes the recording of the old one
        AudioRecordManager.audioRecorder?.stop()
        val audioUploader = AudioUploader { result, done ->
            if (!passport.isLogin()) return@AudioUploader done.onDone(null, ERROR_NOT_LOGIN, null)
            val params = mapOf<String, Any?>(
                "order_ids" to result.orderIds.joinToString(","), "start_time" to result.startTime,
                "end_time" to result.endTime, "duration" to result.duration
            )
            uploader.upload(File(result.filePath), params, object : BizAudioUploader.UploadListener {
                override fun onSuccess(response: UploadResponse) {
                    // The url is null when the answer carries no data.
                    done.onDone(response.data?.url, response.errno, null)
                }

                override fun onFailure() {
                    done.onDone(null, ERROR_UPLOAD, null)
                }
            })
        }
        audioUploader.uploadListener = dispatcher
        // The order ids are passed as a function, so they are read when the recorder asks for
        // them, not now.
        val audioRecorder = AudioRecorder(recordConfig.audioDirFactory) { orderServing.getServingOrderIds() }
        audioRecorder.recordListener = dispatcher
        audioRecorder.errorListener = dispatcher
        audioRecorder.durationListener = dispatcher
        // Each finished file goes straight to the uploader built above.
        audioRecorder.fileListener = audioUploader::upload
        AudioRecordManager.setLogger(logger)
        AudioRecordManager.context = context
        AudioRecordManager.dispatcher = dispatcher
        AudioRecordManager.stateReporter = AudioRecordStateReporter(eventTracker)
        AudioRecordManager.audioRecorder = audioRecorder
        AudioRecordManager.audioUploader = audioUploader
        if (debuggable()) logger.info("录音服务初始化：录音目录 ${recordConfig.audioDirFactory()}")
    }
}
