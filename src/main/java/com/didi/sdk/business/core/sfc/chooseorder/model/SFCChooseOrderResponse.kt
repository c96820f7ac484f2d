/*
 * Answer model of the choose-order page request: a title and the orders as plain strings under
 * data; any of these may be null.
 */
package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The choose-order page of a carpool travel. */
class SFCChooseOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val title: String?, val orders: List<String>?)
}
