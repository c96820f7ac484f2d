/*
 * Tests the grey style flow from request to rendering. The start-up request runs first, and its
 * stored flag is waited for so it cannot race the one served here. Then base_url is pointed at a
 * MockWebServer and the manager is initialised again. The test waits for the grey flag in storage
 * and checks each activity's decor layer type.
 */
package com.peltelin.driver.gray

import android.app.Activity
import android.content.Context
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.peltelin.driver.MainActivity
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s). It then asserts once more, so a timeout
     * fails on the condition's final value.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) { if (condition()) return else Thread.sleep(50) }
        assertTrue(condition())
    }

    @Test
    fun serverGreyFlagIsStoredAndGreysOnlyWhitelistedPages() {
        val app = RuntimeEnvironment.getApplication()
        // the start's own request, to the default host, has ended and stored its flag
        waitFor { app.getSharedPreferences("grey_style", Context.MODE_PRIVATE).contains("is_grey_style") }

        // Written before init, so the request that init sends goes to the mock server.
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"gray_style":1}}"""))
        GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), GreyStyleFlagStorage(app), GrayWhitePages.whitePages)
        assertEquals("/getIndexGrayStyle", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        waitFor { GreyStyleFlagStorage(app).isGreyStyle() }

        // MainActivity is expected on the white list, so its decor view gets a hardware layer. A
        // plain Activity is not on it and keeps LAYER_TYPE_NONE.
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            assertEquals(View.LAYER_TYPE_HARDWARE, it.get().window.decorView.layerType)
        }
        Robolectric.buildActivity(Activity::class.java).setup().use {
            assertEquals(View.LAYER_TYPE_NONE, it.get().window.decorView.layerType)
        }
    }
}
