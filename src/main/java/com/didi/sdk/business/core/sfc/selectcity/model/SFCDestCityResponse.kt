/*
 * Answer model of destination cities: data is a list of named groups, each holding its Address
 * entries, and any level may be null.
 */
package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.foundation.net.BaseNetResponse

/** The destination cities a carpool driver may pick, in named groups. */
class SFCDestCityResponse : BaseNetResponse() {
    var data: List<CityGroup>? = null

    class CityGroup(val name: String?, val addresses: List<Address>?)
}
