/*
 * Receives DMC push messages of the type returned by getTargetMsgTypes and passes each one's order
 * id and record status to the shared order cache. Each message is logged before its body is
 * checked, and a message with a null body goes no further.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

/**
 * 订单服务中的录音推送消息接收器（DMC 推送）
 */
class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {

    /** 订阅的推送消息类型 */
    override fun getTargetMsgTypes(): IntArray = intArrayOf(991004)

    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        BusinessLogger.getInstance().log(
            "OrderServingRecordDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.body}"
        )
        // A null body returns here, after logging, so the order cache is never called with missing
        // data.
        val pushRecordMsg = dmcMsg.body ?: return
        // 将推送下发的录音信息交给订单缓存处理
        OrderCacheManager.getInstance().updateRecordStatus(
            pushRecordMsg.orderId,
            pushRecordMsg.recordStatus
        )
    }
}
