package com.didi.sdk.business.core.broadorder.model

/** The outcome of striving for a broadcast order, reported by its id. */
data class BroadOrderStriveResult(val orderId: String)
