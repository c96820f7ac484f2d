// Stand-in for the low-level recorder library's uploader (com.didi.sdk.audiorecorder, outside code): hands each
// finished file to the app's sender, deletes it once stored, and keeps failed ones until resume() sends them again.
package com.didi.sdk.audiorecorder.helper

import com.didi.sdk.audiorecorder.model.RecordResult
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class AudioUploader(private val sender: Sender) {

    /** Sends one file the way the app does; [Done] tells how it went. */
    fun interface Sender {
        fun send(result: RecordResult, done: Done)
    }

    /** errNo 0 is stored (at uploadUrl); anything else failed. */
    fun interface Done {
        fun onDone(uploadUrl: String?, errNo: Int, throwable: Throwable?)
    }

    interface UploadListener {
        fun onSuccess(recordResult: RecordResult)

        fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?)
    }

    var uploadListener: UploadListener? = null

    private val pending = CopyOnWriteArrayList<RecordResult>()

    fun upload(result: RecordResult) {
        sender.send(result) { url, errNo, throwable ->
            if (errNo == 0) {
                result.uploadUrl = url
                File(result.filePath).delete()
                uploadListener?.onSuccess(result)
            } else {
                pending.add(result)
                uploadListener?.onFail(result, errNo, throwable)
            }
        }
    }

    /** Sends again every file whose upload failed. */
    fun resume() {
        val again = pending.toList()
        pending.removeAll(again)
        again.forEach(::upload)
    }
}
