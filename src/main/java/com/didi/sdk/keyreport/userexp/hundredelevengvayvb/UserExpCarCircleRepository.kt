package com.didi.sdk.keyreport.userexp.hundredelevengvayvb

import com.didi.sdk.keyreport.tools.CarCircleRpcService
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/**
 * Holds no state of its own; each call passes its request and callback unchanged to the given
 * CarCircleRpcService.
 */
class UserExpCarCircleRepository(private val rpcServiceCarCircle: CarCircleRpcService) :
    IUserExpCarCircleRepository {
    /**
     * post exp comment to server
     */
    override fun postExpComment(
        request: ExpPostCommentRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * add exp great operation to server
     */
    override fun addExpGreat(
        request: ExpGreatRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        // Adding and removing a great both report back as ExpPostCommentEntry, the same type a
        // posted comment returns.
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    /**
     * delete exp great operation to server
     */
    override fun delExpGreat(
        request: ExpGreatRequest,
        callBack: RpcService.Callback<ExpPostCommentEntry>
    ) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }
}
