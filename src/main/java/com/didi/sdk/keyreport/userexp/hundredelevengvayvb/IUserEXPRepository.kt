/*
 * Declares a single call that fetches event vote details and hands back an EventVoteDetail through
 * an RpcService callback instead of a return value.
 */
package com.didi.sdk.keyreport.userexp.hundredelevengvayvb

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

interface IUserEXPRepository {
    fun fetchEventVoteDetail(
        params: HashMap<String, Any?>,
        callBack: RpcService.Callback<EventVoteDetail>
    )
}
