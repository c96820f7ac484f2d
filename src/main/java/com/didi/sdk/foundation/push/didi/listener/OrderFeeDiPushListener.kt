/*
 * Base for push listeners that handle realtime order fees. It fixes the outer message type to
 * kMsgTypeAppPushMessageReq and the payload type to OrderRealtimeFeeReqV2. It names that class as
 * the parse target.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType

abstract class OrderFeeDiPushListener : com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    /**
     * This payload type separates order fee pushes from travel fee pushes, since both share the
     * same outer message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2
    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> = OrderRealtimeFeeReqV2::class.java
}
