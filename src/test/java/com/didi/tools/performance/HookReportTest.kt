/*
 * Calls each hook-reporting method twice and compares the ids of the newly tracked events, in
 * order. This shows which reports are tracked only once and which are tracked on every call, and
 * every event must also carry the device model.
 */
package com.didi.tools.performance

import android.os.Build
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HookReportTest {

    /** Relies on SpUtils being set up by DriverApplication: without it the once-only flags are not kept. */
    @Test
    fun hookErrorsReportOnceAndMessagesEveryTime() {
        val before = OmegaSDK.getTrackedEvents().size
        // The second call, with false, adds no event. The expected list holds one error event, and
        // its allow attribute is true, the value from the first call.
        ReportUtils.reportHookError(true)
        ReportUtils.reportHookError(false)
        // Two init-error calls likewise yield one event, while each of the two message reports
        // below yields its own event.
        ReportUtils.reportInitError()
        ReportUtils.reportInitError()
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m")
        ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m")
        ReportUtils.reportThreadSuspendAbortHook(ReportUtils.TYPE_ABORT_HOOK_TIME_OUT, "t")
        val events = OmegaSDK.getTrackedEvents().drop(before)
        assertEquals(
            listOf("tech_hook_io_thread_error", "tech_hook_io_thread_init_error", "tech_hook_io_thread_msg",
                "tech_hook_io_thread_msg", "tech_thread_suspend_abort_hook"),
            events.map { it.eventId })
        assertEquals(true, events[0].attrs["allow"])
        // The abort report's type constant is sent as a string attribute.
        assertEquals("1", events[4].attrs["type"])
        events.forEach { assertEquals(Build.MODEL, it.attrs["model"]) }
    }
}
