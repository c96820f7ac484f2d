// Stand-in for the low-level recorder library's recorder (com.didi.sdk.audiorecorder, outside code), over
// android.media.AudioRecord: records 16 kHz mono 16-bit PCM from the microphone into WAV files in the given
// folder; stop() and slice() finish the current file and hand it on with the orders served when it began.
package com.didi.sdk.audiorecorder.helper.recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.didi.sdk.audiorecorder.model.RecordResult
import java.io.File
import java.io.RandomAccessFile

class AudioRecorder(private val dirFactory: () -> File, private val orderIds: () -> List<String>) {

    interface RecordListener {
        fun onStart()

        fun onResume()

        fun onPause()

        fun onStop()
    }

    fun interface OnErrorListener {
        fun onError(errCode: Int)
    }

    /** Seconds recorded since start. */
    fun interface DurationChangedListener {
        fun onTimeTick(duration: Int)
    }

    var recordListener: RecordListener? = null
    var errorListener: OnErrorListener? = null
    var durationListener: DurationChangedListener? = null
    var fileListener: ((RecordResult) -> Unit)? = null

    @Volatile
    private var state = IDLE
    private var record: AudioRecord? = null
    private var writer: Thread? = null
    private var out: RandomAccessFile? = null
    private var file: File? = null
    private var fileStart = 0L
    private var fileOrderIds = emptyList<String>()
    private var recordedBytes = 0L
    private val main = Handler(Looper.getMainLooper())

    /** Starts (or resumes after pause); with maxDurationMillis > 0 it stops by itself after that long. */
    @SuppressLint("MissingPermission")
    @Synchronized
    fun start(maxDurationMillis: Long) {
        if (state == RECORDING) return
        if (state == PAUSED) {
            record?.startRecording()
            recordListener?.onResume()
            write()
            return
        }
        val audioRecord = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, CHUNK * 4)
        } catch (e: Exception) {
            null
        }
        if (audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord?.release()
            errorListener?.onError(ERROR_INIT)
            return
        }
        record = audioRecord
        recordedBytes = 0
        openFile()
        audioRecord.startRecording()
        if (maxDurationMillis > 0) main.postAtTime({ stop() }, STOP_TOKEN, SystemClock.uptimeMillis() + maxDurationMillis)
        recordListener?.onStart()
        write()
    }

    @Synchronized
    fun pause() {
        if (state != RECORDING) return
        halt(PAUSED)
        record?.stop()
        recordListener?.onPause()
    }

    @Synchronized
    fun stop() {
        if (state == IDLE) return
        main.removeCallbacksAndMessages(STOP_TOKEN)
        halt(IDLE)
        record?.stop()
        record?.release()
        record = null
        finishFile()
        recordListener?.onStop()
    }

    /** Finishes the current file and goes on recording into a new one. */
    @Synchronized
    fun slice() {
        if (state == IDLE) return
        val recording = state == RECORDING
        halt(PAUSED)
        finishFile()
        openFile()
        if (recording) write()
    }

    private fun write() {
        state = RECORDING
        writer = Thread {
            val buffer = ByteArray(CHUNK)
            while (state == RECORDING) {
                val n = record?.read(buffer, 0, CHUNK) ?: -1
                if (n < 0) {
                    errorListener?.onError(ERROR_READ)
                    main.post { stop() }
                    break
                }
                out?.write(buffer, 0, n)
                val seconds = recordedBytes / BYTES_PER_SECOND
                recordedBytes += n
                if (recordedBytes / BYTES_PER_SECOND > seconds) durationListener?.onTimeTick((recordedBytes / BYTES_PER_SECOND).toInt())
            }
        }.apply { start() }
    }

    private fun halt(next: Int) {
        state = next
        writer?.join()
        writer = null
    }

    private fun openFile() {
        // a file sliced off in the same millisecond gets the next one, so no name is used twice
        fileStart = maxOf(System.currentTimeMillis(), fileStart + 1)
        fileOrderIds = orderIds()
        file = File(dirFactory(), "record_$fileStart.wav").also {
            out = RandomAccessFile(it, "rw").apply { setLength(0); write(ByteArray(HEADER)) }
        }
    }

    private fun finishFile() {
        val raf = out ?: return
        val done = file!!
        val data = (raf.length() - HEADER).toInt()
        raf.seek(0)
        raf.write(wavHeader(data))
        raf.close()
        out = null
        fileListener?.invoke(RecordResult(done.path, fileStart, System.currentTimeMillis(), fileOrderIds, done.length()))
    }

    private fun wavHeader(dataSize: Int): ByteArray {
        val b = java.nio.ByteBuffer.allocate(HEADER).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVEfmt ".toByteArray()).putInt(16)
        b.putShort(1).putShort(1).putInt(RATE).putInt(BYTES_PER_SECOND).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(dataSize)
        return b.array()
    }

    companion object {
        const val ERROR_INIT = 1
        const val ERROR_READ = 2
        private const val IDLE = 0
        private const val RECORDING = 1
        private const val PAUSED = 2
        private const val RATE = 16000
        private const val BYTES_PER_SECOND = RATE * 2
        private const val CHUNK = 3200
        private const val HEADER = 44
        private val STOP_TOKEN = Any()
    }
}
