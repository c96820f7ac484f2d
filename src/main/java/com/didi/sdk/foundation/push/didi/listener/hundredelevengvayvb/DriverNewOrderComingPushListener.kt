/*
 * Binds a push listener to new-order-coming pushes by fixing the outer message type, the payload
 * type and the DriverNewOrderComingReq class; final overrides stop subclasses from changing them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Listens for pushes announcing a new broadcast order.
 */
abstract class DriverNewOrderComingPushListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        // Shared by every listener in this package, so only the payload type tells them apart.
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    /**
     * Pairs with the payload type above; change both together.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
