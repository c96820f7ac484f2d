/*
 * Relays recording events between the recorder, the uploader, several business managers and any
 * number of outside listeners. The class implements the recorder, uploader, login, online-state,
 * order-serving and TTS callback interfaces. On each event it first tells `AudioRecordManager`'s
 * recorder and, for most events, its state reporter, then fans the event out to its own listener
 * set for that kind. `doInit` hooks this dispatcher into the managers returned by the constructor
 * suppliers, and `deInit` unhooks it. Each fan-out loops over an `ArrayList` copy of a
 * synchronized set, so a listener may register or unregister from inside a callback without
 * breaking the loop.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.DurationChangedListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.OnErrorListener
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder.RecordListener
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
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
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener.SimpleRecord
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections

/**
 * 录音监听器分发器, 录音管理类的所有监听器事件，都在这里分发给注册上来的监听器
 * 同时此类还监听与录音相关的各个Manager的事件变化，进行相应的业务逻辑处理（根据业务状态变化的情况，决定是否开启或停止录音等）
 */
@Suppress("ClassName")
internal class AudioRecordListenerDispatcher(
        private val _acquirePassportManager: () -> BizPassportManager?,
        private val _acquireOnlineStateManager: () -> BizOnlineStateManager?,
        private val _acquireOrderServingManager: () -> BizOrderServingManager?,
        private val _acquireTtsService: () -> TtsService?)
    : AudioUploader.UploadListener, RecordListener, OnErrorListener, DurationChangedListener,
        LoginStateChangedListener,
        OnlineStateChangedListener,
        TravelServingStateChangedListener, OrderOrStateChangedListener,
        TtsListener {

    /**
     * Each listener kind has its own set, built lazily on first use. Because it is a set,
     * registering the same listener twice (by its equals/hashCode) adds it once, so it gets one
     * callback per event. `Collections.synchronizedSet` makes add, remove and the `toArray` call
     * inside the `ArrayList` copy hold the set's lock.
     */
    private val recordStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordStateListener>()) }

    private val recordErrorListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordErrorListener>()) }

    private val recordDurationListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordDurationListener>()) }

    private val micPermissionChangedListeners by lazy { Collections.synchronizedSet(mutableSetOf<MicPermissionCheckCallback>()) }

    private val audioUploadListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordUploadListener>()) }

    //===================================业务监听====================================
    private val loginStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<LoginStateChangedListener>()) }

    private val onlineStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<OnlineStateChangedListener>()) }

    private val servingStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<TravelServingStateChangedListener>()) }

    private val orderOrStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<OrderOrStateChangedListener>()) }

    private val ttsListeners by lazy { Collections.synchronizedSet(mutableSetOf<TtsListener>()) }

    /**
     * 注册与录音相关的各个Manager的事件变化
     */
    fun doInit() {
        // The suppliers are called afresh on every use. When one returns null, that registration
        // is skipped with no error, and this dispatcher gets no events from that manager until
        // `doInit` runs again.
        _acquirePassportManager()?.registerLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.registerOnlineStateChangedListener(this)
        // The order-serving supplier is called once per listener type. Each registration goes to
        // whatever instance that call returns.
        _acquireOrderServingManager()?.registerTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.registerOrderOrStateChangedListener(this)
        _acquireTtsService()?.registerTtsListener(this)
    }

    /**
     * 反注册与录音相关的各个Manager的事件变化
     */
    fun deInit() {
        // Unregistration reaches only the managers the suppliers return at this moment. A manager
        // registered in `doInit` but no longer returned here keeps its reference to this
        // dispatcher.
        _acquirePassportManager()?.unregisterLoginStateChangedListener(this)
        _acquireOnlineStateManager()?.unregisterOnlineStateChangedListener(this)
        _acquireOrderServingManager()?.unregisterTravelServingStateChangedListener(this)
        _acquireOrderServingManager()?.unregisterOrderOrStateChangedListener(this)
        _acquireTtsService()?.unregisterTtsListener(this)
    }

    /**
     * 录音状态监听
     */

    fun registerRecordStateListener(listener: AudioRecordStateListener) {

        // The log line uses the listener's `toString`, which identifies the caller in the logs.
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")

        recordStateListeners.add(listener)

    }

    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {

        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")

        recordStateListeners.remove(listener)

    }

    override fun onStart() {

        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The recorder is told before the listeners run, so a listener already sees the recorder
        // in its started state.
        AudioRecordManager.recorder().onRecordStarted()

        // The loop runs over a copy, so a listener that unregisters itself here does not cause a
        // `ConcurrentModificationException`, and one added during the loop is first called on the
        // next event.
        ArrayList(recordStateListeners).forEach {
            it.onAudioRecordStart()
        }
    }

    override fun onResume() {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // A resume is reported to the recorder the same way as a start (`onRecordStarted`). Only
        // the outside listeners can tell the two apart, through `onAudioRecordResume`.
        AudioRecordManager.recorder().onRecordStarted()
        ArrayList(recordStateListeners).forEach {
            it.onAudioRecordResume()
        }

    }

    override fun onPause() {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both map to `onRecordStopped` on the recorder. Listeners get
        // `onAudioRecordPause` here and `onAudioRecordStop` in `onStop`.
        AudioRecordManager.recorder().onRecordStopped()

        ArrayList(recordStateListeners).forEach {
            it.onAudioRecordPause()
        }
    }

    override fun onStop() {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordManager.recorder().onRecordStopped()

        ArrayList(recordStateListeners).forEach {
            it.onAudioRecordStop()
        }
    }

    /**
     * 启动录音错误监听
     */
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        recordErrorListeners.remove(listener)
    }

    override fun onError(errCode: Int) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发录音启动报错事件：${errCode}")
        // An error counts as a stop for the recorder, so its started state is cleared before the
        // error listeners see `errCode`.
        AudioRecordManager.recorder().onRecordStopped()
        ArrayList(recordErrorListeners).forEach {
            it.onAudioRecordError(errCode)
        }
    }

    /**
     * 录音时长监听
     */
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        recordDurationListeners.remove(listener)
    }

    /**
     * Unlike the other events, a tick is not logged and the recorder is not called. `duration` is
     * passed to each listener unchanged.
     */
    override fun onTimeTick(duration: Int) {
        ArrayList(recordDurationListeners).forEach {
            it.onAudioRecordDurationChanged(duration)
        }
    }

    /**
     * 麦克风授权状态变化监听
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        micPermissionChangedListeners.remove(listener)
    }

    /**
     * 麦克风权限向外部分发已授予麦克风权限的事件
     */
    fun notifyMicPermissionGranted() {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // Granting the permission first asks the recorder to try to start, then reports `true`,
        // then tells the listeners. The recorder decides whether a start actually happens.
        AudioRecordManager.recorder().tryStartRecord()
        AudioRecordManager.stateReporter().reportMicPermission(true)
        ArrayList(micPermissionChangedListeners).forEach {
            it.onMicPermissionGranted()
        }
    }

    /**
     * 麦克风权限向外部分发已禁止麦克风权限的事件
     */
    fun notifyMicPermissionDenied() {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // The mirror of the grant path: the recorder is asked to try to stop, `false` is reported,
        // and then the listeners are told.
        AudioRecordManager.recorder().tryStopRecord()
        AudioRecordManager.stateReporter().reportMicPermission(false)
        ArrayList(micPermissionChangedListeners).forEach {
            it.onMicPermissionDenied()
        }
    }

    /**
     * 监听录音上传结果
     */
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        audioUploadListeners.add(listener)
    }

    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        audioUploadListeners.remove(listener)
    }

    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The state reporter gets the full `RecordResult`, while listeners get a `SimpleRecord`.
        // The conversion runs inside the loop, so each listener gets its own `SimpleRecord`, and
        // with no listeners no conversion happens.
        AudioRecordManager.stateReporter().reportUploadSuccess(recordResult)
        ArrayList(audioUploadListeners).forEach {
            it.onUploadSuccess(recordResult.convert2Simple())
        }
    }

    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // `throwable` may be null. It goes unchanged to both the reporter and each listener,
        // together with `errNo`.
        AudioRecordManager.stateReporter().reportUploadFailure(recordResult, errNo, throwable)
        ArrayList(audioUploadListeners).forEach {
            it.onUploadFail(recordResult.convert2Simple(), errNo, throwable)
        }
    }

    /**
     * Copies seven getters into `SimpleRecord` by position. The argument order must match that
     * constructor's parameter order, or values land in the wrong fields without a compile error
     * wherever two adjacent types match.
     */
    private fun RecordResult.convert2Simple(): SimpleRecord {

        return SimpleRecord(
                getFilePath(),
                getStartTime(),
                getEndTime(),
                getDuration(),
                getOrderIds(),
                getFileSize(),
                getUploadUrl())
    }

    //====================================业务监听===================================


    /************************************登录状态******************************************/

    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        // These register outside listeners in this dispatcher's own set. The passport manager
        // itself only ever holds this dispatcher, added in `doInit`.
        loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        loginStateListeners.remove(listener)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        // The log text depends only on the flag, for example `isLogin=false` logs "已登出".
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> " + (if (isLogin) "已登录" else "已登出"))
        val audioRecorder = AudioRecordManager.recorder()
        //根据当前的登录状态通知录音组件
        if (isLogin) {
            // The recorder learns of login or logout before the state reporter and the listeners,
            // so by the time they run the recorder has already handled the change.
            audioRecorder.onLogin()
        } else {
            audioRecorder.onLogout()
        }

        AudioRecordManager.stateReporter().reportLoginState(isLogin)

        ArrayList(loginStateListeners).forEach {
            it.onLoginStateChanged(isLogin)
        }

    }

    /************************************出收车状态******************************************/

    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        onlineStateListeners.remove(listener)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // Both flags build the log text. For example `isOnline=false, triggeredBySetOnline=false`
        // logs "被动收车成功" and then takes the `tryStopRecord` branch.
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> " + (if (triggeredBySetOnline) "手动" else "被动") + (if (isOnline) "出车" else "收车") + "成功")
        val audioRecorder = AudioRecordManager.recorder()
        //根据当前的上下线状态通知录音组件
        if (isOnline) {
            // Only `isOnline` picks start or stop. `triggeredBySetOnline` does not affect the
            // recorder and is just passed on to the reporter and the listeners.
            audioRecorder.tryStartRecord()
        } else {
            audioRecorder.tryStopRecord()
        }
        AudioRecordManager.stateReporter().reportOnlineState(isOnline, triggeredBySetOnline)
        ArrayList(onlineStateListeners).forEach {
            it.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }

    }

    /************************************订单行程状态******************************************/

    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        servingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        servingStateListeners.remove(listener)
    }

    override fun onTravelBegin() {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 行程开始服务")
        // The recorder is told that the trip has begun before the outside serving-state listeners
        // run.
        AudioRecordManager.recorder().onTravelBegin()
        ArrayList(servingStateListeners).forEach {
            it.onTravelBegin()
        }
    }

    override fun onTravelEnd(order: BizOrder?) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 行程停止服务")
        // The recorder's `onTravelEnd` takes no order. `order` may be null and is handed to each
        // listener as it is.
        AudioRecordManager.recorder().onTravelEnd()
        ArrayList(servingStateListeners).forEach {
            it.onTravelEnd(order)
        }
    }

    /************************************订单是否存在或状态更新******************************************/

    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        // The method names here differ from the manager's (`...ChangeListener` vs
        // `...ChangedListener`). These calls only change this dispatcher's own set.
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        orderOrStateListeners.remove(listener)
    }

    override fun onOrderOrStateChanged(order: BizOrder) {
        // Reads `getOrderId()` for the log, so `order` is non-null here, unlike in `onTravelEnd`.
        // No recorder or reporter call follows; the event is only forwarded.
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.getOrderId()}")
        ArrayList(orderOrStateListeners).forEach {
            it.onOrderOrStateChanged(order)
        }
    }

    //================================tts播报监听======================================

    fun registerTtsListener(listener: TtsListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordManager.logger().info("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        ttsListeners.remove(listener)
    }

    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // TTS events are neither logged nor passed to the recorder. `taskId`, the possibly-null
        // `ttsData` and `len` reach each listener unchanged, and the same array object is shared
        // by all listeners.
        ArrayList(ttsListeners).forEach {
            it.onTtsStart(taskId, ttsData, len)
        }
    }

    override fun onTtsStop(taskId: Int) {
        // `onTtsStop` sends only the `taskId`, which lets a listener match it to the earlier
        // `onTtsStart` with the same id.
        ArrayList(ttsListeners).forEach {
            it.onTtsStop(taskId)
        }
    }

}
