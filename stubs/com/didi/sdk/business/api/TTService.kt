// Stand-in for the TTS engine (outside code), over android.media.AudioTrack: a task's bytes are written to a
// static track and played; a new task takes the place of the one playing.
package com.didi.sdk.business.api

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack

object TTService : TTServiceProvider {
    private var nextTaskId = 1
    private var taskId = 0
    private var track: AudioTrack? = null
    private var listener: TTServiceProvider.Listener? = null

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
        return id
    }

    @Synchronized
    override fun cancelTtsTask(taskId: Int) {
        if (taskId != this.taskId || track == null) return
        track?.stop()
        track?.release()
        track = null
        listener?.onEnd(taskId)
    }
}
