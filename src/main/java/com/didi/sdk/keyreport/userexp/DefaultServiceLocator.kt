package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.UserParticipationRpcService
import com.didi.sdk.keyreport.userexp.hundredelevengvayvb.UserEXPRepository

class DefaultServiceLocator: UserParticipationServiceLocator() {

    /**
     * Every call creates a new RPC service through getRpcService and wraps it in a new
     * repository.
     */
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val userParticipationRpcService = RpcServiceFactory.getRpcService(
            context,
            UserParticipationRpcService::class.java,
            "https://map-poi.example"
        )
        return UserEXPRepository(userParticipationRpcService)
    }

}
