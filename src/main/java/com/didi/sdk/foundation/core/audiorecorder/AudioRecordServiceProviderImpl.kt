/*
 * Implements the recording service and registers it as the provider of AudioRecordServiceProvider.
 * The only mutable state is curServiceConfig, which init replaces. Every business delegate, the
 * dispatcher and the permission checker reach the business managers through lambdas that read that
 * field at call time, so swapping the config points all of them at new managers without rebuilding
 * them. The public methods do nothing or return false until init has finished and set initFlag,
 * whether they check it directly or through another method. Record calls go to
 * AudioRecorderController, listener calls go to the dispatcher, and permission calls go to
 * MicPermissionChecker.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 实现录音Service
 */
@ServiceProvider(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {
    //region 初始化配置信息
    /**
     * 当前录音配置信息
     */
    private var curServiceConfig: AudioRecordServiceConfig? = null
    //endregion

    //region 录音服务核心组件
    /**
     * 监听器统一分发
     */
    private val listenerDispatcher by lazy {
        // Built lazily on first use. Each argument is a lambda, so the dispatcher sees whichever
        // managers the current config holds at the moment it calls them, and null before init.
        AudioRecordListenerDispatcher(
            { curServiceConfig?.bizManagers?.bizPassportManager },
            { curServiceConfig?.bizManagers?.bizOnlineStateManager },
            { curServiceConfig?.bizManagers?.bizOrderServingManager },
            { curServiceConfig?.bizManagers?.bizTtsService })
    }

    /**
     * 埋点管理
     */
    private val eventTracker = BizEventTrackerDelegate {
        // The lambda runs again on each use, so this delegate always follows the latest
        // curServiceConfig. The other delegates below work the same way.
        curServiceConfig?.bizManagers?.bizAudioRecordEventTracker
    }

    /**
     * 日志管理
     */
    private val logger = BizLoggerDelegate {
        curServiceConfig?.bizManagers?.bizAudioRecordLogger
    }

    /**
     * 登陆态管理
     */
    private val passportManager = BizPassportManagerDelegate {
        curServiceConfig?.bizManagers?.bizPassportManager
    }

    /**
     * 接单状态管理
     */
    private val onlineStateManager = BizOnlineStateManagerDelegate {
        curServiceConfig?.bizManagers?.bizOnlineStateManager
    }

    /**
     * 服务单状态管理
     */
    private val orderServingManager = BizOrderServingManagerDelegate {
        curServiceConfig?.bizManagers?.bizOrderServingManager
    }

    /**
     * View层交互处理
     */
    private val bizViewService = BizViewServiceDelegate {
        curServiceConfig?.bizManagers?.bizViewService
    }

    /**
     * TTS播报管理
     */
    private val ttsService = BizTtsServiceDelegate {
        curServiceConfig?.bizManagers?.bizTtsService
    }

    /**
     * 上传服务管理
     */
    private val uploadService = BizAudioUploaderDelegate {
        curServiceConfig?.bizManagers?.bizAudioUploader
    }

    /**
     * 麦克风权限检查
     */
    private val permissionChecker: MicPermissionChecker by lazy {
        // Lazy, and it shares the same delegate instances that the recorder uses. Public access is
        // gated on initFlag, so only init or later calls create it.
        MicPermissionChecker(
            { curServiceConfig?.topActivity },
            passportManager,
            onlineStateManager,
            orderServingManager,
            bizViewService
        )
    }

    /**
     * 录音控制
     */
    private val recorder: AudioRecorderController by lazy {
        // Created on first access, which is recorder.prepare() inside init, because every other
        // path checks isInitialized first.
        AudioRecorderController(
            permissionChecker, passportManager,
            onlineStateManager, orderServingManager, ttsService
        )
    }
    //endregion

    //region 对外透出的录音能力

    /**
     * 初始化标志符
     */
    private val initFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * 初始化录音服务
     */
    @Synchronized
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig
    ) {
        // The comparison uses equals on the service config only. A second call with an equal
        // serviceConfig does nothing, even if recordConfig differs, so a new recordConfig alone
        // never reaches the initializer or the tracker.
        if (curServiceConfig != serviceConfig) {
            //刷新配置信息
            curServiceConfig = serviceConfig
            // curServiceConfig was assigned above, so by this point every delegate lambda already
            // resolves to the new managers.
            logger.info("录音服务初始化：配置刷新开始：$recordConfig")

            //传入配置与各业务代理进行初始化
            AudioRecordInitializer.initialize(
                { serviceConfig.appContext },
                { serviceConfig.isDebuggable },
                logger,
                eventTracker,
                listenerDispatcher,
                recordConfig,
                passportManager,
                orderServingManager,
                uploadService
            )

            //初始化埋点组件
            eventTracker.init(serviceConfig.appContext)
            // Both init and setContext receive the same appContext from the new config.
            eventTracker.setContext(serviceConfig.appContext)

            //注册当前接口能力的监听器
            listenerDispatcher.deInit()
            // deInit runs before doInit, so a repeated init with a different config resets the
            // dispatcher before registering again.
            listenerDispatcher.doInit()

            //录音能力配置
            recorder.prepare()
            // prepare and then setup run on every config refresh, not only the first one.
            recorder.setup()
            eventTracker.setRecordConfig(recordConfig)
            logger.info("录音服务初始化：配置刷新结束")
            // The flag is set last, so callers on other threads see isInitialized return false
            // until the whole refresh has finished. Nothing here ever resets it to false.
            initFlag.set(true)
        }
    }

    /**
     * 录音服务是否已经初始化
     */
    override fun isInitialized(): Boolean = initFlag.get()

    /**
     * 是否开始录音
     */
    override fun isRecording(): Boolean {
        // The check runs before the lazy recorder is touched, so querying before init never builds
        // the controller.
        if (!isInitialized()) {
            return false
        }
        return recorder.isRecording()
    }

    /**
     * 开始录音，不设置录音时长
     */
    override fun startRecord() {
        // A duration of 0 means no preset length, as the comment above says.
        startRecord(0)
    }

    /**
     * 开始录音，设置录音时长
     *
     * @param durationInMillis 指定录音时长,单位毫秒
     */
    override fun startRecord(durationInMillis: Long) {
        // Before init this also returns false, because isMicPermissionGranted is gated. Starting
        // early therefore logs the no-permission message and returns, even when the system
        // permission is actually granted.
        if (!isMicPermissionGranted()) {
            logger.info("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.start(durationInMillis)
    }

    /**
     * 暂停录音
     */
    override fun pauseRecord() {
        // Pausing before init does nothing, with no log and no error.
        if (!isInitialized()) {
            return
        }
        recorder.pause()
    }

    /**
     * 停止录音
     */
    override fun stopRecord() {
        // Same as pauseRecord: stopping before init is silently ignored.
        if (!isInitialized()) {
            return
        }
        recorder.stop()
    }

    /**
     * 注册录音回调事件 - 录音时长
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        // A listener registered before init is dropped, not queued. Callers must register after
        // isInitialized returns true, or the listener never receives events.
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    /**
     * 反注册录音回调事件 - 录音时长
     */
    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) {
            return
        }
        // An unregister call before init is ignored. Since a registration before init is also
        // dropped, nothing is lost.
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    /**
     * 注册录音回调事件 - 录音异常
     */
    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        // Error listeners follow the same rule: they are accepted only after init.
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    /**
     * 反注册录音回调事件 - 录音异常
     */
    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    /**
     * 注册录音回调事件 - 录音状态
     */
    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        // State listeners follow the same rule: they are accepted only after init.
        listenerDispatcher.registerRecordStateListener(listener)
    }

    /**
     * 反注册录音回调事件 - 录音状态
     */
    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    /**
     * 注册录音回调事件 - 录音上传
     */
    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        // Upload listeners go to the dispatcher's registerAudioUploadListener, whose name differs
        // from this interface method's.
        listenerDispatcher.registerAudioUploadListener(listener)
    }

    /**
     * 反注册录音回调事件 - 录音上传
     */
    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) {
            return
        }
        listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    /**
     * 恢复录音上传任务
     */
    override fun resumeUploadTasks() {
        if (!isInitialized()) {
            return
        }
        // The upload tasks are resumed through the recorder, not through uploadService directly.
        recorder.resumeUploadTasks()
    }

    /**
     * 切割录音片段
     */
    override fun sliceAudioFile() {
        if (!isInitialized()) {
            return
        }
        // The recorder does the slicing; before init the call is ignored.
        recorder.sliceAudioFile()
    }

    /**
     * 麦克风权限，获取权限状态
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) {
            return false
        }
        // The answer comes from the checker, which reads the top activity from the current config.
        return permissionChecker.isGranted()
    }

    /**
     * Passes scene 0 to the three-argument overload, which supplies the init check.
     */
    override fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        requestMicPermission(0, curPage, callback)
    }

    /**
     * Both curPage and callback may be null; they are passed to the checker unchanged. Before init
     * the callback is never called.
     */
    override fun checkMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        permissionChecker.check(scene, curPage, callback)
    }

    /**
     * Before init this returns at once, so the callback is never invoked and the caller gets no
     * result.
     */
    override fun requestMicPermission(
        @SceneType scene: Int,
        curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?
    ) {
        if (!isInitialized()) {
            return
        }
        permissionChecker.request(scene, curPage, callback)
    }
    //endregion
}
