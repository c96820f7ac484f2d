/*
 * Starts the app the way a launcher does: the launch intent for this package names the first
 * activity, which is built and brought to resumed. The test then checks that the activity is
 * MainActivity, that its application is the DriverApplication instance, that the process lifecycle
 * reached RESUMED and that the app info has a version name.
 */
package com.peltelin.driver

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.sdk.business.api.appinfo.AppInfo
import org.robolectric.RuntimeEnvironment
import com.peltelin.driver.app.DriverApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsDriverApplicationAndMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        // as a launcher does: the manifest's launcher entry for this package
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(launch.component!!.className) as Class<out Activity>
        // use closes the controller after the checks, which ends the activity.
        Robolectric.buildActivity(page, launch).setup().use { controller ->
            val activity = controller.get()
            assertEquals(MainActivity::class.java, activity.javaClass)
            assertSame(activity.application, DriverApplication.getInstance())
            assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
            assertNotNull(AppInfo.getInstance().versionName)
            println("DriverApplication started; ${activity.javaClass.simpleName} started")
        }
    }
}
