/*
 * Only POST exists, and its name is the HTTP method NetRequestClient sends.
 */
package com.didi.sdk.foundation.net.core

/** HTTP method of a [com.didi.sdk.foundation.net.NetRequest]. */
enum class NetRequestType {
    POST
}
