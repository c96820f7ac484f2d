/*
 * Feeds the device's current network link properties to Ipv6Checker.check, both from a
 * ConnectivityManager callback and from a repeating timer. Callbacks record the checked network in
 * curAvailableNetwork, and losing that same network calls NetworkTracker.reset(). Each start call
 * registers another callback and another timer. Setup exceptions go into NetworkTracker's result
 * error message.
 */
package com.didiglobal.teemo.ipstack

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.didiglobal.teemo.log.Logger
import com.peltelin.driver.util.SystemServiceUtil
import java.util.Timer
import java.util.TimerTask

object DNS64NetworkMonitor {

    /**
     * The network a callback last checked; onLost resets only when this same network is lost.
     */
    var curAvailableNetwork: Network? = null

    fun start(context: Context) {
        try {
            val connectivityManager = SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return

            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    Logger.log("network = $network")
                    if (network == curAvailableNetwork) {
                        NetworkTracker.reset()
                    }
                }

                override fun onAvailable(network: Network) {
                    Logger.log("network = $network")
                    // From API 26 the platform follows onAvailable with onLinkPropertiesChanged,
                    // which already runs the check, so only older releases check here.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        curAvailableNetwork = network
                        Ipv6Checker.check(connectivityManager.getLinkProperties(network))
                    }
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    Logger.log("network = $network, linkProperties = $linkProperties")
                    curAvailableNetwork = network
                    Ipv6Checker.check(linkProperties)
                }
            }
            // The default-network callback needs API 24; older releases listen to any unrestricted
            // network, so callbacks may concern networks that are not the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val builder = NetworkRequest.Builder()
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
            }

            // Periodically re-check the link properties of the active network
            val timerTask = object : TimerTask() {
                override fun run() {
                    Ipv6Checker.check(connectivityManager.getLinkProperties(connectivityManager.activeNetwork))
                }
            }
            // A delay of 0 runs the first check at once, then every PROBE_INTERVAL_MILLIS on the
            // timer's own thread.
            Timer().schedule(timerTask, 0L, NetworkProbe.PROBE_INTERVAL_MILLIS)
        } catch (ex: Throwable) {
            NetworkTracker.result().appendErrorMsg(ex.message ?: "NetworkMonitor start fail")
        }
    }
}
