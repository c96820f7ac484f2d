package com.didi.sdk.keyreport.userexp.hundredelevengvayvb

import com.didi.sdk.keyreport.tools.UserParticipationRpcService
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * Wrapper over UserParticipationRpcService that passes params and callBack through unchanged, with no
 * return value.
 */
class UserEXPRepository(private val rpcServiceEventVote: UserParticipationRpcService) :
    IUserEXPRepository {
    override fun fetchEventVoteDetail(
        params: HashMap<String, Any?>,
        callBack: RpcService.Callback<EventVoteDetail>
    ) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }
}
