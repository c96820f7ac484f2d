package com.didi.sdk.business.core.msg.api.model

/** The number of unread messages, after it changed. */
class UnReadMsgCountChangedMsg(val unreadCount: Int)
