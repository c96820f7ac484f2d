/*
 * Each timeInfo access builds a fresh TimeInfo, in seconds.
 */
package com.didi.sdk.business.api

/** The server's clock: the local clock moved by the offset the server last gave ("server_time_offset", seconds). */
object ServerTimeManager {

    class TimeInfo(val serverTime: Long)

    @JvmStatic
    fun getInstance(): ServerTimeManager = this

    val timeInfo: TimeInfo
        get() = TimeInfo(System.currentTimeMillis() / 1000 + businessSettings.getInt("server_time_offset", 0))
}
