/*
 * Serves as four of the recording service's managers at once, answering state queries live from
 * UserInfoStore, CarStatusManager and OrderCacheManager, and relaying events to listeners the
 * service registers. Its init block, run on first access to the object, subscribes once to car
 * status, order enter and leave, the logout broadcast and the TTS service, and each subscription
 * fans out to one listener set. The sets are copy-on-write, so registration may come from any
 * thread and a listener can unregister itself while being notified.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The business state that trip recording follows, read from the app's own state: the stored login, the car
 * status, the order cache's serving orders and the TTS service; the listeners hear their changes, and the
 * logout broadcast.
 */
object AudioRecordBizState : BizPassportManager, BizOnlineStateManager, BizOrderServingManager, TtsService {
    /**
     * Sets: registering the same listener twice keeps one entry, called once per event; iteration
     * runs over a snapshot, so changes during a forEach don't affect the round under way.
     */
    private val loginListeners = CopyOnWriteArraySet<LoginStateChangedListener>()
    private val onlineListeners = CopyOnWriteArraySet<OnlineStateChangedListener>()
    private val travelListeners = CopyOnWriteArraySet<TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<OrderOrStateChangedListener>()
    private val ttsListeners = CopyOnWriteArraySet<TtsListener>()

    /**
     * Runs once, when the object is first used, such as when a recording-manager getter returns
     * it; events from before that are never relayed.
     */
    init {
        // Each state the car-status manager reports is relayed with its online flag and true,
        // without comparing it to the previous state.
        CarStatusManager.getInstance().addStateListener { state ->
            onlineListeners.forEach { it.onOnlineStateChanged(state.online, true) }
        }
        // An order entering the cache notifies order listeners first, then travel listeners that a
        // trip began; the BizOrder lambda reads order.mOrderId each time it is asked rather than
        // copying the id.
        OrderCacheManager.getInstance().addOrderEnterListener { order ->
            val bizOrder = BizOrder { order.mOrderId }
            orderListeners.forEach { it.onOrderOrStateChanged(bizOrder) }
            travelListeners.forEach { it.onTravelBegin() }
        }
        // Leaving the cache tells only travel listeners, with the order that ended; order
        // listeners hear nothing on leave.
        OrderCacheManager.getInstance().addOrderLeaveListener { order ->
            val bizOrder = BizOrder { order.mOrderId }
            travelListeners.forEach { it.onTravelEnd(bizOrder) }
        }
        // Only logout is relayed, always as false; nothing here reports a login, so listeners
        // learn of one only through isLogin.
        BroadcastUtils.register(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) = loginListeners.forEach { it.onLoginStateChanged(false) }
        }, "didi.intent.action.loginOut_success")
        // TTS start and stop are passed on with the same task id, data buffer and length; the
        // buffer is handed on as received.
        TTService.getInstance().addTtsListener(object : TTService.TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray, len: Int) =
                ttsListeners.forEach { it.onTtsStart(taskId, ttsData, len) }

            override fun onTtsStop(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }
        })
    }

    override fun isLogin() = UserInfoStore.getInstance().isLogin()

    override fun isOnline() = CarStatusManager.getInstance().isOnline()

    /**
     * Ids in the order servingOrders lists them; an empty cache gives an empty list.
     */
    override fun getServingOrderIds(): List<String> = OrderCacheManager.getInstance().servingOrders.map { it.mOrderId }

    /**
     * add ignores a listener already present.
     */
    override fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        loginListeners.add(listener)
    }

    /**
     * Removing a listener that was never registered does nothing.
     */
    override fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        loginListeners.remove(listener)
    }

    override fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        onlineListeners.add(listener)
    }

    override fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        onlineListeners.remove(listener)
    }

    override fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        travelListeners.add(listener)
    }

    override fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        travelListeners.remove(listener)
    }

    override fun registerOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
        orderListeners.add(listener)
    }

    override fun unregisterOrderOrStateChangedListener(listener: OrderOrStateChangedListener) {
        orderListeners.remove(listener)
    }

    override fun registerTtsListener(listener: TtsListener) {
        ttsListeners.add(listener)
    }

    override fun unregisterTtsListener(listener: TtsListener) {
        ttsListeners.remove(listener)
    }
}
