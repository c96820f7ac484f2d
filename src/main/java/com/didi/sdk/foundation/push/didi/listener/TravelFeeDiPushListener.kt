/*
 * Base for push listeners that handle realtime travel fees. It fixes the outer message type to
 * kMsgTypeAppPushMessageReq and the payload type to TravelRealtimeFeeReqV2. It names that class as
 * the parse target.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.TravelRealtimeFeeReqV2

abstract class TravelFeeDiPushListener : com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<TravelRealtimeFeeReqV2>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq
    /**
     * This payload type separates travel fee pushes from order fee pushes, since both share the
     * same outer message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2
    final override fun getPayloadMsgTypeClazz(): Class<TravelRealtimeFeeReqV2> = TravelRealtimeFeeReqV2::class.java
}
