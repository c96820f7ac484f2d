package com.didi.sdk.business.core.sfc.selectcity.model.item

/** The select-city list's header row. */
class CityHeader(val title: String?)
