/*
 * Builds the car-circle repository: each call gets a CarCircleRpcService from RpcServiceFactory
 * for a fixed base address and wraps it in a new UserExpCarCircleRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.CarCircleRpcService
import com.didi.sdk.keyreport.userexp.hundredelevengvayvb.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        var carCircleRpcService =
            RpcServiceFactory.getRpcService(
                context,
                CarCircleRpcService::class.java,
                "https://lambda.example/"
            )
        // Nothing is cached here, so each call returns a separate repository.
        return UserExpCarCircleRepository(carCircleRpcService)
    }
}
