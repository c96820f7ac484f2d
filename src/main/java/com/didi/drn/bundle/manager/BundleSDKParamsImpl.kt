/*
 * Adapts a BundleManagementModuleConfig to IBundleSDKParams. The token, app version, access key
 * id, city id and extra params are read from the config on each call, while the RN and interface
 * versions are fixed strings.
 */
package com.didi.drn.bundle.manager

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

internal class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {

    override fun getToken(): String = config.token

    override fun getAppVersion(): String = config.appVersion

    override fun getAccessKeyId(): Int = config.accessKeyId

    override fun getCityId(): Int = config.cityId

    override fun getExtraParams(): Map<String, Any> = config.extraParams

    override fun getRNVersion(): String {
        return "0.7403.303"
    }

    override fun getInterfaceVersion(): String {
        return "1.0.0"
    }

}
