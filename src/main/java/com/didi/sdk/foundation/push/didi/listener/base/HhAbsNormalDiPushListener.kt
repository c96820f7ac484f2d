/*
 * Handlers of app pushes keyed by an integer payload type; the payload string is parsed into a
 * JSONObject before onReceive.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLogger
import com.didichuxing.push.DiPush
import org.json.JSONException
import org.json.JSONObject

/** A push channel listener for the app pushes of one payload type, whose payload is a JSON object. */
abstract class HhAbsNormalDiPushListener : DiPush.Listener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    final override fun msgType(): Int = MsgType.kMsgTypeAppPushMessageReq.value

    final override fun payloadType(): Int = getHhPushDataType()

    final override fun onMessage(payload: String) {
        try {
            // The try also wraps onReceive, so a JSONException thrown there is logged the same
            // way. data is never null from here.
            onReceive(JSONObject(payload))
        } catch (e: JSONException) {
            PushLogger.error(javaClass.simpleName, "Push payload is no JSON object. ${e.localizedMessage}")
        }
    }
}
