/*
 * Launches a headless JS task and checks, through a capturing log sink, that the service manager
 * logged a start line and then a finish line in that order. The task can finish after the launch
 * call returns, so the test pumps the Robolectric main looper in 10 ms steps until a line
 * containing "Finish" appears or five seconds pass.
 */
package com.didi.drn

import android.os.Looper
import com.didi.drn.api.logger.DRNLogger as Sink
import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.util.DRNLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DRNServiceManagerTest {

    @Test
    fun launchHeadlessJsTaskLoadsTheBundleAndRunsTheTask() {
        // Copy-on-write, so the sink can add lines while this thread iterates the list.
        val lines = CopyOnWriteArrayList<String>()
        DRNLogger.sink = object : Sink {
            override fun log(msg: String) { lines.add(msg) }
        }
        DRNServiceManager.launchHeadlessJsTask(DRNHeadlessJsTaskConfig("sync", null, "drn/headless.bundle"))
        val end = System.currentTimeMillis() + 5000
        while (lines.none { "Finish" in it } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("DRNServiceManager: onHeadlessJsTaskStart: ", "DRNServiceManager: onHeadlessJsTaskFinish: "),
            lines.filter { it.startsWith("DRNServiceManager") })
    }
}
