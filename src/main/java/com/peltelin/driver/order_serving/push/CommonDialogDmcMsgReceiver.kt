/*
 * Handles DMC pushes that carry a dialog result and logs each body. It shows an intercept dialog
 * only when three checks pass: the message oid contains the cached current order id, the scene is
 * pick-up, and that order is in the picking-up stage. Every other case returns silently.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.StringUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.util.InterceptDialogUtil

class CommonDialogDmcMsgReceiver : DmcDiPushListener<CommonDialogDmcResultMsg> {

    override fun onReceived(dmcMsg: DmcMsg<CommonDialogDmcResultMsg>) {
        BusinessLogger.getInstance().log(
            "CommonDialogDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.body}"
        )
        val resultMsg = dmcMsg.body ?: return
        val currOrderInfo = OrderCacheManager.getInstance().getCurrentOrder() ?: return
        // The oid is matched with contains rather than equality, so a message listing several ids
        // passes. For example, oid "123,456" matches a current order "456".
        if (StringUtil.isEmpty(resultMsg.oid) ||
            !resultMsg.oid.contains(currOrderInfo.mOrderId)
        ) {
            return
        }
        when (resultMsg.scene) {
            CommonDialogShowSceneType.SCENE_TYPE_PICK_UP -> {
                if (!currOrderInfo.isPickingUp()) {
                    return
                }
                val interceptModel = parseFromPushMsg(resultMsg.resultString) ?: return
                InterceptDialogUtil.showInterceptDialog(interceptModel)
            }

            else -> return
        }
    }

    private fun parseFromPushMsg(json: String?): InterceptModel? {
        if (StringUtil.isEmpty(json)) {
            return null
        }
        // Empty or malformed JSON yields null, so the caller drops the message instead of
        // throwing.
        return runCatching { Gson().fromJson(json, InterceptModel::class.java) }.getOrNull()
    }

    override fun getTargetMsgTypes(): IntArray = intArrayOf(991008)
}
