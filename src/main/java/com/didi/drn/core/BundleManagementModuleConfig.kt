package com.didi.drn.core

/** What the bundle manager sends the bundle server about the app. */
data class BundleManagementModuleConfig(
    val token: String,
    val appVersion: String,
    val accessKeyId: Int,
    val cityId: Int,
    val extraParams: Map<String, Any>
)
