/*
 * Declares fetches for an ExpCommentResult list and for ExpCommentConfig; each takes a parameter
 * map and returns its result only through its RpcService callback.
 */
package com.didi.sdk.keyreport.userexp.hundredelevengvayvb

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserExpCommentRepository {
    /**
     * Map values are typed Any?, so entries may hold null.
     */
    fun fetchCommentList(
        params: HashMap<String, Any?>,
        callBack: RpcService.Callback<ExpCommentResult>
    )

    fun fetchCommentConfig(
        params: HashMap<String, Any?>,
        callBack: RpcService.Callback<ExpCommentConfig>
    )
}
