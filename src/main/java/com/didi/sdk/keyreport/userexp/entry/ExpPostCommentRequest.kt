package com.didi.sdk.keyreport.userexp.entry

/** A comment on an event. */
class ExpPostCommentRequest(val eventId: String?, val content: String?)
