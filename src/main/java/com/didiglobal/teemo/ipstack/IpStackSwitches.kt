/*
 * Three runtime flags that the IPv6-only checks read through their getters.
 */
package com.didiglobal.teemo.ipstack

/** Switches for the IPv6-only checks; all on unless the host turns one off. */
object IpStackSwitches {
    /**
     * Volatile, so a flag changed on one thread is seen by the threads running checks.
     */
    @Volatile var ipv6OnlyEnabled = true
    @Volatile var ipv4OnlyEnabled = true
    @Volatile var nat64CheckEnabled = true

    /** Local addresses check (LocalIpsUtil). */
    fun isIpv6OnlyEnabled(): Boolean = ipv6OnlyEnabled

    /** DNS64 check: the link's DNS servers synthesize IPv6 addresses for the IPv4-only name (IPv4OnlyUtil). */
    fun isIpv4OnlyEnabled(): Boolean = ipv4OnlyEnabled

    /** NAT64 prefix check (Nat64PrefixUtil). */
    fun isNat64CheckEnabled(): Boolean = nat64CheckEnabled
}
