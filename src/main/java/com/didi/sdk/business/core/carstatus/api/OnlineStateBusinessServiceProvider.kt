/*
 * Lets business code read and replace the driver's online state.
 */
package com.didi.sdk.business.core.carstatus.api

/** The driver's online state as the business side sees and sets it. */
interface OnlineStateBusinessServiceProvider {
    fun currentStateInfo(): StateInfo

    fun updateState(stateInfo: StateInfo)

    class StateInfo(val online: Boolean) {
        companion object {
            /** The state switched from [stateInfo]. */
            @JvmStatic
            fun from(stateInfo: StateInfo?) = StateInfo(stateInfo?.online != true)
        }
    }
}
