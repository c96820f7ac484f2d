/*
 * Reads a link's NAT64 prefix into state that prefix and errorMessage then return.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

/** Reads the NAT64 prefix that the system found on the link. */
class Nat64PrefixUtil {
    private var prefix = ""
    private var error = ""

    /**
     * A null link, or a link without a prefix, records an error and returns false.
     */
    fun hasPrefix(linkProperties: LinkProperties?): Boolean {
        val found = linkProperties?.nat64Prefix
        if (found == null) {
            error = "no nat64 prefix"
            return false
        }
        prefix = found.toString()
        return true
    }

    fun prefix(): String = prefix

    fun errorMessage(): String = error
}
