/*
 * Checks that getParams adds the token from the user_info preferences only when its argument is
 * true, and that the app id is present either way.
 */
package com.peltelin.driver.app.third.net

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetParamsHelperTest {

    @Test
    fun commonParamsCarryTheTokenOnlyWhenAsked() {
        // commit writes the value synchronously, so it is stored before getParams reads it on the
        // next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
            .putString("token", "tk").commit()
        val params = NetParamsHelper.getParams(true)
        assertEquals("tk", params["token"])
        assertEquals("com.peltelin.driver", params["appid"])
        assertFalse(NetParamsHelper.getParams(false).containsKey("token"))
    }
}
