/*
 * Registers a payment info provider whose getters are evaluated on every call, reading the app
 * key, city code and pay host from config singletons at that moment.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.PayInfo
import com.didi.sdk.business.api.PaymentManager
import com.didi.sdk.business.api.SdkConfig
import com.peltelin.driver.app.AppConfig

object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PaymentManager.getInstance().setProvider(object : PayInfo.Provider {
            override fun getAppKey(): String = AppConfig.getAppKey()
            // For city code "12" the prefix is "101-12-001"; a null city code would be formatted
            // as "101-null-001".
            override fun getOrderPrefix(): String =
                String.format("101-%s-001", SdkConfig.getInstance().getCityCode())
            override fun getPayHost(): String = PayConfig.getInstance().getPayHost()
            override fun getPlatformType(): Int = 2
        })
    }
}
