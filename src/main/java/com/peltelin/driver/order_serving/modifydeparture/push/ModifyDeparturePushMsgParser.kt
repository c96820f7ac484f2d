/*
 * Receives pushes of one common message type, logs the raw payload, parses it as JSON into a
 * ModifyDepartureMsg and passes the result to ModifyDepartureHelper.
 */
package com.peltelin.driver.order_serving.modifydeparture.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.google.gson.Gson
import com.peltelin.driver.order_serving.modifydeparture.ModifyDepartureHelper
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureMsg

class ModifyDeparturePushMsgParser : CommonDiPushListener {

    override fun getTargetMsgType(): Int = 114

    override fun onReceived(data: String?) {
        BusinessLogger.getInstance().log(
            "ModifyDepartureHelper -> ",
            "modifyDeparturePush commonMsgType = ${getTargetMsgType()}, data = $data"
        )

        // The helper is called even when the payload is null or malformed, and in that case it
        // receives null.
        ModifyDepartureHelper.onModifyDeparturePushReceived(
            parseFromPushMsg(data)
        )
    }

    private fun parseFromPushMsg(json: String?): ModifyDepartureMsg? {
        // runCatching turns any Gson parse exception into null instead of letting it escape.
        return runCatching { Gson().fromJson(json, ModifyDepartureMsg::class.java) }.getOrNull()
    }

}
