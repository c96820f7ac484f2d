// Stand-in for Teemo's native library (JNI): computes the ip stack from the addresses of the
// device's interfaces that are up, instead of native code.
package com.didiglobal.teemo

import android.content.Context
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

class TeemoJni {

    fun init(context: Context?) {
    }

    /** 0 none, 1 IPv4, 2 IPv6, 3 dual stack: global (not loopback or link-local) addresses count. */
    fun ipStack(): Int {
        var v4 = false
        var v6 = false
        try {
            for (nif in NetworkInterface.getNetworkInterfaces() ?: return 0) {
                if (!nif.isUp || nif.isLoopback) continue
                for (address in nif.inetAddresses) {
                    if (address.isLinkLocalAddress || address.isLoopbackAddress) continue
                    if (address is Inet4Address) v4 = true
                    if (address is Inet6Address) v6 = true
                }
            }
        } catch (e: Exception) {
            return 0
        }
        return (if (v4) 1 else 0) + (if (v6) 2 else 0)
    }
}
