package com.didi.sdk.business.view.customview.model

/** Data of the "intercept end-off" block: a title, a text and one button. */
class InterceptCustomModel(
    val title: String? = null,
    val content: String? = null,
    val buttonText: String? = null
)
