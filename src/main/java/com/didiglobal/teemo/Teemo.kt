/*
 * Single entry point for network state queries and change notifications. String constants name
 * connection types, and each state getter delegates to NetworkMonitor on API 23 (M) and above,
 * otherwise returning a fixed default. IP-stack queries go to a TeemoJni instance initialized with
 * null when the object is first accessed. init(context) registers with NetworkMonitor only once
 * and forwards each reported NetEvent to every registered listener.
 */
package com.didiglobal.teemo

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object Teemo {
    // 定义常量
    const val TYPE_NONE = "UNKNOWN"
    const val TYPE_WIFI = "WIFI"
    const val TYPE_CELLULAR = "CELLULAR"
    const val TYPE_5G = "5G"
    const val TYPE_4G = "4G"
    const val TYPE_3G = "3G"
    const val TYPE_2G = "2G"

    /**
     * Flipped once by compareAndSet in init, so later calls from any thread do nothing, even below
     * API 23 where nothing was registered.
     */
    private var inited = AtomicBoolean(false)

    class NetEvent {

        // 相当于 Kotlin 默认类型断言，调用方不需要判空
        var oldType: String = TYPE_NONE
        var newType: String = TYPE_NONE
        var oldCarrier: String = ""
        var newCarrier: String = ""
        var vpn: String = ""
        var httpProxy: String = ""
        // -1 matches what mobileSignalLevel() returns below API 23.
        var mobileSignalLevel: Int = -1

        override fun toString(): String {
            return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
        }
    }

    interface NetListener {
        fun onChange(state: NetEvent)
    }

    private val teemoJni = TeemoJni()

    init {
        teemoJni.init(null)
    }

    fun init(context: Context) {
        if (inited.compareAndSet(false, true)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // The lambda reads netListeners at event time, so listeners added after init still
                // receive events.
                NetworkMonitor.init(context) { state -> netListeners.forEach { it.onChange(state) } }
            }
        }
    }

    fun ipStack(): Int = teemoJni.ipStack()
    /**
     * Stack values 2 (IPv6) and 3 (Dual) count as IPv6 support.
     */
    fun supportIpv6(): Boolean = ipStack() >= 2
    /**
     * Any value outside 1 to 3, such as 0, is reported as "None".
     */
    fun ipStackStr(): String = when (ipStack()) {
        1 -> "IPv4"
        2 -> "IPv6"
        3 -> "Dual"
        else -> "None"
    }

    @JvmStatic
    fun netType(): String = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) NetworkMonitor.netType() else TYPE_NONE

    @JvmStatic
    fun carrierName(): String = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) NetworkMonitor.carrierName() else ""

    @JvmStatic
    fun httpProxy(): String = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) NetworkMonitor.httpProxy() else ""

    @JvmStatic
    fun vpn(): String = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) NetworkMonitor.vpn() else ""

    @JvmStatic
    fun mobileSignalLevel(): Int = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) NetworkMonitor.mobileSignalLevel() else -1


    /**
     * Duplicate adds are ignored, and forEach walks a snapshot, so adding or removing listeners
     * during a notification is allowed.
     */
    private val netListeners: CopyOnWriteArraySet<NetListener> = CopyOnWriteArraySet()
    @JvmStatic
    fun addNetListener(listener: NetListener) {
        netListeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: NetListener) {
        // Removing a listener that was never added does nothing.
        netListeners.remove(listener)
    }
}
