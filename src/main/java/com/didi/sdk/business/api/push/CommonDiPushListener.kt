package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

/**
 * 处理推送消息的监听器
 */
@ServiceProviderInterface
interface CommonDiPushListener {
    /**
     * 收到推送消息
     * @param msg 消息内容
     */
    fun onReceived(msg: String?)

    /**
     * 获取关注的 msgType，指定 msgType 实现监听对应的信息
     */
    fun getTargetMsgType(): Int
}
