package com.didichuxing.bigdata

import com.didi.flp.v3.VDRLocationPlugin
import com.didi.flp.v3.eskfWorkThreadDispatcher
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationCoreTest {

    @Test
    fun dAppContextCacheKeepsTheApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, DAppContextCache.getApplicationContext())
        assertEquals(app.cacheDir, DAppContextCache.getCacheDir())
    }

    @Test
    fun dispatcherRunsWorkOnItsThreadAndHandsErrorsOn() {
        val dispatcher = ThreadDispatcherRegistry.create("Test") as DLocationThreadDispatcher
        assertSame(dispatcher, ThreadDispatcherRegistry.get("Test"))
        val done = CountDownLatch(2)
        var thread = ""
        dispatcher.setUncaughtExceptionHandler { _, _ -> done.countDown() }
        dispatcher.post { throw IllegalStateException() }
        dispatcher.post { thread = Thread.currentThread().name; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("Test", thread)
    }

    private fun drain() {
        val done = CountDownLatch(1)
        eskfWorkThreadDispatcher.post { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun vdrLocationPluginDeliversValidFusedFixesOnly() {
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
        drain()
        val valid = DLocation(30.5, 114.3).apply {
            dLocationExtraMap[DLocationExtraVDRInfo::class.java.name] = DLocationExtraVDRInfo(1, 0)
        }
        NativeUtils.onFuseLocChanged(valid)
        NativeUtils.onFuseLocChanged(DLocation(0.0, 0.0))
        NativeUtils.onFuseLocChanged(DLocation(30.5, 114.3, accuracy = Float.NaN))
        plugin.stop()
        drain()
        assertEquals(listOf(valid), fixes)
        assertEquals(listOf(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN), slopes)
    }
}
