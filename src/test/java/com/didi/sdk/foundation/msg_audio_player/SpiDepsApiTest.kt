/*
 * Checks that SpiDepsApi plays and cancels TTS tasks through a listener, and that it reads the
 * driver API URL from stored settings. Both play calls report start and end before the assertion
 * without the looper being idled. The expected list holds exactly one end per task, so cancelling
 * the already finished second task adds no event.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.content.Context
import com.didi.sdk.business.api.TTServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    @Test
    fun ttsBridgePlaysAndCancelsAndGivesDriverApiUrl() {
        val heard = mutableListOf<String>()
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int) {
                heard.add("start $taskId")
            }

            override fun onEnd(taskId: Int) {
                heard.add("end $taskId")
            }
        }
        val first = SpiDepsApi.playTtsFromDmc(ByteArray(3200), 1, listener, "m1", null)
        val second = SpiDepsApi.playTtsFromTrip(ByteArray(3200), 1, listener, "m2", "{}")
        SpiDepsApi.cancelTtsTask(second)
        assertEquals(listOf("start $first", "end $first", "start $second", "end $second"), heard)

        // commit writes synchronously, so the "base_url" setting is in place before
        // getApiV1DriverUrl reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", "https://api.test.example/").commit()
        assertEquals("https://api.test.example/", SpiDepsApi.getApiV1DriverUrl())
    }
}
