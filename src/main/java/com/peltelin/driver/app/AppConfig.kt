package com.peltelin.driver.app

/** The app's own settings for the SDKs: the app key the pay platform gave this app. */
object AppConfig {
    @Volatile
    private var appKey = ""

    @JvmStatic
    fun getAppKey(): String = appKey

    @JvmStatic
    fun setAppKey(key: String) {
        appKey = key
    }
}
