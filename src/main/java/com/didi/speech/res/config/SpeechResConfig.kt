package com.didi.speech.res.config

/** Settings of the speech resources: whether their download status is tracked (on until set off). */
object SpeechResConfig {

    @Volatile
    private var trackEnabled = true

    @JvmStatic
    fun setTrackEnabled(enabled: Boolean) {
        trackEnabled = enabled
    }

    @JvmStatic
    fun isTrackEnabled(): Boolean = trackEnabled
}
