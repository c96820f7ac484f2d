/*
 * Holds the probe period and exposes the check switches as flags.
 */
package com.didiglobal.teemo.ipstack

/** The probe interval, and which probes run: a probe that is off must report false for the link to count as IPv6-only. */
object NetworkProbe {
    /**
     * 5 × 60 × 1000 = 300000 ms, which is five minutes.
     */
    const val PROBE_INTERVAL_MILLIS: Long = 5 * 60 * 1000L

    val dnsServersOk: Boolean get() = IpStackSwitches.isIpv4OnlyEnabled()
    val localIpsOk: Boolean get() = IpStackSwitches.isIpv6OnlyEnabled()
    val nat64PrefixOk: Boolean get() = IpStackSwitches.isNat64CheckEnabled()
}
