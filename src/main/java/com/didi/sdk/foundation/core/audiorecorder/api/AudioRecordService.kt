/*
 * Gives one shared provider. The lookup runs lazily on the first getInstance call, and its result
 * is kept and returned for every later call.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.spi.ServiceLoader

/** The recording service's entry: the provider that the app ships (META-INF/services). */
object AudioRecordService {
    private val provider: AudioRecordServiceProvider by lazy {
        ServiceLoader.load(AudioRecordServiceProvider::class.java).get()
    }

    @JvmStatic
    fun getInstance(): AudioRecordServiceProvider = provider
}
