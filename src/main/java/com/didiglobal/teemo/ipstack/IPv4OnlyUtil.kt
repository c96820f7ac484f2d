/*
 * Answers whether a link's DNS returns only IPv6 addresses for ipv4only.arpa.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import java.net.Inet6Address
import java.net.InetAddress

/**
 * DNS64 check (RFC 7050): the well-known name "ipv4only.arpa" has IPv4 addresses only, so on a link
 * whose DNS servers answer it with IPv6 addresses, DNS64 synthesizes them.
 */
object IPv4OnlyUtil {
    const val IPV4_ONLY_HOST = "ipv4only.arpa"

    fun isIPv4Only(linkProperties: LinkProperties?): Boolean {
        // A null link, or a link with no DNS servers, gives false without any lookup.
        if (linkProperties == null || linkProperties.dnsServers.isEmpty()) return false
        val addresses = InetAddress.getAllByName(IPV4_ONLY_HOST)
        // Every answer must be IPv6: a single IPv4 address among them, or no answer at all, gives
        // false.
        return addresses.isNotEmpty() && addresses.all { it is Inet6Address }
    }
}
