package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.UserInfoStore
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
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The business state that trip recording follows: login, online state, the trips being served and TTS.
 * The app's login, car-status, order and TTS flows report their changes here; the listeners hear them.
 */
object AudioRecordBizState : BizPassportManager, BizOnlineStateManager, BizOrderServingManager, TtsService {
    private var login: Boolean? = null
    private var online = false
    private val servingOrders = CopyOnWriteArrayList<BizOrder>()
    private val loginListeners = CopyOnWriteArraySet<LoginStateChangedListener>()
    private val onlineListeners = CopyOnWriteArraySet<OnlineStateChangedListener>()
    private val travelListeners = CopyOnWriteArraySet<TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<OrderOrStateChangedListener>()
    private val ttsListeners = CopyOnWriteArraySet<TtsListener>()

    /** Until login reports, the stored login. */
    override fun isLogin() = login ?: UserInfoStore.getInstance().isLogin()

    fun setLogin(isLogin: Boolean) {
        login = isLogin
        loginListeners.forEach { it.onLoginStateChanged(isLogin) }
    }

    override fun isOnline() = online

    fun setOnline(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        online = isOnline
        onlineListeners.forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }
    }

    override fun getServingOrderIds(): List<String> = servingOrders.map { it.getOrderId() }

    fun beginTravel(order: BizOrder) {
        servingOrders.add(order)
        orderListeners.forEach { it.onOrderOrStateChanged(order) }
        travelListeners.forEach { it.onTravelBegin() }
    }

    fun endTravel(order: BizOrder) {
        servingOrders.removeAll { it.getOrderId() == order.getOrderId() }
        orderListeners.forEach { it.onOrderOrStateChanged(order) }
        travelListeners.forEach { it.onTravelEnd(order) }
    }

    fun ttsStart(taskId: Int, ttsData: ByteArray?, len: Int) = ttsListeners.forEach { it.onTtsStart(taskId, ttsData, len) }

    fun ttsStop(taskId: Int) = ttsListeners.forEach { it.onTtsStop(taskId) }

    override fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        loginListeners.add(listener)
    }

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
