/*
 * Reads the "env" business setting on each call, giving 0 when it was never set.
 */
package com.didi.sdk.business.api

/** The server environment the app talks to: 0 is online. */
object EnvironmentService {

    @JvmStatic
    fun getInstance(): EnvironmentService = this

    fun getEnvironment(): Int = businessSettings.getInt("env", 0)
}
