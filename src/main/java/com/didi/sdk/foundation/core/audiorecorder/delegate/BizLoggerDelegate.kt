/*
 * The supplier is asked on every log call; when it gives null, as in AudioRecordManager's default,
 * messages are dropped.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioRecordLogger

/** Forwards to the logger that the supplier gives at call time. */
class BizLoggerDelegate(private val supplier: () -> BizAudioRecordLogger?) : BizAudioRecordLogger {
    override fun info(msg: String) {
        supplier()?.info(msg)
    }
}
