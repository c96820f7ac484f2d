/*
 * Answer model of the time picker request: a title and the offered times as strings, both
 * nullable.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The departure times that a carpool order offers (dGetSfcTimePicker). */
class SFCTimePickerResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val title: String?, val times: List<String>?)
}
