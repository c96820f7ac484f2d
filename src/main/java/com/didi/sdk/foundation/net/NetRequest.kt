/*
 * The url is fixed at build time and the params map is copied. Builder changes made after build
 * never reach a built request.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ServerConfig
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One call to the server: the url (the given url or host, else ServerConfig's API host, followed by
 * the path or the api name), the HTTP method, the thread the callback runs on and the form params.
 */
class NetRequest private constructor(builder: Builder) {

    /**
     * url wins over host, and host over ServerConfig; path wins over api. Slashes are trimmed at
     * the join: host "h/" with api "/x/y" gives "h/x/y". With neither path nor api, the url ends
     * in "/".
     */
    val url: String = (builder.url ?: builder.host ?: ServerConfig.getInstance().baseUrl).trimEnd('/') + "/" +
        (builder.path ?: builder.api).orEmpty().trimStart('/')
    val method: NetRequestType = builder.method
    val threadType: ThreadType = builder.threadType
    val params: Map<String, Any?> = LinkedHashMap(builder.params)

    class Builder {
        internal var host: String? = null
        internal var api: String? = null
        internal var path: String? = null
        internal var url: String? = null
        internal var method = NetRequestType.POST
        internal var threadType = ThreadType.MAIN
        internal val params = LinkedHashMap<String, Any?>()

        fun setHost(host: String?) = apply { this.host = host }

        fun setApi(api: String?) = apply { this.api = api }

        /** The api name, as [setApi]. */
        fun setMethod(api: String?) = setApi(api)

        fun setMethod(method: NetRequestType) = apply { this.method = method }

        fun setPath(path: String?) = apply { this.path = path }

        fun setUrl(url: String?) = apply { this.url = url }

        fun setThreadType(threadType: ThreadType) = apply { this.threadType = threadType }

        // A repeated key overwrites the earlier value. A null value is kept here, but
        // NetRequestClient leaves it out of the form.
        fun addParam(key: String, value: Any?) = apply { params[key] = value }

        fun addParams(params: Map<String, *>?) = apply { params?.let { this.params.putAll(it) } }

        fun build() = NetRequest(this)
    }
}
