/*
 * Forwards text-to-speech playback and cancellation, and the driver API URL lookup, to the
 * request-environment and TTS service singletons. Both services are fetched lazily on first use
 * and cached for later calls. Each method passes its arguments through unchanged and returns the
 * service's result.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {
        private val reqEnv by lazy { RequestEnvService.getInstance() }
        private val ttsService by lazy { TTService.getInstance() }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            TTService.getInstance().cancelTtsTask(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTtsFromDmc(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * Differs from playTtsFromDmc only in which service method receives the same arguments.
         */
        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTtsFromTrip(voiceData, priority, listener, msgId, extInfo)
        }
    }
}
