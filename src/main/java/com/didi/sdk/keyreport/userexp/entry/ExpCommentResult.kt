/*
 * Comment list answer, holding just the inherited errno and errmsg.
 */
package com.didi.sdk.keyreport.userexp.entry

import com.didi.sdk.foundation.net.BaseNetResponse

class ExpCommentResult : BaseNetResponse()
