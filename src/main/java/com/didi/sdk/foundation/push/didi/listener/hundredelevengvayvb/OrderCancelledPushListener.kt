/*
 * Binds a push listener to order-cancelled pushes by fixing the outer message type, the payload
 * type and the DriverOrderCancelledReq class; each override is final, so subclasses cannot rebind
 * it.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Listens for pushes reporting that an order was cancelled.
 */
abstract class OrderCancelledPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * The payload type is what separates this listener from the others sharing the same message
     * type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    /**
     * Keep in step with the payload type above.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
