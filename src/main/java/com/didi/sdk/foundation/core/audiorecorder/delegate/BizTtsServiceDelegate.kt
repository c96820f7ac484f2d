/*
 * Keeps one fixed TTS service for callers, while the supplier is asked on each call; with none,
 * registering and unregistering do nothing. As with the other delegates, an unregister reaches
 * whichever service is current at that moment.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener

/** Forwards to the TTS service that the supplier gives at call time. */
class BizTtsServiceDelegate(private val supplier: () -> TtsService?) : TtsService {
    override fun registerTtsListener(listener: TtsListener) {
        supplier()?.registerTtsListener(listener)
    }

    override fun unregisterTtsListener(listener: TtsListener) {
        supplier()?.unregisterTtsListener(listener)
    }
}
