/*
 * Listens for one DMC message type and only records it. Each received body is logged, then its oid
 * and order status are sent as a tracking event. Nothing else in the app's state is changed.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg

class ServingNoLocationDmcMsgReceiver : DmcDiPushListener<ServingNoLocationMsg> {

    override fun onReceived(dmcMsg: DmcMsg<ServingNoLocationMsg>) {
        BusinessLogger.getInstance().log(
            "ServingNoLocationDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.body}"
        )
        // A null body is still logged above but is not tracked.
        val resultMsg = dmcMsg.body ?: return
        EventTracker.getInstance().trackEvent(
            "hh_tech_serving_no_location_push_resp_ck", mapOf(
                "oid" to resultMsg.oid, "order_status" to resultMsg.orderStatus
            )
        )
    }

    override fun getTargetMsgTypes(): IntArray = intArrayOf(991005)
}
