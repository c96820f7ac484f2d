/*
 * Runs switch-gated link checks (IPv6-only, then IPv4-only) and a NAT64 prefix lookup, collecting
 * each outcome into one result that the finally block reports.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

object DNS64Utils {
    fun update(prop: LinkProperties?) {
        val result = DNS64UpdateResult()
        try {
            if (IpStackSwitches.isIpv6OnlyEnabled()) {
                result.setIpv6OnlyResult(LocalIpsUtil.isIPv6Only(prop))
                // Early returns still reach the finally block, so partial results are reported
                // too.
                if (!result.ipv6OnlyResult()) return
            }
            if (IpStackSwitches.isIpv4OnlyEnabled()) {
                result.setIpv4OnlyResult(IPv4OnlyUtil.isIPv4Only(prop))
                if (!result.ipv4OnlyResult()) return
            }
            val util = Nat64PrefixUtil()
            result.setPrefixFound(util.hasPrefix(prop))
            // With the NAT64 switch off, prefix-found is forced false, yet the prefix and status
            // are still recorded.
            if (!IpStackSwitches.isNat64CheckEnabled()) {
                result.setPrefixFound(false)
            }
            result.setNat64Prefix(util.prefix())
            result.setStatus(util.errorMessage())
        } catch (t: Throwable) {
            result.setStatus(t.message ?: "")
        } finally {
            ResultReporter.report(result.build())
        }
    }
}
