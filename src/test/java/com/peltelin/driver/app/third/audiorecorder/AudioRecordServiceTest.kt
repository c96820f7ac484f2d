/*
 * Exercises the audio record service end to end under Robolectric. A shadow microphone supplies
 * constant bytes, the upload endpoint is a local MockWebServer, and one listener object turns
 * every callback into a string in a queue. Tests read that queue through next, which skips
 * duration ticks and idles the main looper, so expectations are written as sequences of events.
 * Setup resets state that the service and the order cache keep across tests before it registers
 * the listener. Recording is then driven by explicit calls, by the online state, by serving orders
 * and by broadcasts.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateInfo
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener.SimpleRecord
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.DriverFeatureKeys
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioRecordServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Filled by callbacks on other threads and polled with a timeout by the test thread.
     */
    private val events = LinkedBlockingQueue<String>()
    /**
     * A getter, so each use asks for the current singleton.
     */
    private val service get() = AudioRecordService.getInstance()

    /**
     * One object implements all four listener types, so every event lands in the same queue in the
     * order it arrived.
     */
    private val listener = object : AudioRecordStateListener, AudioRecordDurationListener, AudioRecordUploadListener,
        AudioRecordErrorListener {
        override fun onAudioRecordStart() = log("start")
        override fun onAudioRecordResume() = log("resume")
        override fun onAudioRecordPause() = log("pause")
        override fun onAudioRecordStop() = log("stop")
        override fun onAudioRecordDurationChanged(duration: Int) = log("tick")
        override fun onAudioRecordError(errCode: Int) = log("error $errCode")
        // orderIds lists the orders the uploaded slice belongs to and prints as, for example,
        // [a1].
        override fun onUploadSuccess(record: SimpleRecord) = log("uploaded ${record.orderIds} ${record.uploadUrl}")
        override fun onUploadFail(record: SimpleRecord, errNo: Int, throwable: Throwable?) = log("failed $errNo")
    }

    /**
     * A tick is dropped while another is still queued, so a running recording cannot flood the
     * queue; every other event is always added.
     */
    private fun log(event: String) {
        if (event != "tick" || "tick" !in events) events.add(event)
    }

    /** The next event that is not a duration tick. */
    private fun next(): String? {
        // Waits up to about 5 seconds, 50 polls of 100 ms, and returns null when nothing else
        // arrives; that null ends the generateSequence loops in the tests.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            events.poll(100, TimeUnit.MILLISECONDS)?.let { if (it != "tick") return it }
        }
        return null
    }

    /**
     * Stores a ticket; without one, uploads fail with -2, as the first test expects.
     */
    private fun login() = app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("ticket", "t1").commit()

    @Before
    fun start() {
        // the microphone: 0.1 s of sound every 5 ms
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read sleeps 5 ms and fills the whole request with 7, so the last byte of a
            // written file is 7.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                audioData.fill(7, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Uploads go to the local server through base_url.
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        // The toggle's params carry app_id and biz_code, which the upload request sends as form
        // fields.
        Apollo.setToggle(
            DriverFeatureKeys.ANDROID_AUDIO_UPLOAD_SERVICE, true,
            JSONObject("""{"params":{"app_id":"a1","biz_code":7}}""")
        )
        // orders that other tests left in the cache, and the recording that they kept on
        OrderCacheManager.getInstance().servingOrders.clear()
        CarStatusManager.getInstance().updateState(StateInfo(false))
        AudioRecorderInitHelper.init(app)
        // Waits up to 5 seconds for a leftover recording to stop, idling the looper so the stop
        // can run; once it has stopped, the remaining rounds do nothing.
        repeat(50) { if (service.isRecording()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        // Registered after the wait, so the leftover stop is not heard as an event.
        service.registerRecordStateListener(listener)
        service.registerRecordDurationListener(listener)
        service.registerRecordErrorListener(listener)
        service.registerRecordUploadListener(listener)
    }

    @After
    fun stop() {
        // Set offline again so the next test starts without a recording.
        CarStatusManager.getInstance().updateState(StateInfo(false))
        Apollo.setToggle(DriverFeatureKeys.ANDROID_AUDIO_UPLOAD_SERVICE, false, null)
        server.shutdown()
    }

    @Test
    fun startPauseStopRecordingIntoAudioDir() {
        assertTrue(service.isInitialized())
        service.startRecord()
        assertEquals("start", next())
        assertTrue(service.isRecording())
        // Ticks are polled directly because next skips them; one arriving within 5 seconds shows
        // that the duration listener runs.
        assertEquals("tick", events.poll(5, TimeUnit.SECONDS))
        service.pauseRecord()
        assertEquals("pause", next())
        service.startRecord()
        assertEquals("resume", next())
        service.stopRecord()
        // the finished file is handed on; not logged in, its upload waits
        assertEquals("failed -2", next())
        assertEquals("stop", next())
        assertFalse(service.isRecording())
        // The newest file in hh_audio_dir under filesDir is the one just stopped.
        val file = File(app.filesDir, "hh_audio_dir").listFiles()!!.maxBy { it.lastModified() }
        val bytes = file.readBytes()
        // A WAV file starts with RIFF and a 44-byte header, so more than 44 bytes means samples
        // were written, and the last sample is the 7 that the source filled in.
        assertEquals("RIFF", String(bytes, 0, 4))
        assertTrue(bytes.size > 44 && bytes.last() == 7.toByte())

        // the microphone fails: the error is heard and the recording stops
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Every read returns -3 instead of a byte count.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean) = -3
        })
        service.startRecord()
        // The service reports error 2, hands on the file, whose upload fails without a login, and
        // then stops.
        assertEquals(listOf("start", "error 2", "failed -2", "stop"), List(4) { next() })
    }

    @Test
    fun recordingFollowsLoginOnlineStateAndServingOrders() {
        // Logged in but offline and with no orders, so nothing records until the intercept's
        // button is pressed.
        login()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            controller.get().showOrderBoomIntercept(HookInfoBoom(1, "Boom", leftButtonText = "Online", rightButtonText = "Stay"))
            shadowOf(Looper.getMainLooper()).idle()
            // Showing the intercept alone must not start recording.
            assertFalse(service.isRecording())
            // with no listener, the left button switches the online state
            controller.get().supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.hh_left_button).performClick()
        }
        // Switching online starts the recording.
        assertEquals("start", next())
        // One answer is queued per expected upload, and each upload takes the next one.
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"url":"https://files/1"}}"""))
        // A new serving order makes the service upload the recording so far, which has no order
        // ids. The slice that sliceAudioFile cuts afterwards lists a1.
        OrderCacheManager.getInstance().updateCurrentOrder(NOrderInfo().apply { mOrderId = "a1" })
        assertEquals("uploaded [] https://files/1", next())
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"url":"https://files/2"}}"""))
        service.sliceAudioFile()
        assertEquals("uploaded [a1] https://files/2", next())
        val tracked = OmegaSDK.getTrackedEvents().map { it.eventId }
        // Both events are tracked: recording started by going online, and an upload.
        assertTrue(tracked.containsAll(listOf("hh_audio_record_online", "hh_audio_record_upload")))
    }

    @Test
    fun recordingStopsWhenItsOrderEndsOfflineOrTheDriverLogsOut() {
        login()
        // Six success answers, so every upload that these changes cause gets one.
        repeat(6) { server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"url":"https://files/4"}}""")) }
        val cache = OrderCacheManager.getInstance()
        cache.updateCurrentOrder(NOrderInfo().apply { mOrderId = "e1" })
        assertEquals("start", next())
        // an end broadcast of another order, or of none, changes nothing
        BroadcastUtils.send("action_end_charge_success") { it.putExtra("params_oid", "x9") }
        BroadcastUtils.send("action_order_canceled_by_driver")
        shadowOf(Looper.getMainLooper()).idle()
        // Neither broadcast removed e1 from the serving orders.
        assertEquals(listOf("e1"), cache.servingOrders.map { it.mOrderId })
        // A passenger cancel of e1 ends the last serving order, which stops the recording and
        // clears the current order.
        BroadcastUtils.send("action_order_cancel_by_passenger") { it.putExtra("params_oid", "e1") }
        // Runs next until stop is seen; a null from next ends the sequence and fails the check.
        assertTrue(generateSequence { next() }.any { it == "stop" })
        assertTrue(cache.servingOrders.isEmpty() && cache.currentOrder == null)

        cache.updateCurrentOrder(NOrderInfo().apply { mOrderId = "e2" })
        // the stopped file's upload may still be heard first
        assertTrue(generateSequence { next() }.any { it == "start" })
        // Logging out stops the recording even while e2 is serving.
        BroadcastUtils.send("didi.intent.action.loginOut_success")
        assertTrue(generateSequence { next() }.any { it == "stop" })
        assertFalse(service.isRecording())
    }

    @Test
    fun uploadSendsFinishedFilesAndResumesFailedOnes() {
        login()
        service.startRecord()
        assertEquals("start", next())
        // A 500 answer makes the upload fail with -1, and the file is kept for a later resume.
        server.enqueue(MockResponse().setResponseCode(500))
        service.sliceAudioFile()
        assertEquals("failed -1", next())
        val request = server.takeRequest()
        assertEquals("/dUploadAudioRecord", request.path)
        val body = request.body.readUtf8()
        // The form carries the toggle's app_id and biz_code and the file content in audio.
        assertTrue(body.contains("app_id=a1") && body.contains("biz_code=7") && body.contains("audio=UklGR"))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"url":"https://files/3"}}"""))
        // Resuming sends the failed file again, and this time it succeeds.
        service.resumeUploadTasks()
        assertEquals("uploaded [] https://files/3", next())
    }

    @Test
    fun micPermissionCheckShowsTipsAndRequestAsksTheSystem() {
        // Denied while online and logged in, so the check reports a denial and a later grant can
        // start recording.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        login()
        CarStatusManager.getInstance().updateState(StateInfo(true))
        val answers = mutableListOf<String>()
        val callback = object : MicPermissionCheckCallback {
            override fun onMicPermissionGranted() {
                answers.add("granted")
            }

            override fun onMicPermissionDenied() {
                answers.add("denied")
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // With the permission denied, the check shows the tips view in the activity and calls
            // onMicPermissionDenied.
            service.checkMicPermission(0, activity, callback)
            val tips = activity.window.decorView.findViewById<View>(R.id.permissionTips)
            assertEquals(View.VISIBLE, tips.visibility)
            assertEquals(
                activity.getString(R.string.hh_mic_permission_tips),
                tips.findViewById<TextView>(R.id.permissionTipsContentView).text.toString()
            )
            // The request shows a dialog fragment and asks the system for RECORD_AUDIO.
            service.requestMicPermission(0, activity, callback)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            assertTrue(dialog.isAdded)
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
            // The grant is set on the app before the result is delivered, so a check made inside
            // the result handler sees it.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            shadowOf(Looper.getMainLooper()).idle()
            // The denial came from the check and the grant from the request; the dialog and the
            // tips are then gone.
            assertEquals(listOf("denied", "granted"), answers)
            assertFalse(dialog.isAdded)
            assertEquals(View.GONE, tips.visibility)
            // granted while online: recording starts
            assertEquals("start", next())
        }
    }
}
