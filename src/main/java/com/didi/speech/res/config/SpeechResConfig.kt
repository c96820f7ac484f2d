package com.didi.speech.res.config

/** Settings of the speech resources: whether their download status is tracked (always, here). */
object SpeechResConfig {

    @JvmStatic
    fun isTrackEnabled(): Boolean = true
}
