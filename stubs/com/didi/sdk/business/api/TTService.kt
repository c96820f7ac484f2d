// Stand-in for the TTS engine (outside code), over android.media.AudioTrack: a task's bytes are written to a
// static track and played; a new task takes the place of the one playing. TTS listeners hear every task start
// (with its bytes) and stop.
package com.didi.sdk.business.api

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import java.util.concurrent.CopyOnWriteArrayList

object TTService : TTServiceProvider {
    private var nextTaskId = 1
    private var taskId = 0
    private var track: AudioTrack? = null
    private var listener: TTServiceProvider.Listener? = null
    private val ttsListeners = CopyOnWriteArrayList<TtsListener>()

    interface TtsListener {
        fun onTtsStart(taskId: Int, ttsData: ByteArray, len: Int)

        fun onTtsStop(taskId: Int)
    }

    fun addTtsListener(listener: TtsListener) {
        ttsListeners.add(listener)
    }

    @JvmStatic
    fun getInstance(): TTService = this

    @Synchronized
    override fun playTtsFromDmc(
        voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?
    ): Int {
        cancelTtsTask(taskId)
        val id = nextTaskId++
        val played = AudioTrack(
            AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
            maxOf(voiceData.size, 2), AudioTrack.MODE_STATIC
        )
        played.write(voiceData, 0, voiceData.size)
        played.setNotificationMarkerPosition(voiceData.size / 2)
        played.setPlaybackPositionUpdateListener(object : AudioTrack.OnPlaybackPositionUpdateListener {
            override fun onMarkerReached(t: AudioTrack) = cancelTtsTask(id)

            override fun onPeriodicNotification(t: AudioTrack) {}
        })
        track = played
        taskId = id
        this.listener = listener
        played.play()
        listener.onStart(id)
        ttsListeners.forEach { it.onTtsStart(id, voiceData, voiceData.size) }
        return id
    }

    /** Trip voice plays as DMC voice does: this engine has one track for both. */
    override fun playTtsFromTrip(
        voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?
    ): Int = playTtsFromDmc(voiceData, priority, listener, msgId, extInfo)

    @Synchronized
    override fun cancelTtsTask(taskId: Int) {
        if (taskId != this.taskId || track == null) return
        track?.stop()
        track?.release()
        track = null
        listener?.onEnd(taskId)
        ttsListeners.forEach { it.onTtsStop(taskId) }
    }
}
