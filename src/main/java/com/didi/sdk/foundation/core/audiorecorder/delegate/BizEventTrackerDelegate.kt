/*
 * Callers hold one fixed tracker, while the supplier is asked on every call. When it gives null,
 * the call is dropped without error.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioRecordEventTracker

/** Forwards to the event tracker that the supplier gives at call time. */
class BizEventTrackerDelegate(private val supplier: () -> BizAudioRecordEventTracker?) : BizAudioRecordEventTracker {
    override fun init(context: Context) {
        supplier()?.init(context)
    }

    override fun setContext(context: Context) {
        supplier()?.setContext(context)
    }

    override fun setRecordConfig(recordConfig: AudioRecordConfig) {
        supplier()?.setRecordConfig(recordConfig)
    }

    /**
     * Params may hold null values, as the reporter's error entry does.
     */
    override fun trackEvent(eventId: String, params: Map<String, Any?>) {
        supplier()?.trackEvent(eventId, params)
    }
}
