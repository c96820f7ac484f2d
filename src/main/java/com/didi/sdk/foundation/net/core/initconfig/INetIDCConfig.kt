package com.didi.sdk.foundation.net.core.initconfig

/**
 * 网络层 IDC 接入
 */
interface INetIDCConfig {

    /**
     * 接入 IDC 服务
     */
    fun enableIDC(): Boolean

    /**
     * 获取羊眼的 TraceId
     */
    fun getOmegaTraceId(): String?

    /**
     * 获取当前城市信息
     */
    fun getLocCityId(): String?

}
