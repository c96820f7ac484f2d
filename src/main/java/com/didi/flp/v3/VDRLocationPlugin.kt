/*
 * Runs a native fused-positioning engine and hands its output to registered listeners. start and
 * stop post JNI init/start and stop work to eskfWorkThreadDispatcher, while the shared isRunning
 * flag is flipped at once on the calling thread. Once started, the native side calls back with
 * fused locations. Each one is checked, then passed to location listeners and decoded into slope,
 * low-confidence and GNSS-calibration callbacks. Listener sets can change while dispatch is
 * running, so registration and delivery need no shared lock.
 */
package com.didi.flp.v3

import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.LocationLogger
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didi.vdr.VdrConfig
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.ext.locCorrect
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@ServiceProvider(
    value = DLocationPlugin::class,
    alias = DLocationPlugin.ALIAS_DIDI_VDR
)
open class VDRLocationPlugin : DLocationPlugin {
    /**
     * Tracks the requested state, not the native state: it changes before the posted task has run.
     */
    val isRunning: AtomicBoolean by lazy { AtomicBoolean(false) }

    /**
     * CopyOnWriteArraySet ignores duplicate registrations and iterates over a snapshot. Adding or
     * removing during a dispatch on another thread therefore never throws, but it only affects
     * later locations.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }
    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }

    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }

    override fun destroy() {
        super.destroy()
        // Only clears the flag and posts no stopVDR, so a later start passes its guard and
        // re-initialises the native engine.
        isRunning.set(false)
    }

    override fun reStart() {
        // stop clears isRunning first, so start's guard does not return early and a fresh init
        // task is posted.
        stop()
        start()
    }

    override fun start() {
        // Repeated start calls while running are no-ops, so the native engine is not initialised
        // twice.
        if (isRunning.get()) {
            return
        }

        eskfWorkThreadDispatcher.post {
            val isUseGnss: Boolean = ApolloProxy.getInstance().getConfig().isUseGnss
            val fusionVersion: Int = ApolloProxy.getInstance().getConfig().fusionVersion
            val is84: Boolean = ApolloProxy.getInstance().getConfig().is84
            LogHelper.logBamai("ESKF start isMinSystem=${VdrConfig.isMinSystem}, IS_DEBUG=false, isUseGnss=$isUseGnss, fusionVersion=$fusionVersion, is84=$is84")
            // Passes the isUseGnss, fusionVersion and is84 values from ApolloProxy config,
            // together with VdrConfig.isMinSystem, into native init before startVDR.
            JniUtils.initWrapper(-2, false, VdrConfig.isMinSystem, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()

            // Reuses the last successful ephemeris file only when a path has been recorded. An
            // empty path leaves the native default alone.
            if (LastEphemerisPathHolder.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(LastEphemerisPathHolder.sLastSuccessEphemerisFilePath)
            }

            // Registered after startVDR. From then on, every native fused location runs through
            // locationOutPutStrategy on whatever thread the native side calls from.
            NativeUtils.setFuseLocNativeListener(object : NativeUtils.FuseLocListener4Native {
                override fun onFuseLocChanged(location: DLocation?) {
                    locationOutPutStrategy(location)
                }
            })
        }
        isRunning.set(true)
    }

    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        eskfWorkThreadDispatcher.post {
            LogHelper.logBamai("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    /**
     * A null location passes both checks, because they only apply to non-null values. Every loop
     * then skips it, since the listener call and each extra lookup need a location.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // Fused locations failing either validity check are logged and dropped
        if (location != null && location.isNaNError()) {
            LogHelper.logBamai("[ESKF] --> DLocation isNaNError")
            LocationLogger.log("Nan", location)
            return
        }
        if (location != null && !location.locCorrect()) {
            LogHelper.logBamai("[ESKF] --> DLocation locCorrect")
            LocationLogger.log("Correct", location)
            return
        }

        // Plain location listeners are notified before any status callback for the same fix.
        for (listener in mDLocationListenerList) {
            if (location != null) {
                listener.onLocationChanged(location)
            }
        }

        for (slopeStatusCallBack in mSlopeStatusCallBackList) {
            val dLocationExtra =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtra != null) {
                // Only codes 0 and 1 are mapped. For example, a slopeStatus of 2 sends no onSlope
                // call.
                when (dLocationExtra.slopeStatus) {
                    0 -> {
                        slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {
                        slopeStatusCallBack.onSlope(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }
        }

        for (lowConfidenceStatusCallBack in mLowConfidenceStatusCallBackList) {
            val dLocationExtra =
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)
            if (dLocationExtra != null) {
                // Code 0 maps to HIGH and 1 maps to LOW. Any other lowConfidenceStatus value is
                // silently skipped.
                when (dLocationExtra.lowConfidenceStatus) {
                    0 -> {
                        lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        lowConfidenceStatusCallBack.onStatus(LowConfidenceStatusEnum.LOW)
                    }
                }
            }
        }

        for (callBack in mGnssCalResultCallBackCallBackList) {
            // Looks up the map entry keyed by the class's fully qualified name, and the safe cast
            // drops entries of any other type. A missing map or key therefore skips the callback.
            val dLocationExtra =
                location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo
            if (dLocationExtra != null) {
                callBack.onResult(dLocationExtra)
            }
        }
    }

    /**
     * Adding the same callback object twice keeps one entry, so it is notified once per location.
     */
    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    interface SlopeStatusCallBack {
        fun onSlope(slopeStatus: SlopeStatusEnum)
    }

    interface LowConfidenceStatusCallBack {
        fun onStatus(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface GnssCalResultCallBack {
        fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    companion object{
        /**
         * Created eagerly when the companion initialises. The constructor stays public, so
         * instances built elsewhere keep their own listener sets and isRunning flag.
         */
        private val vdrLocationPlugin: VDRLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }
    }
}
