package com.didi.sdk.keyreport.userexp.entry

/** The comment that a "great" is added to or removed from. */
class ExpGreatRequest(val commentId: String?)
