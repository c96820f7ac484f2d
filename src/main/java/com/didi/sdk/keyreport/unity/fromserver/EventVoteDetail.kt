/*
 * A server answer carrying only the common errno and errmsg fields.
 */
package com.didi.sdk.keyreport.unity.fromserver

import com.didi.sdk.foundation.net.BaseNetResponse

class EventVoteDetail : BaseNetResponse()
