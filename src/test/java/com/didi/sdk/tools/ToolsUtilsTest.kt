/*
 * Covers small tool helpers: text emptiness and brace highlighting, geo distance, time formatting,
 * TTS guards from audio state, in-process broadcasts and a countdown timer. Tests that depend on
 * the main looper idle it, or advance its clock, before checking what was delivered.
 */
package com.didi.sdk.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.GeoUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.utils.TimeFormatter
import com.didi.sdk.tools.utils.device.DeviceStateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolsUtilsTest {

    @Test
    fun textChecksAndHighlight() {
        assertTrue(StringUtil.isEmpty(null))
        assertTrue(StringUtil.isEmpty(""))
        // A single space counts as not empty, so no trimming is done.
        assertFalse(StringUtil.isEmpty(" "))
        // The braces are removed and their content highlighted: in "earn 2x today" the span covers
        // "2x", from index 5 up to 7.
        val text = StringUtil.highlight("earn {2x} today", 24, Color.RED, true) as Spanned
        assertEquals("earn 2x today", text.toString())
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(5, text.getSpanStart(span))
        assertEquals(7, text.getSpanEnd(span))
        // A colour string that cannot be parsed still yields the text with its braces removed.
        assertEquals("a b", StringUtil.formatText("a {b}", "not a colour").toString())
    }

    @Test
    fun geoDistanceAndTimeFormat() {
        // One degree of latitude along a meridian is about 111195 m, from pi × 6371000 / 180, and
        // the check allows 1 m either way.
        assertEquals(111195.0, GeoUtils.distance(30.0, 120.0, 31.0, 120.0), 1.0)
        assertEquals("01:30", TimeFormatter.formatMillis(90_000))
        // 90_000 ms is 1 min 30 s and has no hour field. 3_600_500 ms is one hour plus 500 ms, and
        // the half second shows as a whole extra second.
        assertEquals("1:00:01", TimeFormatter.formatMillis(3_600_500))
    }

    @Test
    fun ttsGuardsFollowCallAndRingerState() {
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(AudioManager::class.java)
        assertFalse(DeviceStateUtil.isTtsBlocked(app))
        assertTrue(DeviceStateUtil.isTtsAllowed(app))
        audio.mode = AudioManager.MODE_IN_CALL
        // Call mode and silent ringer are set together, so this test does not show which of them
        // alone blocks TTS.
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        assertTrue(DeviceStateUtil.isTtsBlocked(app))
        assertFalse(DeviceStateUtil.isTtsAllowed(app))
    }

    @Test
    fun broadcastStaysInProcessUntilUnregistered() {
        val got = mutableListOf<Int>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                got.add(intent.getIntExtra("k", -1))
            }
        }
        BroadcastUtils.register(receiver, "a1")
        BroadcastUtils.send("a1") { it.putExtra("k", 7) }
        BroadcastUtils.send("other")
        // Delivery is posted to the main looper, so idling is needed before the receiver runs. The
        // "other" action has no receiver and adds nothing.
        shadowOf(Looper.getMainLooper()).idle()
        BroadcastUtils.unregister(receiver)
        BroadcastUtils.send("a1")
        // After unregister, the second "a1" send is not delivered, leaving only the 7 from the
        // first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7), got)
    }

    @Test
    fun countDownTicksThenFinishesAtZero() {
        val events = mutableListOf<String>()
        // 3000 ms at a 1000 ms interval gives two ordinary ticks, then a zero tick with 0 left,
        // then onFinish.
        object : LocalCountDownTimer(3000, 1000) {
            override fun onTick(leftTimeInMilliseconds: Long) { events.add("tick") }
            override fun onZeroTimeTick(leftTimeInMilliseconds: Long) { events.add("zero$leftTimeInMilliseconds") }
            override fun onFinish() { events.add("finish") }
        }.start()
        // Four seconds of looper time covers the whole 3000 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("tick", "tick", "zero0", "finish"), events)
    }
}
