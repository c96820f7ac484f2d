/*
 * Registers a default-network callback at construction and fans each capability change or loss out
 * to every listener as a NetworkState. addListener also pushes the current state to the new
 * listener at once. Listeners therefore run on the callback's thread or on the caller's thread.
 * The copy-on-write list lets listeners be added while a notify is iterating.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.peltelin.driver.util.SystemServiceUtil
import java.util.concurrent.CopyOnWriteArrayList

/** Follows the default network and tells its listeners whether it is connected and metered. */
class NetworkStateTracker(context: Context) {
    private val connectivity = SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val listeners = CopyOnWriteArrayList<StateListener<NetworkState>>()

    interface StateListener<T> {
        fun onStateChanged(state: T?)
    }

    class NetworkState(private val connected: Boolean, private val metered: Boolean) {
        fun isConnected(): Boolean = connected

        fun isMetered(): Boolean = metered
    }

    init {
        connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = notify(stateOf(capabilities))
            // A lost network is reported as disconnected and metered.
            override fun onLost(network: Network) = notify(NetworkState(false, true))
        })
    }

    /**
     * A network counts as metered unless it reports NOT_METERED, so null capabilities give
     * disconnected and metered.
     */
    private fun stateOf(caps: NetworkCapabilities?) = NetworkState(
        caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
        caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true)

    private fun notify(state: NetworkState) = listeners.forEach { it.onStateChanged(state) }

    /** Adds the listener and tells it the current state at once. */
    fun addListener(listener: StateListener<NetworkState>) {
        // The listener joins before the current state is read, so a callback that fires in between
        // reaches it too.
        listeners += listener
        listener.onStateChanged(stateOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork)))
    }
}
