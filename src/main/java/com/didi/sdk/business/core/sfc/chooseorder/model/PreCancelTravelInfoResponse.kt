/*
 * Answer model of the pre-cancel request: a title and content under data, with errno and errmsg
 * inherited and checked by PreCancelTravelInfoCallback.
 */
package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** What cancelling a carpool travel would mean, shown before the driver confirms. */
class PreCancelTravelInfoResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val title: String?, val content: String?)
}
