/*
 * Turns the WorkManager state of one unique work into a suspending result. await attaches a
 * forever observer to the work's LiveData, resumes on the first finished state, and detaches on
 * finish, on missing info or on cancellation.
 */
package com.didi.tools.ultron.loader

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class WorkCompletionWaiter(
    private val uniqueWorkName: String
) {
    // Suspends until the unique work succeeds, fails or is cancelled (false), observing its state through LiveData.
    suspend fun await(): Result<Boolean> = suspendCancellableCoroutine {
        val workNameLiveData = SoInstaller.workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkName)
        val observer = object : Observer<List<WorkInfo>> {
            override fun onChanged(workInfos: List<WorkInfo>) {
                // Only the first WorkInfo of the unique work is inspected, and an empty list ends
                // the wait with an exception.
                val workInfo = workInfos.firstOrNull()

                if (workInfo == null) {
                    workNameLiveData.removeObserver(this)
                    it.resumeWithException(RuntimeException("Download err: can't find workInfo"))
                    return
                }

                if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                    it.resume(Result.success(true))
                }

                if (workInfo.state == WorkInfo.State.FAILED) {
                    // The failure reason comes from the "err" output key; if it is absent, the
                    // message shows "null".
                    val err = workInfo.outputData.getString("err")
                    it.resumeWithException(RuntimeException("Download err $err"))
                }

                if (workInfo.state == WorkInfo.State.CANCELLED) {
                    it.resume(Result.success(false))
                }

                // SUCCEEDED, FAILED and CANCELLED are finished states, so each resumed wait also
                // removes its observer here, while unfinished states keep observing.
                if (workInfo.state.isFinished) {
                    workNameLiveData.removeObserver(this)
                }
            }
        }
        // With no lifecycle owner, the observer stays attached until one of the removals runs.
        workNameLiveData.observeForever(observer)
        // A cancelled wait detaches too, on the main thread that removeObserver requires.
        it.invokeOnCancellation { Handler(Looper.getMainLooper()).post { workNameLiveData.removeObserver(observer) } }
    }
}
