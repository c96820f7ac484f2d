/*
 * Checks, under Robolectric, that a stopped OrientationSensorManager is replaced by a fresh
 * instance. It also checks that the new instance's listeners receive smoothed heading values from
 * fake orientation events.
 */
package com.didi.common.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class OrientationSensorManagerTest {

    @Test
    fun orientationSensorManagerDeliversSmoothedAnglesAfterARestart() {
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        sensorManager.addSensor(sensor)
        val stopped = OrientationSensorManager.getInstance(app)
        // Stopping the first instance makes getInstance build a new one, which the assertNotSame
        // below checks.
        stopped.stop()
        val manager = OrientationSensorManager.getInstance(app)
        assertNotSame(stopped, manager)
        val angles = ArrayList<Float>()
        manager.addListener { degrees, _, _ -> angles.add(degrees) }
        for (angle in floatArrayOf(10f, 20f, 90f)) {
            // Each event's first value is the angle under test, and the trailing 1 and 2 only fill
            // the other slots.
            sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(angle, 1f, 2f)).build())
        }
        // 10 is halved with the start value 0, 20 with 5; the jump to 90 restarts smoothing unheard
        assertEquals(listOf(5f, 12.5f), angles)
        // Stopping at the end leaves no running manager behind for later tests.
        manager.stop()
    }
}
