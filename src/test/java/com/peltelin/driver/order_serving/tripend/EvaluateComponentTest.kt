/*
 * Exercises the trip-end evaluate component inside a running MainActivity. A tapped questionnaire
 * answer is uploaded before the next question shows, and satisfaction entries open a detail
 * fragment. A detail entrance chooses between dialog and detail by reply state, and a refresh
 * redraws from the server. @Before points base_url at a MockWebServer and builds the component for
 * order o1 and travel t1. @After closes the activity and the server. The view helpers re-read the
 * component's views on every use, so they reflect each redraw.
 */
package com.peltelin.driver.order_serving.tripend

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.LoadingManager
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDetailFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvaluateComponentTest {

    private val server = MockWebServer()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var component: EvaluateComponent

    /**
     * Two satisfaction entries, not replied and neither chosen. Other tests flip these fields to
     * reach the replied paths.
     */
    private val satisfaction = """{"title_evaluate":"How was it?","is_replied":0,"content_evaluate_collection":[
        {"state_evaluate":3,"is_chosen":0,"icon_text":"Good","explain_text":"Kind"},
        {"state_evaluate":1,"is_chosen":0,"icon_text":"Bad","explain_text":"Rude"}]}"""

    @Before
    fun start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        component = controller.get().showEvaluate("o1", 0, "t1")
    }

    @After
    fun stop() {
        controller.close()
        server.shutdown()
    }

    /**
     * Idles the main looper up to 300 times, 20 ms apart.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return else Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Clicks and then runs the main looper, so fragment transactions and posted work finish before
     * the caller checks.
     */
    private fun tap(view: View) {
        Thread.sleep(1100) // past the shared double-click window
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val title get() = component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString()
    private val entries get() = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
    private fun entryText(i: Int) = (entries.getChildAt(i) as EvaluateContentView).getDescription().toString()
    /**
     * Fragments are looked up with their class name as the tag.
     */
    private fun <T> shown(type: Class<T>) = controller.get().supportFragmentManager.findFragmentByTag(type.name)

    @Test
    fun questionnaireUploadsTheTappedAnswerAndMovesOn() {
        val questions = Gson().fromJson("""[
            {"question_id":"q1","question_body":"Clean car?","answer_list":[null,{"answer_state":1,"answer_text":"Yes"}]},
            {"question_id":"q2","question_body":"On time?","answer_list":[{"answer_state":1,"answer_text":"Yes"}]}]""",
            Array<FeedbackQuestionnaire>::class.java).toList()
        // Index 0 starts the questionnaire at the first question.
        component.refreshQuestionEvaluateView(true, questions, 0)
        assertEquals("Clean car?" to "Yes", title to entryText(0)) // the null answer is skipped, not the rest
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        tap(entries.getChildAt(0))
        waitFor { title == "On time?" }
        // The chosen flag is set on the model in place. It lands at index 1 because the null entry
        // keeps its slot in answerList, though no view is made for it.
        assertEquals(1, questions[0].answerList[1].answerIsChosen)
        val upload = server.takeRequest()
        assertEquals("/dUploadFeedbackQuestion", upload.path)
        // The upload form body begins with the order id and the question id.
        assertTrue(upload.body.readUtf8().startsWith("oid=o1&question_id=q1"))
    }

    @Test
    fun satisfactionTapOpensTheDetail() {
        component.refreshEvaluateView(Gson().fromJson(satisfaction, FeedbackSatisfaction::class.java))
        // While not replied, both entries show their icon text in order.
        assertEquals(listOf("Good", "Bad"), (0 until entries.childCount).map { entryText(it) })
        tap(entries.getChildAt(1))
        val detail = shown(EvaluateDetailFragment::class.java)!!
        // Tapping "Bad" opens the detail with order o1 and is_evaluated 0.
        assertEquals("o1", detail.requireArguments().getString("order_id"))
        assertEquals(0, detail.requireArguments().getInt("is_evaluated"))
    }

    @Test
    fun detailEntranceOpensSatisfactionDialogOrDetail() {
        val info = Gson().fromJson("""{"feedback_change_text":"Change","feedback_satisfaction":$satisfaction}""",
            EvaluateInfo::class.java)
        component.refreshEvaluateDetailEntrance(info)
        val entrance = component.findViewById<TextView>(R.id.component_tv_toDetail)
        tap(entrance)
        // An unreplied satisfaction makes the entrance open the satisfaction dialog.
        assertNotNull(shown(SatisfactionDialogFragment::class.java))
        // After a reply and a chosen entry are set, the same entrance opens the detail with
        // is_evaluated 1.
        info.feedbackSatisfaction.isReplied = 1
        info.feedbackSatisfaction.contentEvaluateCollection[1].isChosen = 1
        component.refreshEvaluateDetailEntrance(info)
        tap(entrance)
        val detail = shown(EvaluateDetailFragment::class.java)!!
        assertEquals(1, detail.requireArguments().getInt("is_evaluated"))
    }

    @Test
    fun refreshFetchesTheTripAndRedraws() {
        // The reply is the satisfaction body edited to replied with "Good" chosen. The redraw then
        // shows only that entry, with its explain text "Kind".
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"evaluate_info":{"feedback_satisfaction":
            ${satisfaction.replace("\"is_replied\":0", "\"is_replied\":1").replace("\"is_chosen\":0,\"icon_text\":\"Good\"", "\"is_chosen\":1,\"icon_text\":\"Good\"")}}}}"""))
        component.refreshEvaluateData()
        waitFor { entries.childCount == 1 }
        assertEquals("Kind", entryText(0))
        // The fetch form body starts with oid and travel_id.
        assertTrue(server.takeRequest().body.readUtf8().startsWith("oid=o1&travel_id=t1"))
        // Waits for the loading indicator to close before the failing request is sent.
        waitFor { !LoadingManager.getInstance().isShowing() }

        server.enqueue(MockResponse().setResponseCode(500))
        component.refreshEvaluateData()
        waitFor { server.requestCount == 2 && !LoadingManager.getInstance().isShowing() }
        // The 500 response ends in a "Server Error" toast.
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast())
    }
}
