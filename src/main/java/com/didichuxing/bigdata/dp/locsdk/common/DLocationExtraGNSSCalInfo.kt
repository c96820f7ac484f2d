package com.didichuxing.bigdata.dp.locsdk.common

/**
 * GNSS calibration result carried by a fused fix.
 */
class DLocationExtraGNSSCalInfo : DLocationExtra
