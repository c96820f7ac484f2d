/*
 * Holds what DrnService.init needs: the application and a NetConfig whose two param providers are
 * called anew each time params() is read. Both builders start from empty providers, so a config
 * built with no setters yields an empty param map.
 */
package com.didi.sdk.business.api

import android.app.Application

/** How the app sets up the DRN (React Native) layer: its application and its net settings. */
class DrnConfig private constructor(val application: Application, val netConfig: NetConfig) {

    class Builder {
        private var netConfig = NetConfig.Builder().build()

        fun setNetConfig(config: NetConfig) = apply { netConfig = config }

        fun build(app: Application) = DrnConfig(app, netConfig)
    }

    /** The params that each of the DRN layer's requests carries. */
    class NetConfig private constructor(
        val commonParamsProvider: () -> Map<String, Any?>,
        val extraParamsProvider: () -> Map<String, Any?>
    ) {
        /** The common params, then the extra ones. */
        fun params(): Map<String, Any?> = commonParamsProvider() + extraParamsProvider()

        class Builder {
            private var commonParamsProvider: () -> Map<String, Any?> = { emptyMap() }
            private var extraParamsProvider: () -> Map<String, Any?> = { emptyMap() }

            /** The DRN layer keeps no host: its bundle server is the "drn_bundle_url" setting. */
            fun setHost(host: String) = this

            fun setCommonParamsProvider(provider: () -> Map<String, Any?>) = apply { commonParamsProvider = provider }

            fun setExtraParamsProvider(provider: () -> Map<String, Any?>) = apply { extraParamsProvider = provider }

            fun build() = NetConfig(commonParamsProvider, extraParamsProvider)
        }
    }
}
