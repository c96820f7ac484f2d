/*
 * Registers an upgrade configuration with the UpgradeManager singleton. The configuration from
 * ConfigProvider is preferred. Only when that returns null is the local adapter used, and its
 * single override supplies API_HOST as the host.
 */
package com.peltelin.driver.app.third.hundredelevencancupb

import android.app.Application
import com.didi.sdk.business.api.ConfigProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

/**
 * 应用升级模块初始化辅助类
 */
object UpgradeInitHelper {

    // 升级服务地址
    const val API_HOST = "https://apm.driver-platform.example"

    /**
     * 初始化升级模块
     */
    @JvmStatic
    fun init(app: Application) {
        // 优先使用已有实现，如果没有则使用简单实现
        val config = ConfigProvider.getInstance()
            .getUpgradeConfig(app)
        
        if (config != null) {
            // 使用已有的升级配置
            UpgradeManager.getInstance().setUpgradeConfig(config)
        } else {
            // 创建简单的升级配置实现
            UpgradeManager.getInstance().setUpgradeConfig(UpgradeConfigImpl())
        }
    }

    /**
     * 简单的升级配置实现
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {

        /**
         * All other settings are inherited unchanged from SimpleUpgradeConfigAdapter.
         */
        override fun getHost(): String {
            return API_HOST
        }
    }
}
