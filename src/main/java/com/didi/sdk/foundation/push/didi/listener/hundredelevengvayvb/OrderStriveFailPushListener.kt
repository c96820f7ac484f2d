/*
 * Binds a push listener to grab-failed pushes by fixing the outer message type, the payload type
 * and the OspreyOrderStriveFailReq class; final overrides keep subclasses from changing them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Listens for pushes reporting that grabbing an order failed.
 */
abstract class OrderStriveFailPushListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {

    final override fun getMsgTypeEnum(): MsgType
            = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Distinguishes this listener from its siblings, which share the same message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType
            = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * Must name the class matching the payload type above.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq>
            = OspreyOrderStriveFailReq::class.java
}
