/*
 * Covers the message center: which holder each card type produces, a paged message-list view model
 * fed by a MockWebServer, and when TTS playback is intercepted. Results reach the view model
 * asynchronously, so waitFor runs the main looper between polls. The TTS test changes process-wide
 * ringer, car status and serving order state. stop() resets the order store and car status so
 * later tests start offline with no serving order.
 */
package com.peltelin.driver.message

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import com.didi.sdk.business.api.serving.ServingOrderManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateInfo
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardViewType
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.MsgViewModel
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MsgCenterTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The order store and car status are singletons that outlive a test, so they are reset here
     * after the TTS test sets them.
     */
    @After
    fun stop() {
        server.shutdown()
        ServingOrderManager.getOrderStore().set(null)
        CarStatusManager.getInstance().updateState(StateInfo(false))
    }

    private fun waitFor(condition: () -> Boolean) {
        // Idles the main looper before each check so values delivered on the main thread become
        // visible. It tries 200 times, 50 ms apart.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return else Thread.sleep(50) }
        assertTrue(condition())
    }

    @Test
    fun appStartConfigMakesOneCardForEachMessageType() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            // Maps one card type to each holder class. Every card's title view must show the title
            // it was given, "t" followed by the type value.
            val expected = mapOf(
                CardViewType.HOLDER_TYPE_PIC to ImageHolder::class, CardViewType.HOLDER_TYPE_SERVICE_NOTICE to ServiceNoticeHolder::class,
                CardViewType.HOLDER_TYPE_TEXT to TextHolder::class, CardViewType.HOLDER_TYPE_BROADCAST to SpeakerHolder::class
            )
            expected.forEach { (type, holder) ->
                val card = it.get().showMsgCard(HomeMsg(cardType = type, title = "t$type"))!!
                assertEquals(holder, card::class)
                assertEquals("t$type", card.itemView.findViewById<TextView>(R.id.msg_title).text.toString())
            }
        }
    }

    /**
     * Builds a page of count messages whose ids run from from to from + count - 1, plus one tab of
     * type 3. For example, page(3, 10) gives ids 10, 11 and 12.
     */
    private fun page(count: Int, from: Int = 0) = MockResponse().setBody(
        """{"errno":0,"data":{"mList":[${(from until from + count).joinToString { """{"msgId":"$it"}""" }}],"mTabDatas":[{"tabType":3}]}}"""
    )

    @Test
    fun msgListRefreshesLoadsMoreAndFallsBackToStoredList() {
        app.getSharedPreferences("business_settings", Context.MODE_PRIVATE).edit()
            .putString("base_url", server.url("/").toString()).commit()
        val vm = MsgViewModel()
        val params = RequestParamsManager()
        server.enqueue(page(10))
        // refresh(3) asks for the first page of tab 3, and ten items come back.
        vm.requestListWithTabs(params, params.refresh(3))
        waitFor { vm.homeMsgList.value?.size == 10 }
        // A ten-item page leaves load-more shown. The three-item page below switches moreType to
        // SHOW_NO_MORE.
        assertEquals(MsgViewModel.SHOW_LOAD_MORE, vm.moreType.value)
        assertEquals(3, vm.tabs.value!![0].tabType)
        // The tab type of the request is copied onto each message it fetched.
        assertEquals(3, vm.homeMsgList.value!![0].msgTabType)

        server.enqueue(page(3, 10))
        vm.requestListWithTabs(params, params.loadMore(3))
        waitFor { vm.homeMsgList.value?.size == 13 }
        assertEquals(MsgViewModel.SHOW_NO_MORE, vm.moreType.value)
        // The first takeRequest drains the refresh. The second is the load-more, whose form body
        // carries page_no=2.
        server.takeRequest()
        assertTrue(server.takeRequest().body.readUtf8().contains("page_no=2"))

        // the failed refresh shows the first page stored for the tab
        server.enqueue(MockResponse().setResponseCode(500))
        vm.requestListWithTabs(params, params.refresh(3))
        waitFor { vm.homeMsgList.value?.size == 10 }
        // Loading must be switched off even when the request fails.
        assertEquals(false, vm.showLoading.value)

        // A fresh view model and fresh params for tab 4 get an empty mList, which must set
        // emptyShowing.
        val empty = MsgViewModel()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"mList":[]}}"""))
        empty.requestListWithTabs(RequestParamsManager(), RequestParamsManager().refresh(4))
        waitFor { empty.emptyShowing.value == true }
    }

    @Test
    fun ttsInterceptorBlocksWhenDeviceBlocksServingOrOfflineWithoutTts() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Starting state is normal ringer, offline and no serving order, and isIntercepted(false)
        // reports no interception.
        assertFalse(MsgTTSInterceptorServiceProvider.isIntercepted(false))
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        // A silent ringer makes isIntercepted(true) intercept while offline. Once the car goes
        // online, isIntercepted(false) passes.
        assertTrue(MsgTTSInterceptorServiceProvider.isIntercepted(true))
        CarStatusManager.getInstance().updateState(StateInfo(true))
        assertFalse(MsgTTSInterceptorServiceProvider.isIntercepted(false))

        // A valid serving order makes isIntercepted(false) intercept. isIntercepted(true) still
        // passes until the audio mode is set to in-call, after which it is intercepted too.
        ServingOrderManager.getOrderStore().set(object : ServingOrderManager.ServingOrder {
            override fun getOrderId() = "o1"
            override fun isValid() = true
        })
        assertTrue(MsgTTSInterceptorServiceProvider.isIntercepted(false))
        assertFalse(MsgTTSInterceptorServiceProvider.isIntercepted(true))
        audio.mode = AudioManager.MODE_IN_CALL
        assertTrue(MsgTTSInterceptorServiceProvider.isIntercepted(true))
    }
}
