/*
 * Queues download tasks in an unbounded channel and starts one coroutine loop that downloads them
 * on the IO dispatcher, but only after a network-state callback reports a connected, unmetered
 * connection on API 23+ and a HEAD request to the check URL succeeds. Tasks whose download fails
 * go into a synchronized list. Later connected states that pass the check retry that list. init
 * must run first so the check URL is set.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import com.udk.log.core.UDKLog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * WorkManager 兜底方案：网络可用且不计费时，直接在协程中执行下载任务，失败的任务在网络恢复后重试
 */
object WorkManagerWorkaround : NetworkStateTracker.StateListener<NetworkStateTracker.NetworkState> {
    private val TAG = UDKLog.KLogTag("WorkManagerWorkaround")

    /**
     * Unlimited capacity keeps send from suspending, so tasks wait here until the download loop
     * starts, which may never happen if no unmetered validated network is seen.
     */
    private val pendingTaskQueue: Channel<FileDownloader.TaskInfo> = Channel(Channel.UNLIMITED)
    private val failedTasks = Collections.synchronizedList(ArrayList<FileDownloader.TaskInfo>())
    private val useWorkaround = AtomicBoolean(false)

    private lateinit var workManager: WorkManager
    private lateinit var networkCheckUrl: String

    internal fun init(context: Context, workManager: WorkManager, networkCheckUrl: String) {
        this.workManager = workManager
        this.networkCheckUrl = networkCheckUrl
        try {
            // Exceptions from creating or registering the tracker are swallowed, and no state
            // callbacks then arrive from it.
            NetworkStateTracker(context).addListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onStateChanged(state: NetworkStateTracker.NetworkState?) {
        state ?: return
        GlobalScope.launch {
            if (state.isConnected() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !state.isMetered()) {
                // The flag is never cleared, and set atomically, so the consumer loop is started
                // only once, whatever state changes come later or together.
                if (recheckNetworkValidated() && useWorkaround.compareAndSet(false, true)) {
                    startWorkaroundDownload()
                }
            }

            // 如果有上次下载失败的任务，且网络连通后，可以在任意网络状态下重试
            if (state.isConnected() && failedTasks.isNotEmpty() && recheckNetworkValidated()) {
                // On a metered connection the loop is not started, but failed tasks still retry
                // here.
                retryFailedTasks()
            }
        }
    }

    private fun retryFailedTasks() = GlobalScope.launch {
        UDKLog.getInstance().i(TAG, "Retry failed tasks")
        // The copy and clear happen under one lock, so a concurrent failure is not lost between
        // them. Tasks that fail again in this pass go back into the emptied list.
        val tasks = synchronized(failedTasks) { ArrayList(failedTasks).also { failedTasks.clear() } }
        for (task in tasks) {
            withContext(Dispatchers.IO) {
                FileDownloader.download(task).onFailure {
                    failedTasks += task
                }
            }
        }
    }

    private fun startWorkaroundDownload() = GlobalScope.launch {
        UDKLog.getInstance().i(TAG, "Start workaround download")
        while (true) {
            // Suspends while the queue is empty; the loop never ends.
            val task = pendingTaskQueue.receive()
            withContext(Dispatchers.IO) {
                FileDownloader.download(task).onFailure {
                    failedTasks.add(task)
                }
            }
        }
    }

    /**
     * The returned Job completes once tasks are enqueued, not downloaded.
     */
    fun downloadIfNeed(tasks: List<FileDownloader.TaskInfo>): Job = GlobalScope.launch {
        for (task in tasks) {
            pendingTaskQueue.send(task)
        }
    }

    /**
     * Success only means the connection opened; the HTTP status is never read. Any exception,
     * including a timeout or an unset URL, yields false.
     */
    private suspend fun recheckNetworkValidated() = withContext(Dispatchers.IO) {
        try {
            val url = URL(networkCheckUrl)
            (url.openConnection() as HttpURLConnection)
                .also {
                    it.connectTimeout = 15000
                    it.readTimeout = 15000
                    it.requestMethod = "HEAD"
                }.run {
                    connect()
                    disconnect()
                }
            UDKLog.getInstance().i(TAG, "Recheck network state validated=true")
            true
        } catch (e: Exception) {
            UDKLog.getInstance().i(TAG, "Recheck network state validated=false")
            false
        }
    }
}
