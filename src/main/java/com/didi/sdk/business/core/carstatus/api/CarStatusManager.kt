/*
 * One shared instance holds the online state, starting offline; updateState logs, stores, then
 * notifies the listeners synchronously on the caller's thread.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.BusinessLogger
import java.util.concurrent.CopyOnWriteArrayList

/** Holds the driver's online state. */
class CarStatusManager private constructor() : OnlineStateBusinessServiceProvider {
    @Volatile
    private var stateInfo = OnlineStateBusinessServiceProvider.StateInfo(false)
    /**
     * Copy-on-write, so a listener added while updateState iterates does not disturb it and only
     * hears later states.
     */
    private val stateListeners = CopyOnWriteArrayList<(OnlineStateBusinessServiceProvider.StateInfo) -> Unit>()

    fun isOnline(): Boolean = stateInfo.online

    override fun currentStateInfo() = stateInfo

    override fun updateState(stateInfo: OnlineStateBusinessServiceProvider.StateInfo) {
        BusinessLogger.getInstance().info("CarStatus", "online state: ${stateInfo.online}")
        this.stateInfo = stateInfo
        // Listeners are called even when the new state equals the old one.
        stateListeners.forEach { it(stateInfo) }
    }

    /** [listener] hears each state that [updateState] sets. */
    fun addStateListener(listener: (OnlineStateBusinessServiceProvider.StateInfo) -> Unit) {
        stateListeners.add(listener)
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
