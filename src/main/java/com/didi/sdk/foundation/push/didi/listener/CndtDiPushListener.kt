/*
 * Base for push listeners that handle CdntSvrDownReq. The three overrides are final, so a subclass
 * supplies only its handling.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType

abstract class CndtDiPushListener : com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener<CdntSvrDownReq>() {
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeCdntSvrDownReq
    /**
     * No payload sub-type is given here, unlike the fee listeners, which name one.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? = null
    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> = CdntSvrDownReq::class.java
}
