package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.BusinessLogger

/** Holds the driver's online state. */
class CarStatusManager private constructor() : OnlineStateBusinessServiceProvider {
    @Volatile
    private var stateInfo = OnlineStateBusinessServiceProvider.StateInfo(false)

    fun isOnline(): Boolean = stateInfo.online

    override fun currentStateInfo() = stateInfo

    override fun updateState(stateInfo: OnlineStateBusinessServiceProvider.StateInfo) {
        BusinessLogger.getInstance().info("CarStatus", "online state: ${stateInfo.online}")
        this.stateInfo = stateInfo
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
