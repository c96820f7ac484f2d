/*
 * Checks the map SDK setup that app start leaves behind: the application context, the source type
 * and a driver-info provider. The test runs no setup of its own, so everything it asserts was set
 * while the Robolectric application was created.
 */
package com.peltelin.driver.app.third.map

import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.foundation.protobuf.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapInitHelperTest {

    @Test
    fun appStartInitsTheMapSdkWithFreshDriverInfo() {
        val config = MapSdk.getInstance().config
        assertSame(RuntimeEnvironment.getApplication(), config.context)
        assertEquals(SourceType.SourceTypeRalterix, config.sourceType)
        val info = config.driverInfoProvider.driverInfo
        assertEquals(598, info.productId)
        assertEquals(3000, info.roadDestDist)
        // A second read returns a different object, so the provider builds driver info on each
        // call instead of handing back one cached instance.
        assertNotSame(info, config.driverInfoProvider.driverInfo)
    }
}
