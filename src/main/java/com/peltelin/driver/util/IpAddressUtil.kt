/*
 * Gives an address as text: fe80::1%wlan0 becomes fe80::1, and IPv4 text passes through unchanged.
 */
package com.peltelin.driver.util

import java.net.InetAddress

object IpAddressUtil {

    /** The address as text, without an IPv6 scope such as "%wlan0"; null when it has none. */
    @JvmStatic
    fun getHostAddress(address: InetAddress): String? = address.hostAddress?.substringBefore('%')
}
