// Stand-in for the TTS engine's service type (outside code): plays synthesized speech handed over as bytes.
package com.didi.sdk.business.api

interface TTServiceProvider {

    /** How urgent a TTS task is (a higher value is more urgent). */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class Priority

    /** Hears a task start playing and end (played out or cancelled). */
    interface Listener {
        fun onStart(taskId: Int)

        fun onEnd(taskId: Int)
    }

    /** Plays [voiceData] (16 kHz mono 16-bit PCM) and returns the task id. */
    fun playTtsFromDmc(voiceData: ByteArray, @Priority priority: Int, listener: Listener, msgId: String, extInfo: String?): Int

    /** Plays a trip's [voiceData] (16 kHz mono 16-bit PCM) and returns the task id. */
    fun playTtsFromTrip(voiceData: ByteArray, @Priority priority: Int, listener: Listener, msgId: String, extInfo: String?): Int

    fun cancelTtsTask(taskId: Int)
}
