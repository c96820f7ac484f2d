/*
 * Checks that a wake-scene presenter forwards events raised on its view to onSceneEvent, reports
 * retain time from a host timer and drops its active scene on release, and that EventTracker keeps
 * the last value put for a key.
 */
package com.didi.map.sdk.assistant.business

import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didi.map.sdk.assistant.ui.HostTimer
import com.didi.map.sdk.assistant.ui.SceneEvent
import com.didi.map.sdk.assistant.ui.VoicePresenter
import com.didi.map.sdk.assistant.ui.WakeScene
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WakeScenePresenterTest {

    @Test
    fun wakeScenePresenterForwardsSceneEventsAndRetainTime() {
        val events = ArrayList<Pair<SceneEvent, Int>>()
        val presenter = object : WakeScenePresenter() {
            override fun onSceneEvent(voiceSceneEvent: SceneEvent, extra: Int) {
                events.add(voiceSceneEvent to extra)
            }

            override fun onActionResult(result: ActionResult) {}
            fun retain() = getRetainTime()
        }
        val view = VoicePresenter()
        val scene = WakeScene()
        // Before a host timer is set the retain time is -1.
        assertEquals(-1L, presenter.retain())
        presenter.setHostTimer(HostTimer(60_000))
        presenter.enterScene(RuntimeEnvironment.getApplication(), "navi", scene, null, view)
        val event = SceneEvent()
        // The event reaches the presenter with its extra argument, which is why enterScene was
        // given the view.
        view.onEvent(event, 3)
        assertEquals(listOf(event to 3), events)
        assertSame(scene, presenter.activeScene)
        // With a 60 000 ms host timer the retain time must be positive and no longer than the
        // timer.
        assertTrue(presenter.retain() in 1..60_000)
        presenter.release()
        assertNull(presenter.activeScene)
    }

    @Test
    fun eventTrackerTracksItsParams() {
        // Putting a twice keeps only the second value, 2.
        EventTracker.create("navi_func_start").put("a", 1).put("a", 2).track()
        val event = OmegaSDK.getTrackedEvents().last()
        assertEquals("navi_func_start", event.eventId)
        assertEquals(mapOf("a" to 2), event.attrs)
        // Gson reads an untyped JSON number in a Map as a Double, hence 1.0.
        assertEquals(mapOf("a" to 1.0), com.didi.map.sdk.assistant.action.GsonUtils.fromJson("{\"a\":1}", Map::class.java))
    }
}
