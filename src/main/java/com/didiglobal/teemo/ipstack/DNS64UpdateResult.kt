/*
 * Collects one link's flags, NAT64 prefix and status through setters, then turns them into a
 * finished Result.
 */
package com.didiglobal.teemo.ipstack

/** What DNS64Utils.update found on one link, built into the reported Result. */
class DNS64UpdateResult {
    private var ipv6Only = false
    private var ipv4Only = false
    private var prefixFound = false
    private var nat64Prefix = ""
    private var status = ""

    fun setIpv6OnlyResult(value: Boolean) { ipv6Only = value }
    fun ipv6OnlyResult(): Boolean = ipv6Only
    fun setIpv4OnlyResult(value: Boolean) { ipv4Only = value }
    fun ipv4OnlyResult(): Boolean = ipv4Only
    fun setPrefixFound(value: Boolean) { prefixFound = value }
    fun setNat64Prefix(value: String) { nat64Prefix = value }
    fun setStatus(value: String) { status = value }

    /**
     * The names cross over: the IPv6-only flag fills localIpsResult, and the IPv4-only flag fills
     * dnsServersResult.
     */
    fun build(): Result = Result().also {
        it.localIpsResult = ipv6Only
        it.dnsServersResult = ipv4Only
        it.nat64PrefixResult = prefixFound
        it.nat64Prefix = nat64Prefix
        // An empty status adds no error message.
        if (status.isNotEmpty()) it.appendErrorMsg(status)
    }.finish()
}
