/*
 * Binds a push listener to grab-succeeded pushes by fixing the outer message type, the payload
 * type and the OspreyOrderStriveSuccReq class; final overrides stop subclasses from changing them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredelevengvayvb

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Listens for pushes reporting that grabbing an order succeeded.
 */
abstract class OrderStriveSucceedPushListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Only this value, not the message type, separates it from the other listeners here.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    }

    /**
     * Must match the payload type above; change both together.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }
}
