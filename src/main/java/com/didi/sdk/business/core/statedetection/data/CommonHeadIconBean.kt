package com.didi.sdk.business.core.statedetection.data

/** A state-detection row that shows one head image. */
class CommonHeadIconBean(val url: String?)
