/*
 * One fetch, from a free map of params, answered with an EventVoteDetail.
 */
package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

/** The user-participation server: event votes. */
interface UserParticipationRpcService : RpcService {
    fun fetchEventVoteDetail(params: HashMap<String, Any?>, callBack: RpcService.Callback<EventVoteDetail>)
}
