package com.didi.sdk.business.core.hotmap.mode

/** A rewarded place recommended on the hot map. */
class RewardRecommend(
    val id: String?,
    val title: String?,
    val name: String?,
    val address: String?,
    val distanceDesc: String?,
    val tags: List<String>?,
    val extraInfo: List<String>?,
    val labels: List<String>?,
)
