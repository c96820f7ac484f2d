/*
 * Hears each recording file's upload outcome. Both callbacks get the file as a SimpleRecord, and
 * failures also get an error number and an optional cause.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordUploadListener {
    fun onUploadSuccess(record: SimpleRecord)

    fun onUploadFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /** One uploaded (or failed) recording file; times in milliseconds. */
    data class SimpleRecord(
        val filePath: String,
        val startTime: Long,
        val endTime: Long,
        val duration: Long,
        val orderIds: List<String>,
        val fileSize: Long,
        val uploadUrl: String?
    )
}
