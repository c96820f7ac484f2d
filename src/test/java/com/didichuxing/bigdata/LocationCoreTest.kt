/*
 * Checks location components expected to be wired at start-up: the application-context cache, the
 * FLP work-thread dispatcher, and the VDR plugin that receives fused fixes from native callbacks.
 * Work posted to a dispatcher runs on that dispatcher's thread, so the tests wait on latches.
 * drain posts an empty task to the ESKF dispatcher and waits for it. This proves earlier tasks
 * finished only if the dispatcher runs tasks in the order they were posted. The VDR test feeds one
 * valid fix and two invalid ones, then checks that only the valid fix and its slope status reach
 * the listeners.
 */
package com.didichuxing.bigdata

import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.eskfWorkThreadDispatcher
import com.didi.flp.v3.flpWorkThreadDispatcher
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.Const
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationCoreTest {

    @Test
    fun dAppContextCacheKeepsTheApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        // There is no setup in this test, so the cache must already hold the application.
        assertSame(app, DAppContextCache.getApplicationContext())
        assertEquals(app.cacheDir, DAppContextCache.getCacheDir())
    }

    @Test
    fun flpDispatcherRunsWorkOnItsThreadAndReportsErrors() {
        val done = CountDownLatch(1)
        var thread = ""
        // The first task throws. The second task still runs on the same thread, which shows the
        // exception is logged rather than ending the dispatcher.
        flpWorkThreadDispatcher.post { throw IllegalStateException("boom") }
        flpWorkThreadDispatcher.post { thread = Thread.currentThread().name; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // FLP_V3 is both the thread's name and the key the dispatcher is registered under.
        assertEquals("FLP_V3", thread)
        assertSame(flpWorkThreadDispatcher, ThreadDispatcherRegistry.get("FLP_V3"))
        assertTrue(ShadowLog.getLogsForTag(Const.SDK_TAG).any { it.msg.startsWith("[flp_v3_work_thread] java.lang.IllegalStateException: boom") })
    }

    private fun drain() {
        val done = CountDownLatch(1)
        eskfWorkThreadDispatcher.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun vdrLocationPluginDeliversValidFusedFixesOnly() {
        // The GPS alias resolves to the default plugin, and the VDR alias resolves to the VDR
        // singleton.
        assertTrue(DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_GPS) is DefaultDLocationPlugin)
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        assertSame(VDRLocationPlugin.getInstance(), plugin)
        val fixes = ArrayList<DLocation?>()
        val slopes = ArrayList<VDRLocationPlugin.SlopeStatusEnum>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) { fixes.add(location) }
            override fun onLocationError(error: DLocationError?) {}
        })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack {
            override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { slopes.add(slopeStatus) }
        })
        plugin.start()
        // Draining before any fix is fed lets whatever start posted to the ESKF thread finish
        // first.
        drain()
        // Only this fix carries the VDR extra, stored under its class name. The single TUNNEL_IN
        // slope status asserted at the end comes from this extra.
        val valid = DLocation(30.5, 114.3).apply {
            dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(1, 0)
        }
        NativeUtils.onFuseLocChanged(valid)
        // A fix at 0,0 and a fix with NaN accuracy are both dropped. The NaN one is logged with a
        // [Nan] prefix.
        NativeUtils.onFuseLocChanged(DLocation(0.0, 0.0))
        NativeUtils.onFuseLocChanged(DLocation(30.5, 114.3, accuracy = Float.NaN))
        plugin.stop()
        // Draining after stop lets delivery work from the three callbacks finish before the lists
        // are read.
        drain()
        assertEquals(listOf(valid), fixes)
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes)
        assertTrue(ShadowLog.getLogsForTag(Const.SDK_TAG).any { it.msg.startsWith("[Nan] DLocation") })
    }
}
