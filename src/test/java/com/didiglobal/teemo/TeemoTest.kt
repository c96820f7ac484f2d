/*
 * Robolectric tests for a network-info helper and its IPv6-stack monitor. Network state is set on
 * shadows of ConnectivityManager and TelephonyManager. Setting shadow capabilities notifies no
 * one, so change also calls every registered network callback by hand. Teemo must already be
 * started by application start-up. Tests that read system state start it again on the current app
 * by clearing its private inited flag.
 */
package com.didiglobal.teemo

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.didiglobal.teemo.ipstack.IpStackSwitches
import com.didiglobal.teemo.ipstack.NetworkTracker
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TeemoTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The private flag is read by reflection. get(Teemo) passes the object itself as the receiver.
     */
    private fun inited(): AtomicBoolean =
        Teemo::class.java.getDeclaredField("inited").apply { isAccessible = true }.get(Teemo) as AtomicBoolean

    /** Teemo starts once per process; each test's app is new, so it is started again on it. */
    private fun restartTeemo() {
        // Clearing the flag first lets init run again instead of returning at once.
        inited().set(false)
        Teemo.init(app)
    }

    private fun caps(vararg transports: Int): NetworkCapabilities = ShadowNetworkCapabilities.newInstance().also { c ->
        transports.forEach { shadowOf(c).addTransportType(it) }
    }

    private fun change(caps: NetworkCapabilities) {
        // The capabilities are stored before any callback fires, so a callback that reads the
        // active network sees the new transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    @Test
    fun startUpInitsTeemoAndStartsDns64Monitor() {
        // The flag is set and a callback is registered without any init call in this test, which
        // shows both happened during start-up.
        assertTrue(inited().get())
        assertTrue(shadowOf(cm).networkCallbacks.isNotEmpty())
    }

    @Test
    fun networkInfoAnswersFromTheSystem() {
        restartTeemo()
        // READ_PHONE_STATE is granted before the data network type is read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val tm = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        tm.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        tm.setNetworkOperatorName("Carrier A")
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        // A cellular transport with the LTE data type reports TYPE_4G, and the operator name
        // becomes the carrier name.
        assertEquals(Teemo.TYPE_4G, Teemo.netType())
        assertEquals("Carrier A", Teemo.carrierName())
        // Without a VPN transport, vpn returns an empty string.
        assertEquals("", Teemo.vpn())

        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps(NetworkCapabilities.TRANSPORT_VPN))
        shadowOf(cm).setLinkProperties(cm.activeNetwork, LinkProperties().apply { interfaceName = "tun0" })
        // Under a VPN transport, vpn returns the link's interface name.
        assertEquals("tun0", Teemo.vpn())
        // ipStackStr must agree with supportIpv6: it reads IPv6 or Dual exactly when supportIpv6
        // is true.
        assertEquals(Teemo.supportIpv6(), Teemo.ipStackStr() == "IPv6" || Teemo.ipStackStr() == "Dual")
    }

    @Test
    fun netListenerGetsNetEventOnChange() {
        restartTeemo()
        // Cellular is set before the listener is added, so only the later switch to Wi-Fi is
        // reported.
        change(caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        val events = mutableListOf<Teemo.NetEvent>()
        Teemo.addNetListener(object : Teemo.NetListener {
            override fun onChange(state: Teemo.NetEvent) {
                events.add(state)
            }
        })
        change(caps(NetworkCapabilities.TRANSPORT_WIFI))
        // One change yields one event, which carries both the old type and the new type.
        assertEquals(1, events.size)
        assertEquals(Teemo.TYPE_CELLULAR, events[0].oldType)
        assertEquals(Teemo.TYPE_WIFI, events[0].newType)
    }

    @Test
    fun dns64MonitorReportsIpv6OnlyLink() {
        // The switch is turned off for this test and set back to true in finally, even if an
        // assertion fails.
        IpStackSwitches.ipv4OnlyEnabled = false
        try {
            // 64:ff9b::/96 is the well-known NAT64 prefix. It is set on the link and reappears in
            // the track message.
            val prefix = IpPrefix("64:ff9b::/96")
            val link = LinkProperties().apply {
                // An IPv6 address, an IPv6 DNS server and a NAT64 prefix, with no IPv4 address,
                // make the link IPv6-only.
                addLinkAddress(LinkAddress("2001:db8::5/64"))
                addDnsServer(InetAddress.getByName("2001:db8::53"))
                nat64Prefix = prefix
            }
            shadowOf(cm).networkCallbacks.forEach { it.onLinkPropertiesChanged(cm.activeNetwork!!, link) }
            assertTrue(NetworkTracker.result().isIPv6Only)
            // Each comma-separated field is one check's outcome, with the prefix in the eighth
            // place. The first field, 1, goes with isIPv6Only being true.
            assertEquals("1,0,0,1,1,1,1,$prefix,0", NetworkTracker.result().trackMsg)

            // a link that also holds an IPv4 address is no IPv6-only link: the checks stop there
            link.addLinkAddress(LinkAddress("192.168.1.5/24"))
            shadowOf(cm).networkCallbacks.forEach { it.onLinkPropertiesChanged(cm.activeNetwork!!, link) }
            assertFalse(NetworkTracker.result().isIPv6Only)
            // The first field drops to 0 along with isIPv6Only, and the prefix place reads no.
            assertEquals("0,0,0,1,0,1,0,no,0", NetworkTracker.result().trackMsg)
        } finally {
            IpStackSwitches.ipv4OnlyEnabled = true
        }
    }
}
