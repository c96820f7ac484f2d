/*
 * Binds a push listener to order-grabbed pushes by fixing the outer message type, the payload type
 * and the OspreyOrderStrivedReq class; each override is final for subclasses.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Listens for pushes reporting that an order has been grabbed.
 */
abstract class OrderStrivenPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {

    final override fun getMsgTypeEnum(): MsgType
            = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Sets it apart from the sibling listeners, which return the same message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType
            = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * Keep in step with the payload type above.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq>
            = OspreyOrderStrivedReq::class.java
}
