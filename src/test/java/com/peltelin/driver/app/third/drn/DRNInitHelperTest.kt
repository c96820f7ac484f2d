/*
 * Checks, after one app start, that the DRN layer was set up. The application holder has the app,
 * and the trace reads experiment values and group names from the feature toggle. The bundle
 * manager installed the shipped demo bundle and sends bundle requests with the device params
 * current at that moment. DRNState hears the process lifecycle.
 */
package com.peltelin.driver.app.third.drn

import android.provider.Settings
import android.os.Looper
import com.didi.drn.ApplicationHolder
import com.didi.drn.download.pkg.impl.CacheInterceptor
import com.didi.drn.lifecycle.DRNState
import com.didichuxing.apollo.sdk.Apollo
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.facebook.drn.trace.DRNTrace
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.LocalServerApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = LocalServerApplication::class)
class DRNInitHelperTest {

    @Test
    fun appStartSetsUpTheDrnLayer() {
        val app = RuntimeEnvironment.getApplication() as LocalServerApplication
        assertSame(app, ApplicationHolder.getApplication())

        // The toggle's retry of 3 overrides the default of 1 passed below, and its name, exp, is
        // the hit group.
        Apollo.setToggle("drn_page", true, JSONObject("""{"name":"exp","params":{"retry":3}}"""))
        assertEquals(3, DRNTrace.instance.getApolloExperimentIntValue("drn_page", "retry", 1))
        assertEquals("exp", DRNTrace.instance.hitGroup("drn_page"))
        // A toggle that was never set gives back the default passed in, true.
        assertTrue(DRNTrace.instance.getApolloStatus("drn_unset", true))

        // the bundle manager started: the bundle shipped in assets is installed and answered
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for demo to appear in the version map; the same deadline also
        // bounds the getBundle wait below.
        while (CacheInterceptor.versions(app)["demo"] == null && System.currentTimeMillis() < end) Thread.sleep(20)
        var result: DRNBundleResult? = null
        DRNBundleManager.getBundle("demo") { result = it }
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("demo", result!!.meta!!.name)

        // each bundle request goes to the "drn_bundle_url" server with the params current when it is made
        val server = app.server
        // Set after the start, so the request shows the device id being read when the request is
        // made.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        DRNBundleManager.getBundle("missing") {}
        // Reads request bodies until one names missing; a takeRequest that times out returns null,
        // which ends the sequence, and first then throws.
        val single = generateSequence { server.takeRequest(10, TimeUnit.SECONDS)?.body?.readUtf8() }
            .first { """"bundleName":"missing"""" in it }
        assertTrue(single, """"deviceId":"device-1"""" in single)
        // Later steps need no server.
        server.shutdown()

        // the process lifecycle, started by the app's start, reaches DRNState
        var active = false
        // The observer is added after the app's start; onActive must still fire when the activity
        // reaches the foreground.
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { active = true }
            override fun onBackground() {}
        })
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            assertTrue(active)
            // Paused and stopped before use closes the controller.
            controller.pause().stop()
        }
    }
}
