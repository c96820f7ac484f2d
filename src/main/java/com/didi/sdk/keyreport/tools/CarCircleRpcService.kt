/*
 * All three calls answer through RpcService.Callback with ExpPostCommentEntry. A great added or
 * removed is therefore read like a posted comment, through errno and errmsg.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/** The car-circle server: comments and "great"s on experiences. */
interface CarCircleRpcService : RpcService {
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    /**
     * Adding and removing a great share one request shape, which holds only the comment id.
     */
    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
}
