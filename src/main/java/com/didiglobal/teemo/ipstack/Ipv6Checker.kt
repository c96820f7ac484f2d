/*
 * Runs DNS64Utils.update under one lock, so two checks never overlap.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

/** Checks one link at a time, whether a network change or the probe timer asks. */
object Ipv6Checker {
    @Synchronized
    fun check(linkProperties: LinkProperties?) {
        DNS64Utils.update(linkProperties)
    }
}
