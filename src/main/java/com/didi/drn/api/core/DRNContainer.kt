/*
 * Defines the contract that a React Native container implements. Through it, the container
 * receives render, performance and engine-state callbacks and hands out its ReactHost, surfaces,
 * delegate and state. Many callbacks have default bodies that only log and return neutral values
 * (an empty map, UNKNOWN, false or null), so implementers override just what they need.
 * attachReactNative, fetchArguments, getReactHost and the state and delegate accessors have no
 * default and must be implemented. The companion holds event name strings and the integer
 * container states.
 */
package com.didi.drn.api.core

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.DRNLogger
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface

import org.json.JSONException
import org.json.JSONObject

interface DRNContainer: DRNMessenger, RNContainer {

    /**
     * 当 RN 容器渲染成功后通知 业务方
     */
    fun onRenderSuccess(){
        DRNLogger.log("onRenderSuccess default impl...")
    }

    /**
     * 性能指标数据上报 业务方
     *
     * @param item      性能指标
     * @param time      性能指标对应的耗时
     */
    fun onPerformanceItem(item: String, time: Long): MutableMap<String, Long> {
        // 打印上层传递的性能指标数据
        DRNLogger.log("onPerformanceItem default impl...,with: item = $item, time = $time")

        // The default returns a new empty map on each call and keeps nothing, so callers get no
        // metrics unless this is overridden.
        return mutableMapOf()
    }

    /**
     * RN引擎状态通知
     */
    fun onEngineState(state: DRNInstanceState){
        DRNLogger.log("onEngineState default impl...")
    }

    /**
     * 获取 RN 引擎当前的状态信息
     */
    fun getCurEngineState(): DRNInstanceState {
        DRNLogger.log("getCurEngineState default impl...")
        // UNKNOWN is returned because the default onEngineState does not store the state it
        // receives.
        return DRNInstanceState.UNKNOWN
    }

    /**
     * 获取重新加载状态
     */
    fun getReloadState(): Boolean {
        DRNLogger.log("getReloadState default impl...")
        return false
    }

    /**
     * 绑定 ReactHost
     * @param reactHost  ReactHost
     */
    fun attachReactNative(reactHost: ReactHost)

    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long
    ): ReactSurface? {
        // Both overloads return null by default, so callers must handle a missing surface. They
        // differ only in whether the initial props arrive as a Bundle or a WritableNativeMap.
        return null
    }

    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long
    ): ReactSurface? {
        return null
    }

    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    /**
     * The companion defines RN_CONTAINER_STATE_NORMAL as 1 and RN_CONTAINER_STATE_ERROR as -1 for
     * this integer, paired with setContainerState.
     */
    fun getContainerState(): Int

    fun getCurrentContext(): Context? {
        return null
    }

    fun getDelegate(): DRNBusinessDelegate?

    fun getReactHost(): ReactHost?

    fun setContainerState(state: Int)

    fun setDelegate(delegate: DRNBusinessDelegate)

    companion object {
        /**
         * App 进入前台
         */
        const val APP_ACTIVE ="APP_ACTIVE"
        /**
         * App 进入后台
         */
        const val APP_BACKGROUND = "APP_BACKGROUND"
        /**
         * 容器页面进入后台
         */
        const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
        /**
         * 容器页面进入前台
         */
        const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        /**
         * 调用 JS 的事件
         */
        const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"

        /** 容器正常状态 */
        const val RN_CONTAINER_STATE_NORMAL = 0x0001
        /** 容器错误状态    */
        const val RN_CONTAINER_STATE_ERROR = -0x0001

        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

    }
}
