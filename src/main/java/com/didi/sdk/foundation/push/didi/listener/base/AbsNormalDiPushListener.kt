/*
 * Subclasses supply the enums and the target class. onMessage does the gson decoding, so onReceive
 * only ever sees a non-null decoded object.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLogger
import com.didichuxing.push.DiPush
import com.google.gson.Gson

/**
 * A push channel listener for one push kind: the payload of each push of [getMsgTypeEnum] (and
 * [getPayloadTypeEnum], unless null) is decoded into [getPayloadMsgTypeClazz] and handed to [onReceive].
 */
abstract class AbsNormalDiPushListener<T> : DiPush.Listener {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceive(msg: T)

    final override fun msgType(): Int = getMsgTypeEnum().value

    /**
     * A null payload enum makes payloadType null rather than a number.
     */
    final override fun payloadType(): Int? = getPayloadTypeEnum()?.value

    final override fun onMessage(payload: String) {
        val msg = try {
            // A fresh Gson is made per message. A payload that fails to parse is logged under the
            // subclass's simple name and dropped. One that decodes to null, such as "null", is
            // dropped without a log.
            Gson().fromJson(payload, getPayloadMsgTypeClazz())
        } catch (e: Exception) {
            PushLogger.error(javaClass.simpleName, "Failed to decode push payload. ${e.localizedMessage}")
            return
        }
        onReceive(msg ?: return)
    }
}
