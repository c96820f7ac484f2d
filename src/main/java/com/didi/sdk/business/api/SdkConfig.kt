/*
 * Hands the SDKs one shared OkHttpClient, plus values read on each call from business settings,
 * the theme and CityManager; an unset setting gives 0 or null.
 */
package com.didi.sdk.business.api

import okhttp3.OkHttpClient

/** App-wide values handed to the SDKs. */
object SdkConfig {
    /**
     * Built on the first getHttpClient call; lazy's default synchronized mode builds it only once.
     */
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun getInstance(): SdkConfig = this

    fun getHttpClient(): OkHttpClient = client

    fun getBizType(): Int = businessSettings.getInt("biz_type", 0)

    fun getAccessKeyId(): Int = businessSettings.getInt("access_key_id", 0)

    fun getCompanyId(): String? = businessSettings.getString("company_id", null)

    fun getAppMarketChannel(): String? = businessSettings.getString("channel", null)

    fun getTextCursorColor(): Int = ThemeConfig.getInstance().themeColor

    fun getCityCode(): String? = CityManager.instance.cityId
}
