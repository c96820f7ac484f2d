/*
 * Compile-time switches, the SDK log tag and the numeric GPS source codes shared across the SDK.
 */
package com.didichuxing.bigdata.dp.locsdk.common

object Const {

    // 日志 tag
    const val SDK_TAG = "DLS"

    const val IS_OPEN_CHECK = false

    const val IS_DEBUG = false

    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 0

    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 11

    const val GPS_SOURCE_SYSTEM = 12

    const val IS_HOOK_APOLLO = false
}
