/*
 * Runs the bundle manager against the local server that LocalServerApplication set up before the
 * app started. Each test puts answers into the shared answers map, then calls init, getBundle,
 * checkUpdateSingleBundle or the download manager and checks the files under the bundles root and
 * the version map. The app's own start has already installed the shipped demo bundle, so setUp
 * waits for version 1.0.0 before any test runs. Bundle zips are built in memory, and offer serves
 * one together with a single-bundle answer that points at it. waitFor spins the main looper so
 * that callbacks posted there can arrive.
 */
package com.draberio.bundle.manager

import android.content.Context
import android.os.Looper
import com.didi.drn.bundle.manager.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.hundredelevenqknxco.DownloadModel
import com.didi.drn.download.pkg.impl.CacheInterceptor
import com.didi.drn.download.pkg.utils.AESUtil
import com.draberio.bundle.manager.core.DRNUpdater
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.model.DRNBundleResult
import com.didichuxing.omega.sdk.init.OmegaSDK
import kotlinx.coroutines.runBlocking
import com.peltelin.driver.app.LocalServerApplication
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The bundle server, set before the app starts, is played on this machine; its zips are made here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LocalServerApplication::class)
class DRNBundleManagerTest {

    /**
     * The application Robolectric built from the Config annotation; its server and answers are the
     * ones the app's start wrote into its settings.
     */
    private val app = RuntimeEnvironment.getApplication() as LocalServerApplication
    private val server = app.server
    private val answers = app.answers
    /**
     * A getter, so the manager is asked for the path on each use instead of once when the test
     * object is built.
     */
    private val root get() = DRNBundleManager.getBundlesPath(app)

    /** The app's start has installed the shipped bundle. */
    @Before
    fun setUp() = waitFor { CacheInterceptor.versions(app)["demo"] == "1.0.0" }

    /**
     * Shuts down the server of this test's application so its thread does not outlive the test.
     */
    @After
    fun tearDown() = server.shutdown()

    /**
     * Replaces the bundle server setting that LocalServerApplication.onCreate stored; commit
     * writes it synchronously, so the next request already sees it.
     */
    private fun pointBundleServerAt(url: String) =
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit().putString("drn_bundle_url", url).commit()

    /**
     * Polls for up to 10 seconds and idles the main looper each round, so work that background
     * threads post to it runs. The closing assertTrue checks once more after the deadline and
     * fails the test if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Builds a bundle zip in memory whose meta.json names the bundle and version and lists one
     * file, index.js. For example, zip("pkg", "3.0.0") yields the entries meta.json and index.js.
     * use closes the stream, which writes the zip's central directory before toByteArray reads the
     * bytes.
     */
    private fun zip(name: String, version: String): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use {
            it.putNextEntry(ZipEntry("meta.json"))
            it.write("""{"name":"$name","version":"$version","files":[{"name":"index","path":"index.js"}]}""".toByteArray())
            it.putNextEntry(ZipEntry("index.js"))
            it.write("// $name".toByteArray())
        }
        return out.toByteArray()
    }

    /**
     * Lowercase hex with two digits per byte, so the 16 digest bytes give the 32-character form
     * that the server answers carry.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Serves [zip] and offers it as the single bundle. */
    private fun offer(name: String, version: String, zip: ByteArray = zip(name, version), md5: String = md5(zip)) {
        // The zip path is registered first because the single answer embeds the absolute URL from
        // server.url. Passing an explicit zip or md5 lets a caller serve a mismatched pair.
        answers["/$name.zip"] = MockResponse().setBody(Buffer().write(zip))
        val url = server.url("/$name.zip")
        answers["/bundles/single"] = MockResponse().setBody(
            """{"code":0,"data":{"name":"$name","version":"$version","url":"$url","md5":"$md5"}}""")
    }

    /**
     * Stores the callback's result and waits until it is set; the !! runs only after waitFor has
     * asserted that the result is non-null.
     */
    private fun getBundle(name: String): DRNBundleResult {
        var result: DRNBundleResult? = null
        DRNBundleManager.getBundle(name) { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun initInstallsTheShippedBundlesAndCleansStaleVersions() {
        // An empty batch answer, so init finds nothing to update and the shipped 1.0.0 stays the
        // only demo version.
        answers["/bundles/batch"] = MockResponse().setBody("""{"code":0,"data":{"bundles":[]}}""")
        // A stale version directory that init is expected to remove.
        File(root, "demo/0.9.0").mkdirs()
        // The appversion given through the module config is expected to appear as appVersion in
        // the batch request body.
        DRNBundleManager.init(app, BundleSDKParamsImpl(BundleManagementModuleConfig { mapOf("appversion" to "6.1.0") }))
        waitFor { !File(root, "demo/0.9.0").exists() }
        assertTrue(File(root, "demo/1.0.0/index.js").isFile)
        // the app's own start asked the same server too, with its own version; the request may come after the cleanup
        val batches = generateSequence { server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS) }
            .filter { it.path == "/bundles/batch" }.map { it.body.readUtf8() }
        // takeRequest returns null after 5 seconds without a request, which ends the sequence. any
        // stops at the first matching body, so later requests are left unread.
        assertTrue(batches.any { """"metas":[{"name":"demo","version":"1.0.0"}]""" in it && """"appVersion":"6.1.0"""" in it })
    }

    @Test
    fun getBundleAnswersTheLocalBundleElseDownloadsIt() {
        // The shipped bundle is answered from disk, with its file paths made absolute under the
        // bundles root.
        val local = getBundle("demo")
        assertEquals(GetBundleStatus.Success.create(), local.status)
        assertEquals("$root/demo/1.0.0/index.js", local.meta!!.files[0].path)

        // An empty name is rejected as missing params without any request.
        assertEquals(GetBundleStatus.MissParams.create(), getBundle("").status)

        // No local drn-base exists, so getBaseBundle downloads the offered 2.0.0, and the download
        // is tracked as an event.
        offer("drn-base", "2.0.0")
        var base: DRNBundleResult? = null
        DRNBundleManager.getBaseBundle { base = it }
        waitFor { base != null }
        assertEquals("$root/drn-base/2.0.0/index.js", base!!.meta!!.files[0].path)
        assertTrue(OmegaSDK.getTrackedEvents().any { it.eventId == "drn_bundle_download" })

        // With no single answer the dispatcher returns 404, which getBundle reports as
        // RequestFailed.
        answers.remove("/bundles/single")
        assertEquals(GetBundleStatus.RequestFailed.create(), getBundle("missing").status)
    }

    @Test
    fun checkUpdateSingleBundleLoadsTheServerVersion() {
        // An error answer, and then an unreachable address on port 1, must both leave the
        // installed 1.0.0 in place.
        answers["/bundles/single"] = MockResponse().setBody("""{"code":1,"msg":"no bundle"}""")
        runBlocking { DRNUpdater.checkUpdateSingleBundle("demo") }
        pointBundleServerAt("http://127.0.0.1:1/")
        runBlocking { DRNUpdater.checkUpdateSingleBundle("demo") }
        // Points back at the working server before the successful offer.
        pointBundleServerAt(server.url("/").toString())
        assertEquals("1.0.0", CacheInterceptor.versions(app)["demo"])

        // A newer version is offered; waitFor covers installation that finishes after
        // checkUpdateSingleBundle returns.
        offer("demo", "1.1.0")
        runBlocking { DRNUpdater.checkUpdateSingleBundle("demo") }
        waitFor { CacheInterceptor.versions(app)["demo"] == "1.1.0" }
        assertTrue(File(root, "demo/1.1.0/meta.json").isFile)
    }

    @Test
    fun aesKeyIsMadeFromThePassword() {
        // A round trip with the same password gives back the text, and different passwords produce
        // different key bytes.
        assertEquals("bundle meta", AESUtil.decrypt(AESUtil.encrypt("bundle meta", "key-one"), "key-one"))
        assertFalse(AESUtil.generateKey("key-one").encoded.contentEquals(AESUtil.generateKey("key-two").encoded))
    }

    /**
     * Downloads a pkg 3.0.0 model through the download manager directly, without the single-bundle
     * lookup; await blocks until the result is ready.
     */
    private fun download(zip: ByteArray, md5: String) = runBlocking {
        answers["/pkg.zip"] = MockResponse().setBody(Buffer().write(zip))
        val model = DownloadModel().apply { name = "pkg"; version = "3.0.0"; url = server.url("/pkg.zip").toString(); this.md5 = md5 }
        BundleDownloadManager.download(app, model).await()
    }

    @Test
    fun downloadFetchesVerifiesUnzipsAndCaches() {
        val good = zip("pkg", "3.0.0")
        assertTrue(download(good, md5(good)).success)
        assertEquals("3.0.0", CacheInterceptor.versions(app)["pkg"])
        // The downloader and the manager agree on the bundles root.
        assertEquals(BundleDownloadManager.getDRNBundlesPath(app), root)
        assertTrue(File(root, "pkg/3.0.0/index.js").isFile)
    }

    @Test
    fun downloadWithAnotherMd5StopsAtVerify() {
        // The result message names the stage that failed, and nothing is left under pkg/3.0.0.
        val result = download(zip("pkg", "3.0.0"), "0".repeat(32))
        assertFalse(result.success)
        assertTrue(result.message, result.message.startsWith("verify"))
        assertFalse(File(root, "pkg/3.0.0").exists())
    }

    @Test
    fun downloadOfABadZipStopsAtUnzip() {
        // These bytes match their own md5 and so pass verify, but they are not a zip, so the
        // failure comes at unzip.
        val bad = "not a zip".toByteArray()
        val result = download(bad, md5(bad))
        assertFalse(result.success)
        assertTrue(result.message, result.message.startsWith("unzip"))
        assertFalse(File(root, "pkg/3.0.0").exists())
    }
}
