/*
 * Answer model of the carpool order list: data holds passenger_cards, each with a title object
 * wrapping its text and a sub_text string.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The carpool order list (dGetSfcOrderList). */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * Null when the answer has no passenger_cards; the presenter then shows no rows.
     */
    class Data(@SerializedName("passenger_cards") val passengerCards: List<PassengerCard>?)

    class PassengerCard(val title: Text?, @SerializedName("sub_text") val subText: String?)

    class Text(val text: String?)
}
