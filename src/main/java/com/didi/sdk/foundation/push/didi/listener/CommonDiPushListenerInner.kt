/*
 * Adapts a service-loaded listener to DiPush. The message type is always the app push, the payload
 * type comes from the listener, and the payload string passes through undecoded.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didichuxing.push.DiPush

/** Hands each app push of the listener's msg type to it as the raw message. */
class CommonDiPushListenerInner(private val listener: CommonDiPushListener) : DiPush.Listener {

    override fun msgType(): Int = MsgType.kMsgTypeAppPushMessageReq.value

    override fun payloadType(): Int = listener.getTargetMsgType()

    override fun onMessage(payload: String) = listener.onReceived(payload)
}
