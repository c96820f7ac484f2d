/*
 * Both fetches take a loose HashMap of params, nulls allowed. Each answers through
 * RpcService.Callback with a BaseNetResponse subtype.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

/** The comment server: comment list and comment config. */
interface CommentRpcService : RpcService {
    fun fetchCommentList(params: HashMap<String, Any?>, callBack: RpcService.Callback<ExpCommentResult>)

    fun fetchCommentConfig(params: HashMap<String, Any?>, callBack: RpcService.Callback<ExpCommentConfig>)
}
