/*
 * Tracks the default network for Teemo: init stores the application context, records the starting
 * type and carrier, and registers a default-network callback whose changes and losses call
 * changed. changed re-reads both values and, only when one differs from the stored pair, sends
 * onChange a NetEvent with the old and new values plus VPN, proxy and signal readings. Every query
 * answers TYPE_NONE, "" or -1 while a system service is missing.
 */
package com.didiglobal.teemo

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.didiglobal.teemo.log.Logger
import com.peltelin.driver.util.SystemServiceUtil

/** Answers Teemo's network queries from ConnectivityManager and TelephonyManager, and reports changes. */
internal object NetworkMonitor {

    /**
     * Shared by init and changed; the stored pair starts as no network and no carrier.
     */
    private var context: Context? = null
    private var lastType = Teemo.TYPE_NONE
    private var lastCarrier = ""

    fun init(context: Context, onChange: (Teemo.NetEvent) -> Unit) {
        // Falls back to the given context when it has no application context.
        this.context = context.applicationContext ?: context
        // The baseline is read before the callback is registered, so a callback that reports the
        // same network emits no event.
        lastType = netType()
        lastCarrier = carrierName()
        // Without a ConnectivityManager no callback is registered, and no event is ever sent.
        val cm = connectivity() ?: return
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = changed(onChange)
            override fun onLost(network: Network) = changed(onChange)
        })
    }

    /**
     * One lock covers both the compare and the store, so two callbacks cannot both report the same
     * change.
     */
    @Synchronized
    private fun changed(onChange: (Teemo.NetEvent) -> Unit) {
        val type = netType()
        val carrier = carrierName()
        // Example: Wi-Fi to Wi-Fi on the same carrier is dropped; 4G to 5G reports oldType 4G and
        // newType 5G.
        if (type == lastType && carrier == lastCarrier) return
        val event = Teemo.NetEvent().apply {
            oldType = lastType
            newType = type
            oldCarrier = lastCarrier
            newCarrier = carrier
            vpn = vpn()
            httpProxy = httpProxy()
            mobileSignalLevel = mobileSignalLevel()
        }
        lastType = type
        lastCarrier = carrier
        Logger.log(event.toString())
        onChange(event)
    }

    private fun connectivity(): ConnectivityManager? =
        context?.let { SystemServiceUtil.getSystemService(it, Context.CONNECTIVITY_SERVICE) as ConnectivityManager? }

    private fun telephony(): TelephonyManager? =
        context?.let { SystemServiceUtil.getSystemService(it, Context.TELEPHONY_SERVICE) as TelephonyManager? }

    private fun capabilities(): NetworkCapabilities? = connectivity()?.let { it.getNetworkCapabilities(it.activeNetwork) }

    fun netType(): String {
        val caps = capabilities() ?: return Teemo.TYPE_NONE
        return when {
            // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports counts
            // as Wi-Fi.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Teemo.TYPE_WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType()
            else -> Teemo.TYPE_NONE
        }
    }

    private fun cellularType(): String {
        val dataType = try {
            // Reading the data type can throw SecurityException without the needed permission; the
            // type then counts as unknown and falls through to TYPE_CELLULAR.
            telephony()?.dataNetworkType ?: TelephonyManager.NETWORK_TYPE_UNKNOWN
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_UNKNOWN
        }
        return when (dataType) {
            TelephonyManager.NETWORK_TYPE_NR -> Teemo.TYPE_5G
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> Teemo.TYPE_4G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> Teemo.TYPE_3G
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> Teemo.TYPE_2G
            else -> Teemo.TYPE_CELLULAR
        }
    }

    /**
     * Empty when there is no TelephonyManager or no operator name.
     */
    fun carrierName(): String = telephony()?.networkOperatorName ?: ""

    /** The default proxy as "host:port", or "" without one. */
    fun httpProxy(): String {
        val proxy = connectivity()?.defaultProxy ?: return ""
        // A host h with port 8080 gives "h:8080"; an empty or null host gives "" whatever the
        // port.
        return if (proxy.host.isNullOrEmpty()) "" else "${proxy.host}:${proxy.port}"
    }

    /** The interface name of the active VPN, or "" when the active network is no VPN. */
    fun vpn(): String {
        val cm = connectivity() ?: return ""
        val network = cm.activeNetwork ?: return ""
        // Null capabilities are not equal to true, so they count as no VPN.
        if (cm.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) != true) return ""
        return cm.getLinkProperties(network)?.interfaceName ?: ""
    }

    /** The mobile signal level 0..4, or -1 when unknown (before API 28, or without telephony). */
    fun mobileSignalLevel(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return -1
        return telephony()?.signalStrength?.level ?: -1
    }
}
