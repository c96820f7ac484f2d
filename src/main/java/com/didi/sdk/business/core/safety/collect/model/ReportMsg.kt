package com.didi.sdk.business.core.safety.collect.model

import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.google.gson.annotations.SerializedName

/** One collected device report: what was collected (Bluetooth or Wi-Fi), its permission and switch state, the devices seen. */
class ReportMsg(
    @CollectType @SerializedName("collect_type") val collectType: Int,
    @SerializedName("grant_status") val grantStatus: Int,
    @SerializedName("toggle_status") val toggleStatus: Int,
    @SerializedName("devices") val devices: List<Map<String, Any?>>? = null,
)
