/*
 * Callers hold this one fixed uploader, while the supplier is asked again on every upload.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadListener
import java.io.File

/** Forwards to the uploader that the supplier gives at call time; without one the upload fails. */
class BizAudioUploaderDelegate(private val supplier: () -> BizAudioUploader?) : BizAudioUploader {
    override fun upload(file: File, params: Map<String, Any?>, listener: UploadListener) {
        // The elvis fires only when the supplier gives null: upload returns Unit, which is not
        // null, so a real upload never also calls onFailure.
        supplier()?.upload(file, params, listener) ?: listener.onFailure()
    }
}
