package com.peltelin.driver.app.third.audiorecorder.push.model

/** Body of the 991004 push: the record status of an order. */
data class PushRecordMsg(val orderId: String?, val recordStatus: Int)
