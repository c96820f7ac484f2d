/*
 * Robolectric tests for native libraries that ship as zips. They cover unpacking the device ABI's
 * library from a cached zip, fetching the zip from a local HTTP server through WorkManager or
 * through a direct workaround, and switching libraries on and off by a toggle. setUp installs a
 * WorkManager that runs work on the calling thread and a server that serves one generated zip.
 * Results arrive asynchronously, so the tests wait on tracked events or file contents while idling
 * the main looper. All tracked events reach the shared list through the test's tracker.
 */
package com.didi.tools.ultron

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.didi.tools.ultron.integration.UltronIntegration
import com.didi.tools.ultron.loader.SoInstaller
import com.didi.tools.ultron.loader.SoLoader
import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronTracker
import com.didi.tools.ultron.loader.WorkCompletionWaiter
import com.didi.tools.ultron.loader.download.DownloadWorker
import com.didi.tools.ultron.loader.download.FileDownloader
import com.didi.tools.ultron.loader.download.WorkManagerWorkaround
import com.didi.tools.ultron.loader.model.SoItem
import com.didi.tools.ultron.loader.record.RecordManager
import com.didichuxing.apollo.sdk.Apollo
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UltronTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * zip puts a library under this ABI's folder and another under a different folder, so the
     * install test can tell which one was picked.
     */
    private val abi = Build.SUPPORTED_ABIS[0]
    /**
     * A copy-on-write list lets the test thread read it while events are appended from whatever
     * thread reports them.
     */
    private val events = CopyOnWriteArrayList<Pair<String, Map<String, Any>>>()
    private val tracker = object : UltronTracker {
        override fun track(key: String, info: Map<String, Any>) {
            events += key to info
        }
    }
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // a WorkManager on this test's app, running its work at once
        val config = Configuration.Builder().setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // After setDelegate, WorkManager's static lookup returns this instance, whose executors
        // run each task immediately.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        server.dispatcher = object : Dispatcher() {
            // Only /demo/3.zip gets a body. Any other path gets MockResponse's default, a 200 with
            // an empty body.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/demo/3.zip") MockResponse().setBody(Buffer().write(zip())) else MockResponse()
        }
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /** The same bytes on every call: the entries carry a fixed time, not the clock's. */
    private fun zip(): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            for (name in listOf("lib/$abi/libdemo.so", "lib/other-abi/libdemo.so", "assets/demo.txt")) {
                // The downloaded file is compared with a fresh zip() call, byte for byte. That
                // comparison holds only because each entry's time is fixed.
                zip.putNextEntry(ZipEntry(name).apply { time = 0L })
                // Each entry's content is its own path, so reading an extracted file shows which
                // entry it came from.
                zip.write(name.toByteArray())
            }
        }
    }.toByteArray()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10 seconds and idles the main looper on every pass so that posted
        // callbacks run. The final assert fails the test if the condition is still false at the
        // deadline.
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** The default network becomes one with these transport and capabilities. */
    private fun network(transport: Int, vararg capabilities: Int) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        // Only the shadow's record for the active network changes, and no callbacks are fired.
        // Code that reads the capabilities afterwards sees the new transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * The first and third values are null. host becomes the download base URL, and libs lists the
     * items to install.
     */
    private fun config(host: String, vararg libs: SoItem) =
        UltronInitializer.Configuration(null, tracker, null, host, libs.toList())

    @Test
    fun startUpInitsUltronWithToggleChecker() {
        // No init call is made here, so the context and the checker must already have been set by
        // application start-up.
        assertSame(app, SoLoader.context)
        val checker = SoLoader.configuration.checker!!
        // With no toggle set, every library is enabled. Once the toggle is on, a library listed in
        // params with 0 is disabled while unlisted ones stay enabled. Turning the toggle off
        // disables them all.
        assertTrue(checker.isEnabled("libdemo"))
        Apollo.setToggle("app_ultron_so", true, JSONObject("""{"params":{"libdemo":0}}"""))
        assertFalse(checker.isEnabled("libdemo"))
        assertTrue(checker.isEnabled("libother"))
        Apollo.setToggle("app_ultron_so", false, null)
        assertFalse(checker.isEnabled("libother"))
    }

    @Test
    fun installUnpacksDeviceAbiLoadsAndPrunes() {
        // The files sit where the installer looks: version 2 is a zip waiting to be unpacked, and
        // version 1 is an older directory that should be removed.
        RecordManager.init(app)
        File(RecordManager.root, "demo").mkdirs()
        File(RecordManager.root, "demo/2.zip").writeBytes(zip())
        File(RecordManager.root, "demo/1").mkdirs()

        // The host is never contacted because version 2's zip is already on disk.
        UltronIntegration.init(app, config("http://unused/", SoItem("demo", "2")))

        // Only the library under the device ABI is extracted, flattened into the version folder.
        // The other ABI's copy and the asset are left out.
        assertEquals(listOf("libdemo.so"), File(RecordManager.root, "demo/2").list()!!.toList())
        assertEquals("lib/$abi/libdemo.so", File(RecordManager.root, "demo/2/libdemo.so").readText())
        // The older version is pruned once version 2 is installed.
        assertFalse(File(RecordManager.root, "demo/1").exists())
        // not a real library, so loading it fails and is tracked
        assertEquals("ultron_so_load" to 0, events.single().let { it.first to it.second["success"] })
    }

    @Test
    fun downloadThroughWorkManagerThenInstall() {
        // a validated but metered network: WorkManager downloads, its workaround doesn't
        network(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Version 3 is not on disk, so its zip must come from the server's /demo/3.zip.
        UltronIntegration.init(app, config(server.url("/").toString(), SoItem("demo", "3")))
        // The first tracked event is the load attempt that follows the install, so by then the
        // unpacked file must exist.
        waitFor { events.isNotEmpty() }
        assertEquals("lib/$abi/libdemo.so", File(RecordManager.root, "demo/3/libdemo.so").readText())

        // a cancelled work is finished too: the wait ends
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
        // With KEEP and a one-hour delay, the work stays enqueued without running. Cancelling it
        // moves it to a finished state without it ever running.
        SoInstaller.workManager.enqueueUniqueWork("later", ExistingWorkPolicy.KEEP, request)
        SoInstaller.workManager.cancelUniqueWork("later")
        // await runs on the main dispatcher, so it only progresses while waitFor idles the main
        // looper.
        val wait = GlobalScope.async(Dispatchers.Main) { WorkCompletionWaiter("later").await() }
        waitFor { wait.isCompleted }
        // The cancelled work counts as finished, and the waiter reports success(false) rather than
        // an exception.
        assertEquals(Result.success(false), wait.getCompleted())
    }

    @Test
    fun workaroundDownloadsDirectlyOnUnmeteredNetwork() {
        // On an unmetered Wi-Fi network the workaround fetches the file itself instead of leaving
        // it to WorkManager.
        network(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        val file = File(app.filesDir, "direct.zip")

        // init must come before downloadIfNeed. It receives the same WorkManager the installer
        // uses and the server's base URL.
        WorkManagerWorkaround.init(app, SoInstaller.workManager, server.url("/").toString())
        WorkManagerWorkaround.downloadIfNeed(listOf(FileDownloader.TaskInfo(server.url("/demo/3.zip").toString(), file.path)))
        // The length is checked first because the file can exist while the download is still
        // writing it. The bytes are compared once the length matches.
        waitFor { file.length() == zip().size.toLong() }
        assertTrue(zip().contentEquals(file.readBytes()))
    }
}
