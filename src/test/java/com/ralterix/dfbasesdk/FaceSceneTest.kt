/*
 * Tests that scene handlers are chosen by scene name, and which EventBus events the face-agreement
 * handler posts. Events subscribes to three event types and records each as a string in arrival
 * order, so the final list checks both content and sequence.
 */
package com.ralterix.dfbasesdk

import com.ralterix.dfbasesdk.model.ModeSwitch
import com.ralterix.dfbasesdk.webview.Scene
import com.ralterix.dfbasesdk.webview.SceneDoneEvent
import com.ralterix.dfbasesdk.webview.scene.DefaultSceneHandler
import com.ralterix.dfbasesdk.webview.scene.SceneAppealHandler
import com.ralterix.dfbasesdk.webview.scene.SceneHandlerFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceSceneTest {

    /**
     * Each record holds only the fields the assertion compares, such as the method and its agree
     * value, or the mode number.
     */
    class Events {
        val seen = mutableListOf<String>()

        @Subscribe
        fun onScene(scene: Scene) { seen += "${scene.method}:${scene.params.getInt("agree")}" }

        @Subscribe
        fun onMode(mode: ModeSwitch) { seen += "mode:${mode.mode}" }

        @Subscribe
        fun onDone(done: SceneDoneEvent) { seen += "done" }
    }

    @Test
    fun sceneHandlerFactoryGivesHandlerPerScene() {
        assertTrue(SceneHandlerFactory.create("scene_appeal", "p", 1, null) is SceneAppealHandler)
        // An unknown scene name falls back to DefaultSceneHandler, which does not handle
        // signFaceAgreement.
        val other = SceneHandlerFactory.create("unknown", null, 0, null)
        assertTrue(other is DefaultSceneHandler)
        assertFalse(other.handle("signFaceAgreement", JSONObject()))
    }

    @Test
    fun signFaceAgreementPostsSceneModeAndDone() {
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            // The first handler, with va=0 in its url, handles one call and finishes. The first
            // three events come from it. The second, with va=1, only finishes and yields mode 2.
            val handler = SceneHandlerFactory.create("scene_sign_face_agreement", null, 0, "https://h/face?va=0")
            assertTrue(handler.handle("signFaceAgreement", JSONObject().put("agree", 1)))
            // Any other method name is not handled.
            assertFalse(handler.handle("other", JSONObject()))
            handler.finish()
            SceneHandlerFactory.create("scene_sign_face_agreement", null, 0, "https://h/face?va=1").finish()
        } finally {
            // Unregistered in finally so the subscriber never stays on the default bus for later
            // tests.
            EventBus.getDefault().unregister(events)
        }
        assertEquals(listOf("signFaceAgreement:1", "mode:1", "done", "mode:2"), events.seen)
    }
}
