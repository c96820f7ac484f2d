/*
 * Reads the toggle on every getConfig call, with no caching. A toggle that is not allowed gives
 * false, 0 and false. A flag is true only when its parameter equals 1, so is_use_gnss 2 gives
 * false, and an absent parameter counts as 0.
 */
package com.didi.flp.utils

import com.didichuxing.apollo.sdk.Apollo

/**
 * FLP settings from the remote toggle "flp_vdr_config"; its experiment's defaults while it is off.
 */
class ApolloProxy private constructor() {

    class Config(val isUseGnss: Boolean, val fusionVersion: Int, val is84: Boolean)

    fun getConfig(): Config {
        val toggle = Apollo.getToggle("flp_vdr_config")
        if (!toggle.allow()) return Config(false, 0, false)
        val experiment = toggle.getExperiment()
        return Config(
            experiment.getParam("is_use_gnss", 0) == 1,
            experiment.getParam("fusion_version", 0),
            experiment.getParam("is_84", 0) == 1
        )
    }

    companion object {
        private val instance = ApolloProxy()

        @JvmStatic
        fun getInstance(): ApolloProxy = instance
    }
}
