/*
 * Checks two widgets on a live activity. ScenePromptView switches between its loading and error
 * states and calls a retry listener. NetImageView loads an image from a URL and reports success or
 * failure. The image test serves a real PNG and then a 404 from a mock server, and waitFor pumps
 * the main looper until the callback results appear.
 */
package com.didi.sdk.tools

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.keyreport.R
import com.didi.sdk.keyreport.ui.widge.ScenePromptView
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun closeActivity() = controller.close()

    @Test
    fun scenePromptSwitchesBetweenLoadingErrorAndRetry() {
        val view = ScenePromptView(activity)
        val loading = view.findViewById<View>(R.id.scene_prompt_loading_view)
        val error = view.findViewById<View>(R.id.scene_prompt_error_view)
        var retried = 0
        view.setRetryClickListener { retried++ }
        // With true, the error view also shows its summary line, and the loading view is hidden.
        view.showErrorView(true)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Failed to load", view.findViewById<TextView>(R.id.scene_prompt_error_title_view).text)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.scene_prompt_error_summary_view).visibility)
        view.findViewById<View>(R.id.scene_prompt_error_retry_btn).performClick()
        // The retry click only calls the listener; showLoadingView is what switches the view back.
        view.showLoadingView()
        assertEquals(1, retried)
        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun netImageViewShowsImageFromUrlOrReportsFailure() {
        val png = ByteArrayOutputStream().also {
            // A 4×4 bitmap compressed to PNG gives real image bytes for the decoder.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(png)))
            // Replies are served in order: the first load gets the PNG and the second the 404.
            server.enqueue(MockResponse().setResponseCode(404))
            val view = NetImageView(activity)
            val results = mutableListOf<String>()
            val callback = object : ImageLoader.DisplayCallback {
                // Each callback records its result and then returns false.
                override fun onLoadFail(): Boolean = results.add("fail").let { false }
                override fun onLoadSucceed(drawable: Drawable?): Boolean = results.add("ok").let { false }
            }
            view.load(server.url("/a.png").toString(), callback)
            waitFor { results.size == 1 }
            // The decoded image is set on the view as its drawable.
            assertNotNull(view.drawable)
            view.load(server.url("/missing.png").toString(), callback)
            waitFor { results.size == 2 }
            assertEquals(listOf("ok", "fail"), results)
        }
    }

    private fun waitFor(done: () -> Boolean) {
        // Waits at most five seconds without failing on its own; the assertions after each wait
        // catch a timeout.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Idling lets results posted to the main looper reach the callback.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
