/*
 * Covers the hybrid web layer: web view creation and teardown, a web switch read from Apollo and
 * kept in key-value storage, JSON copying, memory cache sizing, shake detection, Fusion logging
 * and toggle helpers. Tests that need a live activity go through onActivity, which closes it after
 * the block. Robolectric shadows let the test set the memory class and low-RAM flag and send
 * accelerometer events directly.
 */
package com.didi.onehybrid

import android.app.Activity
import android.app.ActivityManager
import android.content.MutableContextWrapper
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.FrameLayout
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.util.hundredelevenqknxco.MemorySizeCalculator
import com.didi.onehybrid.util.hundredelevenyiobsancc.ShakeUtils
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.toggle.ToggleUtils
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.foundation.hybrid.hundredelevenkhtbi.JsonUtil
import com.didi.sdk.foundation.hybrid.hundredelevenkhtbi.WebOptApollo
import com.didi.sdk.foundation.hybrid.hundredelevenkhtbi.WebViewUtils
import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class HybridTest {
    private val app = RuntimeEnvironment.getApplication()
    /** Runs [block] on an activity that is closed after, so that no activity stays started for later tests. */
    private fun onActivity(block: (Activity) -> Unit) =
        Robolectric.buildActivity(Activity::class.java).setup().use { block(it.get()) }

    @Test
    fun webViewFactoryMakesAWebViewOnTheCallersContext() = onActivity { activity ->
        val fresh = FusionWebViewFactory().createWebView(activity)
        assertTrue(fresh is FusionBaseWebView)
        // The factory wraps the given context in a MutableContextWrapper, so the activity is
        // reached through baseContext.
        assertSame(activity, (fresh.view.context as MutableContextWrapper).baseContext)
    }

    @Test
    fun webViewTeardownDestroysDetachesAndReleasesContainer() = onActivity { activity ->
        val parent = FrameLayout(activity)
        val view = FusionWebView(MutableContextWrapper(activity))
        parent.addView(view)
        // For a real view teardown returns true; the view must then be detached, destroyed, last
        // sent a javascript: URL, and rebased onto the application context so its context no
        // longer points at the activity.
        assertTrue(WebViewUtils.destroyFusionWebView(view))
        assertEquals(0, parent.childCount)
        assertTrue(shadowOf(view).wasDestroyCalled())
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith("javascript:"))
        assertSame(app, (view.context as MutableContextWrapper).baseContext)
        // Both teardown helpers return false for null.
        assertFalse(WebViewUtils.destroyFusionWebView(null))
        assertFalse(WebViewUtils.destroyWebView(null))
    }

    @Test
    fun webSwitchReadOnceAndToggleKeptInStorage() {
        assertFalse(WebOptApollo.getWebControl())
        Apollo.setToggle("hhdriver_web_opt_control", true, null)
        // Turning the toggle on writes WEB_OPT_OPEN into web_opt_control storage at once.
        assertTrue(KVStorageService.getProvider().getStorage("web_opt_control").getBoolean("WEB_OPT_OPEN", false))
        // the value read at first use stays until the next start
        assertFalse(WebOptApollo.getWebControl())
    }

    @Test
    fun jsonCopyFromPutsExtraOverCopy() {
        val src = JSONObject("""{"a":1,"b":2}""")
        // The extra pair overrides the copied b while src keeps its own b, so the copy is a
        // separate object.
        val copy = JsonUtil.copyFrom(src, "b" to 3)!!
        assertEquals(1, copy.getInt("a"))
        assertEquals(3, copy.getInt("b"))
        assertEquals(2, src.getInt("b"))
    }

    @Test
    fun memoryCacheIsTenthOfMemoryClassElseOneByte() {
        val am = shadowOf(app.getSystemService(ActivityManager::class.java))
        am.setMemoryClass(256)
        // 256 MB is 268435456 bytes; a tenth is 26843545.6, and the expected size is that rounded
        // up to a whole byte.
        assertEquals(26843546, MemorySizeCalculator(app).memoryCacheSize)
        am.setIsLowRamDevice(true)
        // On a low-RAM device the cache size drops to 1.
        assertEquals(1, MemorySizeCalculator(app).memoryCacheSize)
    }

    @Test
    fun shakeFiresOnFourthStrongReading() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        var shakes = 0
        val shake = ShakeUtils(app)
        shake.setOnShakeListener(object : ShakeUtils.OnShakeListener {
            override fun onShake() {
                shakes++
            }
        })
        shake.onStart()
        fun reading(x: Float) = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 9.8f)).build()
        // Readings with x = 25 count as strong and 5 does not; three strong readings with a weak
        // one among them do not fire yet.
        listOf(25f, 25f, 5f, 25f).forEach { sensors.sendSensorEventToListeners(reading(it)) }
        assertEquals(0, shakes)
        // The fourth strong reading fires, its negative sign still counting.
        sensors.sendSensorEventToListeners(reading(-25f))
        assertEquals(1, shakes)
        shake.onStop()
        // onStop must unregister the listener.
        assertFalse(sensors.hasListener(shake))
    }

    @Test
    fun fusionLogWritesThroughLoggerSetAtStart() {
        FusionLog.log("Web", "ok")
        // The logger set at application start writes under tag Fusion as "[ Fusion ] tag :
        // message".
        assertTrue(ShadowLog.getLogsForTag("Fusion").any { it.msg == "[ Fusion ] Web : ok" })
    }

    @Test
    fun toggleUtilsAnswersFromToggles() {
        Apollo.setToggle("hybrid_exp", true, JSONObject("""{"name":"control_group","params":{"v":2,"s":"x"}}"""))
        assertTrue(ToggleUtils.getStatus("hybrid_exp"))
        // Param v is 2 and equals the expected 2, so this is true; the group name control_group
        // makes hitControlGroup true below.
        assertTrue(ToggleUtils.getApolloExperimentBoolean("hybrid_exp", "v", 0, 2))
        assertEquals("x", ToggleUtils.getApolloExperimentStringValue("hybrid_exp", "s", "d"))
        assertTrue(ToggleUtils.hitControlGroup("hybrid_exp"))
        // an off toggle answers false and "", whatever the defaults
        assertFalse(ToggleUtils.getApolloExperimentBoolean("hybrid_off", "v", 2, 2))
        assertEquals("", ToggleUtils.getApolloExperimentStringValue("hybrid_off", "s", "d"))
    }
}
