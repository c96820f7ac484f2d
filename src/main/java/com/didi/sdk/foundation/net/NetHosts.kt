package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ServerConfig

/** Hosts of the server environments. */
object NetHosts {

    /**
     * The API host of environment [env]: ServerConfig's host, which a run sets to the server of the
     * environment it uses.
     */
    @JvmStatic
    fun getHost(env: Int): String = ServerConfig.getInstance().baseUrl
}
