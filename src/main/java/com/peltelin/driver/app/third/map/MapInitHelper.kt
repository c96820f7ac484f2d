/*
 * Initializes the map SDK with the application context, a fixed source type and a driver-info
 * provider lambda. The lambda rebuilds driver info on every call from the user, city and
 * SDK-config singletons, so the SDK sees the store values at the moment it asks, not at init time.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 598

    @JvmStatic
    fun init(app: Application) {
        MapSdk.getInstance().init(
            MapConfig.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeRalterix)
                .setDriverInfoProvider {
                    buildMapRouterDriverInfo()
                }
                .build()
        )
    }

    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // A new instance is built on each call, so no driver object is shared between provider
        // invocations.
        val driver = SugDriverInfo()
        val store = UserInfoStore.getInstance()
        driver.token = store.getToken()
        driver.driverId = store.getDriverId()
        driver.driverPhoneNum = store.getPhone()
        driver.ticket = store.getTicket()
        driver.cityName = CityStore.getInstance().getCityName()
        driver.bizType = SdkConfig.getInstance().getBizType()
        // The road distance, access key, product id and case id below are fixed values; every
        // other field is read from the stores.
        driver.roadDestDist = 3000
        driver.accKey = MAP_ACCESS_KEY
        driver.productId = MAP_PRODUCT_ID
        driver.accessKeyId = SdkConfig.getInstance().getAccessKeyId()
        driver.companyId = SdkConfig.getInstance().getCompanyId()
        driver.appMarketChannel = SdkConfig.getInstance().getAppMarketChannel()
        driver.caseId = "1"
        driver.textCursorColor = SdkConfig.getInstance().getTextCursorColor()
        return driver
    }
}
