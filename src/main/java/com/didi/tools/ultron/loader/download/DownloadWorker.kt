/*
 * Runs one FileDownloader download as a WorkManager job. input packs a task's url and path into
 * the Data that doWork reads back, and doWork turns the download's Result into success or failure.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

/** WorkManager's side of a download; its failure says why under "err". */
class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing key becomes an empty string. That makes the download fail inside runCatching,
        // so doWork returns failure rather than throwing.
        val task = FileDownloader.TaskInfo(inputData.getString(KEY_URL) ?: "", inputData.getString(KEY_PATH) ?: "")
        return FileDownloader.download(task).fold(
            { Result.success() },
            { Result.failure(Data.Builder().putString("err", it.toString()).build()) })
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_PATH = "path"

        fun input(task: FileDownloader.TaskInfo): Data = Data.Builder().putString(KEY_URL, task.url).putString(KEY_PATH, task.path).build()
    }
}
