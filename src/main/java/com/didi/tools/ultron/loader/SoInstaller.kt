package com.didi.tools.ultron.loader

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.didi.tools.ultron.loader.download.DownloadWorker
import com.didi.tools.ultron.loader.download.FileDownloader
import com.didi.tools.ultron.loader.download.WorkManagerWorkaround
import com.didi.tools.ultron.loader.model.SoItem
import com.didi.tools.ultron.loader.record.RecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads packages through WorkManager (with its workaround beside it) and prunes unwanted ones. */
internal object SoInstaller {
    val workManager: WorkManager get() = WorkManager.getInstance(SoLoader.context)

    private var workaroundContext: Any? = null

    fun taskOf(item: SoItem) = FileDownloader.TaskInfo(
        "${SoLoader.configuration.host}${item.name}/${item.version}.zip", RecordManager.zipOf(item).absolutePath)

    /** Queues the package's download and waits until its work is finished. */
    suspend fun download(item: SoItem): Result<Boolean> {
        val task = taskOf(item)
        synchronized(this) {
            if (workaroundContext !== SoLoader.context) {
                workaroundContext = SoLoader.context
                WorkManagerWorkaround.init(SoLoader.context, workManager, SoLoader.configuration.host)
            }
        }
        val name = "ultron_${item.name}_${item.version}"
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setInputData(DownloadWorker.input(task))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.KEEP, request)
        WorkManagerWorkaround.downloadIfNeed(listOf(task))
        return try {
            withContext(Dispatchers.Main) { WorkCompletionWaiter(name).await() }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun prune(item: SoItem) = withContext(Dispatchers.IO) {
        RecordManager.dirOf(item).deleteRecursively()
        RecordManager.zipOf(item).delete()
        SoLoader.logger?.i(SoLoader.tag, "pruned $item")
    }
}
