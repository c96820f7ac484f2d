/*
 * Builds a DRN configuration and passes it to the DRN service singleton. Its network settings use
 * the host for the current environment and app-wide request parameters. The net config has to be
 * attached before the outer builder's build(app) runs, because build produces the final config
 * that init consumes.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DrnConfig
import com.didi.sdk.business.api.DrnService
import com.didi.sdk.business.api.EnvironmentService
import com.didi.sdk.foundation.net.NetHosts
import com.peltelin.driver.app.third.net.NetParamsHelper

/**
 * DRN 初始化辅助类
 */
object DRNInitHelper {

    /**
     * 初始化 DRN
     */
    @JvmStatic
    fun init(app: Application) {
        val drnService = DrnService.getInstance()
        val drnConfigBuilder = DrnConfig.Builder()

        val httpClientConfig =
            DrnConfig.NetConfig
                .Builder()
                .apply {
                    this.setHost(
                        NetHosts.getHost(
                            EnvironmentService.getInstance().getEnvironment()
                        )
                    )
                    // Common params are always an empty map, so every extra request parameter
                    // comes from NetParamsHelper.getParams(true).
                    setCommonParamsProvider { emptyMap<String, Any?>() }
                    setExtraParamsProvider { NetParamsHelper.getParams(true) }
                }
                .build()

        drnConfigBuilder.setNetConfig(httpClientConfig)
        val drnConfig = drnConfigBuilder.build(app)

        drnService.init(drnConfig)
    }
}
