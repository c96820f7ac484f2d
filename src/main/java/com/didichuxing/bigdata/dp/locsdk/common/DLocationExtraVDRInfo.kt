package com.didichuxing.bigdata.dp.locsdk.common

/**
 * VDR state of a fused fix: slopeStatus 0 tunnel out, 1 tunnel in; lowConfidenceStatus 0 high, 1 low.
 */
class DLocationExtraVDRInfo(val slopeStatus: Int, val lowConfidenceStatus: Int) : DLocationExtra
