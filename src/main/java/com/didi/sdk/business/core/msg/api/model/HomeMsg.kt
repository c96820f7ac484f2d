package com.didi.sdk.business.core.msg.api.model

import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.CardViewType

/** A message of the message list; [cardType] is its [CardViewType]. */
class HomeMsg(
    var msgId: String? = null,
    var cardType: Int = CardViewType.HOLDER_TYPE_TEXT,
    var title: String? = null,
    var content: String? = null,
    var imageUrl: String? = null,
    var time: String? = null,
    var msgTabType: Int = 0
)
