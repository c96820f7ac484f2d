/*
 * Holds the IPv6-only verdict for a network with its three check flags, NAT64 prefix and source,
 * error text, and a tracking string built by finish.
 */
package com.didiglobal.teemo.ipstack

class Result {
    var isIPv6Only = false

    var dnsServersResult = false
    var localIpsResult = false
    var nat64PrefixResult = false

    var nat64Prefix = ""

    var nat64PrefixSource = 0

    var trackMsg = ""

    var errorMsg = ""
        get() = if (field.length >= 60) field.substring(0, 60) else field

    fun appendErrorMsg(msg: String) {
        errorMsg = errorMsg + " " + msg
    }

    fun finish(): Result {
        val dnsServersProbeResult = NetworkProbe.dnsServersOk
        val localIpsProbeResult = NetworkProbe.localIpsOk
        val nat64ProbeResult = NetworkProbe.nat64PrefixOk
        // True only when each local flag matches its NetworkProbe counterpart and at least one
        // flag is true; e.g. dns true/true and the others false/false gives true.
        isIPv6Only = dnsServersProbeResult == dnsServersResult && localIpsProbeResult == localIpsResult && nat64ProbeResult == nat64PrefixResult
                // at least one check has to report IPv6-only
                && (dnsServersResult || localIpsResult || nat64PrefixResult)
        // That case yields "1,1,1,0,0,0,0,no,0" when the prefix is empty and the source is 0.
        trackMsg = "${StringBuffer().append(isIPv6Only.toInt()).append(",")
            .append(dnsServersProbeResult.toInt()).append(",").append(dnsServersResult.toInt()).append(",")
            .append(localIpsProbeResult.toInt()).append(",").append(localIpsResult.toInt()).append(",")
            .append(nat64ProbeResult.toInt()).append(",").append(nat64PrefixResult.toInt()).append(",")
            .append(if (nat64Prefix.isNotEmpty()) nat64Prefix else "no").append(",")}$nat64PrefixSource"
        return this
    }

    private fun Boolean.toInt(): Int = if (this) 1 else 0

    companion object {
        val EMPTY = Result().finish()
    }
}
