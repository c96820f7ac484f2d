/*
 * Checks that the offline-package downloader takes its configuration from the app's provider. It
 * also checks that engine start and end steps are tracked with the package name, environment and
 * result. The tracker built by TrackReporter.track is passed to both calls, which yield two new
 * events read back from the recorded list.
 */
package com.didichuxing.pkg

import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.core.DownloadCore
import com.didichuxing.pkg.download.report.TrackReporter
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.third.pkg.DriverPkgDownloadProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflinePkgTest {

    @Test
    fun engineStartAndEndTrackedWithAppConfigFromServiceLoader() {
        // getConfig must return the app's provider, whose application is the running
        // DriverApplication instance.
        val config = DownloadCore.getConfig()
        assertTrue(config is DriverPkgDownloadProvider)
        assertSame(DriverApplication.getInstance(), config.getApplication())

        val before = OmegaSDK.getTrackedEvents().size
        val tracker = TrackReporter.track("pkg_a", "", null)
        val step = EngineItem.CommonIndicator("download")
        TrackReporter.trackNoPkgCommonEngineStart(tracker, step)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, step, false, PkgConstant.ERROR_IO_ZIP, PkgConstant.ERROR_IO_ZIP_CODE)
        // Destructuring takes the first two new events. It throws if fewer than two were tracked,
        // and any further events are ignored.
        val (start, end) = OmegaSDK.getTrackedEvents().drop(before)
        assertEquals(listOf("engine_start", "engine_end"), listOf(start.eventId, end.eventId))
        // online (env 0); the module version was empty, so it is left out
        assertEquals("0", start.attrs["o_xenv"])
        assertEquals("pkg_a", start.attrs["module_name"])
        assertFalse(start.attrs.containsKey("module_version"))
        // The end event takes its success and error code from the arguments. The error name is not
        // asserted.
        assertEquals(false, end.attrs["success"])
        assertEquals(PkgConstant.ERROR_IO_ZIP_CODE, end.attrs["error_code"])
        // getExtraMap pairs the given package type with the same online env value that the events
        // carry.
        assertEquals(mapOf("o_pkgtype" to PkgConstant.H5, "o_xenv" to "0"), TrackReporter.getExtraMap(PkgConstant.H5))
    }
}
