// Stand-in for the push protocol's generated messages (outside code): the push kinds and the payloads that the
// push listeners decode; the broadcast-order payloads carry only the order id (`oid`) that the app reads.
package com.didi.sdk.foundation.protobuf

enum class MsgType(@JvmField val value: Int) {
    kMsgTypeCdntSvrDownReq(1),
    kMsgTypeAppPushMessageReq(2)
}

enum class PushMessageType(@JvmField val value: Int) {
    kPushMessageTypeOrderRealtimeFeeReqV2(1),
    kPushMessageTypeTravelRealtimeFeeReqV2(2),
    kPushMessageTypeDriverNewOrderComingReq(3),
    kPushMessageTypeDriverOrderCancelledReq(4),
    kPushMessageTypeOspreyOrderStriveFailReq(5),
    kPushMessageTypeOspreyOrderStriveSuccReq(6),
    kPushMessageTypeOspreyOrderStrivedReq(7),
    kPushMessageTypeUnifyReq(8)
}

class CdntSvrDownReq
class OrderRealtimeFeeReqV2
class TravelRealtimeFeeReqV2
class DriverNewOrderComingReq(val oid: String = "")
class DriverOrderCancelledReq(val oid: String = "")
class OspreyOrderStriveFailReq(val oid: String = "")
class OspreyOrderStriveSuccReq(val oid: String = "")
class OspreyOrderStrivedReq(val oid: String = "")
