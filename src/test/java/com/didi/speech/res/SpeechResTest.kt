/*
 * Robolectric tests for two speech-resource helpers, judged by what they record. A download-status
 * call must add exactly one tracked event with the expected id and attributes. Toggle lookups must
 * answer from a toggle set in the test, and an unset toggle must fall back to its defaults.
 * Resource-type predicates are checked on one TTS type and one assistant type.
 */
package com.didi.speech.res

import com.didi.speech.res.consts.SpeechResType
import com.didi.speech.res.hundredelevenyiobsancc.SpeechConfigUtil
import com.didi.speech.res.track.SpeechResTrack
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpeechResTest {

    @Test
    fun downloadStatusIsTracked() {
        // Events tracked earlier in the process stay in the list. Counting them first lets the
        // test look only at what this call adds, and single() fails if the call tracks no event or
        // more than one.
        val before = OmegaSDK.getTrackedEvents().size
        SpeechResTrack.trackDownloadStatus(SpeechResType.RES_TTS_MODEL_NEW, 3, 1)
        val tracked = OmegaSDK.getTrackedEvents().drop(before).single()
        assertEquals("tech_speech_res_download_status", tracked.eventId)
        assertEquals(mapOf("res_type" to "tts_new", "res_version" to 3, "download_status" to 1), tracked.attrs)
    }

    @Test
    fun speechConfigAndResTypesAnswer() {
        Apollo.setToggle("speech_res", true, JSONObject("""{"name":"g","params":{"mode":2,"retry":3}}"""))
        assertTrue(SpeechConfigUtil.allow("speech_res"))
        // The toggle's params hold retry 3, so the given default of 1 is not used.
        assertEquals(3, SpeechConfigUtil.getParam("speech_res", "retry", 1))
        assertEquals(2, SpeechConfigUtil.getParams("speech_res")!!.getInt("mode"))
        assertFalse(SpeechConfigUtil.allow("speech_off"))
        // An unset toggle is not allowed, and getParam returns the default it was given, here 1.
        assertEquals(1, SpeechConfigUtil.getParam("speech_off", "retry", 1))
        assertTrue(SpeechResType.isTTSRes(SpeechResType.RES_TTS_MODEL_HTS))
        assertFalse(SpeechResType.isTTSRes(SpeechResType.RES_ASSISTANT_WAKEUP))
        assertTrue(SpeechResType.isAssistantRes(SpeechResType.RES_ASSISTANT_WAKEUP))
    }
}
