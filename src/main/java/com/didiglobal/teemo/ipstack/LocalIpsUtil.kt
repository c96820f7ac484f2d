/*
 * Decides whether a link is IPv6-only by inspecting every address on its LinkProperties: null
 * properties, no usable addresses, or any non-IPv6 address all yield false.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkAddress
import android.net.LinkProperties
import com.peltelin.driver.util.IpAddressUtil
import java.net.Inet6Address
import java.net.InetAddress

object LocalIpsUtil : IPv6OnlyWorker {
    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        var hasIpv6 = false
        if (linkProperties == null) {
            return false
        }
        val linkAddresses: List<LinkAddress> = linkProperties.linkAddresses
        val addresses = mutableListOf<InetAddress>()
        for (linkAddress in linkAddresses) {
            addresses.add(linkAddress.address)
        }

        // Addresses without a host address are skipped; any non-IPv6 address means the link is not IPv6-only
        for (inetAddress in addresses) {
            val hostAddress = IpAddressUtil.getHostAddress(inetAddress)
            if (hostAddress.isNullOrEmpty()) continue
            if (inetAddress is Inet6Address) {
                hasIpv6 = true
            } else {
                return false
            }
        }

        // Reaching here with hasIpv6 still false means the list was empty or every address was
        // skipped, so a link with no addresses returns false.
        return hasIpv6
    }
}
