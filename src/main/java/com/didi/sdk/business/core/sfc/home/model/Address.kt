package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/** A carpool place: a city, county or business area. */
class Address(@SerializedName("id") val id: String?, @SerializedName("name") val name: String?)
